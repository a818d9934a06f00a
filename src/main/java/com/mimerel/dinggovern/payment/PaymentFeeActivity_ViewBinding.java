/*
 * Binds the pay-button layout, amount text and pay button of a PaymentFeeActivity, and sends
 * pay-button clicks to its ClickInPaymentFee method through a debouncing listener; unbind nulls
 * the fields and removes that listener.
 */
package com.mimerel.dinggovern.payment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class PaymentFeeActivity_ViewBinding implements Unbinder {
  private PaymentFeeActivity target;

  /**
   * The pay button's view is kept here so unbind can still detach its click listener after the
   * target reference is cleared.
   */
  private View view7f0a00e2;

  public PaymentFeeActivity_ViewBinding(PaymentFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentFeeActivity_ViewBinding(final PaymentFeeActivity target, View source) {
    this.target = target;

    target.layoutTwoPayButton = Utils.findRequiredViewAsType(source, R.id.layouttwopaybutton, "field 'layoutTwoPayButton'", RelativeLayout.class);
    target.textViewAmountFee = Utils.findRequiredViewAsType(source, R.id.textviewamountfee, "field 'textViewAmountFee'", TextView.class);
    // Looked up once as a plain View, then cast to RoundTextView for the field, so the field and
    // the click listener share one instance.
    view7f0a00e2 = Utils.findRequiredView(source, R.id.buttontopay, "field 'buttonToPay' and method 'ClickInPaymentFee'");
    target.buttonToPay = Utils.castView(view7f0a00e2, R.id.buttontopay, "field 'buttonToPay'", RoundTextView.class);
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so quick
    // repeated taps do not call ClickInPaymentFee several times.
    view7f0a00e2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickInPaymentFee(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTwoPayButton = null;
    target.textViewAmountFee = null;
    target.buttonToPay = null;

    // Removing the listener drops the anonymous class's reference to target, which nulling the
    // fields alone would leave in place.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
  }
}
