/*
 * Tests for the home menu's service pages. Most tests start from HomeTest.homeLoaded, tap a menu
 * row, check the class the started intent names, and then build that activity from the intent to
 * read its list or follow a tap. The @Before method calls HomeTest.freshBuses before each test.
 * pushUpAtEnd fakes a finger swipe on a refresh layout to trigger load-more, and dialled requires
 * the next started intent to be a dial. The owner test inserts an approved house record into the
 * store and deletes it in finally, so later tests see the user as before.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.ui.genservice.GeneralServiceActivity;
import com.mimerel.dinggovern.ui.home.CommunityBulletinActivity;
import com.mimerel.dinggovern.ui.home.GovernmentAdvisoryActivity;
import com.mimerel.dinggovern.ui.home.GovernmentPhoneActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.property.PropertyRepairTransActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import dinggovern.server.StandInServer;

import static com.mimerel.dinggovern.HomeTest.findText;
import static com.mimerel.dinggovern.HomeTest.homeLoaded;
import static com.mimerel.dinggovern.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home menu's services: hotlines, advisory, the bulletin, general services and the
 * house-owner check.
 */
public class HomeServicesTest extends AppTestBase {

    /**
     * Runs before every test in this class.
     */
    @org.junit.Before
    public void startWithFreshBuses() throws Exception {
        HomeTest.freshBuses();
    }

