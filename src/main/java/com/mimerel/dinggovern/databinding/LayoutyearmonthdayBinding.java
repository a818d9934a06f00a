/*
 * Binds the root LinearLayout of R.layout.layoutyearmonthday to its DayPicker, MonthPicker and
 * YearPicker descendants. inflate inflates the layout unattached, optionally adds it to parent and
 * calls bind. bind looks up all three picker IDs in day, month, year order and builds the binding
 * only if each is found; otherwise it throws.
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
import com.mimerel.dinggovern.ui.pickers.DayPicker;
import com.mimerel.dinggovern.ui.pickers.MonthPicker;
import com.mimerel.dinggovern.ui.pickers.YearPicker;

public final class LayoutyearmonthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayPicker daypickerLayoutDay;

  @NonNull
  public final MonthPicker monthpickerLayoutMonth;

  @NonNull
  public final YearPicker yearpickerLayoutYear;

  /**
   * Private so every instance comes from bind, which has already checked that none of the three
   * pickers is null.
   */
  private LayoutyearmonthdayBinding(@NonNull LinearLayout rootView,
      @NonNull DayPicker daypickerLayoutDay, @NonNull MonthPicker monthpickerLayoutMonth,
      @NonNull YearPicker yearpickerLayoutYear) {
    this.rootView = rootView;
    this.daypickerLayoutDay = daypickerLayoutDay;
    this.monthpickerLayoutMonth = monthpickerLayoutMonth;
    this.yearpickerLayoutYear = yearpickerLayoutYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutyearmonthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutyearmonthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // with true, inflate would return parent.
    View root = inflater.inflate(R.layout.layoutyearmonthday, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutyearmonthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.daypicker_layout_day;
      DayPicker daypickerLayoutDay = ViewBindings.findChildViewById(rootView, id);
      if (daypickerLayoutDay == null) {
        break missingId;
      }

      id = R.id.monthpicker_layout_month;
      MonthPicker monthpickerLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (monthpickerLayoutMonth == null) {
        break missingId;
      }

      id = R.id.yearpicker_layout_year;
      YearPicker yearpickerLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (yearpickerLayoutYear == null) {
        break missingId;
      }

      // Reached only when all three pickers were found; throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutyearmonthdayBinding((LinearLayout) rootView, daypickerLayoutDay,
          monthpickerLayoutMonth, yearpickerLayoutYear);
    }
    // id holds the first ID that was missing, for example daypicker_layout_day when the day and
    // year pickers are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
