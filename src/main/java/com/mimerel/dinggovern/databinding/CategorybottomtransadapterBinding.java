/*
 * Binds the categorybottomtransadapter layout, an image and a text view inside a LinearLayout
 * root, to typed fields. inflate builds the tree and passes it to bind, which resolves both
 * children by id and returns the holder only if each one is found.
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

public final class CategorybottomtransadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewcatetop;

  @NonNull
  public final TextView textviewcatetop;

  private CategorybottomtransadapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewcatetop, @NonNull TextView textviewcatetop) {
    this.rootView = rootView;
    this.imageviewcatetop = imageviewcatetop;
    this.textviewcatetop = textviewcatetop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorybottomtransadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorybottomtransadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, so the returned view is the new root that
    // bind expects.
    View root = inflater.inflate(R.layout.categorybottomtransadapter, parent, false);
    // Manual attach: a null parent with a true flag throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorybottomtransadapterBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break skips to the error path with id still holding the failed id. For
    // example, if only textviewcatetop is missing, the image lookup passes and the message names
    // textviewcatetop.
    missingId: {
      id = R.id.imageviewcatetop;
      ImageView imageviewcatetop = ViewBindings.findChildViewById(rootView, id);
      if (imageviewcatetop == null) {
        break missingId;
      }

      id = R.id.textviewcatetop;
      TextView textviewcatetop = ViewBindings.findChildViewById(rootView, id);
      if (textviewcatetop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CategorybottomtransadapterBinding((LinearLayout) rootView, imageviewcatetop,
          textviewcatetop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
