// Stand-in for com.sunfusheng.marqueeview.MarqueeView (not served): startWithText cuts the text into
// single lines that fit the view's width and flips through them upwards, one every three seconds.
// A text that fits on one line just stands.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Styling is fixed in code here. The library reads its interval, animation duration, text size,
 * colour, gravity and direction from XML attributes; this stub passes them on to ViewFlipper
 * unread.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    /**
     * The library's default slide lasts 1000 ms; this stub uses 500 ms.
     */
    private static final long ANIM_DURATION = 500L;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Shows the text. The lines are cut once the view has a width; until then the cut waits.
     */
    public void startWithText(final String text) {
        stopFlipping();
        removeAllViews();
        if (text == null || text.length() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() - getPaddingLeft() - getPaddingRight() > 0) {
                        startWithText(text);
                    } else {
                        showLines(singleLine(text));
                    }
                }
            });
            return;
        }
        showLines(cutIntoLines(text, width));
    }

    private List<String> singleLine(String text) {
        List<String> lines = new ArrayList<>();
        lines.add(text);
        return lines;
    }

    private List<String> cutIntoLines(String text, int width) {
        TextPaint paint = newTextView().getPaint();
        List<String> lines = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int count = paint.breakText(text, start, text.length(), true, width, null);
            if (count <= 0) {
                count = 1;
            }
            lines.add(text.substring(start, start + count));
            start += count;
        }
        return lines;
    }

    private void showLines(List<String> lines) {
        removeAllViews();
        for (String line : lines) {
            TextView textView = newTextView();
            textView.setText(line);
            addView(textView);
        }
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    private TextView newTextView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        return textView;
    }
}
