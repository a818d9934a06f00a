/*
 * Fills GeneralServiceActivity's two bound fields, the service grid and its refresh layout, by
 * looking up required views under a source view, which is the window's decor view by default. A
 * missing view or one of the wrong type fails during lookup. unbind sets both fields back to null
 * and drops the target.
 */
package com.mimerel.dinggovern.ui.genservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GeneralServiceActivity_ViewBinding implements Unbinder {
  private GeneralServiceActivity target;

  @UiThread
  public GeneralServiceActivity_ViewBinding(GeneralServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralServiceActivity_ViewBinding(GeneralServiceActivity target, View source) {
    this.target = target;

    target.recyclerviewInGeneralservice = Utils.findRequiredViewAsType(source, R.id.recyclerviewingeneralservice, "field 'recyclerviewInGeneralservice'", RecyclerView.class);
    target.refreshLayoutInGeneralservice = Utils.findRequiredViewAsType(source, R.id.refreshLayoutingeneralservice, "field 'refreshLayoutInGeneralservice'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralServiceActivity target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewInGeneralservice = null;
    target.refreshLayoutInGeneralservice = null;
  }
}
