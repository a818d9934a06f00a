/*
 * Binds the activity_person layout, exposing its root LinearLayout, RecyclerView and
 * SmartRefreshLayout as final fields. Inflation goes through inflate, which hands the new view to
 * bind. bind resolves each child by ID in a fixed order and builds the instance through the
 * private constructor only when all of them are found.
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

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinperson;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinpersonmain;

  /**
   * Reachable only from bind, after both child views have been found.
   */
  private ActivityPersonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinperson,
      @NonNull SmartRefreshLayout refreshlayoutinpersonmain) {
    this.rootView = rootView;
    this.recyclerviewinperson = recyclerviewinperson;
    this.refreshlayoutinpersonmain = refreshlayoutinpersonmain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. A true flag
    // with a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block. id then still holds the missing view's ID, so the
    // message reports the first absent view in lookup order: recyclerviewinperson, then
    // refreshlayoutinperson.
    missingId: {
      id = R.id.recyclerviewinperson;
      RecyclerView recyclerviewinperson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinperson == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinpersonmain;
      SmartRefreshLayout refreshlayoutinpersonmain = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinpersonmain == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new ActivityPersonBinding((LinearLayout) rootView, recyclerviewinperson,
          refreshlayoutinpersonmain);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
