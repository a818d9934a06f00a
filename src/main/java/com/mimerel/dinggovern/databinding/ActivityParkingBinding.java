/*
 * Binds the activity_parking layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout below it. inflate creates the tree unattached and passes its root to bind.
 * bind requires both children and builds the binding only once each has been found. A missing
 * child makes bind throw a NullPointerException carrying the resource name of that id.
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

public final class ActivityParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewparking;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinparking;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private ActivityParkingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewparking,
      @NonNull SmartRefreshLayout refreshlayoutinparking) {
    this.rootView = rootView;
    this.recyclerviewparking = recyclerviewparking;
    this.refreshlayoutinparking = refreshlayoutinparking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no parent layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. That keeps the returned view the layout root
    // that bind expects, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked before the refresh layout. When both are missing, the message names
      // recyclerviewparking.
      id = R.id.recyclerviewparking;
      RecyclerView recyclerviewparking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewparking == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinparking;
      SmartRefreshLayout refreshlayoutinparking = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinparking == null) {
        break missingId;
      }

      return new ActivityParkingBinding((LinearLayout) rootView, recyclerviewparking,
          refreshlayoutinparking);
    }
    // getResourceName yields the full package:id/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
