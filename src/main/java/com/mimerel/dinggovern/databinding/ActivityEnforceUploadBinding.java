/*
 * Binds the activity_enforce_upload form layout, exposing fourteen required children: a
 * RoundTextView, a FJEditTextCount, two ClearEditText inputs, an ImageView, an
 * ImageShowPickerView, a nested LinearLayout, a RelativeLayout and six TextViews. inflate builds
 * the tree and passes it to bind, which resolves every child by id in the order the fields are
 * declared. bind then either builds the holder through a fifteen-argument constructor or throws
 * for the first absent id. The instance holds nothing beyond these references.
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
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCount;
import com.flyco.roundview.RoundTextView;

public final class ActivityEnforceUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontopulishinenforce;

  @NonNull
  public final FJEditTextCount edittextviewcontentinenforce;

  /**
   * editviewenforcename and editviewenforcephone share the ClearEditText type, so bind tells them
   * apart only by id.
   */
  @NonNull
  public final ClearEditText editviewenforcename;

  @NonNull
  public final ClearEditText editviewenforcephone;

  /**
   * Declared as a plain TextView, so only TextView methods are available through this field,
   * though it is named like the edit fields.
   */
  @NonNull
  public final TextView editviewenforecuploadlocation;

  @NonNull
  public final ImageView imagevieweditbuttoninenforece;

  /**
   * Bound from the id it_picker_viewinenforece; the field name differs from that id's spelling, so
   * search the layout for the underscored form.
   */
  @NonNull
  public final ImageShowPickerView itPickerViewinenforece;

  /**
   * A LinearLayout nested inside the form, separate from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutbuttoninfarm;

  @NonNull
  public final RelativeLayout relativelayoutlocationinenforce;

  @NonNull
  public final TextView textviewdesinfodes;

  @NonNull
  public final TextView textviewenforecuploadlocationdes;

  @NonNull
  public final TextView textviewfarmaddressdes;

  @NonNull
  public final TextView textviewhelpbottominenforce;

  @NonNull
  public final TextView textviewphonenumberdesinenforece;

  /**
   * Parameters are positional and six of them are TextView, so swapping two TextView arguments
   * still compiles but binds fields to the wrong views; bind is the only caller and passes them in
   * declaration order.
   */
  private ActivityEnforceUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontopulishinenforce,
      @NonNull FJEditTextCount edittextviewcontentinenforce,
      @NonNull ClearEditText editviewenforcename,
      @NonNull ClearEditText editviewenforcephone,
      @NonNull TextView editviewenforecuploadlocation,
      @NonNull ImageView imagevieweditbuttoninenforece,
      @NonNull ImageShowPickerView itPickerViewinenforece,
      @NonNull LinearLayout layoutbuttoninfarm,
      @NonNull RelativeLayout relativelayoutlocationinenforce,
      @NonNull TextView textviewdesinfodes,
      @NonNull TextView textviewenforecuploadlocationdes,
      @NonNull TextView textviewfarmaddressdes,
      @NonNull TextView textviewhelpbottominenforce,
      @NonNull TextView textviewphonenumberdesinenforece) {
    this.rootView = rootView;
    this.buttontopulishinenforce = buttontopulishinenforce;
    this.edittextviewcontentinenforce = edittextviewcontentinenforce;
    this.editviewenforcename = editviewenforcename;
    this.editviewenforcephone = editviewenforcephone;
    this.editviewenforecuploadlocation = editviewenforecuploadlocation;
    this.imagevieweditbuttoninenforece = imagevieweditbuttoninenforece;
    this.itPickerViewinenforece = itPickerViewinenforece;
    this.layoutbuttoninfarm = layoutbuttoninfarm;
    this.relativelayoutlocationinenforce = relativelayoutlocationinenforce;
    this.textviewdesinfodes = textviewdesinfodes;
    this.textviewenforecuploadlocationdes = textviewenforecuploadlocationdes;
    this.textviewfarmaddressdes = textviewfarmaddressdes;
    this.textviewhelpbottominenforce = textviewhelpbottominenforce;
    this.textviewphonenumberdesinenforece = textviewphonenumberdesinenforece;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnforceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnforceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only; attaching happens below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_enforce_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnforceUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Fourteen lookups run in declaration order and stop at the first miss, so once one child is
    // absent the later children are never searched.
    missingId: {
      id = R.id.buttontopulishinenforce;
      RoundTextView buttontopulishinenforce = ViewBindings.findChildViewById(rootView, id);
      if (buttontopulishinenforce == null) {
        break missingId;
      }

      // Typed as FJEditTextCount, so a plain EditText at this id would fail the typed assignment
      // with ClassCastException instead of the missing-view exception.
      id = R.id.edittextviewcontentinenforce;
      FJEditTextCount edittextviewcontentinenforce = ViewBindings.findChildViewById(rootView, id);
      if (edittextviewcontentinenforce == null) {
        break missingId;
      }

      id = R.id.editviewenforcename;
      ClearEditText editviewenforcename = ViewBindings.findChildViewById(rootView, id);
      if (editviewenforcename == null) {
        break missingId;
      }

      id = R.id.editviewenforcephone;
      ClearEditText editviewenforcephone = ViewBindings.findChildViewById(rootView, id);
      if (editviewenforcephone == null) {
        break missingId;
      }

      id = R.id.editviewenforecuploadlocation;
      TextView editviewenforecuploadlocation = ViewBindings.findChildViewById(rootView, id);
      if (editviewenforecuploadlocation == null) {
        break missingId;
      }

      id = R.id.imagevieweditbuttoninenforece;
      ImageView imagevieweditbuttoninenforece = ViewBindings.findChildViewById(rootView, id);
      if (imagevieweditbuttoninenforece == null) {
        break missingId;
      }

      // Example: if this view is absent, the six lookups above succeed, id now holds
      // R.id.it_picker_viewinenforece, and the exception reports that underscored name, not
      // itPickerViewinenforece.
      id = R.id.it_picker_viewinenforece;
      ImageShowPickerView itPickerViewinenforece = ViewBindings.findChildViewById(rootView, id);
      if (itPickerViewinenforece == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninfarm;
      LinearLayout layoutbuttoninfarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninfarm == null) {
        break missingId;
      }

      id = R.id.relativelayoutlocationinenforce;
      RelativeLayout relativelayoutlocationinenforce = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutlocationinenforce == null) {
        break missingId;
      }

      id = R.id.textviewdesinfodes;
      TextView textviewdesinfodes = ViewBindings.findChildViewById(rootView, id);
      if (textviewdesinfodes == null) {
        break missingId;
      }

      id = R.id.textviewenforecuploadlocationdes;
      TextView textviewenforecuploadlocationdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewenforecuploadlocationdes == null) {
        break missingId;
      }

      id = R.id.textviewfarmaddressdes;
      TextView textviewfarmaddressdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewfarmaddressdes == null) {
        break missingId;
      }

      // If only this view were missing, twelve lookups would pass and the thirteenth would break
      // here, leaving the final TextView unchecked.
      id = R.id.textviewhelpbottominenforce;
      TextView textviewhelpbottominenforce = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpbottominenforce == null) {
        break missingId;
      }

      // Last of the fourteen checks; getting past it means every child exists, so construction
      // cannot fail on a missing view.
      id = R.id.textviewphonenumberdesinenforece;
      TextView textviewphonenumberdesinenforece = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumberdesinenforece == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast to LinearLayout
      // throws ClassCastException if the layout's top element is another type.
      return new ActivityEnforceUploadBinding((LinearLayout) rootView,
          buttontopulishinenforce, edittextviewcontentinenforce, editviewenforcename,
          editviewenforcephone, editviewenforecuploadlocation, imagevieweditbuttoninenforece,
          itPickerViewinenforece, layoutbuttoninfarm, relativelayoutlocationinenforce,
          textviewdesinfodes, textviewenforecuploadlocationdes, textviewfarmaddressdes,
          textviewhelpbottominenforce, textviewphonenumberdesinenforece);
    }
    // getResourceName yields the package:type/entry form, so the message identifies which entry of
    // the id resources is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
