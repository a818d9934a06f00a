/*
 * Builds a vertical stack in code: a divider, a ClearEditText whose length is capped by a
 * LengthFilter, a right-aligned counter and a second divider. A TextWatcher calls updateCount
 * after every edit. The constructor also calls it once, so the counter reads "0/max" before any
 * typing. Subclasses pass their own maximum and hint through the protected constructor; the public
 * constructors here use 200.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line edit box with a character counter: a line above, the box, the "entered/max"
 * counter below it on the right, and a line under it. Input stops at the maximum. The subclasses
 * only differ in their maximum and hint.
 */
public class FJEditTextCount extends LinearLayout {

    private final EditText etContent;
    private final TextView tvNum;
    /**
     * The same value feeds the LengthFilter and the counter text, so the enforced cap and the
     * displayed maximum always match.
     */
    private final int maxCount;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        this(context, attrs, 200, "\u8bf7\u8f93\u5165\u5185\u5bb9");
    }

    protected FJEditTextCount(Context context, AttributeSet attrs, int maxCount, String hint) {
        super(context, attrs);
        this.maxCount = maxCount;
        setOrientation(VERTICAL);
        // The height of 1 is in raw pixels, so the divider is one pixel thick at every density.
        addView(line(context), new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        etContent = new ClearEditText(context);
        etContent.setGravity(Gravity.TOP | Gravity.START);
        etContent.setMinLines(4);
        etContent.setHint(hint);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A null background removes the edit box's own underline; the two divider views draw the
        // lines instead.
        etContent.setBackground(null);
        // The filter cuts typed, pasted and setText input at maxCount characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvNum = new TextView(context);
        tvNum.setGravity(Gravity.END);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvNum.setTextColor(0xFF999999);
        // 10 dp in pixels, rounded. At density 2 this is 20, giving 20 px side padding and 10 px
        // bottom padding.
        int pad = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        tvNum.setPadding(pad, 0, pad, pad / 2);
        addView(tvNum, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(line(context), new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Fills in the counter for the initial empty text, since no edit has fired the watcher
        // yet.
        updateCount();
    }

    private static View line(Context context) {
        View v = new View(context);
        v.setBackgroundColor(0xFFEEEEEE);
        return v;
    }

    private void updateCount() {
        // length counts chars: 12 characters with a maximum of 200 show "12/200".
        tvNum.setText(etContent.length() + "/" + maxCount);
    }

    /** The entered text, as a String. */
    public String getText() {
        return etContent.getText().toString();
    }

    public void setText(String text) {
        etContent.setText(text);
        // Moves the cursor to the end of the new text; the watcher has already refreshed the
        // counter.
        etContent.setSelection(etContent.length());
    }

    public EditText getEditText() {
        return etContent;
    }
}