    private static int rows(Activity activity, int listId) {
        // Counts adapter items rather than laid-out rows, so items off screen are included.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Pushes the list up past its end, as a finger does to load the next page. */
    private static void pushUpAtEnd(Activity activity, int refreshId, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Scrolls to the last item first, so the refresh layout sees the list at its end and
        // treats the upward move as load-more instead of a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Gives the scroll a turn to lay out before the touch events are sent.
        waitUntil(() -> true);
        View layout = activity.findViewById(refreshId);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 300 and time t. The loop then sends ten MOVE events from y 280 to y 100 at
        // times t+20 to t+200 ms. UP follows at y 100 and t+300, a 200 px upward drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 280; y >= 100; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static Intent dialled(Activity activity) throws Exception {
        // Asserting ACTION_DIAL makes any tap that starts some other screen fail here.
        Intent dial = waitForNextActivity(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial;
    }

    /**
     * The hotline list shows 10 rows, grows to 12 after one push, and stops paging on the next
     * push. A row's dialog then dials its number, and a community without hotlines shows the empty
     * notice.
     */
    @Test
    public void hotlinesPageByTheLastIdAndATapDials() throws Exception {
        HomeMainActivity home = homeLoaded();
        tapRow(home, "为民电话");
        Intent open = waitForNextActivity(home);
        assertEquals(GovernmentPhoneActivity.class.getName(), open.getComponent().getClassName());
        Activity phones = Robolectric.buildActivity(GovernmentPhoneActivity.class, open).setup().get();
        waitUntil(() -> rows(phones, R.id.recyclerviewinphone) == 10);
        assertTrue(Screen.of(phones).contains("报警电话") && !Screen.of(phones).contains("新安街道办"));

        pushUpAtEnd(phones, R.id.refreshLayoutinphone, R.id.recyclerviewinphone);
        waitUntil(() -> rows(phones, R.id.recyclerviewinphone) == 12);
        assertTrue(HomeTest.scrolledToEnd(phones, R.id.recyclerviewinphone).contains("热线12"));
        // past the last page: paging stops and the rows stay, with no empty notice over them
        java.lang.reflect.Field loadMore = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("enableLoadMore");
        loadMore.setAccessible(true);
        pushUpAtEnd(phones, R.id.refreshLayoutinphone, R.id.recyclerviewinphone);
        waitUntil(() -> !loadMore.getBoolean(phones.findViewById(R.id.refreshLayoutinphone)));
        // After paging stops, the loaded rows must still be there and the empty notice must not
        // cover them.
        assertTrue(Screen.of(phones).contains("热线12") && !Screen.of(phones).contains("暂无数据"));

        ((RecyclerView) phones.findViewById(R.id.recyclerviewinphone)).scrollToPosition(0);
        waitUntil(() -> Screen.of(phones).contains("报警电话"));
        tapRow(phones, "报警电话");
        // In the row's dialog, tapping 复制 is what leads to the dial intent checked next.
        tap(findText(phones, "复制"));
        assertEquals("tel:110", dialled(phones).getDataString());

        // 科技园小区 has none: the page says so
        HomeTest.switchCommunity(home, "科技园社区店");
        HomeTest.touchTile(home, "为民电话");
        Activity none = Robolectric.buildActivity(GovernmentPhoneActivity.class, waitForNextActivity(home)).setup().get();
        waitUntil(() -> Screen.of(none).contains("暂无数据"));
    }

    /**
     * The advisory page lists this community's lines and dials one from its dialog. Another
     * community shows the empty notice.
     */
    @Test
    public void advisoryListsTheCommunitysLinesAndATapDials() throws Exception {
        HomeMainActivity home = homeLoaded();
        tapRow(home, "政务咨询");
        Intent open = waitForNextActivity(home);
        assertEquals(GovernmentAdvisoryActivity.class.getName(), open.getComponent().getClassName());
        Activity advisory = Robolectric.buildActivity(GovernmentAdvisoryActivity.class, open).setup().get();
        waitUntil(() -> Screen.of(advisory).contains("户籍咨询"));
        assertTrue(Screen.of(advisory).contains("社保咨询") && !Screen.of(advisory).contains("计生咨询"));
        tapRow(advisory, "社保咨询");
        tap(findText(advisory, "复制"));
        assertEquals("tel:12333", dialled(advisory).getDataString());

        // 新安家园 has none: the page says so
        HomeTest.switchCommunity(home, "新安家园");
        HomeTest.touchTile(home, "政务咨询");
        Activity none = Robolectric.buildActivity(GovernmentAdvisoryActivity.class, waitForNextActivity(home)).setup().get();
        waitUntil(() -> Screen.of(none).contains("暂无数据"));
    }

    /**
     * The bulletin is started directly with a category extra. Tapping a notice must open the web
     * view with flag 1 and that notice's id as a string.
     */
    @Test
    public void bulletinListsTheNoticesAndARowOpensItsPage() throws Exception {
        HomeMainActivity home = homeLoaded();
        // No menu tap is involved: the intent carries only extra_category_id.
        Intent open = new Intent(home, CommunityBulletinActivity.class).putExtra("extra_category_id", "社区公告");
        Activity bulletin = Robolectric.buildActivity(CommunityBulletinActivity.class, open).setup().get();
        waitUntil(() -> Screen.of(bulletin).contains("元旦联欢会报名"));
        assertTrue(Screen.of(bulletin).contains("停水通知") && Screen.of(bulletin).contains("阅读量：12"));
        assertTrue(!Screen.of(bulletin).contains("A座电梯"));
        tapRow(bulletin, "元旦联欢会报名");
        Intent page = waitForNextActivity(bulletin);
        assertEquals(WebViewNormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("extra_webview_flag", 0));
        assertEquals("5002", page.getStringExtra("extra_webview_noticeid"));
    }

    /**
     * 家政服务 must open the web view with flag 8 and a URL built from the server's base URL, and 物业报修
     * must open the repair screen.
     */
    @Test
    public void generalServicesOpenTheirPagesAndRepairForTheOwner() throws Exception {
        HomeMainActivity home = homeLoaded();
        tapRow(home, "综合服务");
        Intent open = waitForNextActivity(home);
        assertEquals(GeneralServiceActivity.class.getName(), open.getComponent().getClassName());
        Activity services = Robolectric.buildActivity(GeneralServiceActivity.class, open).setup().get();
        waitUntil(() -> Screen.of(services).contains("快递代收"));
        assertTrue(Screen.of(services).contains("综合服务"));

        tapRow(services, "家政服务");
        Intent page = waitForNextActivity(services);
        assertEquals(WebViewNormalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(8, page.getIntExtra("extra_webview_flag", 0));
        assertEquals(StandInServer.baseUrl() + "home/pages/housekeeping", page.getStringExtra("extra_jumpfrom_extraurl"));

        tapRow(services, "物业报修");
        assertEquals(PropertyRepairTransActivity.class.getName(), waitForNextActivity(services).getComponent().getClassName());
    }

    @Test
    public void ownerOnlyEntriesAskANonOwnerToAddAHouseUntilOneIsApproved() throws Exception {
        // Logs in with a phone whose session reports houseOwner 0.
        Intent next = StartAndLoginTest.logIn(StartAndLoginTest.openLogin(), "13900139000");
        // The controller is kept so the same home activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<HomeMainActivity> controller =
                Robolectric.buildActivity(HomeMainActivity.class, next).setup();
        HomeMainActivity home = controller.get();
        waitUntil(() -> Screen.of(home).contains("物业报修"));
        assertEquals(0, Session.get(home).getHouseOwner());

        tapRow(home, "物业报修");
        // A non-owner tapping a repair entry gets the add-a-house prompt instead of the repair
        // screen.
        waitUntil(() -> Screen.of(home).contains("您还未添加房产信息~"));
        tap(findText(home, "去添加"));
        assertEquals(MyHomeActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());

        JSONObject approved = new JSONObject();
        approved.put("houseCustomerId", 49999);
        approved.put("houseId", 20006);
        approved.put("customerId", 30002);
        approved.put("auditStatus", 1);
        // An approved (auditStatus 1) link between customer 30002 and house 20006.
        StandInServer.store().insert("houseCustomers", approved);
        try {
            // The wait that follows relies on this resume leading the session to report houseOwner
            // 1.
            controller.pause().resume();
            waitUntil(() -> Session.get(home).getHouseOwner() == 1);
            tapRow(home, "物业报修");
            assertEquals(PropertyRepairTransActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());
        } finally {
            // Deleted in finally, so later tests see this user as a non-owner again.
            StandInServer.store().delete("houseCustomers", "houseCustomerId", 49999);
        }
    }
}
