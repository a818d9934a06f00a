/*
 * Gives typed access to the phone-number screen's root LinearLayout, its two RoundTextView buttons
 * and its two ClearEditText fields. Both inflate overloads end in bind, which looks up each child
 * by ID and hands them to the private constructor. An instance therefore exists only when all four
 * views were found under the root; otherwise bind throws.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

/**
 * A view binding class for the layout activity_change_user_phone_number.xml
 * (com.mimerel.dinggovern.R.layout.activity_change_user_phone_number). It contains references to
 * the views with IDs from the layout file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityChangeUserPhoneNumberBinding implements ViewBinding {
  // Returned by getRoot. bind casts the root view to LinearLayout, so a layout whose root is
  // another type fails with a ClassCastException instead of the missing-view exception.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnGetVerifyCodeAgaininchaphone;

  @NonNull
  public final RoundTextView btnSubmitInchaphone;

  @NonNull
  public final ClearEditText edittextcoderesult;

  @NonNull
  public final ClearEditText edittextphonenumber;

  // Private so that bind is the only way to build an instance, which keeps every @NonNull field
  // backed by a successful lookup.
  private ActivityChangeUserPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnGetVerifyCodeAgaininchaphone,
      @NonNull RoundTextView btnSubmitInchaphone, @NonNull ClearEditText edittextcoderesult,
      @NonNull ClearEditText edittextphonenumber) {
    this.rootView = rootView;
    this.btnGetVerifyCodeAgaininchaphone = btnGetVerifyCodeAgaininchaphone;
    this.btnSubmitInchaphone = btnSubmitInchaphone;
    this.edittextcoderesult = edittextcoderesult;
    this.edittextphonenumber = edittextphonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params, while the explicit
    // addView below does the attaching; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_change_user_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view in this fixed order; if both buttons are absent, only
    // btn_get_verify_code_againinchaphone is reported.
    missingId: {
      id = R.id.btn_get_verify_code_againinchaphone;
      RoundTextView btnGetVerifyCodeAgaininchaphone = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCodeAgaininchaphone == null) {
        break missingId;
      }

      id = R.id.btn_submit_inchaphone;
      RoundTextView btnSubmitInchaphone = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInchaphone == null) {
        break missingId;
      }

      id = R.id.edittextcoderesult;
      ClearEditText edittextcoderesult = ViewBindings.findChildViewById(rootView, id);
      if (edittextcoderesult == null) {
        break missingId;
      }

      id = R.id.edittextphonenumber;
      ClearEditText edittextphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextphonenumber == null) {
        break missingId;
      }

      return new ActivityChangeUserPhoneNumberBinding((LinearLayout) rootView,
          btnGetVerifyCodeAgaininchaphone, btnSubmitInchaphone, edittextcoderesult,
          edittextphonenumber);
    }
    // Converts the numeric ID into its resource name so the exception message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
