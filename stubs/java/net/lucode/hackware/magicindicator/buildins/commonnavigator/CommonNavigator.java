// Stand-in for MagicIndicator (not served): the tab strip of a MagicIndicator. When attached it asks
// its adapter for one title view per page and lays them out in a row (sharing the width in adjust
// mode, otherwise each as wide as its text inside a horizontal scroll), with the adapter's indicator
// drawn over the row. Pager scrolls move the indicator and the titles' colours; a page selection
// selects its title and deselects the others.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mAttached;
    private int mSelectedIndex;
    private int mLastIndex;
    private int mScrollPosition;
    private float mScrollOffset;

    public CommonNavigator(Context context) {
        super(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** In adjust mode the titles share the strip's width equally instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /**
     * When on, every title the pager passes during a scroll changes colour as it is passed;
     * when off, only the titles of the old and the new selection do.
     */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    /**
     * The adapter is read only here and on attach. This stub registers no data-set observer,
     * unlike the library, where the adapter's notifyDataSetChanged rebuilds the titles; here
     * setAdapter must be called again to refresh them.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    /** The row holding the title views; it stays the same row when the titles are built again. */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void build() {
        removeAllViews();
        ViewParent oldParent = mTitleContainer.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(mTitleContainer);
        }
        mTitleContainer.removeAllViews();
        mScrollView = null;

        FrameLayout row = new FrameLayout(getContext());
        if (mAdjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        row.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        mLastIndex = mSelectedIndex;
        mScrollPosition = mSelectedIndex;
        mScrollOffset = 0;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            row.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applySelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(positions());
            mIndicator.onPageScrolled(mScrollPosition, mScrollOffset, 0);
        }
    }

    private List<PositionData> positions() {
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mTop = title.getTop();
            data.mRight = title.getRight();
            data.mBottom = title.getBottom();
            int contentWidth = data.width();
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                contentWidth = Math.min(contentWidth,
                        (int) text.getPaint().measureText(String.valueOf(text.getText())));
            }
            data.mContentLeft = data.mLeft + (data.width() - contentWidth) / 2;
            data.mContentRight = data.mContentLeft + contentWidth;
            list.add(data);
        }
        return list;
    }

    private IPagerTitleView titleAt(int index) {
        if (index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View view = mTitleContainer.getChildAt(index);
        return view instanceof IPagerTitleView ? (IPagerTitleView) view : null;
    }

    private void applySelection() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == mSelectedIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    private boolean followsScroll(int index) {
        return mSkimOver || index == mSelectedIndex || index == mLastIndex;
    }

    /**
     * The strip is recentred only in onPageSelected. The library's navigator also scrolls the
     * strip along with the pager's drag while follow-touch is on, which is its default.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        int count = mTitleContainer.getChildCount();
        IPagerTitleView leaving = titleAt(position);
        if (leaving != null && followsScroll(position)) {
            // The last argument is always true here, whereas the library passes the scroll's real
            // direction. A title that reads it sees left-to-right even while the pager moves back.
            leaving.onLeave(position, count, positionOffset, true);
        }
        IPagerTitleView entering = titleAt(position + 1);
        if (entering != null && followsScroll(position + 1)) {
            entering.onEnter(position + 1, count, positionOffset, true);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mLastIndex = mSelectedIndex;
        mSelectedIndex = position;
        applySelection();
        if (mScrollView != null && position < mTitleContainer.getChildCount()) {
            View title = mTitleContainer.getChildAt(position);
            int center = (title.getLeft() + title.getRight()) / 2;
            mScrollView.smoothScrollTo(center - mScrollView.getWidth() / 2, 0);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mLastIndex = mSelectedIndex;
            applySelection();
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
