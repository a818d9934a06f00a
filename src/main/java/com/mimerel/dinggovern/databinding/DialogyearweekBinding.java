/*
 * Binds the dialogyearweek layout to typed fields for its cancel and decide buttons and its
 * YearAndWeekPicker. The flow matches the other dialog bindings: inflate builds the tree, and bind
 * verifies and collects the children. The private constructor then stores them as final references
 * for the binding's lifetime.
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
import com.mimerel.dinggovern.ui.pickers.YearAndWeekPicker;

public final class DialogyearweekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogYearweekCancel;

  @NonNull
  public final Button btnDialogYearweekDecide;

  /**
   * Resolved under picker_yearandweek_dialog, which bind checks last, so a missing picker is
   * reported only when both buttons exist.
   */
  @NonNull
  public final YearAndWeekPicker pickerYearandweekDialog;

  private DialogyearweekBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogYearweekCancel, @NonNull Button btnDialogYearweekDecide,
      @NonNull YearAndWeekPicker pickerYearandweekDialog) {
    this.rootView = rootView;
    this.btnDialogYearweekCancel = btnDialogYearweekCancel;
    this.btnDialogYearweekDecide = btnDialogYearweekDecide;
    this.pickerYearandweekDialog = pickerYearandweekDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogyearweekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogyearweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogyearweek, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked to attach, so parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogyearweekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run cancel, decide, picker. If several views are absent, only the first in this
      // order is named in the exception.
      id = R.id.btn_dialog_yearweek_cancel;
      Button btnDialogYearweekCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearweekCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_yearweek_decide;
      Button btnDialogYearweekDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearweekDecide == null) {
        break missingId;
      }

      id = R.id.picker_yearandweek_dialog;
      YearAndWeekPicker pickerYearandweekDialog = ViewBindings.findChildViewById(rootView, id);
      if (pickerYearandweekDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, because the binding
      // stores it under that type.
      return new DialogyearweekBinding((LinearLayout) rootView, btnDialogYearweekCancel,
          btnDialogYearweekDecide, pickerYearandweekDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
