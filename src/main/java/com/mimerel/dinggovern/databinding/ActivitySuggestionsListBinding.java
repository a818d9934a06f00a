/*
 * Binds the suggestion-list layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Both inflate overloads build
 * R.layout.activity_suggestions_list and hand the root to bind. bind looks up the two children by
 * id and throws a NullPointerException naming the first one that is absent.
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

public final class ActivitySuggestionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinsuggestions;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinsuggestions;

  private ActivitySuggestionsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinsuggestions,
      @NonNull SmartRefreshLayout refreshlayoutinsuggestions) {
    this.rootView = rootView;
    this.recyclerviewinsuggestions = recyclerviewinsuggestions;
    this.refreshlayoutinsuggestions = refreshlayoutinsuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false skips the addView call, so no parent is needed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout root rather than the parent. If
    // attachment is asked for, addView does it next, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggestions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing id breaks out of this block, so lookup order decides which name is
    // reported when both children are absent.
    missingId: {
      id = R.id.recyclerviewinsuggestions;
      RecyclerView recyclerviewinsuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinsuggestions == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinsuggestions;
      SmartRefreshLayout refreshlayoutinsuggestions = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinsuggestions == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view tree
      // whose root is of another class.
      return new ActivitySuggestionsListBinding((LinearLayout) rootView,
          recyclerviewinsuggestions, refreshlayoutinsuggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
