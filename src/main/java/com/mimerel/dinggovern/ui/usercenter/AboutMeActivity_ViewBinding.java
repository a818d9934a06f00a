/*
 * Looks up both link TextViews by id in a source view and assigns them to the AboutMeActivity
 * fields. unbind clears them again. The one-argument constructor uses the window's decor view as
 * the source. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    target.textAgreementUrlIncenter = Utils.findRequiredViewAsType(source, R.id.textagreementurlincenter, "field 'textAgreementUrlIncenter'", TextView.class);
    target.textSecrecytUrlIncenter = Utils.findRequiredViewAsType(source, R.id.textsecrecyturlincenter, "field 'textSecrecytUrlIncenter'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAgreementUrlIncenter = null;
    target.textSecrecytUrlIncenter = null;
  }
}
