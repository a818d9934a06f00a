/*
 * Binds R.layout.loadsingle, a LinearLayout root with an ImageView and a TextView below it.
 * inflate inflates unattached, optionally adds the root to parent, and calls bind, which requires
 * both descendant IDs and throws on the first missing one. The root is exposed twice, through
 * getRoot and the public layoutnodatasingleall field, which are the same object.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class LoadsingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewErrorSingle;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout layoutnodatasingleall;

  @NonNull
  public final TextView textViewErrorSingle;

  private LoadsingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewErrorSingle, @NonNull LinearLayout layoutnodatasingleall,
      @NonNull TextView textViewErrorSingle) {
    this.rootView = rootView;
    this.imageViewErrorSingle = imageViewErrorSingle;
    this.layoutnodatasingleall = layoutnodatasingleall;
    this.textViewErrorSingle = textViewErrorSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadsingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loadsingle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadsingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewErrorSingle;
      ImageView imageViewErrorSingle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorSingle == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById does not match rootView itself;
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutnodatasingleall = (LinearLayout) rootView;

      id = R.id.textViewErrorSingle;
      TextView textViewErrorSingle = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorSingle == null) {
        break missingId;
      }

      return new LoadsingleBinding((LinearLayout) rootView, imageViewErrorSingle,
          layoutnodatasingleall, textViewErrorSingle);
    }
    // id holds the ID that was not found; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
