/*
 * Binds the activity_decoration layout, which holds a RecyclerView and a SmartRefreshLayout under
 * a LinearLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children by id and gives them to the private constructor. If either lookup returns null, bind
 * throws a NullPointerException that names the missing view, so callers never receive a partial
 * binding.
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

public final class ActivityDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewindecoration;

  @NonNull
  public final SmartRefreshLayout refreshLayoutindecoration;

  private ActivityDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewindecoration,
      @NonNull SmartRefreshLayout refreshLayoutindecoration) {
    this.rootView = rootView;
    this.recyclerviewindecoration = recyclerviewindecoration;
    this.refreshLayoutindecoration = refreshLayoutindecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false keeps root as the inflated layout; attaching,
    // when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's id;
    // views after it are not searched.
    missingId: {
      id = R.id.recyclerviewindecoration;
      RecyclerView recyclerviewindecoration = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewindecoration == null) {
        break missingId;
      }

      id = R.id.refreshLayoutindecoration;
      SmartRefreshLayout refreshLayoutindecoration = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutindecoration == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDecorationBinding((LinearLayout) rootView, recyclerviewindecoration,
          refreshLayoutindecoration);
    }
    // Only the first missing id is reported; for example, if both children are absent the message
    // names recyclerviewindecoration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
