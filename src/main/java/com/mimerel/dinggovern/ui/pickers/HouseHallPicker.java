/*
 * Cyclic wheel for choosing a number of halls from 0 to 9, shown as labels such as 3厅. The
 * constructor applies XML styling in initAttrs, fills the wheel in updateHall, then installs a
 * change listener. That listener caches the current number and label for the getters and forwards
 * them to an optional listener.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.mimerel.dinggovern.R;

import java.util.ArrayList;
import java.util.List;

public class HouseHallPicker extends WheelPicker<Integer> {

    private String mStartHall;
    private String mEndHall;
    /**
     * Equals the hall count itself, since value i is paired with label i厅 by position.
     */
    private int mSelectedHallIndex; // 0
    private String mSelectedHallText;//0厅

    private OnHallSelectedListener mOnHallSelectedListener;


    public HouseHallPicker(Context context) {
        this(context, null);
    }

    public HouseHallPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // --Constructors-------------------------------------------------

    public HouseHallPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setItemMaximumWidthText("00000");
        updateHall();
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position, String itemText) {
                mSelectedHallIndex = item;
                mSelectedHallText = itemText;
                if (mOnHallSelectedListener != null) {
                    mOnHallSelectedListener.onHallSelected(item, itemText);
                }
            }
        });
    }

    /**
     * Returns at once for null attrs, as with the one-argument constructor. In that case neither
     * the styling nor the initial 0 and 0厅 are set, so the label is null until the first wheel
     * selection.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        mSelectedHallIndex = 0;
        mSelectedHallText = "0厅";
        // Each value is read by its index in the HouseHallPicker styleable and falls back to the
        // given default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HouseHallPicker);
        mStartHall = typedArray.getString(1);
        mEndHall = typedArray.getString(0);
        int itemTextSize = typedArray.getDimensionPixelSize(3,
                getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        int itemTextColor = typedArray.getColor(2,
                Color.BLACK);
        boolean isTextGradual = typedArray.getBoolean(7,
                true);
        int visibleItemCount = typedArray.getInteger(0,
                2);
        int selectedTextColor = typedArray.getColor(5,
                getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedTextSize = typedArray.getDimensionPixelSize(6,
                getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));
        int itemWidthSpace = typedArray.getDimensionPixelSize(4,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = typedArray.getDimensionPixelSize(1,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
        boolean isSelectedItemZoomIn = typedArray.getBoolean(13,
                true);
        boolean isSelectedItemCurtain = typedArray.getBoolean(8,
                true);
        int curtainColor = typedArray.getColor(11,
                Color.WHITE);
        boolean isSelectedItemCurtainBorder = typedArray.getBoolean(9,
                true);
        int selectedCurtainBorderColor = typedArray.getColor(10,
                getResources().getColor(R.color.com_ycuwq_datepicker_divider));
        // Recycled before the setters run, since every value has already been copied into a local.
        typedArray.recycle();

        setTextSize(itemTextSize);
        setTextColor(itemTextColor);
        setTextGradual(isTextGradual);
        // Always cyclic, so scrolling past 9厅 wraps to 0厅.
        setCyclic(true);
        setHalfVisibleItemCount(visibleItemCount);
        setSelectedItemTextColor(selectedTextColor);
        setSelectedItemTextSize(selectedTextSize);
        setItemWidthSpace(itemWidthSpace);
        setItemHeightSpace(itemHeightSpace);
        setZoomInSelectedItem(isSelectedItemZoomIn);
        setShowCurtain(isSelectedItemCurtain);
        setCurtainColor(curtainColor);
        setShowCurtainBorder(isSelectedItemCurtainBorder);
        setCurtainBorderColor(selectedCurtainBorderColor);

    }


    private void updateHall() {
        List<Integer> yearList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            yearList.add(i);
        }
        List<String> faceStringList = new ArrayList<>();
        // Builds 0厅 to 9厅, one label per value above; the two loops must keep the same bound so
        // the lists stay aligned.
        for (int i = 0; i < 10; i++) {
            faceStringList.add(i + "厅");
        }

        setDataList(yearList, faceStringList);
    }

    public String getSelectedHouseHallString() {
        return mSelectedHallText;
    }

    public int getSelectedHouseHallInteger() {
        return mSelectedHallIndex;
    }

    public void setOnHallSelectedListener(OnHallSelectedListener onHallSelectedListener) {
        mOnHallSelectedListener = onHallSelectedListener;
    }

    /**
     * Called on each wheel selection with the hall count and its label.
     */
    public interface OnHallSelectedListener {
        void onHallSelected(int hall, String hallStr);
    }
}
