/*
 * Binds the activity_pick_up_address layout, giving typed access to its root LinearLayout,
 * RecyclerView and SmartRefreshLayout. inflate creates the tree and delegates to bind. bind
 * resolves the two children by ID before constructing the binding, so a returned instance has
 * every field set.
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

public final class ActivityPickUpAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinpickup;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinpickup;

  /**
   * Called only from bind, after both children were found.
   */
  private ActivityPickUpAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinpickup,
      @NonNull SmartRefreshLayout refreshlayoutinpickup) {
    this.rootView = rootView;
    this.recyclerviewinpickup = recyclerviewinpickup;
    this.refreshlayoutinpickup = refreshlayoutinpickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params. Adding to the parent happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_up_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpAddressBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path while id still holds the missing view's ID.
    // recyclerviewinpickup is checked first, so it is named if both are gone.
    missingId: {
      id = R.id.recyclerviewinpickup;
      RecyclerView recyclerviewinpickup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinpickup == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinpickup;
      SmartRefreshLayout refreshlayoutinpickup = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinpickup == null) {
        break missingId;
      }

      // Casting requires the root of rootView to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityPickUpAddressBinding((LinearLayout) rootView, recyclerviewinpickup,
          refreshlayoutinpickup);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
