package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mimerel.dinggovern.comdynamic.CommunityDynamicActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Community notices: the labels as tabs, a label's notices paged, a notice opening its page;
 * publishing; searching with its history.
 */
public class CommunityNoticeTest extends AppTestBase {

    @Test
    public void labelsAreTabsAndEachLabelPagesItsNotices() throws Exception {
        CommunityDynamicActivity notices = openNotices(logInAsOwner());
        ViewPager pager = notices.findViewById(R.id.viewpagerdynamic);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        waitUntil(() -> list(notices, 0) != null && list(notices, 0).getAdapter().getItemCount() == 6);

        tap(viewWithText(notices.findViewById(R.id.magicindicatordynamic), "邻里生活"));
        waitUntil(() -> pager.getCurrentItem() == 1 && list(notices, 1) != null && list(notices, 1).getAdapter().getItemCount() == 10);
        RecyclerView second = list(notices, 1);
        pushUp((SmartRefreshLayout) second.getParent().getParent());
        waitUntil(() -> second.getAdapter().getItemCount() == 12);

        second.scrollToPosition(0);
        waitUntil(() -> second.findViewHolderForAdapterPosition(0) != null);
        View row = second.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("邻里分享第6期", ((TextView) row.findViewById(R.id.textviewtitledynamic)).getText().toString());
        tap(row);
        Intent page = waitForNextActivity(notices);
        assertEquals("com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity", page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("extra_webview_flag", 0));
        assertEquals("18", page.getStringExtra("extra_webview_noticeid"));
    }

    /** Starts the notices as the home screen's 社区广场 entry does. */
    static CommunityDynamicActivity openNotices(HomeMainActivity home) {
        Intent intent = new Intent(home, CommunityDynamicActivity.class);
        intent.putExtra("extra_category_id", "社区动态");
        return Robolectric.buildActivity(CommunityDynamicActivity.class, intent).setup().get();
    }

    /** The list of the pager's page at that position. */
    static RecyclerView list(androidx.fragment.app.FragmentActivity activity, int position) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpagerdynamic + ":" + position);
        return page == null || page.getView() == null ? null : findFirst(page.getView(), RecyclerView.class);
    }

    static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger pushing the list up past its end: the refresh layout loads more. */
    static void pushUp(SmartRefreshLayout layout) throws Exception {
        tap(new View(layout.getContext()));
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200, 0));
    }
}
