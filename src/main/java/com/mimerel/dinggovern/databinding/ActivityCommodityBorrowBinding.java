/*
 * Gives typed access to the four required child views of R.layout.activity_commodity_borrow, whose
 * root must be a LinearLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each view by id and builds the instance only when all four exist; otherwise it
 * throws with the first missing view's resource name.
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
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommodityBorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontocommodity;

  @NonNull
  public final LinearLayout layoutbuttonincommodity;

  @NonNull
  public final RecyclerView recyclerviewincommodity;

  /**
   * Typed as SmartRefreshLayout, so the view at this id in the layout must be that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutincommodity;

  private ActivityCommodityBorrowBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontocommodity,
      @NonNull LinearLayout layoutbuttonincommodity,
      @NonNull RecyclerView recyclerviewincommodity,
      @NonNull SmartRefreshLayout refreshlayoutincommodity) {
    this.rootView = rootView;
    this.buttontocommodity = buttontocommodity;
    this.layoutbuttonincommodity = layoutbuttonincommodity;
    this.recyclerviewincommodity = recyclerviewincommodity;
    this.refreshlayoutincommodity = refreshlayoutincommodity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than the parent.
    // Attaching happens afterwards, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commodity_borrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityBorrowBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null result breaks out of the block with id
    // still holding that view's id, skipping the constructor call.
    missingId: {
      id = R.id.buttontocommodity;
      RoundTextView buttontocommodity = ViewBindings.findChildViewById(rootView, id);
      if (buttontocommodity == null) {
        break missingId;
      }

      id = R.id.layoutbuttonincommodity;
      LinearLayout layoutbuttonincommodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonincommodity == null) {
        break missingId;
      }

      id = R.id.recyclerviewincommodity;
      RecyclerView recyclerviewincommodity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewincommodity == null) {
        break missingId;
      }

      id = R.id.refreshlayoutincommodity;
      SmartRefreshLayout refreshlayoutincommodity = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutincommodity == null) {
        break missingId;
      }

      // Runs only after all four views were found. A root that is not a LinearLayout fails the
      // cast here.
      return new ActivityCommodityBorrowBinding((LinearLayout) rootView, buttontocommodity,
          layoutbuttonincommodity, recyclerviewincommodity, refreshlayoutincommodity);
    }
    // Turns the failing id into its resource name, so the NullPointerException message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
