/*
 * Binds the activity_web_view_normal layout: a LinearLayout root with a FrameLayout container and
 * a MaterialProgressBar, both of them required. The two inflate overloads delegate to bind. bind
 * looks the children up in order and either builds the instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWebViewNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutwebviewnomal;

  @NonNull
  public final MaterialProgressBar layoutprogressbarnomal;

  private ActivityWebViewNormalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutwebviewnomal,
      @NonNull MaterialProgressBar layoutprogressbarnomal) {
    this.rootView = rootView;
    this.framelayoutwebviewnomal = framelayoutwebviewnomal;
    this.layoutprogressbarnomal = layoutprogressbarnomal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater apply the root's layout
    // attributes against that parent; the addView that follows needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both children are missing, the message names
    // the frame layout's id, because the progress bar is never searched.
    missingId: {
      FrameLayout framelayoutwebviewnomal = ViewBindings.findChildViewById(rootView, R.id.framelayoutwebviewnomal);
      if (framelayoutwebviewnomal == null) {
        id = R.id.framelayoutwebviewnomal;
        break missingId;
      }

      MaterialProgressBar layoutprogressbarnomal = ViewBindings.findChildViewById(rootView, R.id.layoutprogressbarnomal);
      if (layoutprogressbarnomal == null) {
        id = R.id.layoutprogressbarnomal;
        break missingId;
      }

      return new ActivityWebViewNormalBinding((LinearLayout) rootView, framelayoutwebviewnomal,
          layoutprogressbarnomal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
