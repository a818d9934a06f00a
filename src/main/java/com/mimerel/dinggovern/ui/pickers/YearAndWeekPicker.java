/*
 * Inflates the year and week wheels into this layout and keeps the week wheel following the year
 * wheel. At construction it seeds the weeks from the year already selected, and every later year
 * selection passes the new year to the week wheel.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mimerel.dinggovern.R;

/**
 * 年周选择器: the year and week wheels of R.layout.layoutyearweek; the week wheel lists the weeks
 * of the chosen year.
 */
public class YearAndWeekPicker extends LinearLayout {

    private final YearPicker mYearPicker;
    private final WeekPicker mWeekPicker;

    public YearAndWeekPicker(Context context) {
        this(context, null);
    }

    public YearAndWeekPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layoutyearweek, this);
        mYearPicker = findViewById(R.id.yearpicker_layout_year);
        mWeekPicker = findViewById(R.id.weekpicker_layout_week);
        // Runs after both lookups and before the listener is set, so the week wheel shows the
        // starting year's weeks even though no year selection has happened yet.
        mWeekPicker.setYear(mYearPicker.getSelectedYear());
        mYearPicker.setOnYearSelectedListener(new YearPicker.OnYearSelectedListener() {
            @Override
            public void onYearSelected(int year) {
                mWeekPicker.setYear(year);
            }
        });
    }
}
