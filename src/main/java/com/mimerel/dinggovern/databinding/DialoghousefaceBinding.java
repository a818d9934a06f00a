/*
 * Binds R.layout.dialoghouseface, rooted at a LinearLayout, exposing two Buttons and a
 * HouseFacePicker as final fields. Instances come only from bind, reached directly or through
 * inflate, which checks the three ids in order and throws on the first one absent.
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
import com.mimerel.dinggovern.ui.pickers.HouseFacePicker;

public final class DialoghousefaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogHousefaceCancel;

  @NonNull
  public final Button btnDialogHousefaceDecide;

  @NonNull
  public final HouseFacePicker housefaceDialog;

  private DialoghousefaceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogHousefaceCancel, @NonNull Button btnDialogHousefaceDecide,
      @NonNull HouseFacePicker housefaceDialog) {
    this.rootView = rootView;
    this.btnDialogHousefaceCancel = btnDialogHousefaceCancel;
    this.btnDialogHousefaceDecide = btnDialogHousefaceDecide;
    this.housefaceDialog = housefaceDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoghousefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoghousefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root View itself comes back; addView then attaches it only on
    // request, and requesting it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialoghouseface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoghousefaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_dialog_houseface_decide is missing, the cancel button lookup succeeds, the second
    // check breaks with id still equal to R.id.btn_dialog_houseface_decide, and the picker is
    // never searched.
    missingId: {
      id = R.id.btn_dialog_houseface_cancel;
      Button btnDialogHousefaceCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogHousefaceCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_houseface_decide;
      Button btnDialogHousefaceDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogHousefaceDecide == null) {
        break missingId;
      }

      id = R.id.houseface_dialog;
      HouseFacePicker housefaceDialog = ViewBindings.findChildViewById(rootView, id);
      if (housefaceDialog == null) {
        break missingId;
      }

      // The cast to LinearLayout means bind accepts only a tree whose root is that type; other
      // roots fail with ClassCastException.
      return new DialoghousefaceBinding((LinearLayout) rootView, btnDialogHousefaceCancel,
          btnDialogHousefaceDecide, housefaceDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
