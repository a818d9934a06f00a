/*
 * Binds the activity_face_person_list layout to an object that holds its LinearLayout root
 * together with a RecyclerView and a SmartRefreshLayout inside it. inflate creates the tree from
 * the resource and passes it to bind. bind finds each child by id, checking the RecyclerView
 * first, and throws a NullPointerException naming the first absent id rather than returning a
 * partial binding.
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

public final class ActivityFacePersonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinfaceperson;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinfaceperson;

  private ActivityFacePersonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinfaceperson,
      @NonNull SmartRefreshLayout refreshlayoutinfaceperson) {
    this.rootView = rootView;
    this.recyclerviewinfaceperson = recyclerviewinfaceperson;
    this.refreshlayoutinfaceperson = refreshlayoutinfaceperson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, if asked for, is done by the
    // addView below. For that reason parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacePersonListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.recyclerviewinfaceperson;
      RecyclerView recyclerviewinfaceperson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinfaceperson == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinfaceperson;
      SmartRefreshLayout refreshlayoutinfaceperson = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinfaceperson == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The cast of the root is checked only at this
      // point, so a root of another class fails here rather than in the lookups.
      return new ActivityFacePersonListBinding((LinearLayout) rootView, recyclerviewinfaceperson,
          refreshlayoutinfaceperson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
