/*
 * Robolectric tests that drive the door screens against the server's record store. Each test seeds
 * or reads store records, opens the door list from the home menu through openDoors, and builds
 * every following screen from the intent the previous screen started. The checks compare three
 * things: the rows a RecyclerView has laid out, the adapter's data, and the store. shownRow and
 * assertRowsShowTheirDoors look only at attached children, so they test what is on screen now.
 * tile reads the adapter's beans, so it works whether or not the row is visible. The store and the
 * logged-in session are shared between tests.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.response.DoorOpenBean;
import com.mimerel.dinggovern.ui.door.DoorAddGuestActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.door.DoorAuthDetailActivity;
import com.mimerel.dinggovern.ui.door.DoorAuthHistoryActivity;
import com.mimerel.dinggovern.ui.door.DoorNotesActivity;
import com.mimerel.dinggovern.ui.door.DoorOpenActivity;
import com.mimerel.dinggovern.utils.DateUtilFir;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import dinggovern.server.StandInServer;

import static com.mimerel.dinggovern.PropertyTest.findText;
import static com.mimerel.dinggovern.PropertyTest.rowWithText;
import static com.mimerel.dinggovern.PropertyTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Doors: opening one, a guest pass, the door log and the guest authorisation history.
 */
public class DoorTest extends AppTestBase {

    /**
     * Thirty extra doors make the tile list longer than the screen. Tapping one door must add
     * exactly one unlock log for device 5002, mark its bean as not clickable and successful, and
     * keep recycled rows correct while scrolling. The bean must be clickable again once five
     * seconds of main-looper time have passed after the note closed.
     */
    @Test
    public void openingADoorShowsSuccessAndLocksItsTileForFiveSeconds() throws Exception {
        // a community with more doors than the screen holds
        for (int i = 0; i < 30; i++) {
            // The true flag makes fastjson keep the keys in insertion order.
            JSONObject device = new JSONObject(true);
            // The ids run from 5100 to 5129, and the loop at the end deletes this same range, so
            // both loops must keep the same bounds.
            device.put("communityDeviceId", 5100 + i);
            device.put("communityId", 101);
            device.put("deviceName", "车库门" + i);
            device.put("deviceType", "m");
            StandInServer.store().insert("doorDevices", device);
        }
        DoorOpenActivity doors = openDoors();
        RecyclerView tiles = doors.findViewById(R.id.recyclerViewindooropen);
        // Waits until a seeded door is laid out, so the screen has loaded before the log count is
        // taken.
        waitUntil(() -> shownRow(tiles, "1栋单元门") != null);
        assertNotNull(shownRow(tiles, "东门"));
        // The count is taken before the tap, so the assertion below checks for exactly one new
        // record whatever earlier tests left in the table.
        int logsBefore = StandInServer.store().where("unlockDeviceLogs", "communityDeviceId", 5002).size();

        // The touch goes to the row's ripple layout rather than to the row view itself.
        touch(shownRow(tiles, "1栋单元门").findViewById(R.id.materialripplelayoutindoor));
        // The wait needs a dialog that is showing and the success text on screen at the same time.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screen.of(doors).contains("开门成功"));
        List<JSONObject> logs = StandInServer.store().where("unlockDeviceLogs", "communityDeviceId", 5002);
        assertEquals(logsBefore + 1, logs.size());
        // The newest record for this device must be a successful unlock.
        assertEquals(1, logs.get(logs.size() - 1).getIntValue("isUnlock"));
        // The bean comes from the adapter's data, so its flags can be checked after the row
        // scrolls away.
        DoorOpenBean door = tile(tiles, "1栋单元门");
        assertFalse(door.isCanClickable());
        assertTrue(door.isOpenDoorSuccess());
        // further down, each tile shows its own door
        for (int i = 0; i < 4; i++) {
            // Each step drags 150 px upward; after each step every attached row must match the
            // record at its adapter position, which catches a recycled row showing a stale door.
            drag(tiles, -150);
            assertRowsShowTheirDoors(tiles);
        }

        // the success note closes after 2 s, the tile opens again after 5 s
        Dialog success = ShadowDialog.getLatestDialog();
        // The dialog was captured before this wait, so the wait watches this dialog even if
        // another one appears later.
        waitUntil(() -> !success.isShowing());
        // idleFor moves the main looper's clock ahead by five seconds and runs every delayed task
        // due in that span, so the tile's reset runs without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(door.isCanClickable());
        assertFalse(door.isOpenDoorSuccess());
        // Removes the thirty doors; this runs only when every assertion above has passed.
        for (int i = 0; i < 30; i++) {
            StandInServer.store().delete("doorDevices", "communityDeviceId", 5100 + i);
        }
    }

