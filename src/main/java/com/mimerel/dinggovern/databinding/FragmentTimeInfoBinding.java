/*
 * Gives typed access to the fragment_time_info layout, whose root is a SmartRefreshLayout that
 * wraps a RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind
 * performs one child lookup and reuses the root as the refresh-layout field, so either the
 * instance has both fields set or a NullPointerException is thrown.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTimeInfoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewright;

  /**
   * This field and rootView point to the same object, so code may use refreshlayoutright or
   * getRoot() interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutright;

  private FragmentTimeInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewright,
      @NonNull SmartRefreshLayout refreshlayoutright) {
    this.rootView = rootView;
    this.recyclerviewright = recyclerviewright;
    this.refreshlayoutright = refreshlayoutright;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the refresh layout itself; a non-null
    // parent supplies only layout params until addView below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only the RecyclerView lookup can fail, so the error path can only report recyclerviewright.
    missingId: {
      id = R.id.recyclerviewright;
      RecyclerView recyclerviewright = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewright == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshlayoutright = (SmartRefreshLayout) rootView;

      // Both casts require the layout root to be a SmartRefreshLayout; a different root type
      // throws ClassCastException.
      return new FragmentTimeInfoBinding((SmartRefreshLayout) rootView, recyclerviewright,
          refreshlayoutright);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
