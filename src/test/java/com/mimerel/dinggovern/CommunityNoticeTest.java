/*
 * Robolectric tests of the community notices: labels shown as pager tabs, pages of notices loaded
 * by pushing a list up, a notice opening its web page, publishing a notice with a cover, and
 * searching with history, ordering and paging. The tests check screens and, through
 * StandInServer.store(), the records the app changed. The static helpers are also used by the farm
 * and face tests. They find views by type or exact text and find a page's list by its fragment
 * tag. They answer the album by calling AlbumActivity's result callback with freshly written JPEGs
 * and count the store's files by reflection.
 */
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

import com.mimerel.dinggovern.comdynamic.ComPublishActivity;
import com.mimerel.dinggovern.comdynamic.ComSearchActivity;
import com.mimerel.dinggovern.comdynamic.CommunityDynamicActivity;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import dinggovern.server.StandInServer;
import dinggovern.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Community notices: the labels as tabs, a label's notices paged, a notice opening its page;
 * publishing; searching with its history.
 */
public class CommunityNoticeTest extends AppTestBase {

    /** Pictures, signatures and downloads go to the app's external files, as on a device. */
    @org.junit.Before
    public void mountStorage() {
        // Runs before each test so that the cover picture and other files can be written to
        // external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @Test
    public void labelsAreTabsAndEachLabelPagesItsNotices() throws Exception {
        CommunityDynamicActivity notices = openNotices(logInAsOwner());
        ViewPager pager = notices.findViewById(R.id.viewpagerdynamic);
        // The three labels become three pages, and the first label's page shows six notices.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        waitUntil(() -> list(notices, 0) != null && list(notices, 0).getAdapter().getItemCount() == 6);

        tap(viewWithText(notices.findViewById(R.id.magicindicatordynamic), "邻里生活"));
        waitUntil(() -> pager.getCurrentItem() == 1 && list(notices, 1) != null && list(notices, 1).getAdapter().getItemCount() == 10);
        // Runs the pager's scroll animation to the end, so page 1 sits in place before the list is
        // dragged.
        settle(pager);
        RecyclerView second = list(notices, 1);
        pushUp(second);
        // Pushing the list up loads the next page of the label, which adds two notices and takes
        // the list from 10 to 12.
        waitUntil(() -> second.getAdapter().getItemCount() == 12);
        // past the last page the notices stay on screen
        pushUp(second);
        tap(new View(notices));
        // The page's empty-state text may be missing or hidden, and either passes, because the
        // loaded notices must stay.
        View empty = viewWithText(notices.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpagerdynamic + ":1").getView(), "还未发布动态~");
        assertTrue(empty == null || !empty.isShown());

        // Back at the top, position 0 holds the label's first notice. Tapping it opens
        // WebViewNormalActivity with flag 1 and the notice id "18" as a string.
        second.scrollToPosition(0);
        waitUntil(() -> second.findViewHolderForAdapterPosition(0) != null);
        View row = second.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("邻里分享第6期", ((TextView) row.findViewById(R.id.textviewtitledynamic)).getText().toString());
        tap(row);
        Intent page = waitForNextActivity(notices);
        assertEquals("com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity", page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("extra_webview_flag", 0));
        assertEquals("18", page.getStringExtra("extra_webview_noticeid"));

        tap(viewWithText(notices.findViewById(R.id.magicindicatordynamic), "失物招领"));
        waitUntil(() -> pager.getCurrentItem() == 2 && list(notices, 2) != null);
        settle(pager);
        shownOnScreen(notices, "还未发布动态~");
    }

