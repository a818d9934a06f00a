/*
 * Drives the app's parking, suggestion, enforcement-report and house-publishing screens under
 * Robolectric and checks both what the screens show and what reached StandInServer's store.
 * Robolectric does not launch activities by itself, so each test takes the Intent the current
 * screen started, through waitForNextActivity, and builds the next activity from it; extras the
 * app put in that Intent therefore reach the new screen. Where a test writes rows into the store
 * directly, it then pulls a list or detail to reload it and removes or restores those rows
 * afterwards. Dialog taps act on the dialog Robolectric recorded last, so each must follow the
 * touch that opened it. takePhoto stands in for Album's camera by writing a JPEG to the requested
 * path and calling the camera's result callback.
 */
package com.mimerel.dinggovern;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.parkmanagement.ParkingActivity;
import com.mimerel.dinggovern.parkmanagement.ParkingBundleActivity;
import com.mimerel.dinggovern.parkmanagement.ParkingSelectSpaceActivity;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.ui.enforce.EnforceHistoryActivity;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.houserentorsell.HousePublishSubmitActivity;
import com.mimerel.dinggovern.ui.enforce.EnforceHistoryTabActivity;
import com.mimerel.dinggovern.ui.enforce.EnforceUpLoadActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsDetailActivity;
import com.mimerel.dinggovern.views.FJEditTextCount;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.app.camera.CameraActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsListActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import dinggovern.server.StandInServer;

import static com.mimerel.dinggovern.DoorTest.shownRow;
import static com.mimerel.dinggovern.PropertyTest.findText;
import static com.mimerel.dinggovern.PropertyTest.rowWithText;
import static com.mimerel.dinggovern.PropertyTest.tapInDialog;
import static com.mimerel.dinggovern.PropertyTest.touchInForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parking, suggestions, enforcement reports and publishing a house to rent.
 */
public class PropertyServicesTest extends AppTestBase {

    @Test
    public void aPlateTypedOnThePlateKeyboardIsBoundToASpaceAndThenDeleted() throws Exception {
        HomeMainActivity home = HomeTest.homeLoaded();
        tap(home.findViewById(R.id.rb_mine));
        waitUntil(() -> Screen.of(home).contains("地址管理"));
        // The Vehicle Management row may sit below the visible part of the list, so the test waits
        // until scrolling the list to its end shows it before tapping it.
        waitUntil(() -> HomeTest.scrolledToEnd(home, R.id.rv_list).contains("车辆管理"));
        HomeTest.tapRow(home, "车辆管理");
        // Starts the parking list from the Intent the mine page started, then waits for the
        // server's rows so that row B1-019 is present.
        ParkingActivity parking = Robolectric.buildActivity(ParkingActivity.class, waitForNextActivity(home)).setup().get();
        RecyclerView spaces = parking.findViewById(R.id.recyclerviewparking);
        waitUntil(() -> rowWithText(spaces, "地下一层 B1-019") != null);

        tap(findText(parking.getWindow().getDecorView(), "添加", true));
        ParkingSelectSpaceActivity select = Robolectric.buildActivity(ParkingSelectSpaceActivity.class,
                waitForNextActivity(parking)).setup().get();
        RecyclerView choices = select.findViewById(R.id.recyclerviewparkspace);
        waitUntil(() -> shownRow(choices, "地下一层 B1-019") != null);
        // The touch goes to the row's textviewspacein view rather than to the row itself; that
        // view starts the bundle screen for the space.
        touch(shownRow(choices, "地下一层 B1-019").findViewById(R.id.textviewspacein));
        ParkingBundleActivity bundle = Robolectric.buildActivity(ParkingBundleActivity.class,
                waitForNextActivity(select)).setup().get();

        // Touching the plate field raises the app's plate keyboard; its keys are then found by
        // their captions.
        touch(bundle.findViewById(R.id.etplatenumber));
        // 完成 puts the plate keyboard away, uncovering the button
        for (String key : new String[]{"粤", "B", "6", "6", "8", "8", "8", "完成"}) {
            // performClick calls the key's click listener directly, so the key's position on
            // screen plays no part here.
            findText(bundle.getWindow().getDecorView(), key, true).performClick();
        }
        assertEquals("粤B66888", text(bundle, R.id.etplatenumber));
        touch(findText(bundle.getWindow().getDecorView(), "提交", true));
        // The Submit confirmation is the dialog shown last, and the cast expects it to be a
        // MaterialDialog.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getActionButton(DialogAction.POSITIVE));
        Intent back = waitForNextActivity(bundle);
        assertEquals(ParkingActivity.class.getName(), back.getComponent().getClassName());
        // The plate should now be stored under parkingSpaceId 3102, and the test checks the first
        // matching row.
        List<JSONObject> cars = StandInServer.store().where("carNos", "parkingSpaceId", 3102);
        assertEquals("粤B66888", cars.get(0).getString("carNo"));

        // the list the app returns to shows every space open with its plates; a plate's delete
        // button removes it
        ParkingActivity list = Robolectric.buildActivity(ParkingActivity.class, back).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerviewparking);
        waitUntil(() -> shownRow(rows, "地下一层 B1-019") != null && shownRow(rows, "粤B66888") != null);
        touch(shownRow(rows, "粤B66888").findViewById(R.id.frameimageview));
        MaterialDialog delete = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The delete prompt names the plate. Screen.of reads the prompt from the list activity's
        // screen text.
        assertTrue(Screen.of(list).contains("粤B66888,未在库状态可删除！"));
        tap(delete.getActionButton(DialogAction.POSITIVE));
        // The test waits first for the row to leave the store and then for the list to redraw
        // without the plate, while the space's own row stays.
        waitUntil(() -> StandInServer.store().where("carNos", "parkingSpaceId", 3102).isEmpty());
        waitUntil(() -> shownRow(rows, "地下一层 B1-019") != null && shownRow(rows, "粤B66888") == null);

