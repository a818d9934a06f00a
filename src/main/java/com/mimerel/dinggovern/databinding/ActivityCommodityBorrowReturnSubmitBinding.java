/*
 * Wraps the inflated activity_commodity_borrow_return_submit layout and keeps typed, non-null
 * references to the root LinearLayout and its 12 looked-up child views. inflate creates the view
 * tree and calls bind. bind looks up each child by id in declaration order and constructs the
 * binding only when all are found; otherwise it throws, naming the first missing id. Because the
 * fields are final and set once in the private constructor, an instance never changes which views
 * it points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.FJEditTextCountModity;
import com.flyco.roundview.RoundTextView;

/**
 * Created only through bind, because the constructor is private. Each public field mirrors the
 * view with the matching id beneath the root.
 */
public final class ActivityCommodityBorrowReturnSubmitBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to LinearLayout, so the layout's outermost element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and all the others are guaranteed non-null, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final RoundTextView buttontoreturnedinmoditydetailsubmit;

  @NonNull
  public final FJEditTextCountModity editincommodityremarksinreturnedsubmit;

  @NonNull
  public final ImageView imageviewqianzireturnedsubmit;

  @NonNull
  public final ImageView imageviewsignaturebiginmodityreturnedsubmit;

  /**
   * The id behind this field is it_picker_viewinmodityreturnedsubmit, with underscores, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageShowPickerView itPickerViewinmodityreturnedsubmit;

  @NonNull
  public final LinearLayout layoutbuttonreturnedincommodity;

  @NonNull
  public final RelativeLayout layoutchooseaddressinmodityreturnedsubmit;

  @NonNull
  public final LinearLayout linerlayoutsignatureinmodityreturnedsubmit;

  @NonNull
  public final RelativeLayout relativelayoutsignatureinmodityreturnedsubmit;

  @NonNull
  public final TextView textviewaddressdesreturned;

  @NonNull
  public final TextView textviewaddressinmodityreturnedsubmit;

  @NonNull
  public final TextView textviewhelpincommodityreturnedsubmit;

  /**
   * Assigns each argument unchanged. The call at the end of bind lists them in the same order, so
   * the two lists must be edited together.
   */
  private ActivityCommodityBorrowReturnSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoreturnedinmoditydetailsubmit,
      @NonNull FJEditTextCountModity editincommodityremarksinreturnedsubmit,
      @NonNull ImageView imageviewqianzireturnedsubmit,
      @NonNull ImageView imageviewsignaturebiginmodityreturnedsubmit,
      @NonNull ImageShowPickerView itPickerViewinmodityreturnedsubmit,
      @NonNull LinearLayout layoutbuttonreturnedincommodity,
      @NonNull RelativeLayout layoutchooseaddressinmodityreturnedsubmit,
      @NonNull LinearLayout linerlayoutsignatureinmodityreturnedsubmit,
      @NonNull RelativeLayout relativelayoutsignatureinmodityreturnedsubmit,
      @NonNull TextView textviewaddressdesreturned,
      @NonNull TextView textviewaddressinmodityreturnedsubmit,
      @NonNull TextView textviewhelpincommodityreturnedsubmit) {
    this.rootView = rootView;
    this.buttontoreturnedinmoditydetailsubmit = buttontoreturnedinmoditydetailsubmit;
    this.editincommodityremarksinreturnedsubmit = editincommodityremarksinreturnedsubmit;
    this.imageviewqianzireturnedsubmit = imageviewqianzireturnedsubmit;
    this.imageviewsignaturebiginmodityreturnedsubmit = imageviewsignaturebiginmodityreturnedsubmit;
    this.itPickerViewinmodityreturnedsubmit = itPickerViewinmodityreturnedsubmit;
    this.layoutbuttonreturnedincommodity = layoutbuttonreturnedincommodity;
    this.layoutchooseaddressinmodityreturnedsubmit = layoutchooseaddressinmodityreturnedsubmit;
    this.linerlayoutsignatureinmodityreturnedsubmit = linerlayoutsignatureinmodityreturnedsubmit;
    this.relativelayoutsignatureinmodityreturnedsubmit = relativelayoutsignatureinmodityreturnedsubmit;
    this.textviewaddressdesreturned = textviewaddressdesreturned;
    this.textviewaddressinmodityreturnedsubmit = textviewaddressinmodityreturnedsubmit;
    this.textviewhelpincommodityreturnedsubmit = textviewhelpincommodityreturnedsubmit;
  }

  /**
   * Returns the LinearLayout given to bind, ready for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root receives no parent-derived layout params.
   */
  @NonNull
  public static ActivityCommodityBorrowReturnSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityCommodityBorrowReturnSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params here, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_commodity_borrow_return_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after root is already in parent.
    return bind(root);
  }

  /**
   * Looks up each child of rootView by id and returns the binding, or throws a
   * NullPointerException naming the first id not found. rootView must be this layout's
   * LinearLayout root.
   */
  @NonNull
  public static ActivityCommodityBorrowReturnSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.buttontoreturnedinmoditydetailsubmit;
      // The found view is cast to RoundTextView at this assignment, so a view with this id of
      // another class throws a ClassCastException rather than yielding null.
      RoundTextView buttontoreturnedinmoditydetailsubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttontoreturnedinmoditydetailsubmit == null) {
        break missingId;
      }

      id = R.id.editincommodityremarksinreturnedsubmit;
      FJEditTextCountModity editincommodityremarksinreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (editincommodityremarksinreturnedsubmit == null) {
        break missingId;
      }

      id = R.id.imageviewqianzireturnedsubmit;
      ImageView imageviewqianzireturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (imageviewqianzireturnedsubmit == null) {
        break missingId;
      }

      id = R.id.imageviewsignaturebiginmodityreturnedsubmit;
      ImageView imageviewsignaturebiginmodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (imageviewsignaturebiginmodityreturnedsubmit == null) {
        break missingId;
      }

      // The lookup uses the underscored id while the variable is camel-cased; renaming either side
      // must keep this pairing.
      id = R.id.it_picker_viewinmodityreturnedsubmit;
      ImageShowPickerView itPickerViewinmodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (itPickerViewinmodityreturnedsubmit == null) {
        break missingId;
      }

      id = R.id.layoutbuttonreturnedincommodity;
      LinearLayout layoutbuttonreturnedincommodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonreturnedincommodity == null) {
        break missingId;
      }

      id = R.id.layoutchooseaddressinmodityreturnedsubmit;
      RelativeLayout layoutchooseaddressinmodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseaddressinmodityreturnedsubmit == null) {
        break missingId;
      }

      id = R.id.linerlayoutsignatureinmodityreturnedsubmit;
      LinearLayout linerlayoutsignatureinmodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (linerlayoutsignatureinmodityreturnedsubmit == null) {
        break missingId;
      }

      id = R.id.relativelayoutsignatureinmodityreturnedsubmit;
      RelativeLayout relativelayoutsignatureinmodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutsignatureinmodityreturnedsubmit == null) {
        break missingId;
      }

      id = R.id.textviewaddressdesreturned;
      TextView textviewaddressdesreturned = ViewBindings.findChildViewById(rootView, id);
      if (textviewaddressdesreturned == null) {
        break missingId;
      }

      id = R.id.textviewaddressinmodityreturnedsubmit;
      TextView textviewaddressinmodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (textviewaddressinmodityreturnedsubmit == null) {
        break missingId;
      }

      id = R.id.textviewhelpincommodityreturnedsubmit;
      TextView textviewhelpincommodityreturnedsubmit = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpincommodityreturnedsubmit == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed; the cast rejects a root that is not a
      // LinearLayout.
      return new ActivityCommodityBorrowReturnSubmitBinding((LinearLayout) rootView,
          buttontoreturnedinmoditydetailsubmit, editincommodityremarksinreturnedsubmit,
          imageviewqianzireturnedsubmit, imageviewsignaturebiginmodityreturnedsubmit,
          itPickerViewinmodityreturnedsubmit, layoutbuttonreturnedincommodity,
          layoutchooseaddressinmodityreturnedsubmit, linerlayoutsignatureinmodityreturnedsubmit,
          relativelayoutsignatureinmodityreturnedsubmit, textviewaddressdesreturned,
          textviewaddressinmodityreturnedsubmit, textviewhelpincommodityreturnedsubmit);
    }
    // Only a break reaches here, so id is the failing lookup's id. getResourceName formats it as
    // package:id/entry and throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
