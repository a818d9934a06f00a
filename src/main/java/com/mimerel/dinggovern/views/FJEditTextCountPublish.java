package com.mimerel.dinggovern.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counted edit box for the community post text: at most 500 characters.
 */
public class FJEditTextCountPublish extends FJEditTextCount {

    public FJEditTextCountPublish(Context context) {
        this(context, null);
    }

    public FJEditTextCountPublish(Context context, AttributeSet attrs) {
        super(context, attrs, 500, "\u8bf4\u70b9\u4ec0\u4e48\u5427");
    }
}
