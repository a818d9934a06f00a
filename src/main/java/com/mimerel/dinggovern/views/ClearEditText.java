/*
 * Focus changes and text changes both feed setClearIconVisible, which puts mClearDrawable into the
 * right compound-drawable slot or empties that slot while keeping the other three. hasFoucs
 * records focus, so text set while the box is unfocused does not show the icon. onTouchEvent
 * treats an ACTION_UP inside the right drawable's area as a tap on the icon.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit box that shows a clear icon at its right end while it has focus and holds text; a tap
 * on the icon empties the box.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A right drawable given in the layout becomes the clear icon; otherwise an 18dp
        // ClearIconDrawable is made, for example 54 px at density 3 (18*3+0.5 truncated).
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            right = new ClearIconDrawable(size);
        }
        mClearDrawable = right;
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int left = getWidth() - getTotalPaddingRight();
            int right = getWidth() - getPaddingRight();
            // The hit zone runs from width minus total right padding, where the drawable begins,
            // to width minus plain right padding, where the view edge padding begins.
            if (event.getX() > left && event.getX() < right) {
                // setText fires onTextChanged, which hides the icon again while focus stays.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], visible ? mClearDrawable : null, ds[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
