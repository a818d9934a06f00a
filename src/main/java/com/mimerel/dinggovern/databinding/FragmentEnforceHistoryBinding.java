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

/**
 * A view binding class for the file {@code res/layout/fragment_enforce_history.xml}, which can be
 * used to easily access views in the layout while avoiding {@link View#findViewById(int)} calls and
 * runtime exceptions caused by mismatched IDs, if any.
 */
public final class FragmentEnforceHistoryBinding implements ViewBinding {
  /**
   * The layout's root is itself the refresh layout, so rootView and
   * refreshlayoutmineinenforcefragment always hold the same object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.recyclerviewmineinenforcefragment in the layout file.
   */
  @NonNull
  public final RecyclerView recyclerviewmineinenforcefragment;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.refreshlayoutmineinenforcefragment in the layout file.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutmineinenforcefragment;

  private FragmentEnforceHistoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewmineinenforcefragment,
      @NonNull SmartRefreshLayout refreshlayoutmineinenforcefragment) {
    this.rootView = rootView;
    this.recyclerviewmineinenforcefragment = recyclerviewmineinenforcefragment;
    this.refreshlayoutmineinenforcefragment = refreshlayoutmineinenforcefragment;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnforceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnforceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the SmartRefreshLayout rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_enforce_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnforceHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerviewmineinenforcefragment;
      // This is the only lookup, so a missing RecyclerView is the only way to reach the throw
      // below.
      RecyclerView recyclerviewmineinenforcefragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewmineinenforcefragment == null) {
        break missingId;
      }

      // Taken by cast because the child search never matches the root. A root of another type
      // throws ClassCastException.
      SmartRefreshLayout refreshlayoutmineinenforcefragment = (SmartRefreshLayout) rootView;

      return new FragmentEnforceHistoryBinding((SmartRefreshLayout) rootView,
          recyclerviewmineinenforcefragment, refreshlayoutmineinenforcefragment);
    }
    // Throws Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
