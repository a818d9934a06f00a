/*
 * Binds the activity_web_view_aboriginal layout. It inflates or accepts a root LinearLayout, looks
 * up the layout's one required FrameLayout child, and keeps both in final fields. Both inflate
 * overloads end in bind, so bind is the only path that builds an instance and the only place where
 * a missing view is detected.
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

public final class ActivityWebViewAboriginalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutwebinorgi;

  private ActivityWebViewAboriginalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutwebinorgi) {
    this.rootView = rootView;
    this.framelayoutwebinorgi = framelayoutwebinorgi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewAboriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewAboriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the inflater can still take
    // layout params from it without adding the view. Attaching is done separately below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_aboriginal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewAboriginalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout framelayoutwebinorgi = ViewBindings.findChildViewById(rootView, R.id.framelayoutwebinorgi);
      if (framelayoutwebinorgi == null) {
        id = R.id.framelayoutwebinorgi;
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityWebViewAboriginalBinding((LinearLayout) rootView, framelayoutwebinorgi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
