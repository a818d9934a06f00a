package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    @Test
    public void openingADoorShowsSuccessAndLocksItsTileForFiveSeconds() throws Exception {
        DoorOpenActivity doors = openDoors();
        RecyclerView tiles = doors.findViewById(R.id.recyclerViewindooropen);
        waitUntil(() -> rowWithText(tiles, "1栋单元门") != null);
        assertNotNull(rowWithText(tiles, "东门"));
        int logsBefore = StandInServer.store().where("unlockDeviceLogs", "communityDeviceId", 5002).size();

        tap(rowWithText(tiles, "1栋单元门").findViewById(R.id.materialripplelayoutindoor));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screen.of(doors).contains("开门成功"));
        List<JSONObject> logs = StandInServer.store().where("unlockDeviceLogs", "communityDeviceId", 5002);
        assertEquals(logsBefore + 1, logs.size());
        assertEquals(1, logs.get(logs.size() - 1).getIntValue("isUnlock"));
        DoorOpenBean door = tile(tiles, "1栋单元门");
        assertFalse(door.isCanClickable());
        assertTrue(door.isOpenDoorSuccess());

        // the success note closes after 2 s, the tile opens again after 5 s
        Dialog success = ShadowDialog.getLatestDialog();
        waitUntil(() -> !success.isShowing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(door.isCanClickable());
        assertFalse(door.isOpenDoorSuccess());
    }

    @Test
    public void aGuestPassForTomorrowShowsItsQrCode() throws Exception {
        DoorOpenActivity doors = openDoors();
        RecyclerView tiles = doors.findViewById(R.id.recyclerViewindooropen);
        waitUntil(() -> rowWithText(tiles, "邀约访客") != null);
        RecyclerView footer = rowWithText(tiles, "来访授权").findViewById(R.id.recyclerviewinfooterdoor);
        tap(rowWithText(footer, "邀约访客").findViewById(R.id.materialripplelayoutindoorfooter));
        Activity guest = Robolectric.buildActivity(DoorAddGuestActivity.class, waitForNextActivity(doors)).setup().get();

        tap(guest.findViewById(R.id.button_tomorrow));
        String deadTime = DateUtilFir.getTomorrowStringDate() + " 23:59:59";
        waitUntil(() -> deadTime.equals(text(guest, R.id.textviewenddate)));
        tap(guest.findViewById(R.id.button_generate_qrcode));
        waitUntil(() -> StandInServer.store().find("guestPasses", "deadTime", deadTime) != null);
        JSONObject pass = StandInServer.store().find("guestPasses", "deadTime", deadTime);
        ImageView qr = guest.findViewById(R.id.imageviewqrcodeinfo);
        // the QR code: black modules on white, unlike the one-colour placeholder
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable && blackAndWhite(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.linearlayouttwobuttonforshare).getVisibility());
        assertTrue(pass.getString("shareLink").contains("/files/"));

        // forwarding needs WeChat, which this device lacks
        tap(guest.findViewById(R.id.button_wechat_forwarding));
        waitUntil(() -> Screen.of(guest).contains("您还未安装微信或微信版本过低~"));
    }

    @Test
    public void theDoorLogPagesTenAtATime() throws Exception {
        long first = StandInServer.store().nextId("unlockDeviceLogs", "unlockDeviceLogId");
        for (int i = 0; i < 12; i++) {
            JSONObject log = new JSONObject(true);
            log.put("unlockDeviceLogId", first + i);
            log.put("customerId", 30001);
            log.put("communityDeviceId", i % 2 == 0 ? 5001 : 5002);
            log.put("createTime", String.format("2026-12-10 08:%02d:00", i));
            log.put("isUnlock", 1);
            StandInServer.store().insert("unlockDeviceLogs", log);
        }
        int total = StandInServer.store().where("unlockDeviceLogs", "customerId", 30001).size();
        DoorOpenActivity doors = openDoors();
        tap(findText(doors.getWindow().getDecorView(), "开门记录", true));
        DoorNotesActivity notes = Robolectric.buildActivity(DoorNotesActivity.class, waitForNextActivity(doors)).setup().get();
        RecyclerView rows = notes.findViewById(R.id.recyclerviewinindoornotes);
        waitUntil(() -> rowWithText(rows, "2026-12-10 08:11:00") != null);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertEquals(10, adapter.getData().size());
        assertNotNull(findText(rows, String.valueOf(total)));

        pushUp(notes.findViewById(R.id.refreshLayoutindoornotes));
        waitUntil(() -> adapter.getData().size() == Math.min(20, total));
        assertNotNull(rowWithText(rows, "2026-12-10 08:00:00"));
    }

    @Test
    public void aGuestAuthorisationOpensItsReservedDetail() throws Exception {
        logInAsOwner();
        // nothing in the app opens the history; it is started from its intent
        DoorAuthHistoryActivity history = Robolectric.buildActivity(DoorAuthHistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerviewindoorauthhistory);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        tap(rowWithTextAt(rows, 0));
        Intent next = waitForNextActivity(history);
        assertEquals(DoorAuthDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DoorAuthDetailActivity.class, next).setup().get();
        assertTrue(Screen.of(detail).contains("邀约详情"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as the owner (unless done) and taps 智能开门 in the home menu. */
    private static DoorOpenActivity openDoors() throws Exception {
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.tapRow(home, "智能开门");
        return Robolectric.buildActivity(DoorOpenActivity.class, waitForNextActivity(home)).setup().get();
    }

    private static View rowWithTextAt(RecyclerView list, int position) {
        rowWithText(list, "");
        return list.getLayoutManager().findViewByPosition(position);
    }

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

    private static DoorOpenBean tile(RecyclerView tiles, String name) {
        for (Object item : ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData()) {
            if (name.equals(((DoorOpenBean) item).getDeviceName())) {
                return (DoorOpenBean) item;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Pushes the list up past its end, as a finger asking for the next page. */
    static void pushUp(View refreshLayout) {
        long down = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 100, 200, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
