/*
 * Wraps the activity_government_advisory layout in a holder that exposes its RecyclerView and
 * SmartRefreshLayout, with the LinearLayout root returned by getRoot. inflate builds the tree,
 * optionally attaches it, and delegates to bind. bind resolves both children and throws on the
 * first one that is absent, so callers can use the fields without null checks.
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

public final class ActivityGovernmentAdvisoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewingovernment;

  @NonNull
  public final SmartRefreshLayout refreshLayoutingovernment;

  private ActivityGovernmentAdvisoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewingovernment,
      @NonNull SmartRefreshLayout refreshLayoutingovernment) {
    this.rootView = rootView;
    this.recyclerviewingovernment = recyclerviewingovernment;
    this.refreshLayoutingovernment = refreshLayoutingovernment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovernmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovernmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters, since attach is false here.
    // This keeps the later addView as the single place where the root joins the parent.
    View root = inflater.inflate(R.layout.activity_government_advisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovernmentAdvisoryBinding bind(@NonNull View rootView) {
    // Look up each required direct child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The list is searched first, so if both children are absent the message names
      // recyclerviewingovernment, not the refresh layout.
      id = R.id.recyclerviewingovernment;
      RecyclerView recyclerviewingovernment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewingovernment == null) {
        break missingId;
      }

      id = R.id.refreshLayoutingovernment;
      SmartRefreshLayout refreshLayoutingovernment = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutingovernment == null) {
        break missingId;
      }

      return new ActivityGovernmentAdvisoryBinding((LinearLayout) rootView,
          recyclerviewingovernment, refreshLayoutingovernment);
    }
    // Reached only through a break. id is the ID whose lookup returned null, and getResourceName
    // converts it to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
