/*
 * Wraps the activity_mine_commodity_borrow layout, whose root must be a LinearLayout, and exposes
 * its RecyclerView and SmartRefreshLayout as final fields. Callers can inflate, which creates the
 * view tree and hands it to bind, or they can call bind on a tree they already have. bind resolves
 * each child by id once, so the fields can be read afterwards without more lookups. A missing
 * child fails at once with a NullPointerException naming the id.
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

public final class ActivityMineCommodityBorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewincommodityborrow;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinminecommodityborrow;

  private ActivityMineCommodityBorrowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewincommodityborrow,
      @NonNull SmartRefreshLayout refreshlayoutinminecommodityborrow) {
    this.rootView = rootView;
    this.recyclerviewincommodityborrow = recyclerviewincommodityborrow;
    this.refreshlayoutinminecommodityborrow = refreshlayoutinminecommodityborrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCommodityBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached tree because there is no parent to attach to, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCommodityBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always done by hand below, and attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_mine_commodity_borrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCommodityBorrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerviewincommodityborrow;
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      RecyclerView recyclerviewincommodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewincommodityborrow == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinminecommodityborrow;
      SmartRefreshLayout refreshlayoutinminecommodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinminecommodityborrow == null) {
        break missingId;
      }

      return new ActivityMineCommodityBorrowBinding((LinearLayout) rootView,
          recyclerviewincommodityborrow, refreshlayoutinminecommodityborrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
