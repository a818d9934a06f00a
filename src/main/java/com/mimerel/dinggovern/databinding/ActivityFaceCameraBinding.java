/*
 * Binds the activity_face_camera layout to an object holding its LinearLayout root and two child
 * views, a RoundTextView and a GifImageView. inflate builds the tree and delegates to bind. bind
 * looks up both ids among the root's descendants in order and throws a NullPointerException naming
 * the first one absent, so a returned binding always has both fields set.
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
import com.flyco.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityFaceCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontoaddinfacestart;

  @NonNull
  public final GifImageView gifviewfaceinface;

  private ActivityFaceCameraBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoaddinfacestart, @NonNull GifImageView gifviewfaceinface) {
    this.rootView = rootView;
    this.buttontoaddinfacestart = buttontoaddinfacestart;
    this.gifviewfaceinface = gifviewfaceinface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. If attachToParent is true, the root is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_face_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.buttontoaddinfacestart;
      RoundTextView buttontoaddinfacestart = ViewBindings.findChildViewById(rootView, id);
      if (buttontoaddinfacestart == null) {
        break missingId;
      }

      id = R.id.gifviewfaceinface;
      GifImageView gifviewfaceinface = ViewBindings.findChildViewById(rootView, id);
      if (gifviewfaceinface == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a LinearLayout gives a
      // ClassCastException instead of the missing-view message.
      return new ActivityFaceCameraBinding((LinearLayout) rootView, buttontoaddinfacestart,
          gifviewfaceinface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
