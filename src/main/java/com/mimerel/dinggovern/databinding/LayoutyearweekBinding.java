/*
 * Binds the root LinearLayout of R.layout.layoutyearweek to its WeekPicker and YearPicker, with
 * inflate feeding bind, so callers use fields rather than lookups. bind checks the week picker
 * before the year picker and throws on the first that is missing, so no binding exists without
 * both.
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
import com.mimerel.dinggovern.ui.pickers.WeekPicker;
import com.mimerel.dinggovern.ui.pickers.YearPicker;

public final class LayoutyearweekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeekPicker weekpickerLayoutWeek;

  @NonNull
  public final YearPicker yearpickerLayoutYear;

  private LayoutyearweekBinding(@NonNull LinearLayout rootView,
      @NonNull WeekPicker weekpickerLayoutWeek, @NonNull YearPicker yearpickerLayoutYear) {
    this.rootView = rootView;
    this.weekpickerLayoutWeek = weekpickerLayoutWeek;
    this.yearpickerLayoutYear = yearpickerLayoutYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutyearweekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutyearweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not parent.
    View root = inflater.inflate(R.layout.layoutyearweek, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutyearweekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.weekpicker_layout_week;
      // If the view with this ID is not a WeekPicker, the assignment throws ClassCastException
      // instead of breaking to the error path.
      WeekPicker weekpickerLayoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (weekpickerLayoutWeek == null) {
        break missingId;
      }

      id = R.id.yearpicker_layout_year;
      YearPicker yearpickerLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (yearpickerLayoutYear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutyearweekBinding((LinearLayout) rootView, weekpickerLayoutWeek,
          yearpickerLayoutYear);
    }
    // id still holds the missing ID; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
