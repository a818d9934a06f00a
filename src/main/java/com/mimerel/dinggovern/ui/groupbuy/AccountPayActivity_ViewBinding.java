/*
 * Wires AccountPayActivity's views by id, in the style of ButterKnife's generated bindings. The
 * constructor finds the required views and routes clicks on the next button to ClickInPayment.
 * unbind reverses this exactly once.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class AccountPayActivity_ViewBinding implements Unbinder {
  private AccountPayActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View buttonNextRoundInPaymentView;

  public AccountPayActivity_ViewBinding(AccountPayActivity target) {
    // Uses the activity's decor view as the root in which to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  public AccountPayActivity_ViewBinding(final AccountPayActivity target, View source) {
    this.target = target;

    target.layoutpaysurePanel = Utils.findRequiredViewAsType(source, R.id.layoutpaysurepanel, "field 'layoutpaysurePanel'", RelativeLayout.class);
    target.textviewAmountInPayment = Utils.findRequiredViewAsType(source, R.id.textviewamountinpayment, "field 'textviewAmountInPayment'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonnextroundinpayment, "method 'ClickInPayment'");
    buttonNextRoundInPaymentView = view;
    // The debouncing listener drops rapid repeat taps before ClickInPayment is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInPayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPayActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutpaysurePanel = null;
    target.textviewAmountInPayment = null;

    buttonNextRoundInPaymentView.setOnClickListener(null);
    buttonNextRoundInPaymentView = null;
  }
}
