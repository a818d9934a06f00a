/*
 * Gives typed access to the 24 required child views of
 * R.layout.activity_commodity_borrow_add_submit, so callers can use them without doing their own
 * id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every view by id and hands all of them to the private constructor, so an instance only exists
 * when every reference is filled. The references are final and set once, and the binding holds no
 * other state. If any view is absent, bind stops at the first one missing and throws with that
 * view's resource name rather than returning a partial binding.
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
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountModity;
import com.flyco.roundview.RoundTextView;

/**
 * Implements ViewBinding so getRoot can expose the layout root typed as LinearLayout. The private
 * constructor means instances come only from bind, directly or through inflate.
 */
public final class ActivityCommodityBorrowAddSubmitBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, after bind cast it to LinearLayout. A layout whose
   * root is another type fails that cast before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and never
   * reassigned. It keeps pointing at the view found at bind time, even if the hierarchy is changed
   * afterwards.
   */
  @NonNull
  public final RoundTextView buttontosubmitinmodityborrow;

  @NonNull
  public final FJEditTextCountModity editincommodityborrowremarks;

  @NonNull
  public final ClearEditText editviewnameinmodity;

  @NonNull
  public final ImageView imagevieweditbuttoninmodity;

  @NonNull
  public final ImageView imageviewqianzi;

  @NonNull
  public final ImageView imageviewsignaturebig;

  /**
   * The field name is camel-cased, but the layout id it comes from is it_picker_viewinmodityborrow
   * with underscores. Renaming either side alone breaks the lookup in bind.
   */
  @NonNull
  public final ImageShowPickerView itPickerViewinmodityborrow;

  @NonNull
  public final LinearLayout layoutbuttonincommodityaddsubmit;

  @NonNull
  public final RelativeLayout layoutchooseaddressinmodity;

  @NonNull
  public final RelativeLayout layoutchooseroominmodity;

  @NonNull
  public final RelativeLayout layoutchoosetimeinmodity;

  @NonNull
  public final LinearLayout linerlayoutsignatureinmodity;

  @NonNull
  public final RecyclerView recyclerviewinaddmodity;

  @NonNull
  public final RelativeLayout relativelayoutsignatureinmodity;

  @NonNull
  public final TextView textviewaddressdes;

  @NonNull
  public final TextView textviewaddressinmodity;

  @NonNull
  public final TextView textviewhelpincommodityborrow;

  @NonNull
  public final TextView textviewphonenumberdesinmodity;

  /**
   * The name starts with textview, but the declared type is ClearEditText. The view in the layout
   * at this id must be of that type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText textviewphonenumberinmodity;

  @NonNull
  public final TextView textviewroomdesinmodity;

  @NonNull
  public final TextView textviewroominmodity;

  @NonNull
  public final TextView textviewtimedesinmodity;

  @NonNull
  public final TextView textviewtimeinmodity;

  @NonNull
  public final TextView textviewtxnamedesinmodity;

  private ActivityCommodityBorrowAddSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontosubmitinmodityborrow,
      @NonNull FJEditTextCountModity editincommodityborrowremarks,
      @NonNull ClearEditText editviewnameinmodity, @NonNull ImageView imagevieweditbuttoninmodity,
      @NonNull ImageView imageviewqianzi, @NonNull ImageView imageviewsignaturebig,
      @NonNull ImageShowPickerView itPickerViewinmodityborrow,
      @NonNull LinearLayout layoutbuttonincommodityaddsubmit,
      @NonNull RelativeLayout layoutchooseaddressinmodity,
      @NonNull RelativeLayout layoutchooseroominmodity,
      @NonNull RelativeLayout layoutchoosetimeinmodity,
      @NonNull LinearLayout linerlayoutsignatureinmodity,
      @NonNull RecyclerView recyclerviewinaddmodity,
      @NonNull RelativeLayout relativelayoutsignatureinmodity, @NonNull TextView textviewaddressdes,
      @NonNull TextView textviewaddressinmodity, @NonNull TextView textviewhelpincommodityborrow,
      @NonNull TextView textviewphonenumberdesinmodity,
      @NonNull ClearEditText textviewphonenumberinmodity,
      @NonNull TextView textviewroomdesinmodity, @NonNull TextView textviewroominmodity,
      @NonNull TextView textviewtimedesinmodity, @NonNull TextView textviewtimeinmodity,
      @NonNull TextView textviewtxnamedesinmodity) {
    this.rootView = rootView;
    this.buttontosubmitinmodityborrow = buttontosubmitinmodityborrow;
    this.editincommodityborrowremarks = editincommodityborrowremarks;
    this.editviewnameinmodity = editviewnameinmodity;
    this.imagevieweditbuttoninmodity = imagevieweditbuttoninmodity;
    this.imageviewqianzi = imageviewqianzi;
    this.imageviewsignaturebig = imageviewsignaturebig;
    this.itPickerViewinmodityborrow = itPickerViewinmodityborrow;
    this.layoutbuttonincommodityaddsubmit = layoutbuttonincommodityaddsubmit;
    this.layoutchooseaddressinmodity = layoutchooseaddressinmodity;
    this.layoutchooseroominmodity = layoutchooseroominmodity;
    this.layoutchoosetimeinmodity = layoutchoosetimeinmodity;
    this.linerlayoutsignatureinmodity = linerlayoutsignatureinmodity;
    this.recyclerviewinaddmodity = recyclerviewinaddmodity;
    this.relativelayoutsignatureinmodity = relativelayoutsignatureinmodity;
    this.textviewaddressdes = textviewaddressdes;
    this.textviewaddressinmodity = textviewaddressinmodity;
    this.textviewhelpincommodityborrow = textviewhelpincommodityborrow;
    this.textviewphonenumberdesinmodity = textviewphonenumberdesinmodity;
    this.textviewphonenumberinmodity = textviewphonenumberinmodity;
    this.textviewroomdesinmodity = textviewroomdesinmodity;
    this.textviewroominmodity = textviewroominmodity;
    this.textviewtimedesinmodity = textviewtimedesinmodity;
    this.textviewtimeinmodity = textviewtimeinmodity;
    this.textviewtxnamedesinmodity = textviewtxnamedesinmodity;
  }

  /**
   * Returns exactly the view passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The layout's root layout_ attributes then have no parent to
   * build LayoutParams from, so whichever container later receives the view decides its params.
   */
  @NonNull
  public static ActivityCommodityBorrowAddSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityBorrowAddSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the new layout root, and bind would then search
    // and cast the wrong view. When a parent is given, it still supplies the LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_commodity_borrow_add_submit, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityBorrowAddSubmitBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after a break can still read the last id
    // tried.
    int id;
    // Each lookup below sets id before searching. A null result breaks out of this block, skipping
    // the return, so control reaches the throw with id naming the first missing view. For example,
    // if every view up to the remarks field exists but that one is absent, id equals
    // R.id.editincommodityborrowremarks when the break happens.
    missingId: {
      id = R.id.buttontosubmitinmodityborrow;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView. Because the result is generic, the cast to RoundTextView happens on assignment,
      // and a view of another type there throws ClassCastException instead of breaking out.
      RoundTextView buttontosubmitinmodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (buttontosubmitinmodityborrow == null) {
        break missingId;
      }

      id = R.id.editincommodityborrowremarks;
      FJEditTextCountModity editincommodityborrowremarks = ViewBindings.findChildViewById(rootView, id);
      if (editincommodityborrowremarks == null) {
        break missingId;
      }

      id = R.id.editviewnameinmodity;
      ClearEditText editviewnameinmodity = ViewBindings.findChildViewById(rootView, id);
      if (editviewnameinmodity == null) {
        break missingId;
      }

      id = R.id.imagevieweditbuttoninmodity;
      ImageView imagevieweditbuttoninmodity = ViewBindings.findChildViewById(rootView, id);
      if (imagevieweditbuttoninmodity == null) {
        break missingId;
      }

      id = R.id.imageviewqianzi;
      ImageView imageviewqianzi = ViewBindings.findChildViewById(rootView, id);
      if (imageviewqianzi == null) {
        break missingId;
      }

      id = R.id.imageviewsignaturebig;
      ImageView imageviewsignaturebig = ViewBindings.findChildViewById(rootView, id);
      if (imageviewsignaturebig == null) {
        break missingId;
      }

      // Uses the underscored resource id, unlike the camel-cased local and field name.
      id = R.id.it_picker_viewinmodityborrow;
      ImageShowPickerView itPickerViewinmodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (itPickerViewinmodityborrow == null) {
        break missingId;
      }

      id = R.id.layoutbuttonincommodityaddsubmit;
      LinearLayout layoutbuttonincommodityaddsubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonincommodityaddsubmit == null) {
        break missingId;
      }

      id = R.id.layoutchooseaddressinmodity;
      RelativeLayout layoutchooseaddressinmodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseaddressinmodity == null) {
        break missingId;
      }

      id = R.id.layoutchooseroominmodity;
      RelativeLayout layoutchooseroominmodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseroominmodity == null) {
        break missingId;
      }

      id = R.id.layoutchoosetimeinmodity;
      RelativeLayout layoutchoosetimeinmodity = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosetimeinmodity == null) {
        break missingId;
      }

      id = R.id.linerlayoutsignatureinmodity;
      LinearLayout linerlayoutsignatureinmodity = ViewBindings.findChildViewById(rootView, id);
      if (linerlayoutsignatureinmodity == null) {
        break missingId;
      }

      id = R.id.recyclerviewinaddmodity;
      RecyclerView recyclerviewinaddmodity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinaddmodity == null) {
        break missingId;
      }

      id = R.id.relativelayoutsignatureinmodity;
      RelativeLayout relativelayoutsignatureinmodity = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutsignatureinmodity == null) {
        break missingId;
      }

      id = R.id.textviewaddressdes;
      TextView textviewaddressdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewaddressdes == null) {
        break missingId;
      }

      id = R.id.textviewaddressinmodity;
      TextView textviewaddressinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewaddressinmodity == null) {
        break missingId;
      }

      id = R.id.textviewhelpincommodityborrow;
      TextView textviewhelpincommodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpincommodityborrow == null) {
        break missingId;
      }

      id = R.id.textviewphonenumberdesinmodity;
      TextView textviewphonenumberdesinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumberdesinmodity == null) {
        break missingId;
      }

      // The declared type ClearEditText is enforced here. A plain TextView at this id fails the
      // cast even though the field name suggests one.
      id = R.id.textviewphonenumberinmodity;
      ClearEditText textviewphonenumberinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumberinmodity == null) {
        break missingId;
      }

      id = R.id.textviewroomdesinmodity;
      TextView textviewroomdesinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewroomdesinmodity == null) {
        break missingId;
      }

      id = R.id.textviewroominmodity;
      TextView textviewroominmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewroominmodity == null) {
        break missingId;
      }

      id = R.id.textviewtimedesinmodity;
      TextView textviewtimedesinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewtimedesinmodity == null) {
        break missingId;
      }

      id = R.id.textviewtimeinmodity;
      TextView textviewtimeinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewtimeinmodity == null) {
        break missingId;
      }

      id = R.id.textviewtxnamedesinmodity;
      TextView textviewtxnamedesinmodity = ViewBindings.findChildViewById(rootView, id);
      if (textviewtxnamedesinmodity == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The cast of rootView is unchecked until
      // now, so a non-LinearLayout root throws ClassCastException only after every child was
      // found.
      return new ActivityCommodityBorrowAddSubmitBinding((LinearLayout) rootView,
          buttontosubmitinmodityborrow, editincommodityborrowremarks, editviewnameinmodity,
          imagevieweditbuttoninmodity, imageviewqianzi, imageviewsignaturebig,
          itPickerViewinmodityborrow, layoutbuttonincommodityaddsubmit, layoutchooseaddressinmodity,
          layoutchooseroominmodity, layoutchoosetimeinmodity, linerlayoutsignatureinmodity,
          recyclerviewinaddmodity, relativelayoutsignatureinmodity, textviewaddressdes,
          textviewaddressinmodity, textviewhelpincommodityborrow, textviewphonenumberdesinmodity,
          textviewphonenumberinmodity, textviewroomdesinmodity, textviewroominmodity,
          textviewtimedesinmodity, textviewtimeinmodity, textviewtxnamedesinmodity);
    }
    // Converts the numeric id into its resource name in package:type/entry form. This keeps the
    // error readable rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partially
    // filled binding. For a missing remarks field, the message ends with the resource name of
    // editincommodityborrowremarks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