        // a pull on the list refreshes it: a plate bound meanwhile shows
        JSONObject car = new JSONObject(true);
        car.put("carNoId", StandInServer.store().nextId("carNos", "carNoId"));
        car.put("parkingSpaceId", 3102);
        car.put("carNo", "粤B77777");
        StandInServer.store().insert("carNos", car);
        // Dragging the list by 300 is the pull that reloads it from the server.
        drag(rows, 300);
        waitUntil(() -> shownRow(rows, "粤B77777") != null);
        // Removes the inserted plate again, so later tests find no plate bound to space 3102.
        StandInServer.store().delete("carNos", "carNoId", car.get("carNoId"));
    }

    @Test
    public void aPlateIsRefusedWhenMalformedOrOverItsSpacesLimit() throws Exception {
        logInAsOwner();
        // as the space list starts it for B1-019, which takes one plate
        ParkingBundleActivity bundle = Robolectric.buildActivity(ParkingBundleActivity.class,
                new Intent().putExtra("parkingspaceid", "3102")).setup().get();
        // Four keys make the short plate 粤B12. The app must refuse it, so it neither returns to
        // the list nor stores a row.
        addPlate(bundle, "粤", "B", "1", "2");
        settle();
        // No started activity means the app stayed on the bundle screen instead of going back to
        // the parking list.
        assertNull(Shadows.shadowOf(bundle).getNextStartedActivity());
        assertTrue(StandInServer.store().where("carNos", "parkingSpaceId", 3102).isEmpty());

        // Each attempt uses a fresh bundle screen, just as the space list would open one.
        ParkingBundleActivity first = Robolectric.buildActivity(ParkingBundleActivity.class,
                new Intent().putExtra("parkingspaceid", "3102")).setup().get();
        addPlate(first, "粤", "A", "1", "1", "1", "1", "1");
        // The first well-formed plate is accepted, which the return to ParkingActivity shows.
        Intent back = waitForNextActivity(first);
        assertEquals(ParkingActivity.class.getName(), back.getComponent().getClassName());
        ParkingBundleActivity second = Robolectric.buildActivity(ParkingBundleActivity.class,
                new Intent().putExtra("parkingspaceid", "3102")).setup().get();
        // A second plate for the same space is over its one-plate limit. The app must not return,
        // and the store must still hold a single row.
        addPlate(second, "粤", "A", "2", "2", "2", "2", "2");
        settle();
        assertNull(Shadows.shadowOf(second).getNextStartedActivity());
        List<JSONObject> cars = StandInServer.store().where("carNos", "parkingSpaceId", 3102);
        assertEquals(1, cars.size());
        // Deletes the one accepted plate, leaving space 3102 with no plates.
        StandInServer.store().delete("carNos", "carNoId", cars.get(0).get("carNoId"));
    }

    /** Lets a second pass with the main looper running, for the server's answer. */
    private static void settle() throws Exception {
        // Sets a deadline 1500 ms ahead on the wall clock. The condition turns true only after
        // that deadline, so waitUntil keeps working for about that long before the test checks
        // that nothing happened.
        long until = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** Types the keys on the plate keyboard and confirms 添加. */
    private static void addPlate(ParkingBundleActivity bundle, String... keys) throws Exception {
        // Unlike the first test, the plate keyboard's Done key is clicked after the typed keys,
        // and then btnsubmit is touched by its id.
        touch(bundle.findViewById(R.id.etplatenumber));
        for (String key : keys) {
            findText(bundle.getWindow().getDecorView(), key, true).performClick();
        }
        findText(bundle.getWindow().getDecorView(), "完成", true).performClick();
        touch(bundle.findViewById(R.id.btnsubmit));
        // Confirms the submit prompt. This assumes the latest dialog is that prompt and is a
        // MaterialDialog.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** The web page the owner's home menu tile opens. */
    private static Activity openTilePage(String tile) throws Exception {
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.touchTile(home, tile);
        // The tile opens a web page in WebViewNormalActivity, which is built from the Intent the
        // home screen started.
        return Robolectric.buildActivity(WebViewNormalActivity.class, waitForNextActivity(home)).setup().get();
    }

    @Test
    public void openingAHandledSuggestionShowsItsHandlingAndMarksItRead() throws Exception {
        // the 意见建议 tile opens the submission page, whose toolbar's 我的提交 opens the list
        Activity page = openTilePage("意见建议");
        // My Submissions is looked up in the whole decor view because it sits in the toolbar, not
        // in the page content.
        touch(findText(page.getWindow().getDecorView(), "我的提交", true));
        SuggestionsListActivity list = Robolectric.buildActivity(SuggestionsListActivity.class, waitForNextActivity(page)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerviewinsuggestions);
        waitUntil(() -> rowWithText(rows, "楼道垃圾没有及时清理") != null);
        // A suggestion not yet handled shows the status Pending in its row.
        assertTrue(findText(rowWithText(rows, "小区草坪需要修剪"), "待处理") != null);
        View dot = rowWithText(rows, "楼道垃圾没有及时清理").findViewById(R.id.imageviewmessagenotice);
        // The unread mark is visible on the handled suggestion before it is opened.
        assertEquals(View.VISIBLE, dot.getVisibility());

        touch(shownRow(rows, "楼道垃圾没有及时清理"));
        SuggestionsDetailActivity detail = Robolectric.buildActivity(SuggestionsDetailActivity.class,
                waitForNextActivity(list)).setup().get();
        // The detail loads the suggestion's handling from the server, so the test waits for the
        // handling text before checking the rest.
        waitUntil(() -> Screen.of(detail).contains("已安排保洁每日清理两次"));
        assertTrue(Screen.of(detail).contains("王管家"));
        // In the screen text, the caption and its value are joined by a newline.
        assertTrue(Screen.of(detail).contains("户号\n海景花园1栋101"));
        // The complaint's pictures and the staff's feedback pictures each hold one image.
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridviewcomplaintimages)).getAdapter().getCount());
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridviewemployeefeedbackimages)).getAdapter().getCount());
        // a pull on the detail loads it again
        JSONObject handle = StandInServer.store().find("suggestions", "suggestionId", 7101).getJSONObject("handle");
        handle.put("solveContent", "已安排保洁每日清理三次");
        drag(detail.findViewById(R.id.nested_scroll_viewinsuggestions), 300);
        waitUntil(() -> Screen.of(detail).contains("已安排保洁每日清理三次"));
        handle.put("solveContent", "已安排保洁每日清理两次");

        // Opening the detail has marked the suggestion read on the server, with isRead set to 1.
        assertEquals(1, StandInServer.store().find("suggestions", "suggestionId", 7101).getIntValue("isRead"));
        // Back in the list, the unread mark becomes INVISIBLE (not GONE) once the list reflects
        // the read state.
        waitUntil(() -> rowWithText(rows, "楼道垃圾没有及时清理").findViewById(R.id.imageviewmessagenotice).getVisibility() == View.INVISIBLE);

        // a pull on the list loads it again, with a suggestion sent meanwhile
        JSONObject sent = new JSONObject(true);
        sent.put("suggestionId", StandInServer.store().nextId("suggestions", "suggestionId"));
        sent.put("communityId", 101);
        sent.put("customerId", 30001);
        sent.put("categoryName", "绿化");
        sent.put("content", "儿童乐园的沙坑需要换沙");
        sent.put("suggestionState", 1);
        sent.put("createTime", "2026-12-05 10:00:00");
        // The new suggestion goes straight into the store, so only the list's reload below can
        // show it.
        StandInServer.store().insert("suggestions", sent);
        drag(rows, 300);
        waitUntil(() -> shownRow(rows, "儿童乐园的沙坑需要换沙") != null);
        // Deletes the inserted suggestion so later tests see the store's original rows.
        StandInServer.store().delete("suggestions", "suggestionId", sent.get("suggestionId"));
    }

    @Test
    public void aReportWithAPhotoIsListedChangedAndGivenUp() throws Exception {
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.touchTile(home, "随手拍");
        EnforceUpLoadActivity upload = Robolectric.buildActivity(EnforceUpLoadActivity.class, waitForNextActivity(home)).setup().get();
        type(upload, R.id.editviewenforcename, "张三");
        type(upload, R.id.editviewenforcephone, "13800138000");
        ((FJEditTextCount) upload.findViewById(R.id.edittextviewcontentinenforce)).setText("楼下商铺占道经营");
        // each caption stands level with its field; the location row is touched by its place
        int[][] fields = {{R.id.textviewfarmaddressdes, R.id.editviewenforcename},
                {R.id.textviewphonenumberdesinenforece, R.id.editviewenforcephone},
                {R.id.textviewenforecuploadlocationdes, R.id.editviewenforecuploadlocation}};
        // Each pair holds a caption id and a field id. The field is brought into view first, then
        // the two vertical centres (index 1 of middleOnScreen) must lie within 20 of each other.
        for (int[] field : fields) {
            touchInForm(upload.findViewById(field[1]));
            float level = middleOnScreen(upload.findViewById(field[0]))[1];
            assertTrue(Math.abs(level - middleOnScreen(upload.findViewById(field[1]))[1]) < 20);
        }
        ImageShowPickerView picker = upload.findViewById(R.id.it_picker_viewinenforece);
        // Two photos are taken through the picker's last tile. No choice sheet appears here, so
        // the sheet flag is false.
        takePhoto(upload, picker, false);
        takePhoto(upload, picker, false);
        touch(findText(upload.getWindow().getDecorView(), "提交", true));
        // Confirms the submit prompt. The app then opens the tabbed history instead of staying on
        // the form.
        tapInDialog("提交");

        Intent next = waitForNextActivity(upload);
        assertEquals(EnforceHistoryTabActivity.class.getName(), next.getComponent().getClassName());
        JSONObject report = StandInServer.store().find("reports", "content", "楼下商铺占道经营");
        // The stored report carries both photos in reportImageList.
        assertEquals(2, report.getJSONArray("reportImageList").size());
        EnforceHistoryTabActivity history = Robolectric.buildActivity(EnforceHistoryTabActivity.class, next).setup().get();
        // The first tab's list exists only once its fragment view is made, hence the waiting
        // lookup.
        RecyclerView all = firstTabList(history);
        waitUntil(() -> rowWithText(all, "楼下商铺占道经营") != null);
        assertTrue(findText(rowWithText(all, "楼下商铺占道经营"), "待审核") != null);

        // the tabs above the pager: each shows the reports of its status only
        String[][] tabs = {{"待审核", "楼下商铺占道经营", "地下车库有人私拉电线充电"},
                {"进行中", "地下车库有人私拉电线充电", "3栋楼顶违章搭建"}, {"已完成", "3栋楼顶违章搭建", "小区门口夜间施工噪音扰民"}};
        // Each row names a tab, a report that must show under it, and a report that must not. For
        // example, In Progress shows the garage wiring report but not the rooftop one.
        for (String[] tab : tabs) {
            touchTab(history, tab[0]);
            waitUntil(() -> shownTabList(history) != null && rowWithText(shownTabList(history), tab[1]) != null);
            assertNull(rowWithText(shownTabList(history), tab[2]));
        }
        // a finished report (已完成) can no longer be changed or given up
        assertTrue(!rowWithText(shownTabList(history), "3栋楼顶违章搭建").findViewById(R.id.buttongiveupinenforce).isShown());
        touchTab(history, "全部");
        // Back on the All tab, the shown list must be the same RecyclerView found earlier, which
        // means the pager kept that page's fragment.
        waitUntil(() -> shownTabList(history) == all && shownRow(all, "楼下商铺占道经营") != null);

        // 变更: the report opens for editing with its picture downloaded again (to external storage)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Change is a button inside the report's row. The app reopens the upload form and
        // downloads the report's images to external storage, which was set to mounted just before.
        touch(findText(shownRow(all, "楼下商铺占道经营"), "变更", true));
        EnforceUpLoadActivity edit = Robolectric.buildActivity(EnforceUpLoadActivity.class, waitForNextActivity(history)).setup().get();
        ImageShowPickerView editPicker = edit.findViewById(R.id.it_picker_viewinenforece);
        // The edit form is ready once both images have come back into the picker.
        waitUntil(() -> editPicker.getDataList().size() == 2);
        assertEquals("楼下商铺占道经营", ((FJEditTextCount) edit.findViewById(R.id.edittextviewcontentinenforce)).getText());
        ((FJEditTextCount) edit.findViewById(R.id.edittextviewcontentinenforce)).setText("楼下商铺占道经营，晚上尤其严重");
        tap(edit.findViewById(R.id.buttontopulishinenforce));
        tapInDialog("提交");
        // The report is found again by its reportId, so this checks that the existing report was
        // updated and that no second report was created.
        waitUntil(() -> "楼下商铺占道经营，晚上尤其严重".equals(StandInServer.store().find("reports", "reportId", report.get("reportId")).getString("content")));
        // After the edit, the app returns to the tabbed history, which is built afresh.
        EnforceHistoryTabActivity again = Robolectric.buildActivity(EnforceHistoryTabActivity.class, waitForNextActivity(edit)).setup().get();

        // the older single history list (nothing opens it) shows it too
        Activity older = Robolectric.buildActivity(EnforceHistoryActivity.class).setup().get();
        RecyclerView olderRows = older.findViewById(R.id.recyclerviewmineinenforce);
        // The single-list history activity is built with no Intent and still lists the edited
        // report.
        waitUntil(() -> rowWithText(olderRows, "晚上尤其严重") != null);

        // 放弃 deletes it
        RecyclerView list = firstTabList(again);
        // Uses the first tab of the new history, because the earlier history's list no longer
        // reflects the edit.
        waitUntil(() -> rowWithText(list, "晚上尤其严重") != null);
        tap(findText(rowWithText(list, "晚上尤其严重"), "放弃", true));
        tapInDialog("确定");
        // Give Up removes the report from the store, so find returns null, and then the row leaves
        // the list.
        waitUntil(() -> StandInServer.store().find("reports", "reportId", report.get("reportId")) == null);
        waitUntil(() -> rowWithText(list, "晚上尤其严重") == null);
    }

    /**
     * Makes each row with getView(i, null, list), a fresh view that is never attached, and
     * compares the text of its name view. With no adapter yet, or no match, the result is -1, so
     * it can serve as a wait condition before the list loads.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_item_city_listview_name)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Touches a view whose listener lets one tap through per second on the app's clock. */
    private static void touchDebounced(View view) throws Exception {
        // Moves the main looper's clock on by one second, so the listener's once-per-second window
        // after the previous tap has passed and this touch is not dropped.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touchInForm(view);
    }

    /** The list of the history's first tab (全部). */
    private static RecyclerView firstTabList(EnforceHistoryTabActivity history) throws Exception {
        // A lambda cannot assign a local variable, so a one-slot array carries the found list out
        // of the wait condition.
        final RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            list[0] = history.findViewById(R.id.recyclerviewmineinenforcefragment);
            return list[0] != null;
        });
        return list[0];
    }

    /** touch() on a title of the history's tab strip. */
    private static void touchTab(EnforceHistoryTabActivity history, String name) throws Exception {
        // The search is limited to the tab strip, because the same status words also appear inside
        // report rows.
        View title = findText(history.findViewById(R.id.magicindicatortabenforce), name, true);
        // a one-line centred title scrolls its text to the middle of a very wide line, which
        // touch() would take for the title's place on screen
        title.scrollTo(0, 0);
        // Touches the title once its text scroll has been reset, so the touch lands on the title's
        // own place on screen.
        touch(title);
    }

    /** The list of the page the history's pager shows. */
    private static RecyclerView shownTabList(EnforceHistoryTabActivity history) {
        ViewPager pager = history.findViewById(R.id.idviewpagertabenforce);
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>; for item
        // 2 that is android:switcher:<id>:2. The result is null until that page's fragment and its
        // view exist.
        androidx.fragment.app.Fragment page = history.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.idviewpagertabenforce + ":" + pager.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerviewmineinenforcefragment);
    }

    /**
     * Touches the picker's add tile (and 拍照 where a sheet asks); the camera screen Album starts is a device's, so the
     * test plays the camera: it writes a picture to the path Album asked for and hands it back.
     */
    static void takePhoto(Activity activity, ImageShowPickerView picker, boolean sheet) throws Exception {
        // Runs main-looper tasks due within 20 ms, so the picker's tile list is laid out before
        // its last child, the add tile, is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView tiles = (RecyclerView) picker.getChildAt(0);
        takePhoto(activity, picker, tiles.getChildAt(tiles.getChildCount() - 1), sheet);
    }

    /** As above, touching the given add tile. */
    static void takePhoto(Activity activity, ImageShowPickerView picker, View add, boolean sheet) throws Exception {
        // Grants camera and storage permissions, so the app's permission checks pass and Album
        // goes straight to its camera screen.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The count taken before the touch lets the wait below confirm that exactly one image was
        // added.
        int before = picker.getDataList().size();
        touchInForm(add);
        if (sheet) {
            tapInDialog("拍照");
        }
        // The add tile, or the Take Photo choice on the sheet, must have started Album's
        // CameraActivity, and its Intent carries the file path to write.
        Intent camera = waitForNextActivity(activity);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        String path = camera.getStringExtra(Album.KEY_INPUT_FILE_PATH);
        // A 64×48 bitmap filled with one colour is written as a JPEG at quality 90 to that path,
        // so the app finds a real image file there.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calls the camera's static result callback with the path, just as a finished capture
        // would.
        CameraActivity.sResult.onAction(path);
        waitUntil(() -> picker.getDataList().size() == before + 1);
    }

    @Test
    public void aHouseToRentIsPublishedWithItsPickersAccessoriesAndAPhoto() throws Exception {
        // the 房屋租售 tile opens the listings page, whose toolbar's 发布房源 opens this form
        Activity page = openTilePage("房屋租售");
        touch(findText(page.getWindow().getDecorView(), "发布房源", true));
        HousePublishSubmitActivity form = Robolectric.buildActivity(HousePublishSubmitActivity.class,
                waitForNextActivity(page)).setup().get();
        // every field is named: a caption beside it and a hint in it; the button says what it does
        for (int id : new int[]{R.id.editviewtitle, R.id.textvieweditviewcommunityname, R.id.editviewcontactperson,
                R.id.editviewcontactphone, R.id.editviewhousearea, R.id.textviewhousetype, R.id.textviewhouseface,
                R.id.editviewhousefloor, R.id.editviewhousemonthlyrent, R.id.textviewhousepaytype}) {
            TextView input = form.findViewById(id);
            View caption = ((ViewGroup) input.getParent()).getChildAt(0);
            assertTrue(input.getHint() != null && input.getHint().length() > 0);
            assertTrue(caption != input && caption instanceof TextView && ((TextView) caption).getText().length() > 0);
        }
        assertTrue(!text(form, R.id.button_to_add_publish_houserent).isEmpty());
        RecyclerView accessories = form.findViewById(R.id.recyclerviewcategorybottominhousepublish);
        waitUntil(() -> shownRow(accessories, "宽带") != null);
        // Air Conditioning and Broadband are touched by their names. The stored accessories come
        // back below as the codes "1" and "4".
        touchInForm(findText(shownRow(accessories, "空调"), "空调"));
        touchInForm(findText(shownRow(accessories, "宽带"), "宽带"));

        // The community row opens CityPickerActivity, whose list is searched by name.
        touchInForm(form.findViewById(R.id.layoutrentandsellcommunityname));
        Intent pickerIntent = waitForNextActivity(form);
        assertEquals(CityPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pickerIntent).setup().get();
        ListView communities = picker.findViewById(R.id.listview_all_city);
        String community = "海景花园社区店";
        waitUntil(() -> position(communities, community) >= 0);
        // Clicks the name view of a freshly made row view. Its click listener returns the
        // community to the form, which then shows the name.
        communities.getAdapter().getView(position(communities, community), null, communities)
                .findViewById(R.id.tv_item_city_listview_name).performClick();
        waitUntil(() -> community.equals(text(form, R.id.textvieweditviewcommunityname)));

        type(form, R.id.editviewtitle, "海景花园两房出租");
        type(form, R.id.editviewcontactperson, "张三");
        type(form, R.id.editviewcontactphone, "13800138000");
        type(form, R.id.editviewhousearea, "89");
        type(form, R.id.editviewhousefloor, "12");
        type(form, R.id.editviewhousemonthlyrent, "4500");
        // These picker rows and the publish button take a tap at most once per second, so each one
        // is touched through touchDebounced.
        touchDebounced(form.findViewById(R.id.layoutrentandsellhousetype));
        // Accepts the choice the dialog offers first. The test only needs the field to fill,
        // except for the pay type, which must read 押一付一 (one month's deposit, one month's rent).
        tapInDialog("确定");
        waitUntil(() -> !text(form, R.id.textviewhousetype).isEmpty());
        touchDebounced(form.findViewById(R.id.layoutrentandsellhouseface));
        tapInDialog("确定");
        waitUntil(() -> !text(form, R.id.textviewhouseface).isEmpty());
        touchDebounced(form.findViewById(R.id.layoutrentandsellhousepaytype));
        tapInDialog("确定");
        // That default pay type is stored as payModeCode "1", as checked below.
        waitUntil(() -> "押一付一".equals(text(form, R.id.textviewhousepaytype)));
        // the form's own add tile stands for the picker until a first photo
        ImageShowPickerView photos = form.findViewById(R.id.it_picker_view_rentandsell);
        // Before the first photo, the form's own add tile stands in for the picker's tile. The
        // second photo uses the picker's last tile, and both choose Take Photo on the sheet.
        takePhoto(form, photos, form.findViewById(R.id.laycontentaddhouseimages), true);
        takePhoto(form, photos, true);

        touchDebounced(form.findViewById(R.id.button_to_add_publish_houserent));
        tapInDialog("提交");
        // Waits until the listing is stored, found by its title, before checking its fields.
        waitUntil(() -> StandInServer.store().find("rentingHouses", "title", "海景花园两房出租") != null);
        JSONObject house = StandInServer.store().find("rentingHouses", "title", "海景花园两房出租");
        assertEquals("[\"1\",\"4\"]", house.getJSONArray("accessories").toJSONString());
        assertEquals("1", house.getString("payModeCode"));
        // The stored orientation must equal whatever direction the form shows, since the dialog's
        // first choice was accepted.
        assertEquals(text(form, R.id.textviewhouseface), house.getString("orientation"));
        assertEquals(2, house.getJSONArray("images").size());
        // The stored communityId must match the store's community row whose name is the one picked
        // from the list.
        assertEquals(StandInServer.store().find("communities", "shopInfoOrCommunityName", community).getString("communityId"),
                house.getString("communityId"));
        // After the server accepts the listing, the form shows the message Submitted Successfully.
        waitUntil(() -> Screen.of(form).contains("提交成功"));
    }
}
