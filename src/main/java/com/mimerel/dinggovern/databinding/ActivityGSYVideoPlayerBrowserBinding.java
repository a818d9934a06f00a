/*
 * Gives typed access to the StandardGSYVideoPlayer with ID gsy_vv inside the
 * activity_g_s_y_video_player_browser layout, whose root is a LinearLayout. Both inflate overloads
 * end in bind. bind either returns a holder with the player set or throws, so callers never
 * receive a holder whose player is null.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityGSYVideoPlayerBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVv;

  private ActivityGSYVideoPlayerBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull StandardGSYVideoPlayer gsyVv) {
    this.rootView = rootView;
    this.gsyVv = gsyVv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGSYVideoPlayerBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGSYVideoPlayerBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false. It can then supply layout
    // parameters for the root, while the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_g_s_y_video_player_browser, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGSYVideoPlayerBrowserBinding bind(@NonNull View rootView) {
    // Look up each required direct child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gsy_vv;
      StandardGSYVideoPlayer gsyVv = ViewBindings.findChildViewById(rootView, id);
      if (gsyVv == null) {
        break missingId;
      }

      return new ActivityGSYVideoPlayerBrowserBinding((LinearLayout) rootView, gsyVv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
