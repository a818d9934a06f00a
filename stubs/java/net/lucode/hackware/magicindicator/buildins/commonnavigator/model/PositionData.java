// Stand-in for MagicIndicator (not served): where one title sits in the tab strip, and where its
// text sits inside it (pixels, relative to the title row).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }
}
