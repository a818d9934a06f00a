// Stand-in for q.rorbin.badgeview.QBadgeView (q.rorbin BadgeView, not served): a red count badge
// drawn over the top-right corner of a target view. bindTarget puts the target and the badge into
// one frame that takes the target's place in its parent. A count of 0 hides the badge; without
// exact mode counts above 99 show as "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeBounds = new RectF();

    /**
     * The shadow is off until setShowShadow(true) is called. The library's badge draws its shadow
     * by default.
     */
    private int badgeNumber;
    private boolean exactMode;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#E84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), dp(1), dp(1), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        this.exactMode = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    /**
     * The text shown, or null while the badge is hidden.
     */
    String badgeText() {
        // Any count at or below zero hides the badge here. The library hides only at 0 and draws a
        // small dot without text for negative counts.
        if (badgeNumber <= 0) {
            return null;
        }
        if (!exactMode && badgeNumber > 99) {
            return "99+";
        }
        return String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = badgeText();
        if (text == null) {
            return;
        }
        float height = textPaint.getTextSize() + dp(6);
        float width = Math.max(height, textPaint.measureText(text) + dp(10));
        float right = getWidth() - offsetX;
        float top = offsetY;
        badgeBounds.set(right - width, top, right, top + height);
        canvas.drawRoundRect(badgeBounds, height / 2f, height / 2f, backgroundPaint);
        float baseline = badgeBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, badgeBounds.centerX(), baseline, textPaint);
    }
}
