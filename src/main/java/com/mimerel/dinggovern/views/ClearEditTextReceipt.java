package com.mimerel.dinggovern.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clearable edit box of the receipt address form. It clears like ClearEditText and keeps its
 * text on a single line, so the address form rows stay one line high.
 */
public class ClearEditTextReceipt extends ClearEditText {

    public ClearEditTextReceipt(Context context) {
        this(context, null);
    }

    public ClearEditTextReceipt(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextReceipt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
    }
}
