/*
 * Binds R.layout.dialogyear, a LinearLayout tree, exposing two Buttons and a YearPicker as final
 * fields. inflate creates the tree, attaches it to parent only when asked, and hands it to bind,
 * which returns an instance only when all three ids resolve.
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
import com.mimerel.dinggovern.ui.pickers.YearPicker;

public final class DialogyearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogYearCancel;

  @NonNull
  public final Button btnDialogYearDecide;

  @NonNull
  public final YearPicker yearpickerDialog;

  private DialogyearBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogYearCancel,
      @NonNull Button btnDialogYearDecide, @NonNull YearPicker yearpickerDialog) {
    this.rootView = rootView;
    this.btnDialogYearCancel = btnDialogYearCancel;
    this.btnDialogYearDecide = btnDialogYearDecide;
    this.yearpickerDialog = yearpickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogyearBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogyearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogyear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogyearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_dialog_year_cancel is missing, the first check breaks at once with id set to its id,
    // so neither the decide button nor the picker is searched.
    missingId: {
      id = R.id.btn_dialog_year_cancel;
      Button btnDialogYearCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_year_decide;
      Button btnDialogYearDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearDecide == null) {
        break missingId;
      }

      id = R.id.yearpicker_dialog;
      YearPicker yearpickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (yearpickerDialog == null) {
        break missingId;
      }

      return new DialogyearBinding((LinearLayout) rootView, btnDialogYearCancel,
          btnDialogYearDecide, yearpickerDialog);
    }
    // Only reached through a break, so id always holds the id of a missing view; its resource name
    // is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
