/*
 * Binds the visitor login screen's views to fields of VisitorLoginActivity, using ButterKnife's
 * helpers. Each view is looked up by id in a root view and cast to the field's type. Six of these
 * views also get a debounced click listener, and every one calls target.ClickVisitorLogin with the
 * clicked view. unbind clears the fields and listeners, and it may run only once per binding.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

public class VisitorLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private VisitorLoginActivity target;

  /**
   * The six clickable views are kept so that unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View layoutChooseQuYuVisitorView;
  private View btnCodeAgainVisitorView;
  private View linearlayoutTopTwoconInVisitorView;
  private View textAgreementUrlInVisitorView;
  private View textSecrecytUrlInVisitorView;
  private View buttonVisitorLoginView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found by
   * id.
   */
  public VisitorLoginActivity_ViewBinding(VisitorLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitorLoginActivity_ViewBinding(final VisitorLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.layoutchoosequyuvisitor, "field 'layoutChooseQuYuVisitor' and method 'ClickVisitorLogin'");
    // castView checks that the view is a RelativeLayout and throws with the field description if
    // it is not.
    target.layoutChooseQuYuVisitor = Utils.castView(view, R.id.layoutchoosequyuvisitor, "field 'layoutChooseQuYuVisitor'", RelativeLayout.class);
    layoutChooseQuYuVisitorView = view;
    // A DebouncingOnClickListener drops a click that comes too soon after another debounced click,
    // so a quick double tap calls ClickVisitorLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVisitorLogin(p0);
      }
    });
    // These views are only assigned to fields; they get no click handler here.
    target.textviewQuYuVisitor = Utils.findRequiredViewAsType(source, R.id.textviewquyuvisitor, "field 'textviewQuYuVisitor'", TextView.class);
    target.editViewYourPhoneVisitor = Utils.findRequiredViewAsType(source, R.id.editviewyourphonevisitor, "field 'editViewYourPhoneVisitor'", ClearEditText.class);
    target.etphoneCodeNumberVisitor = Utils.findRequiredViewAsType(source, R.id.etphonecodenumbervisitor, "field 'etphoneCodeNumberVisitor'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_codeagainvisitor, "field 'btn_codeAgainVisitor' and method 'ClickVisitorLogin'");
    target.btn_codeAgainVisitor = Utils.castView(view, R.id.btn_codeagainvisitor, "field 'btn_codeAgainVisitor'", RoundTextView.class);
    btnCodeAgainVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVisitorLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayouttoptwoconinvisitor, "field 'linearlayoutTopTwoconInVisitor' and method 'ClickVisitorLogin'");
    target.linearlayoutTopTwoconInVisitor = Utils.castView(view, R.id.linearlayouttoptwoconinvisitor, "field 'linearlayoutTopTwoconInVisitor'", LinearLayout.class);
    linearlayoutTopTwoconInVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVisitorLogin(p0);
      }
    });
    // The agreement checkbox gets no listener here, so a tap on it does not reach
    // ClickVisitorLogin.
    target.imageAgreementCheckBoxInVisitor = Utils.findRequiredViewAsType(source, R.id.imageagreementcheckboxinvisitor, "field 'imageAgreementCheckBoxInVisitor'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.textagreementurlinvisitor, "field 'textAgreementUrlInVisitor' and method 'ClickVisitorLogin'");
    target.textAgreementUrlInVisitor = Utils.castView(view, R.id.textagreementurlinvisitor, "field 'textAgreementUrlInVisitor'", TextView.class);
    textAgreementUrlInVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVisitorLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textsecrecyturlinvisitor, "field 'textSecrecytUrlInVisitor' and method 'ClickVisitorLogin'");
    target.textSecrecytUrlInVisitor = Utils.castView(view, R.id.textsecrecyturlinvisitor, "field 'textSecrecytUrlInVisitor'", TextView.class);
    textSecrecytUrlInVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVisitorLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonvisitorlogin, "field 'buttonVisitorLogin' and method 'ClickVisitorLogin'");
    target.buttonVisitorLogin = Utils.castView(view, R.id.buttonvisitorlogin, "field 'buttonVisitorLogin'", RoundTextView.class);
    buttonVisitorLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickVisitorLogin(p0);
      }
    });
  }

  /**
   * Works from a local copy of target and nulls the field first, so a second unbind throws instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    VisitorLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutChooseQuYuVisitor = null;
    target.textviewQuYuVisitor = null;
    target.editViewYourPhoneVisitor = null;
    target.etphoneCodeNumberVisitor = null;
    target.btn_codeAgainVisitor = null;
    target.linearlayoutTopTwoconInVisitor = null;
    target.imageAgreementCheckBoxInVisitor = null;
    target.textAgreementUrlInVisitor = null;
    target.textSecrecytUrlInVisitor = null;
    target.buttonVisitorLogin = null;

    // Each listener holds the final target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    layoutChooseQuYuVisitorView.setOnClickListener(null);
    layoutChooseQuYuVisitorView = null;
    btnCodeAgainVisitorView.setOnClickListener(null);
    btnCodeAgainVisitorView = null;
    linearlayoutTopTwoconInVisitorView.setOnClickListener(null);
    linearlayoutTopTwoconInVisitorView = null;
    textAgreementUrlInVisitorView.setOnClickListener(null);
    textAgreementUrlInVisitorView = null;
    textSecrecytUrlInVisitorView.setOnClickListener(null);
    textSecrecytUrlInVisitorView = null;
    buttonVisitorLoginView.setOnClickListener(null);
    buttonVisitorLoginView = null;
  }
}