    /**
     * The publish button is hidden on the first label and shown on 邻里生活. A notice published there
     * appears first in that label's list, and its cover is uploaded to the store.
     */
    @Test
    public void aPublishedNoticeWithItsCoverLeadsItsLabel() throws Exception {
        CommunityDynamicActivity notices = openNotices(logInAsOwner());
        ViewPager pager = notices.findViewById(R.id.viewpagerdynamic);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        View fab = notices.findViewById(R.id.fab_activity_action_button);
        waitUntil(() -> fab.getVisibility() == View.GONE);
        tap(viewWithText(notices.findViewById(R.id.magicindicatordynamic), "邻里生活"));
        waitUntil(() -> fab.getVisibility() == View.VISIBLE && list(notices, 1) != null
                && list(notices, 1).getAdapter().getItemCount() == 10);
        tap(fab);
        Intent intent = waitForNextActivity(notices);
        // The label id travels as the string "2", and the saved notice stores it as the number 2.
        assertEquals("2", intent.getStringExtra("extra_publish_noticelabelid"));
        ComPublishActivity publish = Robolectric.buildActivity(ComPublishActivity.class, intent).setup().get();

        touch(publish.findViewById(R.id.laycontentaddcover));
        pickFromAlbum(publish, "相册选择", picture(publish, "cover.jpg"));
        // The file count is taken before the pick and must rise by exactly one, the uploaded
        // cover.
        int files = fileCount();
        waitUntil(() -> fileCount() == files + 1);
        assertNotNull(viewWithText(publish.getWindow().getDecorView(), "标题"));
        type(publish, R.id.textviewtitlepulish, "楼下新开了面包店");
        ((FJEditTextCountPublish) publish.findViewById(R.id.textviewintropulish)).setText("早上七点开门，欢迎邻居们光顾。");
        tap(publish.findViewById(R.id.top_arrow_rightround));

        waitUntil(() -> publish.isFinishing());
        RecyclerView list = list(notices, 1);
        // The list reloads its first page, so it still holds 10 items, with the new notice at
        // position 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null
                && "楼下新开了面包店".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textviewtitledynamic)).getText().toString()));
        com.alibaba.fastjson.JSONObject notice = StandInServer.store().find("notices", "title", "楼下新开了面包店");
        // The saved cover is a path under /files/, the store's address for uploaded files.
        assertTrue(notice.getString("coverLogo").startsWith("/files/"));
        assertEquals(2, notice.getIntValue("noticeLabelId"));
    }

    @Test
    public void searchingByHistoryAndByTextInBothOrdersThenClearingTheHistory() throws Exception {
        CommunityDynamicActivity notices = openNotices(logInAsOwner());
        // A single ACTION_DOWN at (5, 5), with the same down and event time, is what the search
        // box reacts to by opening the search screen.
        long t = SystemClock.uptimeMillis();
        tap(new View(notices));
        notices.findViewById(R.id.et_searchdynamic).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ComSearchActivity search = Robolectric.buildActivity(ComSearchActivity.class, waitForNextActivity(notices)).setup().get();
        View history = search.findViewById(R.id.id_flowlayout);
        waitUntil(() -> viewWithText(history, "停水") != null);

        tap(viewWithText(history, "停水"));
        RecyclerView results = search.findViewById(R.id.recyclerviewinresult);
        // Tapping 停水 in the history runs that search, which finds exactly one notice.
        waitUntil(() -> titles(results).equals("停水检修通知"));

        type(search, R.id.et_searchdynamicinsear, "通知");
        touch(viewWithText(search.getWindow().getDecorView(), "搜索"));
        // The default ordering (热门) returns the three 通知 notices in this order, and 最新 reorders
        // them.
        waitUntil(() -> titles(results).equals("春季绿化修剪通知,消防演练通知,停水检修通知"));
        assertNotNull(viewWithText(search.findViewById(R.id.supertextviewhotleft), "热门"));
        assertNotNull(viewWithText(search.findViewById(R.id.supertextviewnewright), "最新"));
        touch(search.findViewById(R.id.supertextviewnewright));
        waitUntil(() -> titles(results).equals("消防演练通知,停水检修通知,春季绿化修剪通知"));
        // The history on the server now lists 通知 before 停水, newest first.
        assertEquals("通知,停水", searchLogs());

        type(search, R.id.et_searchdynamicinsear, "业主");
        touch(search.findViewById(R.id.textviewsearchindynamic));
        waitUntil(() -> results.getAdapter().getItemCount() == 10);
        pushUp(results);
        waitUntil(() -> results.getAdapter().getItemCount() == 12);
        type(search, R.id.et_searchdynamicinsear, "游泳");
        touch(search.findViewById(R.id.textviewsearchindynamic));
        // A search with no result shows 未搜索到您找的内容~, which must be on screen.
        shownOnScreen(search, "未搜索到您找的内容~");

        // Emptying the search text brings the history back. Its delete button clears the server's
        // history and hides the history area.
        type(search, R.id.et_searchdynamicinsear, "");
        waitUntil(() -> history.isShown());
        tap(search.findViewById(R.id.layoutcontentdelete));
        waitUntil(() -> searchLogs().isEmpty() && !search.findViewById(R.id.layconttopallinsear).isShown());
    }

    /**
     * Joins the titles of the adapter's data with commas and no spaces, and returns an empty
     * string for an empty list. It casts the adapter to BaseQuickAdapter and each item to
     * ComDynamicBean.
     */
    static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.append(out.length() == 0 ? "" : ",").append(((com.mimerel.dinggovern.response.ComDynamicBean) item).getTitle());
        }
        return out.toString();
    }

    /** The owner's search history on the server, newest first. */
    static String searchLogs() {
        StringBuilder out = new StringBuilder();
        // Reads the owner's entries, customerId 30001, and walks them from the last to the first,
        // the reverse of the order where returns.
        java.util.List<com.alibaba.fastjson.JSONObject> logs = StandInServer.store().where("noticeSearchLogs", "customerId", 30001);
        for (int i = logs.size() - 1; i >= 0; i--) {
            out.append(out.length() == 0 ? "" : ",").append(logs.get(i).getString("searchContent"));
        }
        return out.toString();
    }

    /** Grants the album's permissions, picks the sheet's entry, and returns the files as Album does. */
    static void pickFromAlbum(Activity activity, String entry, java.io.File... pictures) throws Exception {
        // Permissions are granted before the sheet entry is tapped, so the camera and storage
        // checks pass and the album opens instead of asking.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(viewWithText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry));
        Intent album = waitForNextActivity(activity);
        assertEquals(com.yanzhenjie.album.app.album.AlbumActivity.class.getName(), album.getComponent().getClassName());
        java.util.ArrayList<com.yanzhenjie.album.AlbumFile> result = new java.util.ArrayList<>();
        for (java.io.File picture : pictures) {
            com.yanzhenjie.album.AlbumFile file = new com.yanzhenjie.album.AlbumFile();
            file.setPath(picture.getPath());
            file.setMediaType(com.yanzhenjie.album.AlbumFile.TYPE_IMAGE);
            result.add(file);
        }
        // Calls AlbumActivity's static sResult callback with the list, so the picking screen
        // itself is never built.
        com.yanzhenjie.album.app.album.AlbumActivity.sResult.onAction(result);
    }

    /** A small JPEG in the app's cache, as a camera or the gallery would give. */
    static java.io.File picture(Activity activity, String name) throws Exception {
        // A 64 by 48 bitmap filled with one green, saved as a JPEG at quality 90 under the given
        // name in the cache. An existing file with that name is overwritten.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(90, 160, 90));
        java.io.File file = new java.io.File(activity.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static int fileCount() throws Exception {
        // Reads Store's declared field files by reflection as a Map and returns its size. It
        // breaks if that field is renamed or changes type.
        java.lang.reflect.Field files = Store.class.getDeclaredField("files");
        files.setAccessible(true);
        return ((java.util.Map<?, ?>) files.get(StandInServer.store())).size();
    }

    /** Opens the notices from the home screen's 社区广场 entry. */
    static CommunityDynamicActivity openNotices(HomeMainActivity home) throws Exception {
        // Waits for the 社区广场 entry, taps it, and checks that the intent targets the notices screen
        // before building it.
        waitUntil(() -> HomeTest.findText(home, "社区广场") != null);
        HomeTest.tapRow(home, "社区广场");
        Intent intent = waitForNextActivity(home);
        assertEquals(CommunityDynamicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommunityDynamicActivity.class, intent).setup().get();
    }

    /** The list of the pager's page at that position. */
    static RecyclerView list(androidx.fragment.app.FragmentActivity activity, int position) {
        // Uses the FragmentPagerAdapter tag of the notices pager. The result is null until that
        // page's fragment and its view exist.
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpagerdynamic + ":" + position);
        return page == null || page.getView() == null ? null : findFirst(page.getView(), RecyclerView.class);
    }

    /**
     * Depth-first search in pre-order that includes the root view itself. It returns the first
     * view of the type, or null.
     */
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
        // Matches the whole text exactly. EditTexts are TextViews too, so typed text can match.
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

    /** A finger pushing the list up past its end: its refresh layout loads more. */
    static void pushUp(RecyclerView list) throws Exception {
        // Scrolls to the last item first, so the upward drag of 200 pixels goes past the end and
        // not just through the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        drag(list, -200);
    }

    /** Runs the pager's scroll to its current page, as the screen's frames would. */
    static void settle(ViewPager pager) {
        // Advances the main looper by 16 ms frames and calls computeScroll until scrollX equals
        // the current page times the pager width. It stops after at most 100 frames, about 1.6
        // seconds.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** Waits for the text to show, and fails unless it is on screen. */
    static void shownOnScreen(Activity activity, String text) throws Exception {
        // The text must both exist in the window and be shown. It is looked up again on each poll
        // because views may be replaced while loading.
        waitUntil(() -> viewWithText(activity.getWindow().getDecorView(), text) != null
                && viewWithText(activity.getWindow().getDecorView(), text).isShown());
        middleOnScreen(viewWithText(activity.getWindow().getDecorView(), text));
    }
}
