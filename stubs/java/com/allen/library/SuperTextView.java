// Stand-in for com.allen.library.SuperTextView (Allen SuperTextView, not served): a row with a left
// text (and an optional second line under it), a centred text and a right text with an optional
// icon. Only the members the app calls. The texts may come from XML through the attributes in
// stubs/res/values/attrs_supertextview.xml; they are looked up by name at run time.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Builds its children in code: a vertical left column holding the main text and a second line that
 * stays hidden until text is set, a text centred in the parent, and a right row of text and an
 * icon that stays hidden until set. XML attributes are read once, in the constructor. Only the
 * eleven listed attributes take effect; the published SuperTextView also handles left icons,
 * dividers, switches and check boxes, which this stub neither draws nor reads.
 */
public class SuperTextView extends RelativeLayout {

    private static final String[] ATTR_NAMES = {
            "sLeftTextString", "sLeftBottomTextString", "sCenterTextString", "sRightTextString",
            "sLeftTextColor", "sCenterTextColor", "sRightTextColor",
            "sLeftTextSize", "sCenterTextSize", "sRightTextSize", "sRightIconRes"};

    private static final int DEFAULT_COLOR = Color.parseColor("#373737");

    private TextView leftTextView;
    private TextView leftBottomTextView;
    private TextView centerTextView;
    private TextView rightTextView;
    private ImageView rightIconView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(15);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        leftTextView = newText(context);
        leftBottomTextView = newText(context);
        leftBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        leftBottomTextView.setVisibility(View.GONE);
        leftColumn.addView(leftTextView);
        leftColumn.addView(leftBottomTextView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftColumn, leftParams);

        centerTextView = newText(context);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        LinearLayout rightRow = new LinearLayout(context);
        rightRow.setOrientation(LinearLayout.HORIZONTAL);
        rightRow.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = newText(context);
        rightIconView = new ImageView(context);
        rightIconView.setVisibility(View.GONE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = dp(5);
        rightRow.addView(rightTextView);
        rightRow.addView(rightIconView, iconParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightRow, rightParams);

        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private TextView newText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(DEFAULT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setSingleLine(true);
        return textView;
    }

    /**
     * The attribute ids belong to the app's package, so they are resolved by name. The ids are
     * sorted before obtainStyledAttributes, which expects an ascending array.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        int count = ATTR_NAMES.length;
        long[] keyed = new long[count];
        int found = 0;
        for (int i = 0; i < count; i++) {
            // An attribute that the app's resources do not define gives id 0 and is skipped
            // without any error. The library declares these attributes in its own resources
            // instead.
            int id = getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            if (id != 0) {
                keyed[found++] = ((long) id << 8) | i;
            }
        }
        if (found == 0) {
            return;
        }
        keyed = Arrays.copyOf(keyed, found);
        Arrays.sort(keyed);
        int[] ids = new int[found];
        int[] names = new int[found];
        for (int i = 0; i < found; i++) {
            ids[i] = (int) (keyed[i] >> 8);
            names[i] = (int) (keyed[i] & 0xff);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        try {
            for (int i = 0; i < found; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                switch (ATTR_NAMES[names[i]]) {
                    case "sLeftTextString":
                        setLeftString(a.getString(i));
                        break;
                    case "sLeftBottomTextString":
                        setLeftBottomString(a.getString(i));
                        break;
                    case "sCenterTextString":
                        setCenterString(a.getString(i));
                        break;
                    case "sRightTextString":
                        rightTextView.setText(a.getString(i));
                        break;
                    case "sLeftTextColor":
                        leftTextView.setTextColor(a.getColor(i, DEFAULT_COLOR));
                        break;
                    case "sCenterTextColor":
                        centerTextView.setTextColor(a.getColor(i, DEFAULT_COLOR));
                        break;
                    case "sRightTextColor":
                        rightTextView.setTextColor(a.getColor(i, DEFAULT_COLOR));
                        break;
                    case "sLeftTextSize":
                        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(i, 0));
                        break;
                    case "sCenterTextSize":
                        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(i, 0));
                        break;
                    case "sRightTextSize":
                        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(i, 0));
                        break;
                    case "sRightIconRes":
                        setRightIcon(a.getDrawable(i));
                        break;
                    default:
                        break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        leftBottomTextView.setText(text);
        leftBottomTextView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public SuperTextView setLeftBottomTextColor(int color) {
        leftBottomTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTextView.setText(text);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextIsBold(boolean bold) {
        centerTextView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /**
     * Puts the drawable at its own size to the right of the centre text; null removes it.
     */
    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        centerTextView.setCompoundDrawablePadding(dp(5));
        centerTextView.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
        rightIconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        return this;
    }
}
