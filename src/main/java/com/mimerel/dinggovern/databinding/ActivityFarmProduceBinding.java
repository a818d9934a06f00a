/*
 * Gives the activity_farm_produce screen typed access to seventeen of its views, from
 * RoundTextView and FJEditTextCount to an ImageShowPickerView and a nested LinearLayout. Creation
 * always ends in bind: inflate first builds the tree, optionally adds it to a parent by hand, then
 * passes the new root. bind looks up each id in a fixed order and returns a fully populated
 * binding only if all seventeen exist; otherwise it throws NullPointerException naming the first
 * missing id. The root itself must be a LinearLayout, enforced by a cast at construction.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityFarmProduceBinding implements ViewBinding {
  /**
   * Holds the view bind was given, after the LinearLayout cast; exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Type comes from the flyco roundview library; bind assigns its lookup to RoundTextView, so the
   * layout view with this id must be one.
   */
  @NonNull
  public final RoundTextView buttontopulishfarm;

  @NonNull
  public final FJEditTextCount edittextviewfarminfo;

  @NonNull
  public final ClearEditText editviewfarmaddress;

  @NonNull
  public final ClearEditText editviewfarmhighestprice;

  @NonNull
  public final ClearEditText editviewfarmlowestprice;

  @NonNull
  public final ClearEditText editviewfarmname;

  @NonNull
  public final ClearEditText editviewfarmnumber;

  /**
   * Looked up under R.id.it_picker_view, the only id here not spelled like its field.
   */
  @NonNull
  public final ImageShowPickerView itPickerView;

  /**
   * A LinearLayout found below the root, separate from rootView even though both share that type.
   */
  @NonNull
  public final LinearLayout layoutbuttoninfarm;

  @NonNull
  public final TextView textfarmunit;

  @NonNull
  public final TextView textfarmunitright;

  @NonNull
  public final TextView texthenghelp;

  @NonNull
  public final TextView textviewauthbuildnumberdes;

  @NonNull
  public final TextView textviewdesinfodes;

  @NonNull
  public final TextView textviewfarmaddressdes;

  @NonNull
  public final TextView textviewfarmnamedes;

  @NonNull
  public final TextView textviewfarmnumberdes;

  /**
   * Arguments are positional: eight TextView and five ClearEditText parameters sit side by side,
   * so swapping two of one type still compiles but points a field at the wrong view.
   */
  private ActivityFarmProduceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontopulishfarm,
      @NonNull FJEditTextCount edittextviewfarminfo,
      @NonNull ClearEditText editviewfarmaddress,
      @NonNull ClearEditText editviewfarmhighestprice,
      @NonNull ClearEditText editviewfarmlowestprice, @NonNull ClearEditText editviewfarmname,
      @NonNull ClearEditText editviewfarmnumber, @NonNull ImageShowPickerView itPickerView,
      @NonNull LinearLayout layoutbuttoninfarm, @NonNull TextView textfarmunit,
      @NonNull TextView textfarmunitright, @NonNull TextView texthenghelp,
      @NonNull TextView textviewauthbuildnumberdes, @NonNull TextView textviewdesinfodes,
      @NonNull TextView textviewfarmaddressdes, @NonNull TextView textviewfarmnamedes,
      @NonNull TextView textviewfarmnumberdes) {
    this.rootView = rootView;
    this.buttontopulishfarm = buttontopulishfarm;
    this.edittextviewfarminfo = edittextviewfarminfo;
    this.editviewfarmaddress = editviewfarmaddress;
    this.editviewfarmhighestprice = editviewfarmhighestprice;
    this.editviewfarmlowestprice = editviewfarmlowestprice;
    this.editviewfarmname = editviewfarmname;
    this.editviewfarmnumber = editviewfarmnumber;
    this.itPickerView = itPickerView;
    this.layoutbuttoninfarm = layoutbuttoninfarm;
    this.textfarmunit = textfarmunit;
    this.textfarmunitright = textfarmunitright;
    this.texthenghelp = texthenghelp;
    this.textviewauthbuildnumberdes = textviewauthbuildnumberdes;
    this.textviewdesinfodes = textviewdesinfodes;
    this.textviewfarmaddressdes = textviewfarmaddressdes;
    this.textviewfarmnamedes = textviewfarmnamedes;
    this.textviewfarmnumberdes = textviewfarmnumberdes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmProduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the inflater then builds no layout params
    // for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the inflated root rather than parent, and parent,
    // when given, only lends layout params.
    View root = inflater.inflate(R.layout.activity_farm_produce, parent, false);
    if (attachToParent) {
      // Attaching here instead of in inflate keeps bind's argument the layout root; this throws
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmProduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order and halt at the first missing view; views
      // after it are not checked.
      id = R.id.buttontopulishfarm;
      RoundTextView buttontopulishfarm = ViewBindings.findChildViewById(rootView, id);
      if (buttontopulishfarm == null) {
        break missingId;
      }

      id = R.id.edittextviewfarminfo;
      // A view with this id that is not an FJEditTextCount makes this assignment throw
      // ClassCastException rather than take the missing-view path.
      FJEditTextCount edittextviewfarminfo = ViewBindings.findChildViewById(rootView, id);
      if (edittextviewfarminfo == null) {
        break missingId;
      }

      id = R.id.editviewfarmaddress;
      ClearEditText editviewfarmaddress = ViewBindings.findChildViewById(rootView, id);
      if (editviewfarmaddress == null) {
        break missingId;
      }

      id = R.id.editviewfarmhighestprice;
      ClearEditText editviewfarmhighestprice = ViewBindings.findChildViewById(rootView, id);
      if (editviewfarmhighestprice == null) {
        break missingId;
      }

      id = R.id.editviewfarmlowestprice;
      ClearEditText editviewfarmlowestprice = ViewBindings.findChildViewById(rootView, id);
      if (editviewfarmlowestprice == null) {
        break missingId;
      }

      id = R.id.editviewfarmname;
      ClearEditText editviewfarmname = ViewBindings.findChildViewById(rootView, id);
      if (editviewfarmname == null) {
        break missingId;
      }

      id = R.id.editviewfarmnumber;
      ClearEditText editviewfarmnumber = ViewBindings.findChildViewById(rootView, id);
      if (editviewfarmnumber == null) {
        break missingId;
      }

      id = R.id.it_picker_view;
      ImageShowPickerView itPickerView = ViewBindings.findChildViewById(rootView, id);
      if (itPickerView == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninfarm;
      LinearLayout layoutbuttoninfarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninfarm == null) {
        break missingId;
      }

      id = R.id.textfarmunit;
      TextView textfarmunit = ViewBindings.findChildViewById(rootView, id);
      if (textfarmunit == null) {
        break missingId;
      }

      id = R.id.textfarmunitright;
      TextView textfarmunitright = ViewBindings.findChildViewById(rootView, id);
      if (textfarmunitright == null) {
        break missingId;
      }

      id = R.id.texthenghelp;
      TextView texthenghelp = ViewBindings.findChildViewById(rootView, id);
      if (texthenghelp == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberdes;
      TextView textviewauthbuildnumberdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberdes == null) {
        break missingId;
      }

      id = R.id.textviewdesinfodes;
      TextView textviewdesinfodes = ViewBindings.findChildViewById(rootView, id);
      if (textviewdesinfodes == null) {
        break missingId;
      }

      id = R.id.textviewfarmaddressdes;
      TextView textviewfarmaddressdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewfarmaddressdes == null) {
        break missingId;
      }

      id = R.id.textviewfarmnamedes;
      TextView textviewfarmnamedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewfarmnamedes == null) {
        break missingId;
      }

      id = R.id.textviewfarmnumberdes;
      TextView textviewfarmnumberdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewfarmnumberdes == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null, which is why every field can
      // be @NonNull; the root cast throws ClassCastException for any other root type.
      return new ActivityFarmProduceBinding((LinearLayout) rootView, buttontopulishfarm,
          edittextviewfarminfo, editviewfarmaddress, editviewfarmhighestprice,
          editviewfarmlowestprice, editviewfarmname, editviewfarmnumber, itPickerView,
          layoutbuttoninfarm, textfarmunit, textfarmunitright, texthenghelp, textviewauthbuildnumberdes,
          textviewdesinfodes, textviewfarmaddressdes, textviewfarmnamedes, textviewfarmnumberdes);
    }
    // id still names the failed lookup, for example "com.mimerel.dinggovern:id/texthenghelp".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path: a missing view always ends in this exception, never in a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
