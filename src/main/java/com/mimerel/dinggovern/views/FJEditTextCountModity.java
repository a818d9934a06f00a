package com.mimerel.dinggovern.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counted edit box for the borrow and return remarks: at most 100 characters.
 */
public class FJEditTextCountModity extends FJEditTextCount {

    public FJEditTextCountModity(Context context) {
        this(context, null);
    }

    public FJEditTextCountModity(Context context, AttributeSet attrs) {
        super(context, attrs, 100, "\u8bf7\u8f93\u5165\u5907\u6ce8");
    }
}
