/*
 * Binds the activity_person_notes layout, holding its root LinearLayout together with a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads create the view and call bind.
 * bind locates each child by ID in sequence and builds the binding only after both are found, so
 * the fields are never null once construction finishes.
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

public final class ActivityPersonNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinnotes;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinnotes;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private ActivityPersonNotesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinnotes,
      @NonNull SmartRefreshLayout refreshlayoutinnotes) {
    this.rootView = rootView;
    this.recyclerviewinnotes = recyclerviewinnotes;
    this.refreshlayoutinnotes = refreshlayoutinnotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attachment follows by hand. With
    // attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.activity_person_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonNotesBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break skips to the error path with id still set. If
    // recyclerviewinnotes is missing, refreshlayoutinnotes is never looked up, and the message
    // names recyclerviewinnotes.
    missingId: {
      id = R.id.recyclerviewinnotes;
      RecyclerView recyclerviewinnotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinnotes == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinnotes;
      SmartRefreshLayout refreshlayoutinnotes = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinnotes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPersonNotesBinding((LinearLayout) rootView, recyclerviewinnotes,
          refreshlayoutinnotes);
    }
    // getResourceName gives the readable name of the ID that failed, for use in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
