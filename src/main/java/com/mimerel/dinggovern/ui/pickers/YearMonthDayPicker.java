/*
 * Inflates year, month and day wheels and keeps the day wheel consistent with the other two.
 * updateDays reads the current year and month and hands both to the day wheel. It runs once right
 * after the three views are looked up, then again on each year or month selection.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mimerel.dinggovern.R;

/**
 * 年月日选择器: the year, month and day wheels of R.layout.layoutyearmonthday; the day wheel lists
 * the days of the chosen year and month.
 */
public class YearMonthDayPicker extends LinearLayout {

    private final YearPicker mYearPicker;
    private final MonthPicker mMonthPicker;
    private final DayPicker mDayPicker;

    public YearMonthDayPicker(Context context) {
        this(context, null);
    }

    public YearMonthDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layoutyearmonthday, this);
        mYearPicker = findViewById(R.id.yearpicker_layout_year);
        mMonthPicker = findViewById(R.id.monthpicker_layout_month);
        mDayPicker = findViewById(R.id.daypicker_layout_day);
        updateDays();
        mYearPicker.setOnYearSelectedListener(new YearPicker.OnYearSelectedListener() {
            @Override
            public void onYearSelected(int year) {
                updateDays();
            }
        });
        mMonthPicker.setOnMonthSelectedListener(new MonthPicker.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(int month) {
                updateDays();
            }
        });
    }

    /**
     * Reads both selections at call time and ignores the listener arguments, so a year change
     * keeps the chosen month and a month change keeps the chosen year, and the day wheel always
     * gets a matching pair.
     */
    private void updateDays() {
        mDayPicker.setMonth(mYearPicker.getSelectedYear(), mMonthPicker.getSelectedMonth());
    }
}
