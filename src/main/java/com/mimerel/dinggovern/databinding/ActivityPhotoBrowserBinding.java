/*
 * Binds the activity_photo_browser layout, whose root is a FrameLayout holding an ImageView, a
 * PhotoView and a TextView. inflate builds the tree and calls bind. bind finds the three children
 * by ID in order, centerIv, then chrisbanesphotoview, then saveTv, and builds the binding only if
 * all are present.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPhotoBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerIv;

  /**
   * PhotoView comes from the com.github.chrisbanes.photoview library, and this field exposes it
   * directly.
   */
  @NonNull
  public final PhotoView chrisbanesphotoview;

  @NonNull
  public final TextView saveTv;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ActivityPhotoBrowserBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerIv,
      @NonNull PhotoView chrisbanesphotoview, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.centerIv = centerIv;
    this.chrisbanesphotoview = chrisbanesphotoview;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no parent layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled manually after inflation. attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id naming that view, so only the first missing one in the
    // order centerIv, chrisbanesphotoview, saveTv is reported.
    missingId: {
      id = R.id.centerIv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.chrisbanesphotoview;
      PhotoView chrisbanesphotoview = ViewBindings.findChildViewById(rootView, id);
      if (chrisbanesphotoview == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Unlike most of these layouts it is not a LinearLayout, and
      // a different root type makes this cast throw.
      return new ActivityPhotoBrowserBinding((FrameLayout) rootView, centerIv, chrisbanesphotoview,
          saveTv);
    }
    // Looks up the resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
