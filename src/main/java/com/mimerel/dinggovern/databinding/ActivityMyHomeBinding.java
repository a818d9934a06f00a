/*
 * Binds the activity_my_home layout, a LinearLayout root holding a SwipeRecyclerView and a
 * SmartRefreshLayout, and keeps both as final fields. inflate creates the tree and passes it to
 * bind, which finds each child by id once. A missing child stops binding with a
 * NullPointerException naming its id.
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

public final class ActivityMyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerviewinhouse;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinhose;

  private ActivityMyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recyclerviewinhouse,
      @NonNull SmartRefreshLayout refreshLayoutinhose) {
    this.rootView = rootView;
    this.recyclerviewinhouse = recyclerviewinhouse;
    this.refreshLayoutinhose = refreshLayoutinhose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the root is added only once. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerviewinhouse;
      // The lookup is typed by the local variable. If the layout declares a plain RecyclerView
      // under this id, the assignment throws a ClassCastException instead of reaching the null
      // check.
      SwipeRecyclerView recyclerviewinhouse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinhouse == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinhose;
      SmartRefreshLayout refreshLayoutinhose = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinhose == null) {
        break missingId;
      }

      return new ActivityMyHomeBinding((LinearLayout) rootView, recyclerviewinhouse,
          refreshLayoutinhose);
    }
    // Reached only by break, so id holds whichever of the two ids was absent. recyclerviewinhouse
    // is checked first, so it is reported if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
