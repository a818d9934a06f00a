/*
 * Binds AccountPayResultActivity's icon, status text and two buttons by id, in the style of
 * ButterKnife's generated bindings. Both buttons are also stored as fields and send their clicks
 * to the single handler ClickInAccountPay, which tells them apart by view id. unbind clears the
 * fields and listeners once and throws if it is called again.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class AccountPayResultActivity_ViewBinding implements Unbinder {
  private AccountPayResultActivity target;

  /**
   * Raw view references that are kept only so unbind can remove the click listeners.
   */
  private View textviewlookconentView;

  private View textViewbackhomeView;

  public AccountPayResultActivity_ViewBinding(AccountPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPayResultActivity_ViewBinding(final AccountPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageviewpayimage = Utils.findRequiredViewAsType(source, R.id.imageviewpayimage, "field 'imageviewpayimage'", ImageView.class);
    target.textviewpaytext = Utils.findRequiredViewAsType(source, R.id.textviewpaytext, "field 'textviewpaytext'", TextView.class);
    // findRequiredView fails if the id is absent. castView then checks the type before the view is
    // assigned to the field.
    view = Utils.findRequiredView(source, R.id.textviewlookconent, "field 'textviewlookconent' and method 'ClickInAccountPay'");
    target.textviewlookconent = Utils.castView(view, R.id.textviewlookconent, "field 'textviewlookconent'", RoundTextView.class);
    textviewlookconentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInAccountPay(p0);
      }
    });
    // Uses the same handler as the first button, so ClickInAccountPay must keep a case for both
    // ids.
    view = Utils.findRequiredView(source, R.id.textViewbackhome, "field 'textViewbackhome' and method 'ClickInAccountPay'");
    target.textViewbackhome = Utils.castView(view, R.id.textViewbackhome, "field 'textViewbackhome'", RoundTextView.class);
    textViewbackhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInAccountPay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPayResultActivity target = this.target;
    // this.target is set to null right after, so this guard makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewpayimage = null;
    target.textviewpaytext = null;
    target.textviewlookconent = null;
    target.textViewbackhome = null;

    // Removing the listeners drops their captured reference to the activity.
    textviewlookconentView.setOnClickListener(null);
    textviewlookconentView = null;
    textViewbackhomeView.setOnClickListener(null);
    textViewbackhomeView = null;
  }
}
