/*
 * Binds the activity_family_tenant_add layout: its ten listed views are looked up by id once and
 * kept as public final fields, together with the LinearLayout root. inflate builds the layout and
 * defers to bind. bind checks each id in order and, at the first miss, throws NullPointerException
 * with that id's resource name instead of returning a partly filled binding. Callers that already
 * hold an inflated view can call bind directly, provided its root is a LinearLayout.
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

public final class ActivityFamilyTenantAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editviewName;

  @NonNull
  public final ClearEditText editviewtentidcard;

  @NonNull
  public final ClearEditText editviewtentphone;

  /**
   * Bound to R.id.it_picker_view, the one id in this class whose spelling differs from its field
   * name, so search layouts for the underscore form.
   */
  @NonNull
  public final ImageShowPickerView itPickerView;

  /**
   * Declared as TextView; the layout view carrying this id must be a TextView or subclass, or bind
   * fails with ClassCastException when assigning the lookup.
   */
  @NonNull
  public final TextView layoutroomnumber;

  @NonNull
  public final TextView textviewauthbuildnumber;

  @NonNull
  public final TextView textviewauthbuildnumberdes;

  @NonNull
  public final TextView textviewtenphonedes;

  @NonNull
  public final TextView textviewtentidcarddes;

  @NonNull
  public final TextView textviewtxnamedes;

  /**
   * Arguments are positional: six TextView and three ClearEditText parameters sit side by side, so
   * swapping two of one type compiles but wires a field to the wrong view.
   */
  private ActivityFamilyTenantAddBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editviewName, @NonNull ClearEditText editviewtentidcard,
      @NonNull ClearEditText editviewtentphone, @NonNull ImageShowPickerView itPickerView,
      @NonNull TextView layoutroomnumber, @NonNull TextView textviewauthbuildnumber,
      @NonNull TextView textviewauthbuildnumberdes, @NonNull TextView textviewtenphonedes,
      @NonNull TextView textviewtentidcarddes, @NonNull TextView textviewtxnamedes) {
    this.rootView = rootView;
    this.editviewName = editviewName;
    this.editviewtentidcard = editviewtentidcard;
    this.editviewtentphone = editviewtentphone;
    this.itPickerView = itPickerView;
    this.layoutroomnumber = layoutroomnumber;
    this.textviewauthbuildnumber = textviewauthbuildnumber;
    this.textviewauthbuildnumberdes = textviewauthbuildnumberdes;
    this.textviewtenphonedes = textviewtenphonedes;
    this.textviewtentidcarddes = textviewtentidcarddes;
    this.textviewtxnamedes = textviewtxnamedes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyTenantAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyTenantAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the call returns the inflated root, not parent;
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_family_tenant_add, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps bind's argument the layout root; attachToParent
      // true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyTenantAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each check runs before the next lookup, so the first absent view in this order is the one
      // named in the error.
      id = R.id.editviewName;
      ClearEditText editviewName = ViewBindings.findChildViewById(rootView, id);
      if (editviewName == null) {
        break missingId;
      }

      id = R.id.editviewtentidcard;
      ClearEditText editviewtentidcard = ViewBindings.findChildViewById(rootView, id);
      if (editviewtentidcard == null) {
        break missingId;
      }

      id = R.id.editviewtentphone;
      ClearEditText editviewtentphone = ViewBindings.findChildViewById(rootView, id);
      if (editviewtentphone == null) {
        break missingId;
      }

      id = R.id.it_picker_view;
      ImageShowPickerView itPickerView = ViewBindings.findChildViewById(rootView, id);
      if (itPickerView == null) {
        break missingId;
      }

      id = R.id.layoutroomnumber;
      TextView layoutroomnumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutroomnumber == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumber;
      TextView textviewauthbuildnumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumber == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberdes;
      TextView textviewauthbuildnumberdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberdes == null) {
        break missingId;
      }

      id = R.id.textviewtenphonedes;
      TextView textviewtenphonedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewtenphonedes == null) {
        break missingId;
      }

      id = R.id.textviewtentidcarddes;
      TextView textviewtentidcarddes = ViewBindings.findChildViewById(rootView, id);
      if (textviewtentidcarddes == null) {
        break missingId;
      }

      id = R.id.textviewtxnamedes;
      TextView textviewtxnamedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewtxnamedes == null) {
        break missingId;
      }

      // Constructed only here, after all ten lookups have returned non-null; the root cast fails
      // with ClassCastException for a non-LinearLayout root.
      return new ActivityFamilyTenantAddBinding((LinearLayout) rootView, editviewName,
          editviewtentidcard, editviewtentphone, itPickerView, layoutroomnumber,
          textviewauthbuildnumber, textviewauthbuildnumberdes, textviewtenphonedes,
          textviewtentidcarddes, textviewtxnamedes);
    }
    // id is left at the failed lookup, giving a message such as "Missing required view with ID:
    // com.mimerel.dinggovern:id/it_picker_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
