/*
 * Builds a twelve-item wheel where each value is a month number and each position is that month
 * minus one. It keeps the last settled month in a field and passes each settled month to an
 * optional listener. The starting month is read from the system calendar during construction,
 * before any listener can be attached.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月份选择: months 1 to 12, labelled like "03月"; the current month is selected at first.
 */
public class MonthPicker extends WheelPicker<Integer> {

    private int mSelectedMonth;

    private OnMonthSelectedListener mOnMonthSelectedListener;

    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The sample sets the measured width, so wider labels need a wider sample.
        setItemMaximumWidthText("000");
        List<Integer> monthList = new ArrayList<>();
        List<String> monthStringList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
            // Zero-padded to two digits, so 3 becomes "03", followed by the month unit.
            monthStringList.add(String.format("%02d", i) + "月");
        }
        setDataList(monthList, monthStringList);
        // Calendar months are 0-based, so month m sits at position m - 1.
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // In January the position is already 0, so this returns without reporting. In other months
        // it reports, but no wheel listener is set yet, so the starting month reaches no one.
        setCurrentPosition(mSelectedMonth - 1, false);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position, String itemText) {
                // Runs only when the wheel settles on an item, after a drag or a call to
                // setCurrentPosition.
                mSelectedMonth = item;
                if (mOnMonthSelectedListener != null) {
                    mOnMonthSelectedListener.onMonthSelected(item);
                }
            }
        });
    }

    /** 1-based, like DayPicker.setMonth expects. */
    public int getSelectedMonth() {
        return mSelectedMonth;
    }

    /**
     * Setting a listener does not report the month already selected; read getSelectedMonth for
     * that.
     */
    public void setOnMonthSelectedListener(OnMonthSelectedListener onMonthSelectedListener) {
        mOnMonthSelectedListener = onMonthSelectedListener;
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int month);
    }
}
