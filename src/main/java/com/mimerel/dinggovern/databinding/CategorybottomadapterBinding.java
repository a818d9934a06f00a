/*
 * Binds the categorybottomadapter layout, an image and a text view under a RelativeLayout root, to
 * typed fields. inflate creates the tree, and bind finds both children by id, throwing a
 * NullPointerException that names the first missing one.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class CategorybottomadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewcate;

  @NonNull
  public final TextView textviewcate;

  private CategorybottomadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewcate, @NonNull TextView textviewcate) {
    this.rootView = rootView;
    this.imageviewcate = imageviewcate;
    this.textviewcate = textviewcate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorybottomadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorybottomadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params. The flag decides the attach below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.categorybottomadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorybottomadapterBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs. If imageviewcate is absent, id stays
    // R.id.imageviewcate and textviewcate is never searched.
    missingId: {
      id = R.id.imageviewcate;
      ImageView imageviewcate = ViewBindings.findChildViewById(rootView, id);
      if (imageviewcate == null) {
        break missingId;
      }

      id = R.id.textviewcate;
      TextView textviewcate = ViewBindings.findChildViewById(rootView, id);
      if (textviewcate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new CategorybottomadapterBinding((RelativeLayout) rootView, imageviewcate,
          textviewcate);
    }
    // Reached only through a break, with id naming the absent view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
