/*
 * Binds the activity_face_collection layout to an object. Its LinearLayout root is also exposed as
 * a named field, alongside a SwipeRecyclerView and a SmartRefreshLayout found below that root. The
 * inflate overloads build the tree and finish in bind. bind fills the fields by id and constructs
 * the binding only when both child lookups succeed; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityFaceCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout facecollectionactivityoutside;

  @NonNull
  public final SwipeRecyclerView recyclerviewinfacecollection;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinfacecollection;

  private ActivityFaceCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout facecollectionactivityoutside,
      @NonNull SwipeRecyclerView recyclerviewinfacecollection,
      @NonNull SmartRefreshLayout refreshlayoutinfacecollection) {
    this.rootView = rootView;
    this.facecollectionactivityoutside = facecollectionactivityoutside;
    this.recyclerviewinfacecollection = recyclerviewinfacecollection;
    this.refreshlayoutinfacecollection = refreshlayoutinfacecollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The root carries the id behind this field, and findChildViewById skips the view it
      // searches from. So the field is taken straight from rootView by a cast: it and getRoot
      // return the same object, and it can never be reported missing.
      LinearLayout facecollectionactivityoutside = (LinearLayout) rootView;

      // If both children are absent, the recycler view's id is the one reported, because it is
      // checked first.
      id = R.id.recyclerviewinfacecollection;
      SwipeRecyclerView recyclerviewinfacecollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinfacecollection == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinfacecollection;
      SmartRefreshLayout refreshlayoutinfacecollection = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinfacecollection == null) {
        break missingId;
      }

      return new ActivityFaceCollectionBinding((LinearLayout) rootView,
          facecollectionactivityoutside, recyclerviewinfacecollection,
          refreshlayoutinfacecollection);
    }
    // Only the two child lookups can break out, and each sets id first, so id here is always one
    // of those two and never unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
