// Stand-in for FlycoRoundView (not served): gives a view a rounded background (GradientDrawable)
// with a stroke, and other colours while pressed. There are no XML attributes: a plain colour
// given as android:background becomes the rounded background's colour; the rest is set in code.
package com.flyco.roundview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class RoundViewDelegate {
    /**
     * The corner radius and stroke width are fixed here, and no XML attributes are read. The
     * library reads these and the colours from its XML attributes and offers setters for them.
     */
    private static final float CORNER_RADIUS_DP = 4f;
    private static final float STROKE_WIDTH_DP = 1f;

    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private Integer backgroundPressColor;
    private Integer strokePressColor;

    public RoundViewDelegate(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
            apply();
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    public void setStrokePressColor(int strokePressColor) {
        this.strokePressColor = strokePressColor;
        apply();
    }

    private void apply() {
        StateListDrawable states = new StateListDrawable();
        if (backgroundPressColor != null || strokePressColor != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(
                    backgroundPressColor != null ? backgroundPressColor : backgroundColor,
                    strokePressColor != null ? strokePressColor : strokeColor));
        }
        states.addState(new int[]{}, shape(backgroundColor, strokeColor));
        view.setBackground(states);
    }

    private GradientDrawable shape(int fill, int stroke) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(CORNER_RADIUS_DP * density);
        drawable.setStroke(Math.max(1, Math.round(STROKE_WIDTH_DP * density)), stroke);
        return drawable;
    }
}
