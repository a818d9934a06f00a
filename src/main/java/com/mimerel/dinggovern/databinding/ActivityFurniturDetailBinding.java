/*
 * Binds the activity_furnitur_detail layout, keeping three RoundTextView buttons, two
 * RelativeLayout containers, a RecyclerView, a SmartRefreshLayout and a TextView as fields next to
 * the LinearLayout root. inflate creates the layout and passes its root to bind, which resolves
 * the eight ids in order and throws NullPointerException naming the first one absent. Only bind
 * calls the private constructor, so every field of a returned binding is non-null.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFurniturDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttoncancelorderfurniture;

  @NonNull
  public final RoundTextView buttonconfirmreceiptfurniture;

  @NonNull
  public final RoundTextView buttonlijipayfurniture;

  @NonNull
  public final RelativeLayout layoutthreebuttonfurniture;

  /**
   * Same type as layoutthreebuttonfurniture; the two are told apart only by id, so a swapped id in
   * the layout would silently bind each field to the other container.
   */
  @NonNull
  public final RelativeLayout layouttwobuttonfurniture;

  @NonNull
  public final RecyclerView recyclerviewinfurnituredetail;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library; bind assigns its lookup to this
   * type, so the layout view with this id must be one.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutinfurnituredetail;

  @NonNull
  public final TextView textrighthelpmefurniture;

  /**
   * Positional arguments include three RoundTextView and two RelativeLayout parameters in a row;
   * reordering within either group compiles but mis-wires fields.
   */
  private ActivityFurniturDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttoncancelorderfurniture,
      @NonNull RoundTextView buttonconfirmreceiptfurniture,
      @NonNull RoundTextView buttonlijipayfurniture,
      @NonNull RelativeLayout layoutthreebuttonfurniture,
      @NonNull RelativeLayout layouttwobuttonfurniture,
      @NonNull RecyclerView recyclerviewinfurnituredetail,
      @NonNull SmartRefreshLayout refreshlayoutinfurnituredetail,
      @NonNull TextView textrighthelpmefurniture) {
    this.rootView = rootView;
    this.buttoncancelorderfurniture = buttoncancelorderfurniture;
    this.buttonconfirmreceiptfurniture = buttonconfirmreceiptfurniture;
    this.buttonlijipayfurniture = buttonlijipayfurniture;
    this.layoutthreebuttonfurniture = layoutthreebuttonfurniture;
    this.layouttwobuttonfurniture = layouttwobuttonfurniture;
    this.recyclerviewinfurnituredetail = recyclerviewinfurnituredetail;
    this.refreshlayoutinfurnituredetail = refreshlayoutinfurnituredetail;
    this.textrighthelpmefurniture = textrighthelpmefurniture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFurniturDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFurniturDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the returned view is the layout root, not parent; a non-null parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_furnitur_detail, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFurniturDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked before the next lookup, so with several views missing the error names only the
      // first in this order.
      id = R.id.buttoncancelorderfurniture;
      RoundTextView buttoncancelorderfurniture = ViewBindings.findChildViewById(rootView, id);
      if (buttoncancelorderfurniture == null) {
        break missingId;
      }

      id = R.id.buttonconfirmreceiptfurniture;
      RoundTextView buttonconfirmreceiptfurniture = ViewBindings.findChildViewById(rootView, id);
      if (buttonconfirmreceiptfurniture == null) {
        break missingId;
      }

      id = R.id.buttonlijipayfurniture;
      RoundTextView buttonlijipayfurniture = ViewBindings.findChildViewById(rootView, id);
      if (buttonlijipayfurniture == null) {
        break missingId;
      }

      id = R.id.layoutthreebuttonfurniture;
      RelativeLayout layoutthreebuttonfurniture = ViewBindings.findChildViewById(rootView, id);
      if (layoutthreebuttonfurniture == null) {
        break missingId;
      }

      id = R.id.layouttwobuttonfurniture;
      RelativeLayout layouttwobuttonfurniture = ViewBindings.findChildViewById(rootView, id);
      if (layouttwobuttonfurniture == null) {
        break missingId;
      }

      id = R.id.recyclerviewinfurnituredetail;
      // Typed lookup: a view under this id that is not a RecyclerView throws ClassCastException on
      // assignment instead of reaching the missing-view path.
      RecyclerView recyclerviewinfurnituredetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinfurnituredetail == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinfurnituredetail;
      SmartRefreshLayout refreshlayoutinfurnituredetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinfurnituredetail == null) {
        break missingId;
      }

      id = R.id.textrighthelpmefurniture;
      TextView textrighthelpmefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textrighthelpmefurniture == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityFurniturDetailBinding((LinearLayout) rootView, buttoncancelorderfurniture,
          buttonconfirmreceiptfurniture, buttonlijipayfurniture, layoutthreebuttonfurniture,
          layouttwobuttonfurniture, recyclerviewinfurnituredetail, refreshlayoutinfurnituredetail,
          textrighthelpmefurniture);
    }
    // id is left at the failed lookup, e.g. "com.mimerel.dinggovern:id/layouttwobuttonfurniture".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
