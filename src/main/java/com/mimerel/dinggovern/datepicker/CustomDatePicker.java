/*
 * Keeps one Calendar, mSelectedTime, as the chosen value and rebuilds the wheels from it. show
 * clamps the starting time into the range and calls refill(YEAR); each wheel selection writes its
 * value through setValue and refills only the wheels after it, because a wheel's bounds depend on
 * the wheels before it. refill narrows a wheel to the begin or end value only while every earlier
 * wheel equals that bound's, and it writes any clamped value back before moving on. When the
 * constructor rejects its input, no dialog exists and every public method does nothing.
 */
package com.mimerel.dinggovern.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date (and optionally time) picker dialog at the bottom of the screen: wheels for year, month
 * and day, plus hour and minute when precise time is on. Only times between the begin and end
 * time ("yyyy-MM-dd HH:mm") can be chosen; each wheel offers just the values that stay in that
 * range for the wheels before it. "Confirm" hands the chosen time to the callback as a
 * timestamp and closes the dialog; "cancel" only closes it.
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * Indexes into mPickers and mValues; they must run coarse to fine, because sameBefore compares
     * every wheel below a given index.
     */
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBeginTime;
    private final Calendar mEndTime;
    /**
     * The one state all wheels write into; the confirm callback reads it directly.
     */
    private final Calendar mSelectedTime = Calendar.getInstance();
    private final PickerView[] mPickers = new PickerView[5];
    /**
     * Per wheel, the numbers currently offered, in the same order as the picker's text list, so
     * indexOf turns a value into a list position.
     */
    private final List<List<Integer>> mValues = new ArrayList<>();
    private Dialog mPickerDialog;
    private TextView mTvHourUnit;
    private TextView mTvMinuteUnit;
    private boolean mCanShowPreciseTime;
    /**
     * false means no dialog was built; every public method checks it first.
     */
    private final boolean mCanInit;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, callback, DateFormatUtils.str2Long(beginDateStr, true), DateFormatUtils.str2Long(endDateStr, true));
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(beginTimestamp);
        // Seconds and milliseconds are cleared so the bounds line up with mSelectedTime, which
        // show clears too; a begin of 10:30:45 becomes 10:30:00.
        mBeginTime.set(Calendar.SECOND, 0);
        mBeginTime.set(Calendar.MILLISECOND, 0);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(endTimestamp);
        mEndTime.set(Calendar.SECOND, 0);
        mEndTime.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 5; i++) {
            mValues.add(new ArrayList<Integer>());
        }
        // A begin timestamp of 0 or less also fails here, which covers a begin string that
        // str2Long turns into 0.
        mCanInit = context != null && beginTimestamp > 0 && beginTimestamp < endTimestamp;
        if (mCanInit) {
            initView();
            // Hour and minute wheels start visible; setCanShowPreciseTime(false) afterwards hides
            // them.
            setCanShowPreciseTime(true);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 48 dp at density 1.33125 is 63.9, plus 0.5 gives 64.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = text("\u53d6\u6d88", 0xFF999999);
        // onClick checks the tag, not the text; only "confirm" calls back, any other tag just
        // closes.
        tvCancel.setTag("cancel");
        tvCancel.setOnClickListener(this);
        TextView tvTitle = text("\u9009\u62e9\u65f6\u95f4", 0xFF333333);
        TextView tvConfirm = text("\u786e\u5b9a", 0xFF5591F5);
        tvConfirm.setTag("confirm");
        tvConfirm.setOnClickListener(this);
        bar.addView(tvCancel, new LinearLayout.LayoutParams(dp(64), dp(48)));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(48), 1f));
        bar.addView(tvConfirm, new LinearLayout.LayoutParams(dp(64), dp(48)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        String[] units = {"\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206"};
        for (int i = 0; i < 5; i++) {
            final int type = i;
            PickerView picker = new PickerView(mContext);
            picker.setOnSelectListener(new PickerView.OnSelectListener() {
                @Override
                public void onSelect(View view, String selected) {
                    // The texts are zero-padded, so "05" parses to 5.
                    onWheelSelected(type, Integer.parseInt(selected));
                }
            });
            mPickers[i] = picker;
            // Zero width with weight 1 shares the row equally; a GONE wheel gives its share to the
            // rest.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, dp(200), 1f));
            TextView unit = text(units[i], 0xFF333333);
            wheels.addView(unit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Kept so the hour and minute labels can be hidden along with their wheels.
            if (i == HOUR) {
                mTvHourUnit = unit;
            } else if (i == MINUTE) {
                mTvMinuteUnit = unit;
            }
        }
        root.addView(wheels);

        mPickerDialog.setContentView(root);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        if ("confirm".equals(v.getTag()) && mCallback != null) {
            // Seconds are already zero here; with precise time off, hour and minute are zero as
            // well.
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    private static int field(int type) {
        switch (type) {
            case YEAR:
                return Calendar.YEAR;
            case MONTH:
                return Calendar.MONTH;
            case DAY:
                return Calendar.DAY_OF_MONTH;
            case HOUR:
                return Calendar.HOUR_OF_DAY;
            default:
                return Calendar.MINUTE;
        }
    }

    /** The shown value of a wheel: months count from 1. */
    private static int shown(Calendar c, int type) {
        // Calendar.MONTH counts from 0, so shown adds 1 and setValue takes 1 away again.
        return type == MONTH ? c.get(Calendar.MONTH) + 1 : c.get(field(type));
    }

    /** Whether the wheels before type hold the same values in both calendars. */
    private boolean sameBefore(Calendar a, Calendar b, int type) {
        // For YEAR the loop is empty and returns true, so the year wheel is always bounded by both
        // the begin and end years.
        for (int t = YEAR; t < type; t++) {
            if (shown(a, t) != shown(b, t)) {
                return false;
            }
        }
        return true;
    }

    /** Refills the wheels from type on, keeping each chosen value when it is still offered. */
    private void refill(int fromType) {
        // With precise time off, refilling stops at the day wheel.
        int last = mCanShowPreciseTime ? MINUTE : DAY;
        for (int type = fromType; type <= last; type++) {
            int min;
            int max;
            switch (type) {
                case YEAR:
                    min = mBeginTime.get(Calendar.YEAR);
                    max = mEndTime.get(Calendar.YEAR);
                    break;
                case MONTH:
                    min = 1;
                    max = 12;
                    break;
                case DAY:
                    min = 1;
                    // Taken from the month already written into mSelectedTime earlier in this same
                    // loop, so the day count matches the chosen month.
                    max = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case HOUR:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            // Begin 2023-03-15: with 2023 and March chosen the day wheel starts at 15; with April
            // chosen the months differ and it starts at 1.
            if (sameBefore(mSelectedTime, mBeginTime, type)) {
                min = Math.max(min, shown(mBeginTime, type));
            }
            // Mirrors the begin check; end 2023-06-20 with 2023 and June chosen caps the day at
            // 20.
            if (sameBefore(mSelectedTime, mEndTime, type)) {
                max = Math.min(max, shown(mEndTime, type));
            }
            List<Integer> values = mValues.get(type);
            values.clear();
            List<String> texts = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                values.add(v);
                texts.add(type == YEAR ? String.valueOf(v) : String.format("%02d", v));
            }
            // A chosen value outside the new bounds is moved to the nearer edge: day 10 against a
            // minimum of 15 becomes 15.
            int current = Math.max(min, Math.min(max, shown(mSelectedTime, type)));
            // Written back before the next wheel is refilled, because that wheel's sameBefore
            // check reads mSelectedTime.
            setValue(type, current);
            PickerView picker = mPickers[type];
            picker.setDataList(texts);
            picker.setSelected(values.indexOf(current));
            // A wheel offering a single value is locked.
            picker.setCanScroll(texts.size() > 1);
        }
    }

    /**
     * Sets one wheel's value in the chosen time. A year or month change keeps the day, cut to the
     * last day of the new month (31 March to February gives the 28th or 29th).
     */
    private void setValue(int type, int value) {
        if (type == YEAR || type == MONTH) {
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            // Day 1 first stops a lenient Calendar from rolling over: 31 January set to February
            // would become early March; instead the day is restored as min(31, 29) = 29 in 2024.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(field(type), type == MONTH ? value - 1 : value);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelectedTime.set(field(type), value);
        }
    }

    private void onWheelSelected(int type, int value) {
        setValue(type, value);
        // The minute wheel has nothing after it; with precise time off, refill(HOUR) runs no
        // iterations because the last wheel is DAY.
        if (type < MINUTE) {
            refill(type + 1);
        }
    }

    /** Shows the dialog with the given time ("yyyy-MM-dd HH:mm") chosen, kept within the range. */
    public void show(String dateStr) {
        if (!mCanInit) {
            return;
        }
        long time = DateFormatUtils.str2Long(dateStr, true);
        // A string that parses to 0 falls back to the begin time.
        if (time == 0) {
            time = mBeginTime.getTimeInMillis();
        }
        // Clamped into the range: with a range of 2023 to 2024, a 2025 date opens at the end time.
        time = Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), time));
        mSelectedTime.setTimeInMillis(time);
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        // All wheels are rebuilt from the year down, since any of them may change after the clamp.
        refill(YEAR);
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        if (mCanInit) {
            mPickerDialog.setCancelable(cancelable);
        }
    }

    /** Whether hour and minute can be chosen; without them the time is the start of the day. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (!mCanInit) {
            return;
        }
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mPickers[HOUR].setVisibility(visibility);
        mPickers[MINUTE].setVisibility(visibility);
        mTvHourUnit.setVisibility(visibility);
        mTvMinuteUnit.setVisibility(visibility);
        if (!canShowPreciseTime) {
            // Clears hour and minute so a day-only choice reports the start of that day.
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
    }

    public void setScrollLoop(boolean canLoop) {
        if (!mCanInit) {
            return;
        }
        // Covers all five wheels, hidden ones included, so they behave the same if shown again.
        for (PickerView picker : mPickers) {
            picker.setCanScrollLoop(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!mCanInit) {
            return;
        }
        for (PickerView picker : mPickers) {
            picker.setCanShowAnim(canShowAnim);
        }
    }
}
