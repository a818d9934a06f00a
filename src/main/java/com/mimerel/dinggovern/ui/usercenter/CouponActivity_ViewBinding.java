/*
 * Binds CouponActivity's refresh layout and RecyclerView from a root view into the activity's
 * fields, failing if either view is absent. unbind clears both fields once and throws if it is
 * called again.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Without a root, views are looked up under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.refreshLayoutinCoupon = Utils.findRequiredViewAsType(source, R.id.refreshLayoutincoupon, "field 'refreshLayoutinCoupon'", SmartRefreshLayout.class);
    target.recyclerViewinCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerViewincommunty, "field 'recyclerViewinCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutinCoupon = null;
    target.recyclerViewinCoupon = null;
  }
}
