/*
 * Binds ten view fields of OrderDetailActivity to views under a root and nulls them again in
 * unbind, following the ButterKnife Unbinder contract. The fields are the refresh layout, the
 * order list, the containers for the pay and apply button pairs, and those buttons. Each
 * Utils.findRequiredViewAsType call throws if the id is missing or the view has another type, so
 * the layout must contain every one of these ids. Construction must come before any use of the
 * fields, and unbind may run only once.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.refreshLayoutInDetail = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinorderdetail, "field 'refreshLayoutInDetail'", SmartRefreshLayout.class);
    target.recyclerViewInOrderdetail = Utils.findRequiredViewAsType(source, R.id.recyclerviewinorderdetail, "field 'recyclerViewInOrderdetail'", RecyclerView.class);
    target.layoutPayOrApplyButtons = Utils.findRequiredViewAsType(source, R.id.layoutpayorapplybuttons, "field 'layoutPayOrApplyButtons'", RelativeLayout.class);
    target.layoutTwoPayButton = Utils.findRequiredViewAsType(source, R.id.layouttwopaybutton, "field 'layoutTwoPayButton'", RelativeLayout.class);
    target.buttonGoPay = Utils.findRequiredViewAsType(source, R.id.buttongopay, "field 'buttonGoPay'", RoundTextView.class);
    target.buttonCancelOrder = Utils.findRequiredViewAsType(source, R.id.buttoncancelorder, "field 'buttonCancelOrder'", RoundTextView.class);
    target.layoutTwoApplyButton = Utils.findRequiredViewAsType(source, R.id.layouttwoapplybutton, "field 'layoutTwoApplyButton'", RelativeLayout.class);
    target.buttonConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.buttonconfirmreceipt, "field 'buttonConfirmReceipt'", RoundTextView.class);
    target.buttonApplyForOrder = Utils.findRequiredViewAsType(source, R.id.buttonapplyfororder, "field 'buttonApplyForOrder'", RoundTextView.class);
    target.buttonApplyForDetail = Utils.findRequiredViewAsType(source, R.id.buttonapplyfordetail, "field 'buttonApplyForDetail'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity and makes any
    // later call hit the guard above.
    this.target = null;

    target.refreshLayoutInDetail = null;
    target.recyclerViewInOrderdetail = null;
    target.layoutPayOrApplyButtons = null;
    target.layoutTwoPayButton = null;
    target.buttonGoPay = null;
    target.buttonCancelOrder = null;
    target.layoutTwoApplyButton = null;
    target.buttonConfirmReceipt = null;
    target.buttonApplyForOrder = null;
    target.buttonApplyForDetail = null;
  }
}
