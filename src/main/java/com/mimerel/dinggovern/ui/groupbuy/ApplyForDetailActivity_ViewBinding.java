/*
 * Binds ApplyForDetailActivity's refresh layout, list, button bar and cancel button by id, in the
 * style of ButterKnife's generated bindings. No click handlers are bound here, so unbind only has
 * to clear the four fields.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyForDetailActivity_ViewBinding implements Unbinder {
  private ApplyForDetailActivity target;

  public ApplyForDetailActivity_ViewBinding(ApplyForDetailActivity target) {
    // The activity's decor view is the root in which each id is searched for.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForDetailActivity_ViewBinding(ApplyForDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if its id is missing or its type does not match, so
    // errors do not surface later as null fields.
    target.refreshLayoutInapplyDetail = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinapplydetail, "field 'refreshLayoutInapplyDetail'", SmartRefreshLayout.class);
    target.recyclerViewInapplyDetail = Utils.findRequiredViewAsType(source, R.id.recyclerviewinapplydetail, "field 'recyclerViewInapplyDetail'", RecyclerView.class);
    target.layoutButtonInApplyDetail = Utils.findRequiredViewAsType(source, R.id.layoutbuttoninapplydetail, "field 'layoutButtonInApplyDetail'", LinearLayout.class);
    target.buttontCancelInApplyDetail = Utils.findRequiredViewAsType(source, R.id.buttontcancelinapplydetail, "field 'buttontCancelInApplyDetail'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ApplyForDetailActivity target = this.target;
    // The target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInapplyDetail = null;
    target.recyclerViewInapplyDetail = null;
    target.layoutButtonInApplyDetail = null;
    target.buttontCancelInApplyDetail = null;
  }
}
