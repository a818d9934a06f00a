/*
 * Gives typed access to the activity_accounts_and_security layout, whose root LinearLayout
 * contains three ImageViews, two RelativeLayouts and a TextView that are exposed as fields.
 * inflate creates the view tree and optionally adds it to a parent, then bind resolves the six ids
 * one after another and passes the views to the private constructor. A lookup returning null ends
 * the sequence and produces a NullPointerException carrying that id's resource name, so callers
 * never receive a half-filled binding.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class ActivityAccountsAndSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewlogout;

  @NonNull
  public final ImageView imageviewrightarrout;

  @NonNull
  public final ImageView imageviewrightarrowinset;

  @NonNull
  public final RelativeLayout layoutlogoutcontentinchaphone;

  /**
   * Filled from the view with id rl_change_phone; this is the only field in this class whose name
   * differs from its id, the underscores giving way to camel case.
   */
  @NonNull
  public final RelativeLayout rlChangePhone;

  @NonNull
  public final TextView textviewcurrentphone;

  private ActivityAccountsAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewlogout, @NonNull ImageView imageviewrightarrout,
      @NonNull ImageView imageviewrightarrowinset,
      @NonNull RelativeLayout layoutlogoutcontentinchaphone, @NonNull RelativeLayout rlChangePhone,
      @NonNull TextView textviewcurrentphone) {
    this.rootView = rootView;
    this.imageviewlogout = imageviewlogout;
    this.imageviewrightarrout = imageviewrightarrout;
    this.imageviewrightarrowinset = imageviewrightarrowinset;
    this.layoutlogoutcontentinchaphone = layoutlogoutcontentinchaphone;
    this.rlChangePhone = rlChangePhone;
    this.textviewcurrentphone = textviewcurrentphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes are not applied; the caller decides where the detached root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accounts_and_security, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsAndSecurityBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imageviewlogout;
      ImageView imageviewlogout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewlogout == null) {
        break missingId;
      }

      id = R.id.imageviewrightarrout;
      ImageView imageviewrightarrout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewrightarrout == null) {
        break missingId;
      }

      id = R.id.imageviewrightarrowinset;
      ImageView imageviewrightarrowinset = ViewBindings.findChildViewById(rootView, id);
      if (imageviewrightarrowinset == null) {
        break missingId;
      }

      // The three ImageViews have passed at this point; a miss here leaves id at
      // R.id.layoutlogoutcontentinchaphone, so the message names it even though the earlier views
      // were found.
      id = R.id.layoutlogoutcontentinchaphone;
      RelativeLayout layoutlogoutcontentinchaphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutlogoutcontentinchaphone == null) {
        break missingId;
      }

      id = R.id.rl_change_phone;
      RelativeLayout rlChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePhone == null) {
        break missingId;
      }

      id = R.id.textviewcurrentphone;
      TextView textviewcurrentphone = ViewBindings.findChildViewById(rootView, id);
      if (textviewcurrentphone == null) {
        break missingId;
      }

      // Seven arguments in the constructor's order; the two RelativeLayouts and the three
      // ImageViews share types, so a swap among them would go unnoticed by the compiler.
      return new ActivityAccountsAndSecurityBinding((LinearLayout) rootView, imageviewlogout,
          imageviewrightarrout, imageviewrightarrowinset, layoutlogoutcontentinchaphone,
          rlChangePhone, textviewcurrentphone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it; it
    // reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
