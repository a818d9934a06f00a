/*
 * Drives the home screen end to end under Robolectric, acting on views as a person would with tap,
 * touch and drag. Each test checks the screen text, the intents that get started and the records
 * in StandInServer's store. Every test logs in first, through homeLoaded or logInAsOwner. Static
 * helpers find visible text, walk from a text up to its RecyclerView row, locate home menu tiles
 * by label, switch the community through CityPickerActivity, and scan a generated QR picture
 * through MyBGAQRCodeActivity. Tests that change shared store records put the old value back
 * afterwards, most of them in finally blocks, so that later tests start from the same data.
 */
package com.mimerel.dinggovern;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.ui.home.GovernmentPhoneActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
import com.mimerel.dinggovern.ui.usercenter.ReceiptAddressActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.zxing.MyBGAQRCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab after login and switching the community.
 */
public class HomeTest extends AppTestBase {

    /**
     * Screens of earlier tests stay subscribed to the app's event buses; a new process starts
     * with empty ones.
     */
    static void freshBuses() throws Exception {
        // Setting each static field to null drops the shared instance together with every
        // subscriber that earlier tests' activities left registered. The field names must match
        // the private fields exactly, or getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field eventBus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        // The first null is the target object, which is allowed because the field is static.
        eventBus.set(null, null);
        java.lang.reflect.Field rxBus = com.mimerel.dinggovern.listener.RxBus.class.getDeclaredField("mInstance");
        rxBus.setAccessible(true);
        rxBus.set(null, null);
    }

    /**
     * Runs before every test, so each one begins without subscribers carried over from earlier
     * tests.
     */
    @org.junit.Before
    public void startWithFreshBuses() throws Exception {
        freshBuses();
    }

    /** What the list shows once scrolled to its end. */
    static String scrolledToEnd(Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The last adapter position is the item count minus one, which brings the final row onto
        // the screen. The list must already have an adapter set.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The condition holds at once, so this call is used only for its waiting: pending layout
        // gets a chance to run before the screen text is read.
        waitUntil(() -> true);
        return Screen.of(activity);
    }

