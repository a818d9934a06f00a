/*
 * Binds activity_apply_for_detail, exposing a RoundTextView, an inner LinearLayout, a RecyclerView
 * and a SmartRefreshLayout along with the root LinearLayout. inflate builds the tree and hands it
 * to bind; bind resolves the four ids in order and constructs the holder only when all are
 * present, otherwise throwing NullPointerException with the missing resource name. No listeners,
 * adapters or refresh settings are applied here; callers configure the fields after binding.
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

public final class ActivityApplyForDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontcancelinapplydetail;

  /**
   * A LinearLayout found inside the tree, separate from rootView even though both share a type.
   */
  @NonNull
  public final LinearLayout layoutbuttoninapplydetail;

  @NonNull
  public final RecyclerView recyclerviewinapplydetail;

  /**
   * SmartRefreshLayout from com.scwang.smartrefresh; the holder only stores it.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutinapplydetail;

  private ActivityApplyForDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontcancelinapplydetail,
      @NonNull LinearLayout layoutbuttoninapplydetail,
      @NonNull RecyclerView recyclerviewinapplydetail,
      @NonNull SmartRefreshLayout refreshlayoutinapplydetail) {
    this.rootView = rootView;
    this.buttontcancelinapplydetail = buttontcancelinapplydetail;
    this.layoutbuttoninapplydetail = layoutbuttoninapplydetail;
    this.recyclerviewinapplydetail = recyclerviewinapplydetail;
    this.refreshlayoutinapplydetail = refreshlayoutinapplydetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; the inflater never attaches it because
    // the third argument is always false.
    View root = inflater.inflate(R.layout.activity_apply_for_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttontcancelinapplydetail;
      RoundTextView buttontcancelinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (buttontcancelinapplydetail == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninapplydetail;
      LinearLayout layoutbuttoninapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninapplydetail == null) {
        break missingId;
      }

      id = R.id.recyclerviewinapplydetail;
      RecyclerView recyclerviewinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinapplydetail == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinapplydetail;
      // Last lookup: reaching the constructor below proves all four ids were found with matching
      // types, since a wrong type throws ClassCastException at these assignments.
      SmartRefreshLayout refreshlayoutinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinapplydetail == null) {
        break missingId;
      }

      return new ActivityApplyForDetailBinding((LinearLayout) rootView,
          buttontcancelinapplydetail, layoutbuttoninapplydetail, recyclerviewinapplydetail,
          refreshlayoutinapplydetail);
    }
    // With, say, only recyclerviewinapplydetail missing, the first two lookups pass, id stays at
    // R.id.recyclerviewinapplydetail, and the message ends with its id/recyclerviewinapplydetail
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
