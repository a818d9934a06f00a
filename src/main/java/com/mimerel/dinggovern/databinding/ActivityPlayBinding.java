/*
 * Binds the activity_play layout, whose RelativeLayout root also serves as the activityPlay field,
 * alongside the SampleVideo player found by ID. inflate creates the tree and hands it to bind.
 * bind takes the root as activityPlay without any lookup, then searches for video_player and
 * throws if it is absent.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.videoplay.SampleVideo;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPlay;

  @NonNull
  public final SampleVideo videoPlayer;

  /**
   * rootView and activityPlay receive the same object from bind, so both getRoot and activityPlay
   * return one view.
   */
  private ActivityPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPlay, @NonNull SampleVideo videoPlayer) {
    this.rootView = rootView;
    this.activityPlay = activityPlay;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand afterwards. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    int id;
    // The cast of rootView to RelativeLayout runs before any lookup. A root of another type throws
    // ClassCastException rather than reaching the missing-ID message.
    missingId: {
      // The root view itself is the activityPlay layout.
      RelativeLayout activityPlay = (RelativeLayout) rootView;

      // video_player is the only ID looked up here, so it is the only name the missing-ID error
      // can report.
      id = R.id.video_player;
      SampleVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityPlayBinding((RelativeLayout) rootView, activityPlay, videoPlayer);
    }
    // Resolves the video_player ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