    /** The shown text view whose text contains the given text, in the activity or its dialog. */
    static TextView findText(Activity activity, String text) {
        // getLatestDialog returns the most recently created dialog, which may already be
        // dismissed. Only a dialog that is showing is searched first, so text in a dialog over the
        // activity wins over the same text behind it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView found = null;
        if (dialog != null && dialog.isShowing()) {
            found = findText(dialog.getWindow().getDecorView(), text);
        }
        // Falls back to the activity's whole window when no dialog is showing or the dialog lacks
        // the text. Returns null if neither has it.
        return found != null ? found : findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order that returns the first match. A view that is not VISIBLE
     * hides its whole subtree, because its children are never visited. Matching is by substring,
     * so a search for "abc" also matches a view reading "xabcx".
     */
    static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity activity, String text) throws Exception {
        View view = findText(activity, text);
        // On failure, the message carries a dump of the screen text so the missing row is easy to
        // spot.
        assertTrue("no row " + text + " in\n" + Screen.of(activity), view != null);
        // Climbs the parents until the view's parent is the RecyclerView, so the tap lands on the
        // row's root item view and not on the inner label. The text must therefore sit inside a
        // RecyclerView row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The home menu's tile that shows the name, or null. */
    static View tile(Activity home, String name) {
        RecyclerView grid = home.findViewById(R.id.recyclerviewinhometopitem);
        // Only the children that are currently laid out are searched, so a tile scrolled out of
        // the grid gives null, and so does a grid that is not there yet. Unlike findText, the
        // label must equal the name exactly.
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.textviewinhometopitem);
            if (label != null && name.equals(label.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Touches the home menu's tile as a person does: once the page has settled, moves the home
     * list until the tile shows whole.
     */
    public static void touchTile(HomeMainActivity home, String name) throws Exception {
        // In the loop, shown receives the tile's visible part and frame the home list's visible
        // part, both in window coordinates.
        View list = home.findViewById(R.id.recyclerviewhome);
        android.graphics.Rect shown = new android.graphics.Rect();
        android.graphics.Rect frame = new android.graphics.Rect();
        // The loop runs at most eleven rounds: on round 10 the tile is touched whether or not it
        // shows whole.
        for (int i = 0; ; i++) {
            waitUntil(() -> tile(home, name) != null);
            tap(new View(home));
            View tile = tile(home, name);
            // A tile counts as whole when it has a visible part and that part is as tall as the
            // tile's laid-out height. Example: a 200-pixel tile with only 120 pixels showing fails
            // the check, so the list is dragged and the next round checks again.
            if (i == 10 || tile.getGlobalVisibleRect(shown) && shown.height() == tile.getHeight()) {
                touch(tile);
                return;
            }
            list.getGlobalVisibleRect(frame);
            // If the tile's visible top is at or above the list's top, its cut edge is at the top,
            // so the list is dragged by 100. A tile cut at the bottom is dragged by -100.
            drag(list, shown.top <= frame.top ? 100 : -100);
        }
    }

    /** Picks the community (by its shop's name) through the toolbar title, as a person does. */
    static void switchCommunity(HomeMainActivity home, String shop) throws Exception {
        // Robolectric only records the activity that the title starts. The intent is caught and
        // the picker is built by hand with it.
        tap(home.findViewById(R.id.toolbar_titleinhome));
        Intent pick = waitForNextActivity(home);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        waitUntil(() -> findText(picker, shop) != null);
        tap(findText(picker, shop));
        // The switch counts as applied once home's title shows the picked shop name.
        waitUntil(() -> shop.equals(text(home, R.id.toolbar_titleinhome)));
    }

    /** Scrolls the home list to its notices, which follow the menu, until the screen shows the text. */
    static void scrolledToNotices(HomeMainActivity home, String text) throws Exception {
        ((RecyclerView) home.findViewById(R.id.recyclerviewhome)).scrollToPosition(1);
        // Position 1 is the first row after the menu at position 0. The wait is needed because
        // rows bind only after layout.
        waitUntil(() -> Screen.of(home).contains(text));
    }

    /**
     * Returns the home activity after login, once the tile with that label has been laid out,
     * which shows that the menu data has arrived.
     */
    public static HomeMainActivity homeLoaded() throws Exception {
        // as after a person's touch, the banner keeps no focus that would pull the list back to it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Touch mode is set before logging in, so the home activity is created in it.
        HomeMainActivity home = logInAsOwner();
        waitUntil(() -> tile(home, "物业缴费") != null);
        return home;
    }

    @Test
    public void homeShowsTheCommunitysPageAndTheUnreadCount() throws Exception {
        // more notices than the screen holds, the older ones last
        java.util.List<String> notices = new java.util.ArrayList<>(java.util.Arrays.asList("停水通知", "元旦联欢会报名"));
        // Six extra notices for community 101, with noticeId counting up from 5101. The createTime
        // day drops as i grows, so each entry is older than the one before and the list order
        // matches the notices list.
        String[] more = {"垃圾分类宣传周", "电梯改造意见征集", "消防演练通知", "绿化养护安排", "快递柜启用", "车位续租提醒"};
        for (int i = 0; i < more.length; i++) {
            JSONObject notice = new JSONObject();
            notice.put("noticeId", 5101 + i);
            notice.put("communityId", 101);
            notice.put("title", more[i]);
            notice.put("top", "");
            notice.put("createTime", "2026-11-" + (20 - i) + " 09:00:00");
            notice.put("summary", more[i] + "，请各位业主留意。");
            notice.put("logoImg", "/files/picture.png");
            StandInServer.store().insert("shopNotices", notice);
            notices.add(more[i]);
        }
        HomeMainActivity home = logInAsOwner();
        // Waits for both the menu and an unread count of 2 in the session. The count is checked
        // again at the end to show that scrolling leaves it unchanged.
        waitUntil(() -> Screen.of(home).contains("物业缴费") && Session.get(home).getMessageNumber() == 2);
        String screen = Screen.of(home);
        assertTrue(screen.contains("海景花园社区店"));
        assertTrue(screen.contains("为民电话"));
        scrolledToNotices(home, "停水通知");
        screen = Screen.of(home);
        assertTrue(screen.contains("置顶"));
        // This text belongs to a notice of community 102, as the switch test shows, so it must not
        // appear here.
        assertTrue(!screen.contains("A座电梯"));
        // each notice row shows its own notice while the list scrolls and reuses its rows
        RecyclerView list = home.findViewById(R.id.recyclerviewhome);
        java.util.Map<Integer, String> rows = new java.util.TreeMap<>();
        // Scrolls 40 pixels at a time until the list can scroll no further, for at most 100 steps.
        // At each step every visible notice row is checked against its adapter position, which
        // catches a reused row still showing an earlier notice.
        for (int step = 0; step < 100 && list.canScrollVertically(1); step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.textnoticenameinmain);
                if (title != null) {
                    // the header is the list's first row
                    int notice = list.getChildAdapterPosition(list.getChildAt(i)) - 1;
                    assertEquals("row " + notice, notices.get(notice), title.getText().toString());
                    // The TreeMap orders entries by index, so its values come out in list order
                    // however the rows were visited.
                    rows.put(notice, title.getText().toString());
                }
            }
            list.scrollBy(0, 40);
            waitUntil(() -> true);
        }
        // Every one of the eight notices must have been seen, in order: the two already in the
        // store, then the six inserted.
        assertEquals(notices, new java.util.ArrayList<>(rows.values()));
        String below = scrolledToEnd(home, R.id.recyclerviewhome);
        // These entries follow the notices at the very end of the home list.
        assertTrue(below, below.contains("土鸡蛋") && below.contains("新鲜预售") && below.contains("海南香蕉"));
        assertEquals(2, Session.get(home).getMessageNumber());
    }

    @Test
    public void aNoticeWithoutAPictureIsListed() throws Exception {
        // Unlike the notices above, this one has no logoImg field. The test passes once the list
        // shows its title.
        JSONObject notice = new JSONObject();
        notice.put("noticeId", 5201);
        notice.put("communityId", 101);
        notice.put("title", "路灯检修");
        notice.put("top", "置顶");
        notice.put("createTime", "2026-12-14 09:00:00");
        notice.put("summary", "周五晚上检修小区路灯");
        StandInServer.store().insert("shopNotices", notice);
        scrolledToNotices(homeLoaded(), "路灯检修");
    }

    @Test
    public void pickingAnotherCommunityReloadsHomeAndIsKeptForTheUser() throws Exception {
        HomeMainActivity home = homeLoaded();
        tap(home.findViewById(R.id.toolbar_titleinhome));
        Intent pick = waitForNextActivity(home);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker opened from the home title carries 260. The next test builds the other values
        // itself.
        assertEquals(260, pick.getIntExtra("extra_jumpfrom_where", 0));

        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        // Waiting for one known entry shows that the list has loaded before the target shop is
        // looked up.
        waitUntil(() -> Screen.of(picker).contains("新安家园"));
        tap(findText(picker, "科技园社区店"));

        // Only the newly picked community has this tile, so seeing it means home has reloaded.
        waitUntil(() -> tile(home, "红色链接") != null);
        scrolledToNotices(home, "A座电梯12月20日年检");
        assertTrue(!Screen.of(home).contains("停水通知"));
        // The session keeps the community id as a string, while the store record holds a number.
        assertEquals("102", Session.get(home).getCommunityId());
        assertEquals("科技园社区店", text(home, R.id.toolbar_titleinhome));
        JSONObject owner = StandInServer.store().find("users", "phone", StartAndLoginTest.OWNER_PHONE);
        // The user's record on the server side changes asynchronously, so it is polled. It is then
        // set back to 101 for later tests.
        waitUntil(() -> "102".equals(owner.getString("communityId")));
        owner.put("communityId", 101);
    }

    @Test
    public void thePickersOtherModesListTheirOwnCommunities() throws Exception {
        HomeMainActivity home = homeLoaded();
        // Each mode value lists its own set of communities. Every check takes one entry that must
        // show and one that must not.
        Intent sameCompany = new Intent(home, CityPickerActivity.class).putExtra("extra_jumpfrom_where", 890);
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class, sameCompany).setup().get();
        waitUntil(() -> Screen.of(picker).contains("科技园社区店"));
        assertTrue(Screen.of(picker).contains("海景花园社区店") && !Screen.of(picker).contains("新安家园"));

        Intent uniview = new Intent(home, CityPickerActivity.class).putExtra("extra_jumpfrom_where", 2628);
        Activity univiewPicker = Robolectric.buildActivity(CityPickerActivity.class, uniview).setup().get();
        waitUntil(() -> Screen.of(univiewPicker).contains("新安家园"));
        assertTrue(Screen.of(univiewPicker).contains("海景花园") && !Screen.of(univiewPicker).contains("科技园"));

        Intent area = new Intent(home, CityPickerActivity.class).putExtra("extra_jumpfrom_where", 261)
                .putExtra("extra_houseauth_areaid", "440306");
        Activity areaPicker = Robolectric.buildActivity(CityPickerActivity.class, area).setup().get();
        waitUntil(() -> Screen.of(areaPicker).contains("新安家园"));
        assertTrue(!Screen.of(areaPicker).contains("海景花园"));
        // its own bar's back shows an arrow, and a finger on it closes the picker
        touch(areaPicker.findViewById(R.id.top_arrow_back));
        waitUntil(areaPicker::isFinishing);
    }

