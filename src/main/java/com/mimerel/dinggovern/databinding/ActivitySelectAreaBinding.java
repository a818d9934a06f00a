/*
 * Gives typed access to the activity_select_area layout: a FrameLayout, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView, plus the root LinearLayout. Callers reach it
 * through inflate, which inflates the layout and forwards its root to bind, or through bind on an
 * existing root. bind resolves the five children by id and then either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id fragment_container; the field name is the camel-case form of that id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layouttopding;

  @NonNull
  public final RecyclerView recyclerviewleft;

  @NonNull
  public final SmartRefreshLayout refreshlayoutleft;

  @NonNull
  public final TextView textviewheaderding;

  private ActivitySelectAreaBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout layouttopding,
      @NonNull RecyclerView recyclerviewleft, @NonNull SmartRefreshLayout refreshlayoutleft,
      @NonNull TextView textviewheaderding) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layouttopding = layouttopding;
    this.recyclerviewleft = recyclerviewleft;
    this.refreshlayoutleft = refreshlayoutleft;
    this.textviewheaderding = textviewheaderding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false. Otherwise parent.addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is returned and bound.
    // Passing parent still lets the root's layout params be resolved.
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below. id is written before each
    // lookup, so it identifies the missing view.
    missingId: {
      id = R.id.fragment_container;
      // The generic lookup result is cast to FrameLayout on this assignment, so a view with this
      // id but of another class throws ClassCastException here.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layouttopding;
      LinearLayout layouttopding = ViewBindings.findChildViewById(rootView, id);
      if (layouttopding == null) {
        break missingId;
      }

      id = R.id.recyclerviewleft;
      RecyclerView recyclerviewleft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewleft == null) {
        break missingId;
      }

      id = R.id.refreshlayoutleft;
      SmartRefreshLayout refreshlayoutleft = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutleft == null) {
        break missingId;
      }

      id = R.id.textviewheaderding;
      TextView textviewheaderding = ViewBindings.findChildViewById(rootView, id);
      if (textviewheaderding == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The cast requires the layout's root
      // to be a LinearLayout.
      return new ActivitySelectAreaBinding((LinearLayout) rootView, fragmentContainer,
          layouttopding, recyclerviewleft, refreshlayoutleft, textviewheaderding);
    }
    // The message carries the id's full resource name, such as one ending in id/recyclerviewleft,
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
