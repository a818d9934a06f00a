package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;

import com.mimerel.dinggovern.response.HousePayTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款方式选择器: a wheel of the pay types' names. The selected position and name follow the
 * wheel; both start at the first pay type once the list is set.
 */
public class HousePayTypePicker extends WheelPicker<Integer> {

    private int mSelectedPayTypeIndex;
    private String mSelectedPayTypeText;

    public HousePayTypePicker(Context context) {
        this(context, null);
    }

    public HousePayTypePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HousePayTypePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("000000");
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position, String itemText) {
                mSelectedPayTypeIndex = item;
                mSelectedPayTypeText = itemText;
            }
        });
    }

    /** Shows the names of the given pay types, in order, and selects the first. */
    public void setHousePayTypeReallyDatas(ArrayList<HousePayTypeBean> datas) {
        List<Integer> indexList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                indexList.add(i);
                String name = datas.get(i).getName();
                nameList.add(name == null ? "" : name.trim());
            }
        }
        setDataList(indexList, nameList);
        setCurrentPosition(0, false);
        mSelectedPayTypeIndex = 0;
        mSelectedPayTypeText = nameList.isEmpty() ? null : nameList.get(0);
    }

    /** The position of the selected pay type. */
    public int getSelectedHouseFaceInteger() {
        return mSelectedPayTypeIndex;
    }

    public String getSelectedPayTypeString() {
        return mSelectedPayTypeText;
    }
}