    @Test
    public void mineShowsTheUserOpensItsEntriesAndSharesTheServersLink() throws Exception {
        HomeMainActivity home = homeLoaded();
        // the open tab's text has a colour of its own, and it follows the finger
        TextView homeTab = home.findViewById(R.id.rb_home);
        TextView mineTab = home.findViewById(R.id.rb_mine);
        // The open tab's colour is read before switching, so the checks need no knowledge of the
        // actual colours.
        int open = homeTab.getCurrentTextColor();
        assertNotEquals(open, mineTab.getCurrentTextColor());
        touch(mineTab);
        assertEquals(open, mineTab.getCurrentTextColor());
        assertNotEquals(open, homeTab.getCurrentTextColor());
        waitUntil(() -> Screen.of(home).contains("老张") && Screen.of(home).contains("地址管理"));
        assertEquals("个人中心", text(home, R.id.toolbar_titleinhome));
        tapRow(home, "地址管理");
        // Each entry starts its own activity. Only the started intent's class is checked, and the
        // activity is never built.
        assertEquals(ReceiptAddressActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());
        tapRow(home, "我的房屋");
        assertEquals(MyHomeActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());

        tap(home.findViewById(R.id.layouteditbuttonshare));
        waitUntil(() -> Screen.of(home).contains("复制链接"));
        // The share sheet shows the user's recommend code, and the copied link ends with it.
        assertTrue(Screen.of(home).contains("ZS30001"));
        tapRow(home, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server's base URL, then the page path, then the recommendCode
        // query.
        assertEquals(StandInServer.baseUrl() + "home/pages/activity?recommendCode=ZS30001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theShareSheetOpensWhenTheShareInfoCouldNotBeFetched() throws Exception {
        // With businessType moved from 100 to 0, a lookup of the share record by type 100 finds
        // nothing, yet the sheet must still open. The finally block restores 100.
        JSONObject share = StandInServer.store().find("shareInfo", "businessType", 100);
        share.put("businessType", 0);
        try {
            HomeMainActivity home = homeLoaded();
            touch(home.findViewById(R.id.rb_mine));
            waitUntil(() -> Screen.of(home).contains("老张"));
            tap(home.findViewById(R.id.layouteditbuttonshare));
            waitUntil(() -> Screen.of(home).contains("复制链接"));
        } finally {
            share.put("businessType", 100);
        }
    }

    /** Opens the tile's screen and waits for it to load a page of the stand-in. */
    private static void opensPage(HomeMainActivity home, String name, Class<? extends Activity> screen, int flag) throws Exception {
        touchTile(home, name);
        Intent open = waitForNextActivity(home);
        assertEquals(name, screen.getName(), open.getComponent().getClassName());
        // A screen takes its number in extra_webview_flag, or in extra_jumpfrom_where when that
        // extra is missing, because the inner getIntExtra is the outer one's default. Example: an
        // intent with only extra_jumpfrom_where 2627 yields 2627.
        assertEquals(name, flag, open.getIntExtra("extra_webview_flag", open.getIntExtra("extra_jumpfrom_where", 0)));
        org.robolectric.android.controller.ActivityController<? extends Activity> page = Robolectric.buildActivity(screen, open).setup();
        // Uses WebPagesTest's helpers on the activity's mWebView field to wait until the page has
        // loaded a URL.
        com.mimerel.dinggovern.usercenter.WebPagesTest.loadedUrl(com.mimerel.dinggovern.usercenter.WebPagesTest.webOf(page.get(), "mWebView"));
        // The page is taken through pause, stop and destroy before the next tile is opened.
        page.pause().stop().destroy();
    }

    /** The tiles that end in the app's own notice: WeChat is not installed, a section not open yet. */
    private static void showsNotice(HomeMainActivity home, String name, String notice) throws Exception {
        touchTile(home, name);
        // A notice may appear as screen text in a dialog or as a toast, so either one ends the
        // wait.
        waitUntil(() -> Screen.of(home).contains(notice) || notice.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Only the dialog has this close button. A toast needs no closing, so a null result is
        // skipped.
        TextView close = findText(home, "关    闭");
        if (close != null) {
            touch(close);
        }
    }

    @Test
    public void eachMenuEntryOfTheCommunitiesOpensItsScreen() throws Exception {
        HomeMainActivity home = homeLoaded();
        // Fetched ahead of time so the finally block can set the user's community back, since
        // switchCommunity keeps the pick for the user.
        JSONObject owner = StandInServer.store().find("users", "phone", StartAndLoginTest.OWNER_PHONE);
        try {
            switchCommunity(home, "科技园社区店");
            touchTile(home, "商品团购");
            // This tile switches the bottom tab instead of starting an activity, so the checked
            // radio button is polled. Tapping rb_home then returns to the menu.
            waitUntil(() -> ((android.widget.RadioGroup) home.findViewById(R.id.rg_main)).getCheckedRadioButtonId() == R.id.rb_gongxiao);
            tap(home.findViewById(R.id.rb_home));
            Class<WebViewNormalActivity> web = WebViewNormalActivity.class;
            opensPage(home, "红色链接", web, 7);
            opensPage(home, "菜场供销", web, 2617);
            opensPage(home, "供销便利", WebGoodDetaillActivity.class, 2611);
            showsNotice(home, "乡村供销", "该功能即将开通，敬请期待~");
            opensPage(home, "优农特产", web, 2614);
            opensPage(home, "有机生态", web, 2616);
            opensPage(home, "匠心直购", web, 2618);
            opensPage(home, "市场生鲜", web, 2624);
            opensPage(home, "玩运野菜", web, 2626);
            opensPage(home, "乡镇特产", WebGoodDetaillActivity.class, 2629);

            // The second community has a different set of tiles, so switching is needed before
            // touching them.
            switchCommunity(home, "新安家园");
            showsNotice(home, "小程序", "您未安装微信应用~");
            opensPage(home, "骨干老人", web, 2627);
            opensPage(home, "党员服务站", com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class, 8);
            showsNotice(home, "周边美食", "您未安装微信应用~");
            opensPage(home, "保险报销", web, 776);
            opensPage(home, "小区会议", web, 2627);
            showsNotice(home, "生活缴费", "您未安装微信应用~");
            touchTile(home, "小区停车");
            // These tiles start app screens that are checked only by the started intent's class.
            assertEquals(com.mimerel.dinggovern.parkmanagement.ParkingActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());
            opensPage(home, "送水", web, 2630);
            touchTile(home, "我的房子");
            assertEquals(MyHomeActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());
            opensPage(home, "社区活动", web, 2627);
            touchTile(home, "团购");
            waitUntil(() -> ((android.widget.RadioGroup) home.findViewById(R.id.rg_main)).getCheckedRadioButtonId() == R.id.rb_gongxiao);
        } finally {
            owner.put("communityId", 101);
        }
    }

    /** Scans a code from a picture through the toolbar's scan screen. */
    private static void scan(HomeMainActivity home, String content) throws Exception {
        // the scan control ignores taps within a second of the last tap on such a control
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        touch(findText(home, "扫一扫"));
        Intent open = waitForNextActivity(home);
        assertEquals(MyBGAQRCodeActivity.class.getName(), open.getComponent().getClassName());
        // The scan screen is started with 738 under bgaqrcode_key.
        assertEquals(738, open.getIntExtra("bgaqrcode_key", 0));
        Activity scanner = Robolectric.buildActivity(MyBGAQRCodeActivity.class, open).setup().get();
        tap(findText(scanner, "\u76f8\u518c"));
        // The picture choice is started for a result. Its intent is kept so the result can be
        // answered below.
        Intent pick = Shadows.shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The same intent is also recorded as a plain started activity, and the equality shows
        // that both records hold it.
        assertEquals(pick, Shadows.shadowOf(scanner).getNextStartedActivity());

        // Encodes the content as a 300 by 300 QR matrix in UTF-8 so non-ASCII text survives. It is
        // then copied pixel by pixel into the bitmap: set modules become black, all others white.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Written to a temporary PNG so it can be returned as a file Uri. The quality of 100 has
        // no effect on lossless PNG.
        File picture = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picture request with RESULT_OK and the file Uri. The scanner then decodes
        // the picture and finishes, which is what the wait watches for.
        Shadows.shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> scanner.isFinishing());
    }

    @Test
    public void aScannedCodeOpensItsTargetOrConfirmsALogin() throws Exception {
        HomeMainActivity home = homeLoaded();
        // Grants the camera and storage permissions that the scan and picture-pick path asks for.
        Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        String product = StandInServer.baseUrl() + "goods?appType=2&productId=601";
        scan(home, product);
        Intent goods = waitForNextActivity(home);
        assertEquals(WebGoodDetaillActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2612, goods.getIntExtra("extra_webview_flag", 0));
        // The scanned URL reaches the goods screen unchanged in this extra.
        assertEquals(product, goods.getStringExtra("extrtbroadcasturl"));

        // A link whose only query parameter is homemenu opens the matching screen directly.
        scan(home, StandInServer.baseUrl() + "app?homemenu=903");
        assertEquals(GovernmentPhoneActivity.class.getName(), waitForNextActivity(home).getComponent().getClassName());

        // A login code whose endTime has passed: after confirming, the expired text must show.
        scan(home, "{\"qrcod_login\":{\"qrcodeId\":\"QR-8002\",\"type\":\"1\",\"dzzw\":\"web\",\"endTime\":\"2020-01-01 00:00:00\",\"information\":\"电脑端登录确认\"}}");
        waitUntil(() -> Screen.of(home).contains("电脑端登录确认"));
        tap(findText(home, "确认登录"));
        waitUntil(() -> Screen.of(home).contains("二维码已过期"));

        // QR-8001 exists in the store. Confirming it writes the user's customerId 30001 into it,
        // which the finally block clears. With empty information, the screen shows its own
        // confirmation text.
        JSONObject code = StandInServer.store().find("qrLogins", "qrcodeId", "QR-8001");
        scan(home, "{\"qrcod_login\":{\"qrcodeId\":\"QR-8001\",\"type\":\"1\",\"dzzw\":\"web\",\"endTime\":\"2099-12-31 23:59:59\",\"information\":\"\"}}");
        waitUntil(() -> Screen.of(home).contains("扫码登录确认"));
        try {
            tap(findText(home, "确认登录"));
            waitUntil(() -> code.get("customerId") != null);
            assertEquals("30001", code.getString("customerId"));
        } finally {
            code.put("customerId", null);
        }
    }

    @Test
    public void aScannedMenuLinkWithoutAMenuNumberGoesThroughTheLinkDialog() throws Exception {
        HomeMainActivity home = homeLoaded();
        Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The extra parameter after homemenu sends this link through the external-link dialog
        // instead of opening a screen.
        scan(home, StandInServer.baseUrl() + "app?homemenu=903&from=poster");
        waitUntil(() -> Screen.of(home).contains("该链接将跳转到外部页面"));
    }

    @Test
    public void aScannedTextWithTheLoginMarkerThatIsNoJsonIsShownAsText() throws Exception {
        HomeMainActivity home = homeLoaded();
        Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The text contains the login marker but is not JSON, so it is shown as plain scan
        // content.
        scan(home, "qrcod_login QR-8001");
        waitUntil(() -> Screen.of(home).contains("扫描内容") && Screen.of(home).contains("qrcod_login QR-8001"));
    }
}
