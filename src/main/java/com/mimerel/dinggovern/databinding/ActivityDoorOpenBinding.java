/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout inside the activity_door_open
 * layout. inflate creates the tree and optionally attaches it to a parent, then bind resolves the
 * two children by id. The resulting object keeps no other state, so its fields stay fixed to the
 * views found at bind time.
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

public final class ActivityDoorOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewindooropen;

  @NonNull
  public final SmartRefreshLayout refreshLayoutindooropen;

  private ActivityDoorOpenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewindooropen,
      @NonNull SmartRefreshLayout refreshLayoutindooropen) {
    this.rootView = rootView;
    this.recyclerViewindooropen = recyclerViewindooropen;
    this.refreshLayoutindooropen = refreshLayoutindooropen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, not a copy, so changes to it show in the
    // displayed tree.
    return rootView;
  }

  @NonNull
  public static ActivityDoorOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView separately, keeps this
    // method's result the new root whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_door_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that failed;
    // moving a search ahead of its id assignment would report the wrong id.
    missingId: {
      id = R.id.recyclerViewindooropen;
      RecyclerView recyclerViewindooropen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewindooropen == null) {
        break missingId;
      }

      id = R.id.refreshLayoutindooropen;
      SmartRefreshLayout refreshLayoutindooropen = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutindooropen == null) {
        break missingId;
      }

      return new ActivityDoorOpenBinding((LinearLayout) rootView, recyclerViewindooropen,
          refreshLayoutindooropen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
