/*
 * Cyclic wheel of ten house orientations, each shown as a direction label and stored as its index
 * 0 to 9. The constructor first applies XML styling through initAttrs, then fills the wheel in
 * updateYear, then installs a change listener. That listener caches the current index and label
 * for the getters and forwards them to an optional listener. HouseFaceDialogFragment reads the
 * cached values when the user confirms.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.mimerel.dinggovern.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 朝向选择器
 */
public class HouseFacePicker extends WheelPicker<Integer> {

    private String mStartFace;
    private String mEndFace;
    /**
     * Index and label of the current choice. They change only when the wheel reports a selection,
     * so the values from initAttrs stay until the user scrolls.
     */
    private int mSelectedFaceIndex;
    private String mSelectedFaceText;

    private OnFaceSelectedListener mOnFaceSelectedListener;


    public HouseFacePicker(Context context) {
        this(context, null);
    }

    public HouseFacePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // --Constructors-------------------------------------------------

    public HouseFacePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setItemMaximumWidthText("00000");
        updateYear();
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position, String itemText) {
                mSelectedFaceIndex = item;
                mSelectedFaceText = itemText;
                if (mOnFaceSelectedListener != null) {
                    mOnFaceSelectedListener.onFaceSelected(item, itemText);
                }
            }
        });
    }

    /**
     * Returns at once for null attrs, as with the one-argument constructor. In that case neither
     * the styling nor the initial index 0 and label 东 are set, so the label is null until the
     * first wheel selection.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        mSelectedFaceIndex = 0;
        mSelectedFaceText = "东";
        // Each value is read by its index in the HouseFacePicker styleable and falls back to the
        // given default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HouseFacePicker);
        mStartFace = typedArray.getString(1);
        mEndFace = typedArray.getString(0);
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
        // Set cyclic whatever the XML says, so the wheel wraps from the tenth label back to the
        // first.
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


    private void updateYear() {
        List<Integer> yearList = new ArrayList<>();
        // The values 0 to 9 pair by position with the ten labels below, so the item passed to
        // listeners is the label's index, e.g. 4 for 东南.
        for (int i = 0; i < 10; i++) {
            yearList.add(i);
        }
        List<String> faceStringList = new ArrayList<>();
        faceStringList.add("东");
        faceStringList.add("南");
        faceStringList.add("西");
        faceStringList.add("北");
        faceStringList.add("东南");
        faceStringList.add("东北");
        faceStringList.add("西南");
        faceStringList.add("西北");
        faceStringList.add("南北");
        faceStringList.add("东西");
        // Both lists hold ten entries; a label added without a matching value would break the
        // index pairing.
        setDataList(yearList, faceStringList);
    }

    public String getSelectedHouseFaceString() {
        return mSelectedFaceText;
    }

    public int getSelectedHouseFaceInteger() {
        return mSelectedFaceIndex;
    }

    public void setOnFaceSelectedListener(OnFaceSelectedListener onFaceSelectedListener) {
        mOnFaceSelectedListener = onFaceSelectedListener;
    }

    /**
     * Called on each wheel selection with the index and its label.
     */
    public interface OnFaceSelectedListener {
        void onFaceSelected(int face, String faceStr);
    }
}
