/*
 * Binds a layout whose RelativeLayout root holds one ImageView, exposing it as
 * imageviewinviewholder. inflate builds the layout and hands the root to bind. bind finds the
 * image by ID and casts the root to RelativeLayout; if either step fails, it throws.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class LayoutviewholderimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewinviewholder;

  private LayoutviewholderimageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewinviewholder) {
    this.rootView = rootView;
    this.imageviewinviewholder = imageviewinviewholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutviewholderimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutviewholderimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens by hand below,
    // so the root passed to bind is always the inflated view. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layoutviewholderimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutviewholderimageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageviewinviewholder;
      ImageView imageviewinviewholder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinviewholder == null) {
        break missingId;
      }

      // The cast sits after the lookup, so a missing image is reported before a wrong root type is
      // noticed.
      return new LayoutviewholderimageBinding((RelativeLayout) rootView, imageviewinviewholder);
    }
    // Reached only when the image lookup fails; the message carries the full resource name, such
    // as <package>:id/imageviewinviewholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
