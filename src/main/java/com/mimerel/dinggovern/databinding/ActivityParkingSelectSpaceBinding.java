/*
 * Binds the activity_parking_select_space layout: a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree without attaching it through the inflater and
 * passes the root to bind. bind requires both children, list first, and returns a binding only if
 * both exist. Otherwise it throws a NullPointerException naming the missing id.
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

public final class ActivityParkingSelectSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewparkspace;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinparkspace;

  /**
   * Only stores the views. It is private so that unchecked views cannot reach the public fields.
   */
  private ActivityParkingSelectSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewparkspace,
      @NonNull SmartRefreshLayout refreshlayoutinparkspace) {
    this.rootView = rootView;
    this.recyclerviewparkspace = recyclerviewparkspace;
    this.refreshlayoutinparkspace = refreshlayoutinparkspace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here because attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view. Attaching through the
    // inflater would hand the parent to bind instead.
    View root = inflater.inflate(R.layout.activity_parking_select_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingSelectSpaceBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // If the list is absent, the later refresh layout is not checked, and the message names
      // recyclerviewparkspace.
      id = R.id.recyclerviewparkspace;
      RecyclerView recyclerviewparkspace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewparkspace == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinparkspace;
      SmartRefreshLayout refreshlayoutinparkspace = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinparkspace == null) {
        break missingId;
      }

      // Runs after both lookups. A root of a type other than LinearLayout throws
      // ClassCastException here.
      return new ActivityParkingSelectSpaceBinding((LinearLayout) rootView, recyclerviewparkspace,
          refreshlayoutinparkspace);
    }
    // The reported name comes from the id of the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
