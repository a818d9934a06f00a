package com.mimerel.dinggovern.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counted edit box for the refund or return request reason: at most 200 characters.
 */
public class FJEditTextCountApply extends FJEditTextCount {

    public FJEditTextCountApply(Context context) {
        this(context, null);
    }

    public FJEditTextCountApply(Context context, AttributeSet attrs) {
        super(context, attrs, 200, "\u8bf7\u8f93\u5165\u7533\u8bf7\u7406\u7531");
    }
}
