/*
 * Collects the login layout's views into typed, non-null fields. inflate inflates the layout and
 * calls bind, and bind checks the IDs in order, throwing a NullPointerException that names the
 * first missing one. One field, snackbarrootviewinlogin, is not looked up at all; it is the root
 * itself, so it and getRoot return the same LinearLayout.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RoundTextView btnGetVerifyCodeAgain;

  @NonNull
  public final RoundTextView btnNext;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final Button btnVisitor;

  @NonNull
  public final ClearEditText etcoderesult;

  @NonNull
  public final ClearEditText etphonenumber;

  @NonNull
  public final ImageView layoutimagelogo;

  /**
   * Holds the same object as rootView, set in bind by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout snackbarrootviewinlogin;

  @NonNull
  public final TextView textagreementtop;

  @NonNull
  public final TextView textagreementurl;

  @NonNull
  public final TextView textsecrecyturl;

  @NonNull
  public final TextView textsecrecyturldesmiddle;

  /**
   * Private; only bind calls it. rootView and snackbarrootviewinlogin receive the same object.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull RoundTextView btnGetVerifyCodeAgain, @NonNull RoundTextView btnNext,
      @NonNull TextView btnRegister, @NonNull Button btnVisitor,
      @NonNull ClearEditText etcoderesult, @NonNull ClearEditText etphonenumber,
      @NonNull ImageView layoutimagelogo, @NonNull LinearLayout snackbarrootviewinlogin,
      @NonNull TextView textagreementtop, @NonNull TextView textagreementurl,
      @NonNull TextView textsecrecyturl, @NonNull TextView textsecrecyturldesmiddle) {
    this.rootView = rootView;
    this.body = body;
    this.btnGetVerifyCodeAgain = btnGetVerifyCodeAgain;
    this.btnNext = btnNext;
    this.btnRegister = btnRegister;
    this.btnVisitor = btnVisitor;
    this.etcoderesult = etcoderesult;
    this.etphonenumber = etphonenumber;
    this.layoutimagelogo = layoutimagelogo;
    this.snackbarrootviewinlogin = snackbarrootviewinlogin;
    this.textagreementtop = textagreementtop;
    this.textagreementurl = textagreementurl;
    this.textsecrecyturl = textsecrecyturl;
    this.textsecrecyturldesmiddle = textsecrecyturldesmiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches the view itself afterwards, so the returned binding wraps the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks thirteen child IDs. The only view not found by ID is the root, taken directly as
   * snackbarrootviewinlogin.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so the error can name its ID.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code_again;
      RoundTextView btnGetVerifyCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCodeAgain == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RoundTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // btnVisitor is typed as Button while btnRegister is a TextView, so the view under each ID
      // must match its own type.
      id = R.id.btn_visitor;
      Button btnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitor == null) {
        break missingId;
      }

      id = R.id.etcoderesult;
      ClearEditText etcoderesult = ViewBindings.findChildViewById(rootView, id);
      if (etcoderesult == null) {
        break missingId;
      }

      id = R.id.etphonenumber;
      ClearEditText etphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (etphonenumber == null) {
        break missingId;
      }

      id = R.id.layoutimagelogo;
      ImageView layoutimagelogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutimagelogo == null) {
        break missingId;
      }

      // No ID is checked here, so this step can never cause the missing-view error. The cast fails
      // with a ClassCastException if the root is not a LinearLayout. Example: with a FrameLayout
      // root and all IDs present, the eight lookups before this step succeed, then this cast
      // throws, and the remaining lookups never run.
      LinearLayout snackbarrootviewinlogin = (LinearLayout) rootView;

      id = R.id.textagreementtop;
      TextView textagreementtop = ViewBindings.findChildViewById(rootView, id);
      if (textagreementtop == null) {
        break missingId;
      }

      id = R.id.textagreementurl;
      TextView textagreementurl = ViewBindings.findChildViewById(rootView, id);
      if (textagreementurl == null) {
        break missingId;
      }

      id = R.id.textsecrecyturl;
      TextView textsecrecyturl = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturl == null) {
        break missingId;
      }

      id = R.id.textsecrecyturldesmiddle;
      TextView textsecrecyturldesmiddle = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturldesmiddle == null) {
        break missingId;
      }

      // Casts the root again, giving the same object stored in snackbarrootviewinlogin. By this
      // point the cast has already succeeded once.
      return new ActivityLoginBinding((LinearLayout) rootView, body, btnGetVerifyCodeAgain, btnNext,
          btnRegister, btnVisitor, etcoderesult, etphonenumber, layoutimagelogo,
          snackbarrootviewinlogin, textagreementtop, textagreementurl, textsecrecyturl,
          textsecrecyturldesmiddle);
    }
    // Reached only through a break, with id holding the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
