/*
 * Builds the whole password panel in code. The constructor adds the header, boxes, forgot link and
 * key grid in their top-to-bottom order on screen. Every key except the blank one passes its index
 * to method_delete. That method edits the mPassword buffer, keeps the six boxes showing one dot
 * per stored digit, and calls the finish listener when the sixth digit arrives. Callers get the
 * close area and the forgot link through getters and attach their own click handling.
 */
package com.mimerel.dinggovern.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The six-digit payment password panel: a header with a close control and a title, six boxes
 * that show a dot per entered digit, a "forgot password" link and a 3x4 number pad (keys 0-8 are
 * the digits 1-9, key 9 is blank, key 10 is 0, key 11 deletes). When the sixth digit is entered
 * the finish listener is called; getStrPassword then returns the six digits.
 */
public class PasswordView extends LinearLayout {

    /**
     * Key indices fill the grid row by row in three columns. Index 9 is bottom-left, 10
     * bottom-middle and 11 bottom-right.
     */
    private static final int LENGTH = 6;
    private static final int KEY_BLANK = 9;
    private static final int KEY_ZERO = 10;
    private static final int KEY_DELETE = 11;

    /**
     * One box per digit position; box i shows a dot while the buffer holds more than i digits.
     */
    private final TextView[] tvList = new TextView[LENGTH];
    /**
     * The only record of the entered digits, never longer than LENGTH; the boxes show dots only.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private LinearLayout layoutCloseCancel;
    private TextView tvForget;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        buildHeader(context);
        buildBoxes(context);
        buildForget(context);
        buildKeyboard(context);
    }

    /**
     * Converts dp to pixels, rounding to the nearest: 0.5 dp at density 3 gives (int)(1.5+0.5)=2.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildHeader(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        layoutCloseCancel = new LinearLayout(context);
        layoutCloseCancel.setGravity(Gravity.CENTER);
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setTextColor(0xFF666666);
        layoutCloseCancel.addView(close);
        // The close area is a 48 dp square. Callers attach the close handler through
        // getLayoutCloseCancel.
        header.addView(layoutCloseCancel, new LayoutParams(dp(48), dp(48)));
        TextView title = new TextView(context);
        title.setText("\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // An empty 48 dp spacer on the right balances the close area, so the weighted title stays
        // centred in the header.
        header.addView(new View(context), new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void buildBoxes(Context context) {
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        // An outer border around the row, plus a half-dp stroke on each box, draws the lines
        // between the boxes.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), 0xFFCCCCCC);
        boxes.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(0xFF333333);
            GradientDrawable cell = new GradientDrawable();
            cell.setStroke(dp(0.5f), 0xFFCCCCCC);
            tv.setBackground(cell);
            tvList[i] = tv;
            // Zero width with weight 1 splits the row equally among the six boxes.
            boxes.addView(tv, new LayoutParams(0, dp(44), 1f));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(20), dp(10), dp(20), 0);
        addView(boxes, lp);
    }

    private void buildForget(Context context) {
        tvForget = new TextView(context);
        tvForget.setText("\u5fd8\u8bb0\u5bc6\u7801\uff1f");
        tvForget.setTextColor(0xFF5591F5);
        tvForget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvForget.setGravity(Gravity.END);
        tvForget.setPadding(dp(20), dp(10), dp(20), dp(10));
        addView(tvForget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void buildKeyboard(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        grid.setBackgroundColor(0xFFE0E0E0);
        // Keys are a third of the screen width, not of this view, so the pad fills its row only
        // when the panel spans the screen.
        int keyWidth = getResources().getDisplayMetrics().widthPixels / 3;
        for (int i = 0; i < 12; i++) {
            final int key = i;
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(0xFF333333);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            if (i < KEY_BLANK) {
                tv.setText(String.valueOf(i + 1));
            } else if (i == KEY_ZERO) {
                tv.setText("0");
            } else if (i == KEY_DELETE) {
                tv.setText("\u232b");
            }
            // The blank and delete keys take the grid's grey background; the digit keys are white.
            tv.setBackgroundColor(i == KEY_BLANK || i == KEY_DELETE ? 0xFFE0E0E0 : Color.WHITE);
            // The blank key gets no listener, so tapping it never reaches method_delete.
            if (i != KEY_BLANK) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        method_delete(key);
                    }
                });
            }
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Each key is 1 dp narrower than a third and has a 1 dp right and bottom margin. The
            // grey grid background shows through these gaps as divider lines.
            lp.width = keyWidth - dp(1);
            lp.height = dp(52);
            lp.setMargins(0, 0, dp(1), dp(1));
            grid.addView(tv, lp);
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Handles one key of the pad: 11 removes the last digit, 0-8 and 10 add a digit while fewer
     * than six are entered, and 9 does nothing.
     */
    public void method_delete(int key) {
        if (key == KEY_DELETE) {
            if (mPassword.length() > 0) {
                // After a removal, the new length equals the index of the box that held that
                // digit. With 4 digits, deleting leaves length 3 and clears box 3.
                mPassword.deleteCharAt(mPassword.length() - 1);
                tvList[mPassword.length()].setText("");
            }
            return;
        }
        // With six digits stored, further digit presses change nothing, so only the press that
        // completes the sixth digit calls the listener.
        if (key == KEY_BLANK || key < 0 || key > KEY_DELETE || mPassword.length() >= LENGTH) {
            return;
        }
        // Keys below 9 map to '1' + key, so key 4 gives '5'.
        char digit = key == KEY_ZERO ? '0' : (char) ('1' + key);
        mPassword.append(digit);
        // The new digit's box is at index length - 1, so the first digit lights box 0.
        tvList[mPassword.length() - 1].setText("\u25cf");
        // The sixth dot is already shown and the buffer is full when inputFinish runs, so
        // getStrPassword returns all six digits there.
        if (mPassword.length() == LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish pass) {
        this.onPasswordInputFinish = pass;
    }

    /**
     * Returns the digits entered so far, which may be fewer than six.
     */
    public String getStrPassword() {
        return mPassword.toString();
    }

    public LinearLayout getLayoutCloseCancel() {
        return layoutCloseCancel;
    }

    public TextView getForgetTextView() {
        return tvForget;
    }
}
