/*
 * Binds the activity_enforce_history layout, exposing its list as recyclerviewmineinenforce and
 * its pull container as refreshlayoutmineinenforce. Construction is private, so instances come
 * only from bind, reached directly or through the inflate overloads. This guarantees both fields
 * point at views found under the same root before anyone reads them.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEnforceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewmineinenforce;

  @NonNull
  public final SmartRefreshLayout refreshlayoutmineinenforce;

  /**
   * Private so that no caller can pair views from different trees or pass null; bind is the only
   * caller.
   */
  private ActivityEnforceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewmineinenforce,
      @NonNull SmartRefreshLayout refreshlayoutmineinenforce) {
    this.rootView = rootView;
    this.recyclerviewmineinenforce = recyclerviewmineinenforce;
    this.refreshlayoutmineinenforce = refreshlayoutmineinenforce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnforceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the three-argument overload's addView
    // branch is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnforceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enforce_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnforceHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerviewmineinenforce;
      // The search covers only the views under rootView; a matching id elsewhere in the window is
      // not seen.
      RecyclerView recyclerviewmineinenforce = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewmineinenforce == null) {
        break missingId;
      }

      id = R.id.refreshlayoutmineinenforce;
      SmartRefreshLayout refreshlayoutmineinenforce = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutmineinenforce == null) {
        break missingId;
      }

      return new ActivityEnforceHistoryBinding((LinearLayout) rootView, recyclerviewmineinenforce,
          refreshlayoutmineinenforce);
    }
    // Example: a layout holding the list but not the refresh layout passes the first check and
    // breaks at the second with id equal to R.id.refreshlayoutmineinenforce, so the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
