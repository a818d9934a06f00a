/*
 * Connects ChangeUserPhoneNumberActivity to its layout. The constructor finds the phone-number
 * input, the code input and the two RoundTextView buttons under a root view, and stores them in
 * the activity's fields. Clicks on both buttons go to the single ClickInChaPhone method, which can
 * tell them apart by the view passed in. The button views are kept here so unbind can detach their
 * listeners; unbind clears all four fields and may run only once.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

public class ChangeUserPhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangeUserPhoneNumberActivity target;

  private View viewGetCodeAgain;
  private View viewSubmit;

  public ChangeUserPhoneNumberActivity_ViewBinding(ChangeUserPhoneNumberActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserPhoneNumberActivity_ViewBinding(final ChangeUserPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edittextphonenumber, "field 'editTextPhoneNumber'", ClearEditText.class);
    target.editTextCodeResult = Utils.findRequiredViewAsType(source, R.id.edittextcoderesult, "field 'editTextCodeResult'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code_againinchaphone, "field 'btnGetCodeagain' and method 'ClickInChaPhone'");
    target.btnGetCodeagain = Utils.castView(view, R.id.btn_get_verify_code_againinchaphone, "field 'btnGetCodeagain'", RoundTextView.class);
    viewGetCodeAgain = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // double tap does not call ClickInChaPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInChaPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_inchaphone, "field 'btnSubmitInChaphone' and method 'ClickInChaPhone'");
    target.btnSubmitInChaphone = Utils.castView(view, R.id.btn_submit_inchaphone, "field 'btnSubmitInChaphone'", RoundTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInChaPhone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserPhoneNumberActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.editTextCodeResult = null;
    target.btnGetCodeagain = null;
    target.btnSubmitInChaphone = null;

    viewGetCodeAgain.setOnClickListener(null);
    viewGetCodeAgain = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
