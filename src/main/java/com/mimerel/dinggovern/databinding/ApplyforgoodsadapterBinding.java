/*
 * Maps the applyforgoodsadapter layout, rooted in a FrameLayout, onto eleven typed child fields.
 * These are two images, a checkbox, a card, a linear layout, a relative layout and five text
 * views. Callers get a holder either through inflate, which then calls bind, or by passing an
 * existing root to bind directly. bind looks up every child in a fixed order and builds the holder
 * only when all eleven are present; otherwise it throws with the name of the first absent id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class ApplyforgoodsadapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewiconright;

  @NonNull
  public final ImageView imageviewinapply;

  /**
   * Typed as CheckBox, so the layout element with this id must be a CheckBox or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox imageviewselectiteminapply;

  @NonNull
  public final CardView layoutcardinapply;

  @NonNull
  public final LinearLayout layoutcontentreasonright;

  @NonNull
  public final TextView textvewititlenameinapply;

  @NonNull
  public final TextView textviewcountrightinapply;

  @NonNull
  public final TextView textviewinfojieinapply;

  @NonNull
  public final TextView textviewlinapply;

  /**
   * Typed as RelativeLayout; the element under this id must be one for bind to succeed.
   */
  @NonNull
  public final RelativeLayout textviewselectiteminapply;

  @NonNull
  public final TextView textviewshoppriceinapply;

  /**
   * Private, so bind is the only way to build an instance, and its null checks always run first.
   */
  private ApplyforgoodsadapterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageviewiconright, @NonNull ImageView imageviewinapply,
      @NonNull CheckBox imageviewselectiteminapply, @NonNull CardView layoutcardinapply,
      @NonNull LinearLayout layoutcontentreasonright, @NonNull TextView textvewititlenameinapply,
      @NonNull TextView textviewcountrightinapply, @NonNull TextView textviewinfojieinapply,
      @NonNull TextView textviewlinapply, @NonNull RelativeLayout textviewselectiteminapply,
      @NonNull TextView textviewshoppriceinapply) {
    this.rootView = rootView;
    this.imageviewiconright = imageviewiconright;
    this.imageviewinapply = imageviewinapply;
    this.imageviewselectiteminapply = imageviewselectiteminapply;
    this.layoutcardinapply = layoutcardinapply;
    this.layoutcontentreasonright = layoutcontentreasonright;
    this.textvewititlenameinapply = textvewititlenameinapply;
    this.textviewcountrightinapply = textviewcountrightinapply;
    this.textviewinfojieinapply = textviewinfojieinapply;
    this.textviewlinapply = textviewlinapply;
    this.textviewselectiteminapply = textviewselectiteminapply;
    this.textviewshoppriceinapply = textviewshoppriceinapply;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyforgoodsadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyforgoodsadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which bind needs.
    // The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.applyforgoodsadapter, parent, false);
    // addView is called on parent directly, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyforgoodsadapterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed. For
    // example, if layoutcardinapply is missing, three lookups succeed, id is set to
    // R.id.layoutcardinapply, and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.imageviewiconright;
      ImageView imageviewiconright = ViewBindings.findChildViewById(rootView, id);
      if (imageviewiconright == null) {
        break missingId;
      }

      id = R.id.imageviewinapply;
      ImageView imageviewinapply = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinapply == null) {
        break missingId;
      }

      id = R.id.imageviewselectiteminapply;
      CheckBox imageviewselectiteminapply = ViewBindings.findChildViewById(rootView, id);
      if (imageviewselectiteminapply == null) {
        break missingId;
      }

      id = R.id.layoutcardinapply;
      CardView layoutcardinapply = ViewBindings.findChildViewById(rootView, id);
      if (layoutcardinapply == null) {
        break missingId;
      }

      id = R.id.layoutcontentreasonright;
      LinearLayout layoutcontentreasonright = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentreasonright == null) {
        break missingId;
      }

      id = R.id.textvewititlenameinapply;
      TextView textvewititlenameinapply = ViewBindings.findChildViewById(rootView, id);
      if (textvewititlenameinapply == null) {
        break missingId;
      }

      id = R.id.textviewcountrightinapply;
      TextView textviewcountrightinapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewcountrightinapply == null) {
        break missingId;
      }

      id = R.id.textviewinfojieinapply;
      TextView textviewinfojieinapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewinfojieinapply == null) {
        break missingId;
      }

      id = R.id.textviewlinapply;
      TextView textviewlinapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewlinapply == null) {
        break missingId;
      }

      id = R.id.textviewselectiteminapply;
      RelativeLayout textviewselectiteminapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewselectiteminapply == null) {
        break missingId;
      }

      id = R.id.textviewshoppriceinapply;
      TextView textviewshoppriceinapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewshoppriceinapply == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires a FrameLayout
      // root.
      return new ApplyforgoodsadapterBinding((FrameLayout) rootView, imageviewiconright,
          imageviewinapply, imageviewselectiteminapply, layoutcardinapply,
          layoutcontentreasonright, textvewititlenameinapply, textviewcountrightinapply,
          textviewinfojieinapply, textviewlinapply, textviewselectiteminapply,
          textviewshoppriceinapply);
    }
    // The resource name, in package:type/entry form, makes the message point at the layout id that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
