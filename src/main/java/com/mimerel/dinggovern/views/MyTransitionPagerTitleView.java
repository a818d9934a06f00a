package com.mimerel.dinggovern.views;

import android.content.Context;

import com.mimerel.dinggovern.event.EventPublishButton;
import com.mimerel.dinggovern.response.LableBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * A tab title of the community dynamic labels: while the pager scrolls, its text colour blends
 * between the normal and the selected colour in step with the scroll, and the selected title is
 * bold. The caller sets the label's name as the text. Selecting a title tells the screen whether its
 * label can be published to (EventPublishButton 321 shows the publish button, 322 hides it).
 */
public class MyTransitionPagerTitleView extends SimplePagerTitleView {

    private int normalColor;
    private int selectedColor;
    private final LableBean lableBean;

    public MyTransitionPagerTitleView(Context context, LableBean lableBean) {
        super(context);
        this.lableBean = lableBean;
    }

    @Override
    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        this.normalColor = normalColor;
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        getPaint().setFakeBoldText(true);
        invalidate();
        EventBus.getDefault().post(new EventPublishButton(lableBean.getCanPublish() == 1 ? 321 : 322, index, lableBean));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        getPaint().setFakeBoldText(false);
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(enterPercent, normalColor, selectedColor));
    }

    private static int blend(float fraction, int from, int to) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = blendChannel(f, (from >>> 24) & 0xff, (to >>> 24) & 0xff);
        int r = blendChannel(f, (from >> 16) & 0xff, (to >> 16) & 0xff);
        int g = blendChannel(f, (from >> 8) & 0xff, (to >> 8) & 0xff);
        int b = blendChannel(f, from & 0xff, to & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blendChannel(float f, int from, int to) {
        return (int) (from + (to - from) * f + 0.5f);
    }
}
