/*
 * Binds the activity_web_view_notheader layout, a FrameLayout root holding a CircleProgressView, a
 * FrameLayout container and a MaterialProgressBar. inflate produces the view tree and hands it to
 * bind, which checks the three children in order and stores them in final fields. No instance
 * exists unless all three were found.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.eralp.circleprogressview.CircleProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWebViewNotheaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressViewnotheader;

  @NonNull
  public final FrameLayout framelayoutwebviewnotheader;

  @NonNull
  public final MaterialProgressBar layoutprogressbarnotheader;

  private ActivityWebViewNotheaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView circleProgressViewnotheader,
      @NonNull FrameLayout framelayoutwebviewnotheader,
      @NonNull MaterialProgressBar layoutprogressbarnotheader) {
    this.rootView = rootView;
    this.circleProgressViewnotheader = circleProgressViewnotheader;
    this.framelayoutwebviewnotheader = framelayoutwebviewnotheader;
    this.layoutprogressbarnotheader = layoutprogressbarnotheader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewNotheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root is neither attached
    // nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewNotheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached by addView afterwards,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_notheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewNotheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches only the descendants of rootView. This id differs from the circle_progress_view
      // id used by the detail layout, so the two bindings look up distinct resources.
      CircleProgressView circleProgressViewnotheader = ViewBindings.findChildViewById(rootView, R.id.circle_progress_viewnotheader);
      if (circleProgressViewnotheader == null) {
        id = R.id.circle_progress_viewnotheader;
        break missingId;
      }

      FrameLayout framelayoutwebviewnotheader = ViewBindings.findChildViewById(rootView, R.id.framelayoutwebviewnotheader);
      if (framelayoutwebviewnotheader == null) {
        id = R.id.framelayoutwebviewnotheader;
        break missingId;
      }

      MaterialProgressBar layoutprogressbarnotheader = ViewBindings.findChildViewById(rootView, R.id.layoutprogressbarnotheader);
      if (layoutprogressbarnotheader == null) {
        id = R.id.layoutprogressbarnotheader;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is a class other than FrameLayout.
      return new ActivityWebViewNotheaderBinding((FrameLayout) rootView,
          circleProgressViewnotheader, framelayoutwebviewnotheader, layoutprogressbarnotheader);
    }
    // This line is reached only after a break, so id is always set. The message names the view,
    // e.g. "com.mimerel.dinggovern:id/layoutprogressbarnotheader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
