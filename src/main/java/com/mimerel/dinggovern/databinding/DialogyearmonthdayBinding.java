/*
 * Gives typed access to the dialogyearmonthday layout: a cancel button, a decide button and a
 * YearMonthDayPicker. inflate creates the tree from the layout resource, and bind looks up the
 * three children and throws if any is missing. Callers therefore get either a fully populated
 * binding or an exception.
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
import com.mimerel.dinggovern.ui.pickers.YearMonthDayPicker;

public final class DialogyearmonthdayBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose covariant return type spares callers a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogYearmonthdayCancel;

  @NonNull
  public final Button btnDialogYearmonthdayDecide;

  @NonNull
  public final YearMonthDayPicker yearmonthdaypickerDialog;

  private DialogyearmonthdayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogYearmonthdayCancel, @NonNull Button btnDialogYearmonthdayDecide,
      @NonNull YearMonthDayPicker yearmonthdaypickerDialog) {
    this.rootView = rootView;
    this.btnDialogYearmonthdayCancel = btnDialogYearmonthdayCancel;
    this.btnDialogYearmonthdayDecide = btnDialogYearmonthdayDecide;
    this.yearmonthdaypickerDialog = yearmonthdaypickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogyearmonthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent container: no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogyearmonthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always handed to the inflater as false. When the caller asks for
    // attaching, addView does it after inflation, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogyearmonthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogyearmonthdayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below and skips the
    // return. Success returns from inside the block.
    missingId: {
      id = R.id.btn_dialog_yearmonthday_cancel;
      Button btnDialogYearmonthdayCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearmonthdayCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_yearmonthday_decide;
      Button btnDialogYearmonthdayDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearmonthdayDecide == null) {
        break missingId;
      }

      id = R.id.yearmonthdaypicker_dialog;
      YearMonthDayPicker yearmonthdaypickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (yearmonthdaypickerDialog == null) {
        break missingId;
      }

      return new DialogyearmonthdayBinding((LinearLayout) rootView, btnDialogYearmonthdayCancel,
          btnDialogYearmonthdayDecide, yearmonthdaypickerDialog);
    }
    // id holds the last ID tried, for example yearmonthdaypicker_dialog when both buttons were
    // found but the picker was not. getResourceName turns it into the package-qualified name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
