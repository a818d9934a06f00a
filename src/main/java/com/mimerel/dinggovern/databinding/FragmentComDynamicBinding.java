/*
 * Binds the fragment_com_dynamic layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. In bind, only the RecyclerView is looked up by id. The refresh layout field is the
 * root itself, so refreshLayoutindynamic and getRoot return the same object.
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

public final class FragmentComDynamicBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewindynamic;

  /**
   * Same instance as rootView, exposed under its own name; pull-to-refresh settings made on it
   * apply to the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutindynamic;

  private FragmentComDynamicBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewindynamic,
      @NonNull SmartRefreshLayout refreshLayoutindynamic) {
    this.rootView = rootView;
    this.recyclerviewindynamic = recyclerviewindynamic;
    this.refreshLayoutindynamic = refreshLayoutindynamic;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; manual attaching below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_com_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComDynamicBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerviewindynamic;
      RecyclerView recyclerviewindynamic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewindynamic == null) {
        break missingId;
      }

      // Cast instead of looked up, because this view is the root; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout refreshLayoutindynamic = (SmartRefreshLayout) rootView;

      // The same root object is passed twice, once as the root and once as the refresh layout
      // field.
      return new FragmentComDynamicBinding((SmartRefreshLayout) rootView, recyclerviewindynamic,
          refreshLayoutindynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
