/*
 * Binds the root LinearLayout of R.layout.layoutyearmonth to its MonthPicker and YearPicker so
 * callers use fields instead of lookups. inflate inflates without attaching, optionally adds the
 * root to parent, then calls bind, which finds both pickers or throws before any binding exists.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.pickers.MonthPicker;
import com.mimerel.dinggovern.ui.pickers.YearPicker;

public final class LayoutyearmonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthPicker monthpickerLayoutTwo;

  @NonNull
  public final YearPicker yearpickerLayoutTwo;

  private LayoutyearmonthBinding(@NonNull LinearLayout rootView,
      @NonNull MonthPicker monthpickerLayoutTwo, @NonNull YearPicker yearpickerLayoutTwo) {
    this.rootView = rootView;
    this.monthpickerLayoutTwo = monthpickerLayoutTwo;
    this.yearpickerLayoutTwo = yearpickerLayoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutyearmonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutyearmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind casts to
    // LinearLayout; with true it would return parent instead.
    View root = inflater.inflate(R.layout.layoutyearmonth, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutyearmonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The month picker is checked first, so if both pickers are missing the error names
      // monthpicker_layout_two.
      id = R.id.monthpicker_layout_two;
      MonthPicker monthpickerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (monthpickerLayoutTwo == null) {
        break missingId;
      }

      id = R.id.yearpicker_layout_two;
      YearPicker yearpickerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (yearpickerLayoutTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutyearmonthBinding((LinearLayout) rootView, monthpickerLayoutTwo,
          yearpickerLayoutTwo);
    }
    // id still holds the ID that failed, and getResourceName gives its readable package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
