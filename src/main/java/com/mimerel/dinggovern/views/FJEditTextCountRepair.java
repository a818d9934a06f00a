package com.mimerel.dinggovern.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counted edit box for the repair evaluation: at most 200 characters.
 */
public class FJEditTextCountRepair extends FJEditTextCount {

    public FJEditTextCountRepair(Context context) {
        this(context, null);
    }

    public FJEditTextCountRepair(Context context, AttributeSet attrs) {
        super(context, attrs, 200, "\u8bf7\u8f93\u5165\u8bc4\u4ef7\u5185\u5bb9");
    }
}
