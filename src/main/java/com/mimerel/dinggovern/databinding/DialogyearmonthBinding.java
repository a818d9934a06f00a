/*
 * Wraps the dialogyearmonth layout so callers reach its two buttons and its YearAndMonthPicker
 * through typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves every child and only then calls the private constructor, so an instance never holds a
 * null field.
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
import com.mimerel.dinggovern.ui.pickers.YearAndMonthPicker;

public final class DialogyearmonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogYearmonthCancel;

  @NonNull
  public final Button btnDialogYearmonthDecide;

  @NonNull
  public final YearAndMonthPicker yearandmonthpickerDialog;

  /**
   * Private, so bind is the only way to get an instance, and only after all three lookups succeed.
   */
  private DialogyearmonthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogYearmonthCancel, @NonNull Button btnDialogYearmonthDecide,
      @NonNull YearAndMonthPicker yearandmonthpickerDialog) {
    this.rootView = rootView;
    this.btnDialogYearmonthCancel = btnDialogYearmonthCancel;
    this.btnDialogYearmonthDecide = btnDialogYearmonthDecide;
    this.yearandmonthpickerDialog = yearandmonthpickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogyearmonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogyearmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by the next lines, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialogyearmonth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogyearmonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dialog_yearmonth_cancel;
      Button btnDialogYearmonthCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearmonthCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_yearmonth_decide;
      Button btnDialogYearmonthDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYearmonthDecide == null) {
        break missingId;
      }

      id = R.id.yearandmonthpicker_dialog;
      YearAndMonthPicker yearandmonthpickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (yearandmonthpickerDialog == null) {
        break missingId;
      }

      // Needs the view given to bind to be a LinearLayout, or this cast throws ClassCastException.
      return new DialogyearmonthBinding((LinearLayout) rootView, btnDialogYearmonthCancel,
          btnDialogYearmonthDecide, yearandmonthpickerDialog);
    }
    // Reached only by a break, so id still names the lookup that failed. For example, if the
    // cancel button is present but the decide button is absent, the message ends in the resource
    // name of btn_dialog_yearmonth_decide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
