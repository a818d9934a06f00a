/*
 * Wraps the inflated activity_commodity_borrow_detail layout and keeps a typed, non-null reference
 * to the root and to each of its 22 looked-up child views. Both inflate overloads lead into bind.
 * bind looks up every child by id beneath the root in a fixed order, then passes them all to the
 * private constructor in a single call. If any lookup comes back empty, bind throws rather than
 * returning a partly filled object, so a caller gets every reference or none. The fields are final
 * and set once, so an instance always reflects the view tree it was bound to.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private. Each public field is the view
 * found beneath the root under the R.id entry of the same name.
 */
public final class ActivityCommodityBorrowDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts it to LinearLayout, so the layout's root element must
   * be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is non-null once bind returns, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final RoundTextView buttontoreturnedinmoditydetail;

  @NonNull
  public final NoScrollGridView gridviewpicsinmoditydetail;

  @NonNull
  public final ImageView imageviewsignaturebiginmoditydetail;

  @NonNull
  public final LinearLayout layoutbuttonreturnedincommodity;

  @NonNull
  public final RelativeLayout layoutchooseaddressinmoditydetail;

  @NonNull
  public final RelativeLayout layoutchooseroominmoditydetail;

  @NonNull
  public final RelativeLayout layoutchoosetimeinmoditydetail;

  @NonNull
  public final RecyclerView recyclerviewinmoditydetail;

  /**
   * Typed as the third-party SmartRefreshLayout, so the layout must use that class for this id for
   * the lookup's cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayoutinmodityborrowdetail;

  @NonNull
  public final RelativeLayout relativelayoutsignatureinmoditydetail;

  @NonNull
  public final TextView textviewaddressdesdetail;

  @NonNull
  public final TextView textviewaddressinmoditydetail;

  @NonNull
  public final TextView textviewhelpincommodityborrow;

  @NonNull
  public final TextView textviewinmoditydetailremarks;

  @NonNull
  public final TextView textviewnameinmoditydetail;

  @NonNull
  public final TextView textviewphonenumberdesinmoditydetail;

  @NonNull
  public final TextView textviewphonenumberinmoditydetail;

  @NonNull
  public final TextView textviewroomdesinmoditydetail;

  @NonNull
  public final TextView textviewroominmoditydetail;

  @NonNull
  public final TextView textviewtimedesinmoditydetail;

  @NonNull
  public final TextView textviewtimeinmoditydetail;

  @NonNull
  public final TextView textviewtxnamedesinmoditydetail;

  /**
   * Stores each argument unchanged. bind passes them in exactly this parameter order, so adding a
   * view means changing the field list, this parameter list, the assignments and the final call in
   * bind together.
   */
  private ActivityCommodityBorrowDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoreturnedinmoditydetail,
      @NonNull NoScrollGridView gridviewpicsinmoditydetail,
      @NonNull ImageView imageviewsignaturebiginmoditydetail,
      @NonNull LinearLayout layoutbuttonreturnedincommodity,
      @NonNull RelativeLayout layoutchooseaddressinmoditydetail,
      @NonNull RelativeLayout layoutchooseroominmoditydetail,
      @NonNull RelativeLayout layoutchoosetimeinmoditydetail,
      @NonNull RecyclerView recyclerviewinmoditydetail,
      @NonNull SmartRefreshLayout refreshlayoutinmodityborrowdetail,
      @NonNull RelativeLayout relativelayoutsignatureinmoditydetail,
      @NonNull TextView textviewaddressdesdetail, @NonNull TextView textviewaddressinmoditydetail,
      @NonNull TextView textviewhelpincommodityborrow,
      @NonNull TextView textviewinmoditydetailremarks,
      @NonNull TextView textviewnameinmoditydetail,
      @NonNull TextView textviewphonenumberdesinmoditydetail,
      @NonNull TextView textviewphonenumberinmoditydetail,
      @NonNull TextView textviewroomdesinmoditydetail, @NonNull TextView textviewroominmoditydetail,
      @NonNull TextView textviewtimedesinmoditydetail,
      @NonNull TextView textviewtimeinmoditydetail,
      @NonNull TextView textviewtxnamedesinmoditydetail) {
    this.rootView = rootView;
    this.buttontoreturnedinmoditydetail = buttontoreturnedinmoditydetail;
    this.gridviewpicsinmoditydetail = gridviewpicsinmoditydetail;
    this.imageviewsignaturebiginmoditydetail = imageviewsignaturebiginmoditydetail;
    this.layoutbuttonreturnedincommodity = layoutbuttonreturnedincommodity;
    this.layoutchooseaddressinmoditydetail = layoutchooseaddressinmoditydetail;
    this.layoutchooseroominmoditydetail = layoutchooseroominmoditydetail;
    this.layoutchoosetimeinmoditydetail = layoutchoosetimeinmoditydetail;
    this.recyclerviewinmoditydetail = recyclerviewinmoditydetail;
    this.refreshlayoutinmodityborrowdetail = refreshlayoutinmodityborrowdetail;
    this.relativelayoutsignatureinmoditydetail = relativelayoutsignatureinmoditydetail;
    this.textviewaddressdesdetail = textviewaddressdesdetail;
    this.textviewaddressinmoditydetail = textviewaddressinmoditydetail;
    this.textviewhelpincommodityborrow = textviewhelpincommodityborrow;
    this.textviewinmoditydetailremarks = textviewinmoditydetailremarks;
    this.textviewnameinmoditydetail = textviewnameinmoditydetail;
    this.textviewphonenumberdesinmoditydetail = textviewphonenumberdesinmoditydetail;
    this.textviewphonenumberinmoditydetail = textviewphonenumberinmoditydetail;
    this.textviewroomdesinmoditydetail = textviewroomdesinmoditydetail;
    this.textviewroominmoditydetail = textviewroominmoditydetail;
    this.textviewtimedesinmoditydetail = textviewtimedesinmoditydetail;
    this.textviewtimeinmoditydetail = textviewtimeinmoditydetail;
    this.textviewtxnamedesinmoditydetail = textviewtxnamedesinmoditydetail;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; this suits an activity's content view.
   */
  @NonNull
  public static ActivityCommodityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent must be non-null
   * whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityCommodityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; attaching
    // is done separately by the addView below.
    View root = inflater.inflate(R.layout.activity_commodity_borrow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Finds each child beneath rootView by id and builds the binding, or throws a
   * NullPointerException naming the first id not found. rootView must be the root of this layout,
   * a LinearLayout.
   */
  @NonNull
  public static ActivityCommodityBorrowDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.buttontoreturnedinmoditydetail;
      // findChildViewById searches the views beneath rootView. Its result is cast to the declared
      // type here, so a view that has this id but a different class fails with a
      // ClassCastException instead of yielding null.
      RoundTextView buttontoreturnedinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (buttontoreturnedinmoditydetail == null) {
        break missingId;
      }

      // Checks run in field order, so the error names only the first missing id. For example, with
      // both gridviewpicsinmoditydetail and textviewtimeinmoditydetail absent, the message names
      // gridviewpicsinmoditydetail.
      id = R.id.gridviewpicsinmoditydetail;
      NoScrollGridView gridviewpicsinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (gridviewpicsinmoditydetail == null) {
        break missingId;
      }

      id = R.id.imageviewsignaturebiginmoditydetail;
      ImageView imageviewsignaturebiginmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewsignaturebiginmoditydetail == null) {
        break missingId;
      }

      id = R.id.layoutbuttonreturnedincommodity;
      LinearLayout layoutbuttonreturnedincommodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonreturnedincommodity == null) {
        break missingId;
      }

      id = R.id.layoutchooseaddressinmoditydetail;
      RelativeLayout layoutchooseaddressinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseaddressinmoditydetail == null) {
        break missingId;
      }

      id = R.id.layoutchooseroominmoditydetail;
      RelativeLayout layoutchooseroominmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseroominmoditydetail == null) {
        break missingId;
      }

      id = R.id.layoutchoosetimeinmoditydetail;
      RelativeLayout layoutchoosetimeinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosetimeinmoditydetail == null) {
        break missingId;
      }

      id = R.id.recyclerviewinmoditydetail;
      RecyclerView recyclerviewinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinmoditydetail == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinmodityborrowdetail;
      SmartRefreshLayout refreshlayoutinmodityborrowdetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinmodityborrowdetail == null) {
        break missingId;
      }

      id = R.id.relativelayoutsignatureinmoditydetail;
      RelativeLayout relativelayoutsignatureinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutsignatureinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewaddressdesdetail;
      TextView textviewaddressdesdetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewaddressdesdetail == null) {
        break missingId;
      }

      id = R.id.textviewaddressinmoditydetail;
      TextView textviewaddressinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewaddressinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewhelpincommodityborrow;
      TextView textviewhelpincommodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpincommodityborrow == null) {
        break missingId;
      }

      id = R.id.textviewinmoditydetailremarks;
      TextView textviewinmoditydetailremarks = ViewBindings.findChildViewById(rootView, id);
      if (textviewinmoditydetailremarks == null) {
        break missingId;
      }

      id = R.id.textviewnameinmoditydetail;
      TextView textviewnameinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewnameinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewphonenumberdesinmoditydetail;
      TextView textviewphonenumberdesinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumberdesinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewphonenumberinmoditydetail;
      TextView textviewphonenumberinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumberinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewroomdesinmoditydetail;
      TextView textviewroomdesinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewroomdesinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewroominmoditydetail;
      TextView textviewroominmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewroominmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewtimedesinmoditydetail;
      TextView textviewtimedesinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewtimedesinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewtimeinmoditydetail;
      TextView textviewtimeinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewtimeinmoditydetail == null) {
        break missingId;
      }

      id = R.id.textviewtxnamedesinmoditydetail;
      TextView textviewtxnamedesinmoditydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewtxnamedesinmoditydetail == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast is the point where a non-LinearLayout
      // root is rejected.
      return new ActivityCommodityBorrowDetailBinding((LinearLayout) rootView,
          buttontoreturnedinmoditydetail, gridviewpicsinmoditydetail,
          imageviewsignaturebiginmoditydetail, layoutbuttonreturnedincommodity,
          layoutchooseaddressinmoditydetail, layoutchooseroominmoditydetail,
          layoutchoosetimeinmoditydetail, recyclerviewinmoditydetail,
          refreshlayoutinmodityborrowdetail, relativelayoutsignatureinmoditydetail,
          textviewaddressdesdetail, textviewaddressinmoditydetail,
          textviewhelpincommodityborrow, textviewinmoditydetailremarks,
          textviewnameinmoditydetail, textviewphonenumberdesinmoditydetail,
          textviewphonenumberinmoditydetail, textviewroomdesinmoditydetail,
          textviewroominmoditydetail, textviewtimedesinmoditydetail,
          textviewtimeinmoditydetail, textviewtxnamedesinmoditydetail);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into a package:id/entry string, for example one ending in id/textviewnameinmoditydetail. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message is the fixed prefix followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
