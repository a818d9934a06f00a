/*
 * Binds the activity_furniture layout to its LinearLayout root plus a RecyclerView and a
 * SmartRefreshLayout; inflate delegates to bind, which throws NullPointerException for the first
 * of the two ids it cannot find.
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

public final class ActivityFurnitureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinfurniture;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinfurniture;

  private ActivityFurnitureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinfurniture,
      @NonNull SmartRefreshLayout refreshLayoutinfurniture) {
    this.rootView = rootView;
    this.recyclerviewinfurniture = recyclerviewinfurniture;
    this.refreshLayoutinfurniture = refreshLayoutinfurniture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFurnitureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFurnitureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root; parent, if any, only supplies its
    // layout params, and attaching follows via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_furniture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFurnitureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerviewinfurniture;
      // Assigned as RecyclerView; a view of another class under this id throws ClassCastException
      // here.
      RecyclerView recyclerviewinfurniture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinfurniture == null) {
        break missingId;
      }

      // Only reached once recyclerviewinfurniture was found; if both views are missing, the error
      // names recyclerviewinfurniture.
      id = R.id.refreshLayoutinfurniture;
      SmartRefreshLayout refreshLayoutinfurniture = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinfurniture == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind was given a LinearLayout.
      return new ActivityFurnitureBinding((LinearLayout) rootView, recyclerviewinfurniture,
          refreshLayoutinfurniture);
    }
    // For example, "com.mimerel.dinggovern:id/refreshLayoutinfurniture".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
