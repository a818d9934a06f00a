/*
 * Binds the repairprogresstwoactivity layout, which has a LinearLayout root holding a ListView and
 * a SmartRefreshLayout. inflate builds the tree and hands its root to bind. bind looks up the two
 * IDs in order and either returns a binding holding both views or throws a NullPointerException
 * naming the first one not found.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RepairprogresstwoactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is ListView, so the view with this ID in the layout must be a ListView for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ListView recyclerViewinpro;

  /**
   * The refresh container from the scwang SmartRefreshLayout library. It is found by its own ID
   * under the root, independently of the list.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutinpro;

  private RepairprogresstwoactivityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView recyclerViewinpro, @NonNull SmartRefreshLayout refreshLayoutinpro) {
    this.rootView = rootView;
    this.recyclerViewinpro = recyclerViewinpro;
    this.refreshLayoutinpro = refreshLayoutinpro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairprogresstwoactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairprogresstwoactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repairprogresstwoactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairprogresstwoactivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The list is checked first, so if both IDs are missing the message names recyclerViewinpro.
      id = R.id.recyclerViewinpro;
      ListView recyclerViewinpro = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewinpro == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinpro;
      SmartRefreshLayout refreshLayoutinpro = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinpro == null) {
        break missingId;
      }

      return new RepairprogresstwoactivityBinding((LinearLayout) rootView, recyclerViewinpro,
          refreshLayoutinpro);
    }
    // The int ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
