/*
 * Inflates R.layout.layoutyearmonth into this layout and adds no listeners or fields, so the year
 * and month wheels in it change independently of each other.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mimerel.dinggovern.R;

/**
 * 年月选择器: the year and month wheels of R.layout.layoutyearmonth.
 */
public class YearAndMonthPicker extends LinearLayout {

    public YearAndMonthPicker(Context context) {
        this(context, null);
    }

    public YearAndMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layoutyearmonth, this);
    }
}
