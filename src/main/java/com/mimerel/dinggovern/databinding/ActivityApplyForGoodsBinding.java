/*
 * Binds the activity_apply_for_goods layout, the largest set in this group with eight child views,
 * including the app's own ImageShowPickerView and FJEditTextCountApply alongside a RecyclerView, a
 * RoundTextView and several TextViews. The call path is inflate to bind to the private
 * constructor; bind checks each id in declaration order and throws NullPointerException naming the
 * first absent one. Field order, constructor parameter order and lookup order are the same
 * throughout.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.FJEditTextCountApply;
import com.flyco.roundview.RoundTextView;

public final class ActivityApplyForGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttonapplysumbit;

  /**
   * Taken from id it_picker_viewapply; its type is declared in com.mimerel.dinggovern.imagespick,
   * and this class only stores the reference.
   */
  @NonNull
  public final ImageShowPickerView itPickerViewapply;

  @NonNull
  public final LinearLayout layoutbuttonsubmiinapply;

  @NonNull
  public final RecyclerView recyclerviewinapplyfor;

  @NonNull
  public final TextView textviewapplydes;

  @NonNull
  public final TextView textviewbootomapply;

  /**
   * Declared as FJEditTextCountApply, not a plain TextView, so the view under
   * R.id.textviewintroapply must be that class or the lookup's cast fails.
   */
  @NonNull
  public final FJEditTextCountApply textviewintroapply;

  @NonNull
  public final TextView textviewtoptips;

  /**
   * Eight views plus the root; three parameters share the TextView type, so passing them out of
   * order compiles but mislabels fields.
   */
  private ActivityApplyForGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonapplysumbit, @NonNull ImageShowPickerView itPickerViewapply,
      @NonNull LinearLayout layoutbuttonsubmiinapply,
      @NonNull RecyclerView recyclerviewinapplyfor, @NonNull TextView textviewapplydes,
      @NonNull TextView textviewbootomapply, @NonNull FJEditTextCountApply textviewintroapply,
      @NonNull TextView textviewtoptips) {
    this.rootView = rootView;
    this.buttonapplysumbit = buttonapplysumbit;
    this.itPickerViewapply = itPickerViewapply;
    this.layoutbuttonsubmiinapply = layoutbuttonsubmiinapply;
    this.recyclerviewinapplyfor = recyclerviewinapplyfor;
    this.textviewapplydes = textviewapplydes;
    this.textviewbootomapply = textviewbootomapply;
    this.textviewintroapply = textviewintroapply;
    this.textviewtoptips = textviewtoptips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; nothing in this class adds it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_for_goods, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a failed lookup still leaves the new root inside parent
      // when the exception escapes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForGoodsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonapplysumbit;
      RoundTextView buttonapplysumbit = ViewBindings.findChildViewById(rootView, id);
      if (buttonapplysumbit == null) {
        break missingId;
      }

      // The only id in this class with underscores; the field name is its camel-case form.
      id = R.id.it_picker_viewapply;
      ImageShowPickerView itPickerViewapply = ViewBindings.findChildViewById(rootView, id);
      if (itPickerViewapply == null) {
        break missingId;
      }

      id = R.id.layoutbuttonsubmiinapply;
      LinearLayout layoutbuttonsubmiinapply = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonsubmiinapply == null) {
        break missingId;
      }

      id = R.id.recyclerviewinapplyfor;
      RecyclerView recyclerviewinapplyfor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinapplyfor == null) {
        break missingId;
      }

      id = R.id.textviewapplydes;
      TextView textviewapplydes = ViewBindings.findChildViewById(rootView, id);
      if (textviewapplydes == null) {
        break missingId;
      }

      id = R.id.textviewbootomapply;
      TextView textviewbootomapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewbootomapply == null) {
        break missingId;
      }

      id = R.id.textviewintroapply;
      FJEditTextCountApply textviewintroapply = ViewBindings.findChildViewById(rootView, id);
      if (textviewintroapply == null) {
        break missingId;
      }

      id = R.id.textviewtoptips;
      TextView textviewtoptips = ViewBindings.findChildViewById(rootView, id);
      if (textviewtoptips == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast then requires the
      // layout's top view to be a LinearLayout.
      return new ActivityApplyForGoodsBinding((LinearLayout) rootView, buttonapplysumbit,
          itPickerViewapply, layoutbuttonsubmiinapply, recyclerviewinapplyfor, textviewapplydes,
          textviewbootomapply, textviewintroapply, textviewtoptips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks only textviewtoptips passes seven lookups, breaks on the
    // eighth with id still set to R.id.textviewtoptips, and throws with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
