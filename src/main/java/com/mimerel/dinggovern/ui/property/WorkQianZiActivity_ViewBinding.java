/*
 * Looks up the three views of WorkQianZiActivity by id and assigns them to its fields, failing
 * through Utils.findRequiredViewAsType when a view is missing or has the wrong type. unbind clears
 * the fields again.
 */
package com.mimerel.dinggovern.ui.property;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.PaletteView;
import com.flyco.roundview.RoundTextView;

public class WorkQianZiActivity_ViewBinding implements Unbinder {
  private WorkQianZiActivity target;

  public WorkQianZiActivity_ViewBinding(WorkQianZiActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkQianZiActivity_ViewBinding(WorkQianZiActivity target, View source) {
    this.target = target;

    target.paletteView = Utils.findRequiredViewAsType(source, R.id.palette, "field 'paletteView'", PaletteView.class);
    target.buttonQianZiClear = Utils.findRequiredViewAsType(source, R.id.buttonqianziclear, "field 'buttonQianZiClear'", RoundTextView.class);
    target.buttonQianZiSure = Utils.findRequiredViewAsType(source, R.id.buttonqianzisure, "field 'buttonQianZiSure'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    WorkQianZiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paletteView = null;
    target.buttonQianZiClear = null;
    target.buttonQianZiSure = null;
  }
}