    /**
     * Picks tomorrow as the end day, checks the end-date text, generates the pass, and then
     * expects a pass record in the store, a two-colour QR bitmap, the share buttons, and a share
     * link under /files/.
     */
    @Test
    public void aGuestPassForTomorrowShowsItsQrCode() throws Exception {
        DoorOpenActivity doors = openDoors();
        RecyclerView tiles = doors.findViewById(R.id.recyclerViewindooropen);
        waitUntil(() -> shownRow(tiles, "来访授权") != null);
        // The footer is its own RecyclerView nested inside the 来访授权 row, and the 邀约访客 entry is
        // looked up inside it.
        RecyclerView footer = shownRow(tiles, "来访授权").findViewById(R.id.recyclerviewinfooterdoor);
        touch(shownRow(footer, "邀约访客").findViewById(R.id.materialripplelayoutindoorfooter));
        // Robolectric does not start the next screen itself: waitForNextActivity returns the
        // started intent, and the test builds the activity from it.
        Activity guest = Robolectric.buildActivity(DoorAddGuestActivity.class, waitForNextActivity(doors)).setup().get();

        touch(findText(guest.getWindow().getDecorView(), "明天", true));
        // Built with DateUtilFir, so the expected end follows the calendar day on which the test
        // runs.
        String deadTime = DateUtilFir.getTomorrowStringDate() + " 23:59:59";
        waitUntil(() -> deadTime.equals(text(guest, R.id.textviewenddate)));
        touch(findText(guest.getWindow().getDecorView(), "生成二维码", true));
        // The pass record is found by its deadTime, the one value this test fixes.
        waitUntil(() -> StandInServer.store().find("guestPasses", "deadTime", deadTime) != null);
        JSONObject pass = StandInServer.store().find("guestPasses", "deadTime", deadTime);
        ImageView qr = guest.findViewById(R.id.imageviewqrcodeinfo);
        // the QR code: black modules on white, unlike the one-colour placeholder
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable && blackAndWhite(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.linearlayouttwobuttonforshare).getVisibility());
        assertTrue(pass.getString("shareLink").contains("/files/"));

