/*
 * Holds typed references to the views of the activity_door_auth_history layout so callers reach
 * its list and refresh container without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind fetches each required child once, in a fixed order, and either
 * returns an immutable holder or throws on the first child it cannot find.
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

public final class ActivityDoorAuthHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root during bind; never null once an instance exists, since bind throws
   * rather than construct with a missing view.
   */
  @NonNull
  public final RecyclerView recyclerviewindoorauthhistory;

  @NonNull
  public final SmartRefreshLayout refreshlayoutindoorauthhistory;

  private ActivityDoorAuthHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewindoorauthhistory,
      @NonNull SmartRefreshLayout refreshlayoutindoorauthhistory) {
    this.rootView = rootView;
    this.recyclerviewindoorauthhistory = recyclerviewindoorauthhistory;
    this.refreshlayoutindoorauthhistory = refreshlayoutindoorauthhistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorAuthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorAuthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that parent, while false
    // keeps the returned view as the new root instead of parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_door_auth_history, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorAuthHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerviewindoorauthhistory;
      RecyclerView recyclerviewindoorauthhistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewindoorauthhistory == null) {
        break missingId;
      }

      id = R.id.refreshlayoutindoorauthhistory;
      SmartRefreshLayout refreshlayoutindoorauthhistory = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutindoorauthhistory == null) {
        break missingId;
      }

      return new ActivityDoorAuthHistoryBinding((LinearLayout) rootView,
          recyclerviewindoorauthhistory, refreshlayoutindoorauthhistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
