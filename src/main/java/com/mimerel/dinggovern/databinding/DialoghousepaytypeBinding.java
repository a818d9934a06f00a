/*
 * Binds R.layout.dialoghousepaytype, a LinearLayout tree, and exposes two Buttons and a
 * HousePayTypePicker child as final fields. Both inflate overloads build the tree and end in bind,
 * which finds each child by id and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.pickers.HousePayTypePicker;

public final class DialoghousepaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogHousepaytypeCancel;

  @NonNull
  public final Button btnDialogHousepaytypeDecide;

  @NonNull
  public final HousePayTypePicker housepaytypeDialog;

  private DialoghousepaytypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogHousepaytypeCancel, @NonNull Button btnDialogHousepaytypeDecide,
      @NonNull HousePayTypePicker housepaytypeDialog) {
    this.rootView = rootView;
    this.btnDialogHousepaytypeCancel = btnDialogHousepaytypeCancel;
    this.btnDialogHousepaytypeDecide = btnDialogHousepaytypeDecide;
    this.housepaytypeDialog = housepaytypeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoghousepaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout_ attributes of the root element, since no
    // parent exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoghousepaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialoghousepaytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoghousepaytypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exits early on the first null lookup; because id was assigned just before
    // that lookup, the code after the block can report exactly which view is missing, for example
    // housepaytype_dialog when both buttons exist but the picker does not.
    missingId: {
      id = R.id.btn_dialog_housepaytype_cancel;
      Button btnDialogHousepaytypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogHousepaytypeCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_housepaytype_decide;
      Button btnDialogHousepaytypeDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogHousepaytypeDecide == null) {
        break missingId;
      }

      id = R.id.housepaytype_dialog;
      HousePayTypePicker housepaytypeDialog = ViewBindings.findChildViewById(rootView, id);
      if (housepaytypeDialog == null) {
        break missingId;
      }

      return new DialoghousepaytypeBinding((LinearLayout) rootView, btnDialogHousepaytypeCancel,
          btnDialogHousepaytypeDecide, housepaytypeDialog);
    }
    // The message is built from the resource name of the id that failed, so the exception text
    // identifies the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
