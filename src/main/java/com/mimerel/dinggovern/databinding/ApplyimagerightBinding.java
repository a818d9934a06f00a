/*
 * Wraps the applyimageright layout, whose whole tree is a single ImageView, and exposes that view
 * both as the root and as imageviewinapplydetailholder.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimerel.dinggovern.R;

public final class ApplyimagerightBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageviewinapplydetailholder;

  private ApplyimagerightBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageviewinapplydetailholder) {
    this.rootView = rootView;
    this.imageviewinapplydetailholder = imageviewinapplydetailholder;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyimagerightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyimagerightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ImageView itself. A true flag then adds it
    // to a parent that must be non-null.
    View root = inflater.inflate(R.layout.applyimageright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyimagerightBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only check is on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an ImageView. Both fields then hold
    // the same object.
    ImageView imageviewinapplydetailholder = (ImageView) rootView;

    return new ApplyimagerightBinding((ImageView) rootView, imageviewinapplydetailholder);
  }
}
