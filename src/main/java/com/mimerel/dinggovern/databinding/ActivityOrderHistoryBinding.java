/*
 * Binds the activity_order_history layout: a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind finds both
 * children by id, list first, and constructs the binding only when both exist. Otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class ActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinorderpersonout;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinorderperson;

  /**
   * Private, since bind is its only caller and has already rejected null views.
   */
  private ActivityOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinorderpersonout,
      @NonNull SmartRefreshLayout refreshlayoutinorderperson) {
    this.rootView = rootView;
    this.recyclerviewinorderpersonout = recyclerviewinorderpersonout;
    this.refreshlayoutinorderperson = refreshlayoutinorderperson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which is allowed only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root rather than the parent. Attaching
    // to parent, which must then be non-null, happens separately just below.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names recyclerviewinorderpersonout.
      id = R.id.recyclerviewinorderpersonout;
      RecyclerView recyclerviewinorderpersonout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinorderpersonout == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinorderperson;
      SmartRefreshLayout refreshlayoutinorderperson = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinorderperson == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new ActivityOrderHistoryBinding((LinearLayout) rootView, recyclerviewinorderpersonout,
          refreshlayoutinorderperson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