        // forwarding needs WeChat, which this device lacks
        drag(guest.findViewById(R.id.nested_scroll_view), -400);
        touch(findText(guest.getWindow().getDecorView(), "微信转发", true));
        waitUntil(() -> Screen.of(guest).contains("您还未安装微信或微信版本过低~"));
    }

    /**
     * Seeds 25 logs for customer 30001 and checks that the notes list first holds exactly 10
     * records. Pushing past the end must load the next 10, and every row must keep showing its own
     * record.
     */
    @Test
    public void theDoorLogPagesTenAtATime() throws Exception {
        // nextId gives an id that is not yet used in the table, so the 25 inserts do not clash
        // with seeded logs.
        long first = StandInServer.store().nextId("unlockDeviceLogs", "unlockDeviceLogId");
        for (int i = 0; i < 25; i++) {
            JSONObject log = new JSONObject(true);
            log.put("unlockDeviceLogId", first + i);
            log.put("customerId", 30001);
            // Even i gives device 5001 and odd i gives 5002; for example, i = 3 goes to 5002.
            log.put("communityDeviceId", i % 2 == 0 ? 5001 : 5002);
            // Minutes run from 00 to 24, so i = 24 has the latest of these times; that is the row
            // the first wait looks for.
            log.put("createTime", String.format("2026-12-10 08:%02d:00", i));
            log.put("isUnlock", 1);
            StandInServer.store().insert("unlockDeviceLogs", log);
        }
        // The total counts every log of this customer, seeded ones included, and the screen must
        // show that number.
        int total = StandInServer.store().where("unlockDeviceLogs", "customerId", 30001).size();
        DoorOpenActivity doors = openDoors();
        tap(findText(doors.getWindow().getDecorView(), "开门记录", true));
        DoorNotesActivity notes = Robolectric.buildActivity(DoorNotesActivity.class, waitForNextActivity(doors)).setup().get();
        RecyclerView rows = notes.findViewById(R.id.recyclerviewinindoornotes);
        waitUntil(() -> rowWithText(rows, "2026-12-10 08:24:00") != null);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertEquals(10, adapter.getData().size());
        assertNotNull(findText(rows, String.valueOf(total)));

        // pushed past its end, the list asks for the next page; each row shows its own record
        for (int i = 0; i < 10 && adapter.getData().size() == 10; i++) {
            drag(rows, -300);
        }
        // A second page adds up to ten records, giving at least 20.
        waitUntil(() -> adapter.getData().size() >= 20);
        for (int i = 0; i < 3; i++) {
            assertRowsShowTheirDoors(rows);
            drag(rows, -150);
        }
        assertRowsShowTheirDoors(rows);
        // If these 25 are the newest logs, minutes 24 to 15 fill page one and 14 to 05 fill page
        // two, so minute 05 is the 20th record and proves that the second page arrived.
        assertNotNull(rowWithText(rows, "2026-12-10 08:05:00"));
    }

    /**
     * Opens the authorisation history directly, checks that pulling down reloads rather than
     * appends, and then checks that the first row opens DoorAuthDetailActivity with the detail
     * labels shown.
     */
    @Test
    public void aGuestAuthorisationOpensItsReservedDetail() throws Exception {
        logInAsOwner();
        // nothing in the app opens the history; it is started from its intent
        DoorAuthHistoryActivity history = Robolectric.buildActivity(DoorAuthHistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerviewindoorauthhistory);
        waitUntil(() -> rows.getChildCount() > 0);
        // pulled down, the list loads again from its start instead of adding a page
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The item count before the pull; a refresh must end with the same count, not a larger
        // one.
        int loaded = adapter.getData().size();
        // A positive drag pulls the list down, which starts a refresh.
        drag(rows, 300);
        waitUntil(() -> adapter.getData().size() == loaded);
        // The real 1.5 s sleep followed by an idle lets a late reply land, so any appended page
        // would show up in the assertion.
        Thread.sleep(1500);
        waitUntil(() -> true);
        assertEquals(loaded, adapter.getData().size());
        assertNotNull(findText(rows.getChildAt(0), "到访小区", true));
        touch(rows.getChildAt(0));
        Intent next = waitForNextActivity(history);
        assertEquals(DoorAuthDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DoorAuthDetailActivity.class, next).setup().get();
        assertTrue(Screen.of(detail).contains("邀约详情") && Screen.of(detail).contains("访客姓名"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as the owner (unless done) and taps 智能开门 in the home menu. */
    private static DoorOpenActivity openDoors() throws Exception {
        // The door screen is built from the intent the home screen started, so it gets the extras
        // that the home screen set.
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.tapRow(home, "智能开门");
        return Robolectric.buildActivity(DoorOpenActivity.class, waitForNextActivity(home)).setup().get();
    }

    /** The row the list shows now (as laid out in its window) with that text, or null. */
    static View shownRow(RecyclerView list, String text) {
        // Only attached children are searched, so a row that is scrolled out gives null; the first
        // child with the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Each door or log row the list shows holds the door (and time) of the record at its position. */
    private static void assertRowsShowTheirDoors(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The child's adapter position counts header rows, so the header count is subtracted;
            // for example, with one header, adapter position 3 is data index 2. Headers, footers
            // and unbound children fall outside 0..size and are skipped.
            int at = list.getChildAdapterPosition(row) - adapter.getHeaderLayoutCount();
            if (at >= 0 && at < adapter.getData().size()) {
                DoorOpenBean record = (DoorOpenBean) adapter.getData().get(at);
                assertNotNull(record.getDeviceName() + " at " + at, findText(row, record.getDeviceName(), true));
                // The time is checked only for records that carry one, so door tiles are matched
                // by name alone.
                if (record.getCreateTime() != null) {
                    assertNotNull(record.getCreateTime() + " at " + at, findText(row, record.getCreateTime(), true));
                }
            }
        }
    }

    /**
     * Samples every fourth pixel in each direction and returns true only when both exact black and
     * exact white are found, so a one-colour placeholder fails.
     */
    private static boolean blackAndWhite(Bitmap bitmap) {
        boolean black = false;
        boolean white = false;
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                black |= bitmap.getPixel(x, y) == Color.BLACK;
                white |= bitmap.getPixel(x, y) == Color.WHITE;
            }
        }
        return black && white;
    }

    /**
     * Searches the adapter's data rather than views, returns the first bean with that exact name,
     * and fails the test when there is none.
     */
    private static DoorOpenBean tile(RecyclerView tiles, String name) {
        for (Object item : ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData()) {
            if (name.equals(((DoorOpenBean) item).getDeviceName())) {
                return (DoorOpenBean) item;
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
