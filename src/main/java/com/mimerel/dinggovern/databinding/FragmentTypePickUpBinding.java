/*
 * Gives typed access to the fragment_type_pick_up layout, exposing only its FrameLayout root. The
 * inflate overloads inflate the layout and delegate to bind. Because no children are looked up,
 * bind can fail only on a null argument or a root that is not a FrameLayout.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimerel.dinggovern.R;

public final class FragmentTypePickUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTypePickUpBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypePickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypePickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout itself is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_type_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypePickUpBinding bind(@NonNull View rootView) {
    // This check runs despite the @NonNull annotation, so a null argument fails with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FrameLayout.
    return new FragmentTypePickUpBinding((FrameLayout) rootView);
  }
}
