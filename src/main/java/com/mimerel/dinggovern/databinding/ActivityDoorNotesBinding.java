/*
 * Binds the activity_door_notes layout to an object exposing its RecyclerView and
 * SmartRefreshLayout as final fields. Callers create it through inflate, which builds the tree and
 * delegates to bind, or call bind directly on a view already inflated from this layout. Either
 * path runs the same lookups and fails the same way if a child is absent.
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

public final class ActivityDoorNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinindoornotes;

  @NonNull
  public final SmartRefreshLayout refreshLayoutindoornotes;

  private ActivityDoorNotesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinindoornotes,
      @NonNull SmartRefreshLayout refreshLayoutindoornotes) {
    this.rootView = rootView;
    this.recyclerviewinindoornotes = recyclerviewinindoornotes;
    this.refreshLayoutindoornotes = refreshLayoutindoornotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_door_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerviewinindoornotes;
      RecyclerView recyclerviewinindoornotes = ViewBindings.findChildViewById(rootView, id);
      // The list is checked first, so when both views are absent the exception names this one.
      if (recyclerviewinindoornotes == null) {
        break missingId;
      }

      id = R.id.refreshLayoutindoornotes;
      SmartRefreshLayout refreshLayoutindoornotes = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutindoornotes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type makes this cast throw
      // ClassCastException even though both children were found.
      return new ActivityDoorNotesBinding((LinearLayout) rootView, recyclerviewinindoornotes,
          refreshLayoutindoornotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
