/*
 * Binds LoginActivity's views by id and routes clicks on four buttons to its ClickInLogin method,
 * then undoes all of it in unbind. The one-argument constructor binds against the window's decor
 * view, so it needs the content view to be set already. unbind may run once; a second call throws.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * nulled.
   */
  private View btnGetCodeagainView;
  private View btnNextView;
  private View btnRegisterView;
  private View btnVisitorView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, when the id is missing or the view
    // has another type.
    target.layoutimagelogo = Utils.findRequiredViewAsType(source, R.id.layoutimagelogo, "field 'layoutimagelogo'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etphonenumber, "field 'etPhoneNumber'", EditText.class);
    target.etCodeResult = Utils.findRequiredViewAsType(source, R.id.etcoderesult, "field 'etCodeResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code_again, "field 'btnGetCodeagain' and method 'ClickInLogin'");
    target.btnGetCodeagain = Utils.castView(view, R.id.btn_get_verify_code_again, "field 'btnGetCodeagain'", RoundTextView.class);
    btnGetCodeagainView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap reaches ClickInLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ClickInLogin'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundTextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'ClickInLogin'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInLogin(v);
      }
    });
    // The visitor button has no field on the target; only its listener is bound, so btnVisitorView
    // is the sole reference used to unbind it.
    view = Utils.findRequiredView(source, R.id.btn_visitor, "method 'ClickInLogin'");
    btnVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInLogin(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutimagelogo = null;
    target.body = null;
    target.etPhoneNumber = null;
    target.etCodeResult = null;
    target.btnGetCodeagain = null;
    target.btnNext = null;
    target.btnRegister = null;

    btnGetCodeagainView.setOnClickListener(null);
    btnGetCodeagainView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnVisitorView.setOnClickListener(null);
    btnVisitorView = null;
  }
}
