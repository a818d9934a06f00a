package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 周选择: the weeks of one year, labelled like "第5周". Weeks start on Monday and week 1 is the
 * week holding the year's first Thursday, so a year has 52 or 53 of them. The list starts with
 * the current year and selects the current week.
 */
public class WeekPicker extends WheelPicker<Integer> {

    private int mSelectedWeek;
    private int mMaxWeek;

    public WeekPicker(Context context) {
        this(context, null);
    }

    public WeekPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("0000");
        Calendar calendar = weekCalendar();
        mSelectedWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        setYear(calendar.get(Calendar.YEAR));
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position, String itemText) {
                mSelectedWeek = item;
            }
        });
    }

    /** Rebuilds the list for the weeks of year; a kept week past the last one becomes the last. */
    public void setYear(int year) {
        Calendar calendar = weekCalendar();
        // 28 December always lies in the last week of its year.
        calendar.set(year, Calendar.DECEMBER, 28);
        mMaxWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        List<Integer> weekList = new ArrayList<>();
        List<String> weekStringList = new ArrayList<>();
        for (int i = 1; i <= mMaxWeek; i++) {
            weekList.add(i);
            weekStringList.add("第" + i + "周");
        }
        setDataList(weekList, weekStringList);
        setSelectedWeek(Math.min(mSelectedWeek, mMaxWeek), false);
    }

    private void setSelectedWeek(int week, boolean smoothScroll) {
        setCurrentPosition(week - 1, smoothScroll);
        mSelectedWeek = week;
    }

    private static Calendar weekCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        return calendar;
    }
}
