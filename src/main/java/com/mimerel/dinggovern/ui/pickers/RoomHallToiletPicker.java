/*
 * Lays out three cyclic wheels of equal width, each built by one helper that fills both the wheel
 * and a label list kept here. The getters turn a wheel's position back into a count by adding that
 * wheel's first value. They read each label from the kept list at the same position.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型选择器: three wheels side by side, rooms (1室 to 9室), halls (0厅 to 9厅) and toilets
 * (0卫 to 9卫). Each wheel is cyclic; the getters read the value and label in the middle of each.
 */
public class RoomHallToiletPicker extends LinearLayout {

    private final WheelPicker<Integer> mRoomPicker;
    private final WheelPicker<Integer> mHallPicker;
    private final WheelPicker<Integer> mToiletPicker;
    private final List<String> mRoomTexts = new ArrayList<>();
    private final List<String> mHallTexts = new ArrayList<>();
    private final List<String> mToiletTexts = new ArrayList<>();

    public RoomHallToiletPicker(Context context) {
        this(context, null);
    }

    public RoomHallToiletPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Rooms start at 1, so the room wheel has nine items and the other two have ten.
        mRoomPicker = wheel(context, 1, "\u5ba4", mRoomTexts);
        mHallPicker = wheel(context, 0, "\u5385", mHallTexts);
        mToiletPicker = wheel(context, 0, "\u536b", mToiletTexts);
    }

    /**
     * Fills texts as a side effect; the getters rely on that list lining up with the wheel's items
     * position for position.
     */
    private WheelPicker<Integer> wheel(Context context, int from, String unit, List<String> texts) {
        WheelPicker<Integer> picker = new WheelPicker<>(context);
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= 9; i++) {
            values.add(i);
            texts.add(i + unit);
        }
        picker.setItemMaximumWidthText("00000");
        picker.setCyclic(true);
        picker.setDataList(values, texts);
        // Zero width with weight 1 splits the row into three equal columns.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public int getSelectedRoomInteger() {
        // The room wheel starts at 1, so position 2 means 3 rooms; the hall and toilet wheels
        // start at 0 and need no shift.
        return mRoomPicker.getCurrentPosition() + 1;
    }

    public String getSelectedRoomString() {
        return mRoomTexts.get(mRoomPicker.getCurrentPosition());
    }

    public int getSelectedHallInteger() {
        return mHallPicker.getCurrentPosition();
    }

    public String getSelectedHallString() {
        return mHallTexts.get(mHallPicker.getCurrentPosition());
    }

    public int getSelectedToiletInteger() {
        return mToiletPicker.getCurrentPosition();
    }

    public String getSelectedToiletString() {
        return mToiletTexts.get(mToiletPicker.getCurrentPosition());
    }
}
