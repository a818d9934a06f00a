/*
 * ClearEditText creates this with a pixel size when no right drawable is set; the constructor
 * fixes the bounds and intrinsic size to that square, and draw scales everything from the current
 * bounds, so resized bounds still give a centred disc. Alpha and colour filters go to both paints
 * alike.
 */
package com.mimerel.dinggovern.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The clear icon of the clearable edit boxes: a grey disc with a white cross, drawn in code so
 * it needs no drawable resource.
 */
class ClearIconDrawable extends Drawable {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    ClearIconDrawable(int sizePx) {
        this.size = sizePx;
        discPaint.setColor(0xFFC7C7CC);
        crossPaint.setColor(0xFFFFFFFF);
        // Stroke width is a twelfth of the size but at least 2 px: a 54 px icon gets 4.5 px.
        crossPaint.setStrokeWidth(Math.max(2f, sizePx / 12f));
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
        setBounds(0, 0, sizePx, sizePx);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float r = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(cx, cy, r, discPaint);
        // Each arm reaches 0.4 of the radius from the centre along both axes, so the cross stays
        // well inside the disc.
        float arm = r * 0.4f;
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint);
        canvas.drawLine(cx + arm, cy - arm, cx - arm, cy + arm, crossPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        discPaint.setAlpha(alpha);
        crossPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        discPaint.setColorFilter(colorFilter);
        crossPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
