/*
 * Shows a wheel of day-of-month numbers limited to one month and to optional minimum and maximum
 * dates. The constructor fills the wheel for the current month and selects today. Callers then set
 * the date limits and call setMonth, which recomputes the day range, rebuilds the list in
 * updateDay and re-selects a clamped day. The wheel listener keeps mSelectedDay in step with
 * scrolling and forwards each pick.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择
 */

public class DayPicker extends WheelPicker<Integer> {

  /**
   * Day of month last selected, by code or by scrolling; after a range change it stays out of
   * range until setMonth clamps it.
   */
  private int mSelectedDay;
  private int mMinDay;
  private int mMaxDay;

  private OnDaySelectedListener mOnDaySelectedListener;
  private long mMaxDate;
  private long mMinDate;

  /**
   * Guards mMaxDate, whose default 0 would otherwise be read as a real limit; mMinDate has no such
   * flag.
   */
  private boolean mIsSetMaxDate;

  public DayPicker(Context context) {
    this(context, null);
  }

  public DayPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  // --Constructors-------------------------------------------------

  public DayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setItemMaximumWidthText("000");
    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    numberFormat.setMinimumIntegerDigits(2);
    setDataFormat(numberFormat);

    mMinDay = 1;
    mMaxDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    // The list must exist before setSelectedDay, because a selection is a position within it.
    updateDay();

    mSelectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    setSelectedDay(mSelectedDay, false);
    setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
      @Override
      public void onWheelSelected(Integer item, int position, String itemText) {
        mSelectedDay = item;
        if (mOnDaySelectedListener != null) {
          mOnDaySelectedListener.onDaySelected(item, itemText);
        }
      }
    });
  }

  /**
   * month is 1-based. The max date applies only if setMaxDate was called and its month matches;
   * otherwise the month's length is used, e.g. month 4 gives 30. The min date applies whenever its
   * year and month match, and mMinDate stays 0 until setMinDate is called.
   */
  public void setMonth(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.setTimeInMillis(mMaxDate);

    int maxYear = calendar.get(Calendar.YEAR);
    int maxMonth = calendar.get(Calendar.MONTH) + 1;
    int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
    if (mIsSetMaxDate && maxYear == year && maxMonth == month) {
      mMaxDay = maxDay;
    } else {
      calendar.set(year, month - 1, 1);
      mMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    calendar.setTimeInMillis(mMinDate);
    int minYear = calendar.get(Calendar.YEAR);
    int minMonth = calendar.get(Calendar.MONTH) + 1;
    int minDay = calendar.get(Calendar.DAY_OF_MONTH);
    if (minYear == year && minMonth == month) {
      mMinDay = minDay;
    } else {
      mMinDay = 1;
    }

    updateDay();
    // Keeps the earlier day inside the new range, e.g. day 31 moved into a 30-day month selects
    // 30.
    if (mSelectedDay < mMinDay) {
      setSelectedDay(mMinDay, false);
    } else if (mSelectedDay > mMaxDay) {
      setSelectedDay(mMaxDay, false);
    } else {
      setSelectedDay(mSelectedDay, false);
    }
  }

  public int getSelectedDay() {
    return mSelectedDay;
  }

  public void setSelectedDay(int day) {
    setSelectedDay(day, true);
  }

  public void setSelectedDay(int day, boolean smoothScroll) {
    // Positions count from mMinDay, so with mMinDay 5, day 7 is position 2.
    setCurrentPosition(day - mMinDay, smoothScroll);
    mSelectedDay = day;
  }

  public void setMaxDate(long maxDate) {
    mMaxDate = maxDate;
    mIsSetMaxDate = true;
  }

  public void setMinDate(long minDate) {
    mMinDate = minDate;
  }

  public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
    mOnDaySelectedListener = onDaySelectedListener;
  }

  private void updateDay() {
    List<Integer> dayList = new ArrayList<>();
    List<String> dayStringList = new ArrayList<>();
    for (int i = mMinDay; i <= mMaxDay; i++) {
      dayList.add(i);
      // Each label is the two-digit day plus 日, e.g. 3 becomes 03日.
      dayStringList.add(String.format("%02d", i) + "日");
    }
    setDataList(dayList, dayStringList);
  }

  public interface OnDaySelectedListener {

    void onDaySelected(int item, String itemText);
  }

}
