/*
 * Collects the RecyclerView and SmartRefreshLayout of the activity_government_phone layout into
 * final fields next to its LinearLayout root. Callers go through inflate or bind. bind checks each
 * child in turn and only then calls the private constructor; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class ActivityGovernmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinphone;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinphone;

  private ActivityGovernmentPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinphone,
      @NonNull SmartRefreshLayout refreshLayoutinphone) {
    this.rootView = rootView;
    this.recyclerviewinphone = recyclerviewinphone;
    this.refreshLayoutinphone = refreshLayoutinphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovernmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovernmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_government_phone, parent, false);
    // If attachToParent is true and the parent is null, this call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGovernmentPhoneBinding bind(@NonNull View rootView) {
    // Look up each required direct child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerviewinphone;
      RecyclerView recyclerviewinphone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinphone == null) {
        break missingId;
      }

      // Example: if recyclerviewinphone was found but refreshLayoutinphone was not, id is
      // R.id.refreshLayoutinphone when the break happens, and the message names it.
      id = R.id.refreshLayoutinphone;
      SmartRefreshLayout refreshLayoutinphone = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinphone == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityGovernmentPhoneBinding((LinearLayout) rootView, recyclerviewinphone,
          refreshLayoutinphone);
    }
    // getResourceName maps the failing integer ID back to its full name, which is what makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
