/*
 * Binds the activity_goods_main layout, whose root is a LinearLayout, to a holder carrying its
 * RecyclerView and SmartRefreshLayout. Both inflate overloads hand the new root to bind. bind
 * finds the list first and the refresh layout second, then either builds the holder or throws,
 * naming the first child it could not find.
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

public final class ActivityGoodsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewingoodsmain;

  @NonNull
  public final SmartRefreshLayout refreshLayoutingoodemain;

  private ActivityGoodsMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewingoodsmain,
      @NonNull SmartRefreshLayout refreshLayoutingoodemain) {
    this.rootView = rootView;
    this.recyclerviewingoodsmain = recyclerviewingoodsmain;
    this.refreshLayoutingoodemain = refreshLayoutingoodemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_main, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null and
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsMainBinding bind(@NonNull View rootView) {
    // Look up each required direct child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerviewingoodsmain;
      RecyclerView recyclerviewingoodsmain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewingoodsmain == null) {
        break missingId;
      }

      // This lookup runs only after the list was found. If it fails, id already holds
      // R.id.refreshLayoutingoodemain for the error message.
      id = R.id.refreshLayoutingoodemain;
      SmartRefreshLayout refreshLayoutingoodemain = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutingoodemain == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, list, refresh layout. The root cast
      // assumes the layout's top element is a LinearLayout.
      return new ActivityGoodsMainBinding((LinearLayout) rootView, recyclerviewingoodsmain,
          refreshLayoutingoodemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
