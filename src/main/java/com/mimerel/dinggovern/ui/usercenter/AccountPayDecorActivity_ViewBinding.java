/*
 * Binds the payment screen's views to AccountPayDecorActivity: fourteen fields looked up by id,
 * plus a click handler on the pay button. The constructor must run before the activity reads those
 * fields. unbind nulls each field and detaches the button's listener, and it may be called only
 * once. The one-argument constructor searches the window's decor view.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ListViewForScrollView;
import com.flyco.roundview.RoundTextView;

public class AccountPayDecorActivity_ViewBinding implements Unbinder {
  private AccountPayDecorActivity target;

  /**
   * Holds the pay button so unbind can remove its click listener later.
   */
  private View view7f0a00cf;

  public AccountPayDecorActivity_ViewBinding(AccountPayDecorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPayDecorActivity_ViewBinding(final AccountPayDecorActivity target, View source) {
    this.target = target;

    // Shared holder for the button, which needs both a field assignment and a listener.
    View view;
    target.textviewCommunityName = Utils.findRequiredViewAsType(source, R.id.textviewcommunityder, "field 'textviewCommunityName'", TextView.class);
    target.textviewRoomNumber = Utils.findRequiredViewAsType(source, R.id.textviewroomnumberder, "field 'textviewRoomNumber'", TextView.class);
    target.textviewContantway = Utils.findRequiredViewAsType(source, R.id.textviewcontantwayder, "field 'textviewContantway'", TextView.class);
    target.textviewDecorationplan = Utils.findRequiredViewAsType(source, R.id.textviewdecorationplander, "field 'textviewDecorationplan'", TextView.class);
    target.textviewremark = Utils.findRequiredViewAsType(source, R.id.textviewremarkder, "field 'textviewremark'", TextView.class);
    // Any view that is missing or of the wrong type makes findRequiredViewAsType throw, and the
    // description string names the field in that error.
    target.listViewpayList = Utils.findRequiredViewAsType(source, R.id.listViewpaylistinder, "field 'listViewpayList'", ListViewForScrollView.class);
    target.layoutPayCouponInAccount = Utils.findRequiredViewAsType(source, R.id.rl_paycouponinder, "field 'layoutPayCouponInAccount'", RelativeLayout.class);
    target.imageHaveCouponsAccount = Utils.findRequiredViewAsType(source, R.id.imagehavecouponsaccountder, "field 'imageHaveCouponsAccount'", ImageView.class);
    target.textviewCouponsDesAccount = Utils.findRequiredViewAsType(source, R.id.textviewcouponsder, "field 'textviewCouponsDesAccount'", TextView.class);
    target.textviewYouhquanPriceRight = Utils.findRequiredViewAsType(source, R.id.textviewyouhquanpriceder, "field 'textviewYouhquanPriceRight'", TextView.class);
    target.textviewFeiYongRight = Utils.findRequiredViewAsType(source, R.id.textviewfeiyongder, "field 'textviewFeiYongRight'", TextView.class);
    target.layoutpaysure = Utils.findRequiredViewAsType(source, R.id.layoutpaysureder, "field 'layoutpaysure'", RelativeLayout.class);
    target.textviewAmountInPayment = Utils.findRequiredViewAsType(source, R.id.textviewamountinpaymentder, "field 'textviewAmountInPayment'", TextView.class);
    // The view is fetched untyped first because the same object is stored for unbind, cast to
    // RoundTextView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.buttonnextroundinpaymentder, "field 'buttonnextroundinpayment' and method 'ClickInPayment'");
    target.buttonnextroundinpayment = Utils.castView(view, R.id.buttonnextroundinpaymentder, "field 'buttonnextroundinpayment'", RoundTextView.class);
    view7f0a00cf = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // cannot start ClickInPayment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed straight to the activity's ClickInPayment. The target is
        // final so the anonymous listener can capture it.
        target.ClickInPayment(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPayDecorActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the cleared target and
    // stored view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewCommunityName = null;
    target.textviewRoomNumber = null;
    target.textviewContantway = null;
    target.textviewDecorationplan = null;
    target.textviewremark = null;
    target.listViewpayList = null;
    target.layoutPayCouponInAccount = null;
    target.imageHaveCouponsAccount = null;
    target.textviewCouponsDesAccount = null;
    target.textviewYouhquanPriceRight = null;
    target.textviewFeiYongRight = null;
    target.layoutpaysure = null;
    target.textviewAmountInPayment = null;
    target.buttonnextroundinpayment = null;

    // Removing the listener drops the button's reference to the anonymous listener and, through
    // it, to the activity.
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
  }
}
