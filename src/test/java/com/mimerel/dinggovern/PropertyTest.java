package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.property.PropertyRepairActivity;
import com.mimerel.dinggovern.ui.property.PropertyRepairTransActivity;
import com.mimerel.dinggovern.ui.property.RepairAddSubmitActivity;
import com.mimerel.dinggovern.ui.property.RepairEvaActivity;
import com.mimerel.dinggovern.ui.property.RepairProgresstwoActivity;
import com.mimerel.dinggovern.ui.property.RepairdDetailActivity;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.ui.property.WorkQianZiActivity;
import com.mimerel.dinggovern.views.FJEditTextCount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Property repairs: reporting one, and the list, detail, progress, evaluation and signature.
 */
public class PropertyTest extends AppTestBase {

    @Test
    public void reportingARepairOpensItsDetailAndRefreshesTheOpenList() throws Exception {
        // The types screen stays open too: the form is started from it, and the list is opened on
        // top of it.
        PropertyRepairTransActivity types = openRepairTypes();
        // 我的报修: the repair list stays open underneath, waiting for the new repair
        PropertyRepairActivity list = openRepairList(types);
        RecyclerView rows = list.findViewById(R.id.recyclerViewinrepair);
        // rowWithText forces a tall layout first, so the seeded repair is found even before the
        // list has been laid out on screen.
        waitUntil(() -> rowWithText(rows, "入户门锁打不开") != null);

        RecyclerView typeList = types.findViewById(R.id.recyclerviewinpropertyrepairtrans);
        // The type rows arrive from the server, so the test waits for them before it checks the
        // sub-type hint under 水电维修.
        waitUntil(() -> rowWithText(typeList, "水电维修") != null);
        assertTrue(Screen.of(types).contains("水龙头、电路插座"));
        tap(rowWithText(typeList, "水电维修"));
        // The form is built from the intent the tap produced, so whatever extras the types screen
        // put in it reach the form.
        Intent next = waitForNextActivity(types);
        RepairAddSubmitActivity form = Robolectric.buildActivity(RepairAddSubmitActivity.class, next).setup().get();

        // sub-types and spaces of the type; the owner's one house is picked by itself
        RecyclerView subTypes = form.findViewById(R.id.recyclercategorytopintrans);
        RecyclerView spaces = form.findViewById(R.id.recyclercategorybottomintrans);
        // Both tag lists load separately, so the test waits until each has been laid out with the
        // row it needs.
        waitUntil(() -> shownRow(subTypes, "水龙头") != null && shownRow(spaces, "卫生间") != null);
        // No room is picked here: the owner has a single house, so the room text fills in by
        // itself and ends with its number 101.
        waitUntil(() -> text(form, R.id.textviewroom).endsWith("101"));
        assertEquals("张三", text(form, R.id.editviewname));
        // touchInForm scrolls the form first, because a view outside the scroll view's visible
        // part would not receive the touch.
        touchInForm(shownRow(subTypes, "水龙头"));
        // In the spaces list it is the row's tag text view that is touched, not the row itself.
        touchInForm(shownRow(spaces, "卫生间").findViewById(R.id.textviewtagevabottom));
        // each row shows its own name, once
        assertEquals(Arrays.asList("水龙头", "电路插座"), shownRows(subTypes));
        // shownRows sorts the rows by top and then by left, so this also checks the reading order
        // of a list that lays its tags out across the width.
        assertEquals(Arrays.asList("厨房", "卫生间", "客厅"), shownRows(spaces));
        // the room picker shows the form's room ticked: unticked, 确认 is refused; ticked again, it is taken
        touchInForm(form.findViewById(R.id.layoutchooseroom));
        // The picker is built from the intent that the form fires when its room layout is touched.
        SelectRoomActivity rooms = Robolectric.buildActivity(SelectRoomActivity.class, waitForNextActivity(form)).setup().get();
        RecyclerView roomRows = rooms.findViewById(R.id.recyclerViewinselecroom);
        waitUntil(() -> shownRow(roomRows, "1栋101") != null);
        // the tick draws: the ticked box's colour is not the unticked one's
        CheckBox ticked = shownRow(roomRows, "1栋101").findViewById(R.id.imagepaymentselectinroom);
        assertTrue(ticked.isChecked());
        // The colour is read while the box is ticked, to compare it with the colour after
        // unticking.
        int tickedColour = drawnColour(ticked);
        touch(ticked);
        // The row is looked up again after the touch, so that the check reads the box as it is
        // laid out now.
        CheckBox unticked = shownRow(roomRows, "1栋101").findViewById(R.id.imagepaymentselectinroom);
        assertFalse(unticked.isChecked());
        assertNotEquals(tickedColour, drawnColour(unticked));
        // Exact matching trims the label and compares the whole text, so 确认 does not also match a
        // longer text that contains it.
        touch(findText(rooms.getWindow().getDecorView(), "确认", true));
        // With nothing ticked, 确认 brings up a dialog instead of finishing. Its button label keeps
        // its inner spaces, so it must be written exactly as it is.
        tapInDialog("关    闭");
        // The refused confirmation must leave the picker open.
        assertFalse(rooms.isFinishing());
        touch(shownRow(roomRows, "1栋101").findViewById(R.id.imagepaymentselectinroom));
        touch(findText(rooms.getWindow().getDecorView(), "确认", true));
        // Once the room is ticked again, 确认 closes the picker.
        waitUntil(rooms::isFinishing);
        ((FJEditTextCount) form.findViewById(R.id.edittextviewbaoxiu)).setText("卫生间水龙头漏水");
        // a visit time
        touchInForm(form.findViewById(R.id.radiaobuttonyeschooseinrepair));
        touchInForm(form.findViewById(R.id.laycontenthometimeall));
        // The picker dialog's buttons are found by their tags. The confirm button hands over the
        // time the wheels start at.
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("confirm"));
        String visit = text(form, R.id.textviewhometimeinfo);
        // The form shows the visit time to the minute, with no seconds.
        assertTrue(visit.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // two photos of the leak
        PropertyServicesTest.takePhoto(form, form.findViewById(R.id.it_picker_view), true);
        PropertyServicesTest.takePhoto(form, form.findViewById(R.id.it_picker_view), true);
        // The add button asks for confirmation in a dialog, and only its 提交 button sends the
        // repair.
        touch(form.findViewById(R.id.buttontoadd));
        tapInDialog("提交");

        Intent detail = waitForNextActivity(form);
        assertEquals(RepairdDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The repair id travels to the detail screen as an intent extra, and the test uses it to
        // find the stored record.
        String repairId = detail.getStringExtra("extra_repair_repairid");
        JSONObject stored = StandInServer.store().find("repairs", "repairId", repairId);
        // The record keeps only a type id, which is resolved through the repairTypes table to the
        // sub-type name that was picked.
        assertEquals("水龙头", StandInServer.store().find("repairTypes", "repairTypeId", stored.get("repairTypeId")).getString("typeName"));
        assertEquals("卫生间", stored.getString("spaces"));
        assertEquals("20001", stored.getString("houseId"));
        // The server keeps the visit time to the second. The minute shown on the form is stored
        // with ":00" appended.
        assertEquals(visit + ":00", stored.getString("serviceTime"));
        // Each of the two photos taken above must arrive as one entry of imglist.
        assertEquals(2, stored.getJSONArray("imglist").size());
        RepairdDetailActivity detailScreen = Robolectric.buildActivity(RepairdDetailActivity.class, detail).setup().get();
        waitUntil(() -> Screen.of(detailScreen).contains("卫生间水龙头漏水"));
        // A new repair starts as 待派单.
        assertTrue(Screen.of(detailScreen).contains("待派单"));
        // the open list has reloaded with the new repair on top
        waitUntil(() -> rowWithText(rows, "卫生间水龙头漏水") != null);
    }


    @Test
    public void aFinishedRepairShowsItsDetailAndProgressAndIsEvaluatedAndSigned() throws Exception {
        // This test starts from the seeded repair 入户门锁打不开, which is finished and shows 待评价 in its
        // row.
        PropertyRepairActivity list = openRepairList(openRepairTypes());
        RecyclerView rows = list.findViewById(R.id.recyclerViewinrepair);
        waitUntil(() -> rowWithText(rows, "入户门锁打不开") != null);
        assertNotNull(findText(rowWithText(rows, "入户门锁打不开"), "待评价"));

        tap(rowWithText(rows, "入户门锁打不开"));
        // The detail screen is built from the intent the row tap fired, and the list stays open
        // under it.
        RepairdDetailActivity detail = Robolectric.buildActivity(RepairdDetailActivity.class, waitForNextActivity(list)).setup().get();
        waitUntil(() -> Screen.of(detail).contains("李师傅"));
        assertTrue(Screen.of(detail).contains("更换锁芯"));
        assertTrue(Screen.of(detail).contains("¥80"));

        // The progress, evaluate and sign entries are views inside the list row, so every later
        // screen opens from the list activity.
        touch(shownRow(rows, "入户门锁打不开").findViewById(R.id.layoutlook));
        Activity progress = Robolectric.buildActivity(RepairProgresstwoActivity.class, waitForNextActivity(list)).setup().get();
        ListView logs = progress.findViewById(R.id.recyclerViewinpro);
        waitUntil(() -> listText(logs).contains("维修完成"));
        // The log lists its newest step first: 维修完成 must come before 提交报修.
        assertTrue(listText(logs).indexOf("维修完成") < listText(logs).indexOf("提交报修"));

        touch(shownRow(rows, "入户门锁打不开").findViewById(R.id.layoutpingjia));
        Activity evaluate = Robolectric.buildActivity(RepairEvaActivity.class, waitForNextActivity(list)).setup().get();
        RecyclerView satisfactions = evaluate.findViewById(R.id.recyclersatisfaction);
        waitUntil(() -> shownRow(satisfactions, "一般") != null);
        // a person taps the level's label
        touch(shownRow(satisfactions, "一般").findViewById(R.id.radiaobuttonevainadapter));
        tap(evaluate.findViewById(R.id.buttontoeva));
        tapInDialog("提交");
        // The evaluate screen closes itself after the confirmed submit.
        waitUntil(evaluate::isFinishing);
        // the list reloads (EventRepair 302)
        waitUntil(() -> rowWithText(rows, "已评价") != null);

        touch(shownRow(rows, "入户门锁打不开").findViewById(R.id.layoutworkerorderqianzi));
        Activity sign = Robolectric.buildActivity(WorkQianZiActivity.class, waitForNextActivity(list)).setup().get();
        tap(sign.findViewById(R.id.buttonqianzisure));
        tapInDialog("确定");
        waitUntil(sign::isFinishing);
        // 9001 is the seeded repair's id. Its record gets a signature image path from the upload
        // and a satisfaction of 3 for the 一般 picked above.
        JSONObject repair = StandInServer.store().find("repairs", "repairId", 9001);
        assertTrue(repair.getString("tenantsautographimage").contains("/files/"));
        assertEquals(3, repair.getIntValue("satisfaction"));
        // the list reloads (EventRepair 3035) without the signature entry; it is empty meanwhile
        waitUntil(() -> rowWithText(rows, "入户门锁打不开") != null
                && rowWithText(rows, "入户门锁打不开").findViewById(R.id.layoutworkerorderqianzi).getVisibility() == View.GONE);
    }


    @Test
    public void aWaitingRepairIsCancelledAndNightHoursStopNewReports() throws Exception {
        // The true argument makes the fastjson object keep its keys in insertion order.
        JSONObject waiting = new JSONObject(true);
        // The id comes from the store, so it cannot clash with the seeded repairs.
        waiting.put("repairId", StandInServer.store().nextId("repairs", "repairId"));
        waiting.put("customerId", 30001);
        waiting.put("communityId", 101);
        waiting.put("houseId", 20001);
        waiting.put("repairTypeId", 612);
        waiting.put("userName", "张三");
        waiting.put("userPhone", "13800138000");
        waiting.put("content", "客厅插座没电");
        waiting.put("serviceTime", "");
        waiting.put("createTime", "2026-12-14 20:00:00");
        // Status 0 is a waiting repair, which the detail screen shows as 待派单.
        waiting.put("repairStatus", 0);
        PropertyRepairTransActivity types = openRepairTypes();
        PropertyRepairActivity list = openRepairList(types);
        RecyclerView rows = list.findViewById(R.id.recyclerViewinrepair);
        waitUntil(() -> shownRow(rows, "入户门锁打不开") != null);
        // a repair made elsewhere shows when the list is pulled down
        StandInServer.store().insert("repairs", waiting);
        // A positive distance pulls down, which is the refresh gesture. A negative one pushes up
        // to the list's end.
        drag(rows, 200);
        waitUntil(() -> shownRow(rows, "客厅插座没电") != null);
        // a push at the list's end finds no more repairs: the rows stay, with no empty-list notice
        drag(rows, -200);
        // An answer of no more rows changes nothing on screen, so the test waits a fixed 1.5
        // seconds of wall-clock time and then checks that no empty-list notice appeared.
        long answered = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertFalse(Screen.of(list).contains("暂无报修提交"));

        tap(rowWithText(rows, "客厅插座没电"));
        RepairdDetailActivity detail = Robolectric.buildActivity(RepairdDetailActivity.class, waitForNextActivity(list)).setup().get();
        waitUntil(() -> Screen.of(detail).contains("待派单"));
        tap(detail.findViewById(R.id.buttontoacancel));
        tapInDialog("确定");
        waitUntil(detail::isFinishing);
        // The check reads the same JSONObject that was handed to insert, expecting status 40 after
        // the cancel.
        assertEquals(40, waiting.getIntValue("repairStatus"));
        // the list reloads (EventRepair 280) without it
        waitUntil(() -> rowWithText(rows, "入户门锁打不开") != null && rowWithText(rows, "客厅插座没电") == null);

        // at night the form says so and offers the night line
        JSONObject night = StandInServer.store().find("repairNight", "communityId", 101);
        night.put("nightEnd", 24);
        try {
            RecyclerView typeList = types.findViewById(R.id.recyclerviewinpropertyrepairtrans);
            tap(rowWithText(typeList, "门窗维修"));
            RepairAddSubmitActivity form = Robolectric.buildActivity(RepairAddSubmitActivity.class, waitForNextActivity(types)).setup().get();
            // The form shows the notice as soon as it opens, before anything is filled in.
            waitUntil(() -> Screen.of(form).contains("夜间暂停受理报修"));
            // The notice dialog's 复制 button fires a dial intent whose tel: URI carries the night
            // number.
            tapInDialog("复制");
            Intent dial = waitForNextActivity(form);
            assertEquals("tel:075586001234", dial.getDataString());
        } finally {
            // This runs even when an assertion above fails, so the night setting is not left at
            // 24.
            night.put("nightEnd", 0);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as the owner and taps 物业报修 in the home menu. */
    static PropertyRepairTransActivity openRepairTypes() throws Exception {
        // The home screen comes already loaded, so the menu row can be tapped at once.
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.tapRow(home, "物业报修");
        return Robolectric.buildActivity(PropertyRepairTransActivity.class, waitForNextActivity(home)).setup().get();
    }

    /** 我的报修 in the repair types' toolbar. */
    static PropertyRepairActivity openRepairList(Activity types) throws Exception {
        // The toolbar label is matched exactly, so any longer text that contains 我的报修 is not
        // taken.
        tap(findText(types.getWindow().getDecorView(), "我的报修", true));
        return Robolectric.buildActivity(PropertyRepairActivity.class, waitForNextActivity(types)).setup().get();
    }

    /**
     * Touches the view, first pushing or pulling by touch the scroll view that holds it (if any)
     * until the view shows whole.
     */
    static void touchInForm(View view) throws Exception {
        // The walk climbs the parents to the nearest NestedScrollView. It stops at the first
        // parent that is not a View, which means the view has no scroll view and is touched
        // straight away.
        ViewParent scroll = view.getParent();
        while (scroll instanceof View && !(scroll instanceof NestedScrollView)) {
            scroll = scroll.getParent();
        }
        Rect shown = new Rect();
        // There are at most 20 rounds. Each round first idles the main looper for a second of
        // simulated time, so scrolling and loading settle before visibility is checked.
        for (int i = 0; i < 20 && scroll instanceof NestedScrollView; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getGlobalVisibleRect returns false when nothing of the view shows. A visible height
            // equal to the view's height means it shows whole vertically.
            if (view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                break;
            }
            int[] at = new int[2];
            int[] top = new int[2];
            view.getLocationInWindow(at);
            ((View) scroll).getLocationInWindow(top);
            // A view above the scroll view's top calls for a pull down (+100), and anything else
            // for a push up (-100). For example, a view at y 50 under a scroll top at y 200 gets
            // +100.
            drag((View) scroll, at[1] < top[1] ? 100 : -100);
        }
        // The view is touched even if it still did not show whole after 20 rounds.
        touch(view);
    }

    /** The texts of every row a list view's adapter makes. */
    static String listText(ListView list) {
        StringBuilder out = new StringBuilder();
        // getView is called with no convertView, so every adapter row is built afresh, including
        // rows off screen. A list with no adapter gives an empty string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Screen.collect(list.getAdapter().getView(i, null, list), out);
        }
        return out.toString();
    }

    /** The row that shows the text in the list's window, as laid out there, or null. */
    static View shownRow(RecyclerView list, String text) {
        // Idles 20 ms so that pending layout and binding run. Unlike rowWithText, only rows
        // already attached as children are searched.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the list's rows as they show, top to bottom and left to right. */
    static List<String> shownRows(RecyclerView list) {
        // Called only for its idling, so the rows are laid out before they are read. The returned
        // row is ignored.
        shownRow(list, "");
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Rows are ordered by top edge, and rows on the same line by left edge, which is the order
        // a person reads them.
        rows.sort((a, b) -> a.getTop() != b.getTop() ? a.getTop() - b.getTop() : a.getLeft() - b.getLeft());
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            StringBuilder out = new StringBuilder();
            Screen.collect(row, out);
            // collect puts a newline after each text, and trim drops the last one, so a row
            // holding two texts yields them joined by a single newline.
            texts.add(out.toString().trim());
        }
        return texts;
    }

    /** Lays the list out and returns the row showing the text, or null. */
    static View rowWithText(RecyclerView list, String text) {
        // The exact 1080 by 6000 measure and layout make the RecyclerView create rows down to 6000
        // px, whatever its window's size. This re-lays the list out in place.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View findText(View view, String text) {
        return findText(view, text, false);
    }

    /**
     * The search is depth-first: the view itself is checked first, then its children in order, and
     * the first match is returned. Exact mode compares the trimmed whole text, and the default
     * mode looks for a substring.
     */
    static View findText(View view, String text, boolean exact) {
        if (view instanceof TextView && (exact ? ((TextView) view).getText().toString().trim().equals(text)
                : ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button of that text in the dialog showing now. */
    static void tapInDialog(String text) throws Exception {
        // A one-element array lets the lambda hand the found button out, since a lambda cannot
        // assign a local variable.
        final View[] button = new View[1];
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog, and only while it is showing, is searched. The label must
            // match exactly.
            button[0] = dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text, true) : null;
            return button[0] != null;
        });
        tap(button[0]);
    }
}
