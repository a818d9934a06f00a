/*
 * Builds a wheel of consecutive years around the current calendar year, keeps the chosen year in
 * mSelectedYear and passes each wheel selection on to an optional OnYearSelectedListener. The
 * constructor fills the integer values and their display labels as two parallel lists. It then
 * selects the current year without animation, and only after that installs the wheel listener. The
 * first selection is therefore stored directly, and no listener hears about it.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年份选择: the fifty years before and after the current one, labelled like "2024年"; the current
 * year is selected at first.
 */
public class YearPicker extends WheelPicker<Integer> {

    private static final int YEAR_SPAN = 50;

    /**
     * First year of the list. Years are consecutive, so a year's wheel position is year minus
     * mStartYear: with current year Y the list runs from Y-50 to Y+50 inclusive, 101 entries, and
     * Y sits at position 50.
     */
    private final int mStartYear;
    private int mSelectedYear;

    private OnYearSelectedListener mOnYearSelectedListener;

    public YearPicker(Context context) {
        this(context, null);
    }

    public YearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00000");
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mStartYear = currentYear - YEAR_SPAN;
        List<Integer> yearList = new ArrayList<>();
        List<String> yearStringList = new ArrayList<>();
        for (int i = mStartYear; i <= currentYear + YEAR_SPAN; i++) {
            yearList.add(i);
            yearStringList.add(i + "年");
        }
        setDataList(yearList, yearStringList);
        setSelectedYear(currentYear, false);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position, String itemText) {
                // The stored year is updated before notifying, so a listener that calls
                // getSelectedYear sees the new value.
                mSelectedYear = item;
                if (mOnYearSelectedListener != null) {
                    mOnYearSelectedListener.onYearSelected(item);
                }
            }
        });
    }

    public int getSelectedYear() {
        return mSelectedYear;
    }

    /** Position is the offset from the first year of the list. */
    private void setSelectedYear(int year, boolean smoothScroll) {
        // Only years from mStartYear to mStartYear + 100 map to a position in the list.
        setCurrentPosition(year - mStartYear, smoothScroll);
        mSelectedYear = year;
    }

    public void setOnYearSelectedListener(OnYearSelectedListener onYearSelectedListener) {
        mOnYearSelectedListener = onYearSelectedListener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }
}
