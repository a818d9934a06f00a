/*
 * Exposes the RecyclerView and SmartRefreshLayout of the activity_general_service layout as final
 * fields, on a holder whose root is a LinearLayout. Inflation through either overload ends in
 * bind, which looks up the two children in a fixed order. The private constructor is reached only
 * after both are found, so every holder has both fields set.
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

public final class ActivityGeneralServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewingeneralservice;

  @NonNull
  public final SmartRefreshLayout refreshLayoutingeneralservice;

  private ActivityGeneralServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewingeneralservice,
      @NonNull SmartRefreshLayout refreshLayoutingeneralservice) {
    this.rootView = rootView;
    this.recyclerviewingeneralservice = recyclerviewingeneralservice;
    this.refreshLayoutingeneralservice = refreshLayoutingeneralservice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the root's layout parameters; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_general_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralServiceBinding bind(@NonNull View rootView) {
    // Look up each required direct child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerviewingeneralservice;
      RecyclerView recyclerviewingeneralservice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewingeneralservice == null) {
        break missingId;
      }

      // Example: if the list is present but the refresh layout is absent, id now holds
      // R.id.refreshLayoutingeneralservice, so the thrown message names that resource.
      id = R.id.refreshLayoutingeneralservice;
      SmartRefreshLayout refreshLayoutingeneralservice = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutingeneralservice == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // both children were found.
      return new ActivityGeneralServiceBinding((LinearLayout) rootView,
          recyclerviewingeneralservice, refreshLayoutingeneralservice);
    }
    // id holds the last ID searched, which is the one that failed; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
