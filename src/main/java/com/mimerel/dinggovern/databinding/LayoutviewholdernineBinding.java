/*
 * Binds a layout whose LinearLayout root holds one ImageView, exposing it as
 * imageviewinviewholder. It uses the same child ID as the RelativeLayout-rooted image binding, but
 * its bind casts the root to LinearLayout, so each binding works only with its own layout. inflate
 * creates the layout and passes the root to bind.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class LayoutviewholdernineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewinviewholder;

  private LayoutviewholdernineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewinviewholder) {
    this.rootView = rootView;
    this.imageviewinviewholder = imageviewinviewholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutviewholdernineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutviewholdernineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout root is what bind receives; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutviewholdernine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutviewholdernineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageviewinviewholder;
      ImageView imageviewinviewholder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinviewholder == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the image was
      // found.
      return new LayoutviewholdernineBinding((LinearLayout) rootView, imageviewinviewholder);
    }
    // Only one ID can land here, so the message always ends with
    // <package>:id/imageviewinviewholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
