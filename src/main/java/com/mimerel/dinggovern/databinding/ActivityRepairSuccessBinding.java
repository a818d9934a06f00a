/*
 * Holds typed references to the views of the activity_repair_success layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on an existing root. bind looks up
 * sixteen child views by id and passes them all to the private constructor; if any lookup fails it
 * throws instead, naming the first id it could not find. Once built, the references never change:
 * every field is final, and getRoot returns the same LinearLayout that bind received.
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
import com.mimerel.dinggovern.views.MarqueTextView;
import com.flyco.roundview.RoundTextView;

public final class ActivityRepairSuccessBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts whatever view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageflagleft;

  @NonNull
  public final ImageView imagemyhouse;

  @NonNull
  public final ImageView imagepayment;

  @NonNull
  public final ImageView imagerepair;

  @NonNull
  public final ImageView imageservice;

  @NonNull
  public final RelativeLayout layoutmyhouseinsub;

  @NonNull
  public final RelativeLayout layoutpaymentinsub;

  @NonNull
  public final RelativeLayout layoutrepairinsub;

  @NonNull
  public final RelativeLayout layouttuangouinsub;

  /**
   * The RoundTextView and MarqueTextView fields must match the classes declared at these ids in
   * the layout, because bind casts each lookup result to the field's type when it assigns it.
   */
  @NonNull
  public final RoundTextView textViewbackhome;

  @NonNull
  public final MarqueTextView textViewpaycontent;

  @NonNull
  public final TextView textViewpaycontentdes;

  @NonNull
  public final MarqueTextView textViewpayorder;

  @NonNull
  public final TextView textViewpayorderdes;

  @NonNull
  public final TextView textmiddlezhong;

  @NonNull
  public final RoundTextView textviewlookconent;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under the root.
   */
  private ActivityRepairSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageflagleft, @NonNull ImageView imagemyhouse,
      @NonNull ImageView imagepayment, @NonNull ImageView imagerepair,
      @NonNull ImageView imageservice, @NonNull RelativeLayout layoutmyhouseinsub,
      @NonNull RelativeLayout layoutpaymentinsub, @NonNull RelativeLayout layoutrepairinsub,
      @NonNull RelativeLayout layouttuangouinsub, @NonNull RoundTextView textViewbackhome,
      @NonNull MarqueTextView textViewpaycontent, @NonNull TextView textViewpaycontentdes,
      @NonNull MarqueTextView textViewpayorder, @NonNull TextView textViewpayorderdes,
      @NonNull TextView textmiddlezhong, @NonNull RoundTextView textviewlookconent) {
    this.rootView = rootView;
    this.imageflagleft = imageflagleft;
    this.imagemyhouse = imagemyhouse;
    this.imagepayment = imagepayment;
    this.imagerepair = imagerepair;
    this.imageservice = imageservice;
    this.layoutmyhouseinsub = layoutmyhouseinsub;
    this.layoutpaymentinsub = layoutpaymentinsub;
    this.layoutrepairinsub = layoutrepairinsub;
    this.layouttuangouinsub = layouttuangouinsub;
    this.textViewbackhome = textViewbackhome;
    this.textViewpaycontent = textViewpaycontent;
    this.textViewpaycontentdes = textViewpaycontentdes;
    this.textViewpayorder = textViewpayorder;
    this.textViewpayorderdes = textViewpayorderdes;
    this.textmiddlezhong = textmiddlezhong;
    this.textviewlookconent = textviewlookconent;
  }

  /**
   * Part of the ViewBinding contract. It returns the same root object on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root view therefore gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityRepairSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityRepairSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, while attaching
    // is always done separately below. This matters because inflating with attach set to true
    // would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_repair_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equal tree. bind throws NullPointerException
   * naming the first missing id, or ClassCastException if the root is not a LinearLayout or a
   * found view has an unexpected class.
   */
  @NonNull
  public static ActivityRepairSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for every failed lookup. id is assigned before each
    // lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.imageflagleft;
      // findChildViewById searches the views beneath rootView. A null result means no view with
      // this id exists in that tree.
      ImageView imageflagleft = ViewBindings.findChildViewById(rootView, id);
      if (imageflagleft == null) {
        break missingId;
      }

      id = R.id.imagemyhouse;
      ImageView imagemyhouse = ViewBindings.findChildViewById(rootView, id);
      if (imagemyhouse == null) {
        break missingId;
      }

      id = R.id.imagepayment;
      ImageView imagepayment = ViewBindings.findChildViewById(rootView, id);
      if (imagepayment == null) {
        break missingId;
      }

      id = R.id.imagerepair;
      ImageView imagerepair = ViewBindings.findChildViewById(rootView, id);
      if (imagerepair == null) {
        break missingId;
      }

      id = R.id.imageservice;
      ImageView imageservice = ViewBindings.findChildViewById(rootView, id);
      if (imageservice == null) {
        break missingId;
      }

      id = R.id.layoutmyhouseinsub;
      RelativeLayout layoutmyhouseinsub = ViewBindings.findChildViewById(rootView, id);
      if (layoutmyhouseinsub == null) {
        break missingId;
      }

      id = R.id.layoutpaymentinsub;
      RelativeLayout layoutpaymentinsub = ViewBindings.findChildViewById(rootView, id);
      if (layoutpaymentinsub == null) {
        break missingId;
      }

      id = R.id.layoutrepairinsub;
      RelativeLayout layoutrepairinsub = ViewBindings.findChildViewById(rootView, id);
      if (layoutrepairinsub == null) {
        break missingId;
      }

      id = R.id.layouttuangouinsub;
      RelativeLayout layouttuangouinsub = ViewBindings.findChildViewById(rootView, id);
      if (layouttuangouinsub == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so when several ids are absent only
      // the earliest in this sequence is reported.
      id = R.id.textViewbackhome;
      RoundTextView textViewbackhome = ViewBindings.findChildViewById(rootView, id);
      if (textViewbackhome == null) {
        break missingId;
      }

      id = R.id.textViewpaycontent;
      MarqueTextView textViewpaycontent = ViewBindings.findChildViewById(rootView, id);
      if (textViewpaycontent == null) {
        break missingId;
      }

      id = R.id.textViewpaycontentdes;
      TextView textViewpaycontentdes = ViewBindings.findChildViewById(rootView, id);
      if (textViewpaycontentdes == null) {
        break missingId;
      }

      id = R.id.textViewpayorder;
      MarqueTextView textViewpayorder = ViewBindings.findChildViewById(rootView, id);
      if (textViewpayorder == null) {
        break missingId;
      }

      id = R.id.textViewpayorderdes;
      TextView textViewpayorderdes = ViewBindings.findChildViewById(rootView, id);
      if (textViewpayorderdes == null) {
        break missingId;
      }

      id = R.id.textmiddlezhong;
      TextView textmiddlezhong = ViewBindings.findChildViewById(rootView, id);
      if (textmiddlezhong == null) {
        break missingId;
      }

      id = R.id.textviewlookconent;
      RoundTextView textviewlookconent = ViewBindings.findChildViewById(rootView, id);
      if (textviewlookconent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Several parameters share a type, so
      // swapped arguments would still compile; this order must therefore match the constructor's
      // parameter order.
      return new ActivityRepairSuccessBinding((LinearLayout) rootView, imageflagleft, imagemyhouse,
          imagepayment, imagerepair, imageservice, layoutmyhouseinsub, layoutpaymentinsub,
          layoutrepairinsub, layouttuangouinsub, textViewbackhome, textViewpaycontent,
          textViewpaycontentdes, textViewpayorder, textViewpayorderdes, textmiddlezhong,
          textviewlookconent);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, ending in
    // id/imagerepair if that lookup failed, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
