/*
 * Binds the fragment_coupon_trans layout, whose root is a SmartRefreshLayout around a
 * RecyclerView. The bind method looks up the list by id and throws NullPointerException with its
 * resource name if it is absent. The root is cast and stored twice, so refreshlayoutincoutrans and
 * getRoot give the same object.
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

public final class FragmentCouponTransBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewincoutrans;

  /**
   * Aliases rootView; it is not a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutincoutrans;

  private FragmentCouponTransBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewincoutrans,
      @NonNull SmartRefreshLayout refreshlayoutincoutrans) {
    this.rootView = rootView;
    this.recyclerviewincoutrans = recyclerviewincoutrans;
    this.refreshlayoutincoutrans = refreshlayoutincoutrans;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the root is bound; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponTransBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerviewincoutrans;
      RecyclerView recyclerviewincoutrans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewincoutrans == null) {
        break missingId;
      }

      // Only the RecyclerView can be missing; this cast fails with ClassCastException if the root
      // is not a SmartRefreshLayout.
      SmartRefreshLayout refreshlayoutincoutrans = (SmartRefreshLayout) rootView;

      return new FragmentCouponTransBinding((SmartRefreshLayout) rootView,
          recyclerviewincoutrans, refreshlayoutincoutrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
