/*
 * Binds AccountPayTransActivity's list, confirm panel, amount text and next button by id, in the
 * style of ButterKnife's generated bindings. Taps on the next button pass through a debouncing
 * listener to ClickInPayment. unbind clears every field and the listener, and it may be called
 * only once.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class AccountPayTransActivity_ViewBinding implements Unbinder {
  private AccountPayTransActivity target;

  private View buttonNextRoundInPaymentTransView;

  public AccountPayTransActivity_ViewBinding(AccountPayTransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPayTransActivity_ViewBinding(final AccountPayTransActivity target, View source) {
    this.target = target;

    // The view ids carry a "trans" suffix, while the field names match those in
    // AccountPayActivity's binding.
    target.recyclerviewInAccountPay = Utils.findRequiredViewAsType(source, R.id.recyclerviewinaccountpaytrans, "field 'recyclerviewInAccountPay'", RecyclerView.class);
    target.layoutpaysurePanel = Utils.findRequiredViewAsType(source, R.id.layoutpaysurepaneltrans, "field 'layoutpaysurePanel'", RelativeLayout.class);
    target.textviewAmountInPayment = Utils.findRequiredViewAsType(source, R.id.textviewamountinpaymenttrans, "field 'textviewAmountInPayment'", TextView.class);
    // This single lookup serves both as the button field and as the click source.
    View view = Utils.findRequiredView(source, R.id.buttonnextroundinpaymenttrans, "field 'buttonNextRoundInPaymentTrans' and method 'ClickInPayment'");
    target.buttonNextRoundInPaymentTrans = Utils.castView(view, R.id.buttonnextroundinpaymenttrans, "field 'buttonNextRoundInPaymentTrans'", RoundTextView.class);
    buttonNextRoundInPaymentTransView = view;
    // Rapid repeat taps are filtered out before ClickInPayment is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInPayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPayTransActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewInAccountPay = null;
    target.layoutpaysurePanel = null;
    target.textviewAmountInPayment = null;
    target.buttonNextRoundInPaymentTrans = null;

    // Detaching the listener drops its captured reference to the activity.
    buttonNextRoundInPaymentTransView.setOnClickListener(null);
    buttonNextRoundInPaymentTransView = null;
  }
}
