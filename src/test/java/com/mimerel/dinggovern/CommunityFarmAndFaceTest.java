/*
 * Robolectric tests that drive the farm-produce and face-collection screens by taps, typing and
 * pickers, then check both the screens and the records in StandInServer.store(). Each test starts
 * from the loaded home screen or a logged-in owner. It builds each following activity from the
 * intent that waitForNextActivity returns for the previous one. It polls with waitUntil wherever
 * loading is asynchronous. The static helpers at the end find views by walking the hierarchy.
 * firstRow and shownRow read the first row of a ViewPager page through its fragment tag,
 * pickCommunity and pickInListDialog answer the two pickers the face form opens, and deleteRow
 * long-presses a row. Several helpers reuse CommunityNoticeTest's viewWithText and findFirst.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import android.widget.ListView;

import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.response.CommunityBean;
import com.mimerel.dinggovern.ui.face.FaceAddSubmitActivity;
import com.mimerel.dinggovern.ui.face.FaceCollectionActivity;
import com.mimerel.dinggovern.ui.face.FaceDetectSingleActivity;
import com.mimerel.dinggovern.ui.face.FaceExpActivity;
import com.mimerel.dinggovern.ui.face.FacePersonListActivity;
import com.mimerel.dinggovern.ui.face.FaceStartCollectionActivity;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.farmproduce.FarmProduceActivity;
import com.mimerel.dinggovern.ui.farmproduce.MineFarmPulishActivity;
import com.mimerel.dinggovern.views.FJEditTextCount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Farm produce (publish, my products by status, cancel, re-edit, delete) and face collection.
 */
public class CommunityFarmAndFaceTest extends AppTestBase {

    /** Pictures, signatures and downloads go to the app's external files, as on a device. */
    @org.junit.Before
    public void mountStorage() {
        // Runs before each test so that the picture flows below find external storage available
        // when they write files.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Publishes a product with three album pictures, expects to land on the in-review page of my
     * products, and cancels it from there.
     */
    @Test
    public void aPublishedProductIsInReviewAndCanBeCancelled() throws Exception {
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.touchTile(home, "农场产品");
        FarmProduceActivity farm = Robolectric.buildActivity(FarmProduceActivity.class, waitForNextActivity(home)).setup().get();
        type(farm, R.id.editviewfarmname, "砂糖橘");
        type(farm, R.id.editviewfarmaddress, "广西桂林");
        type(farm, R.id.editviewfarmnumber, "300");
        type(farm, R.id.editviewfarmlowestprice, "4.5");
        type(farm, R.id.editviewfarmhighestprice, "6");
        ((FJEditTextCount) farm.findViewById(R.id.edittextviewfarminfo)).setText("皮薄多汁，当天采摘。");
        ImageShowPickerView pictures = farm.findViewById(R.id.it_picker_view);
        // the intro box and the pictures lie below the window: the form is pushed up to them
        drag(farm.findViewById(R.id.editviewfarmname), -600);
        middleOnScreen(farm.findViewById(R.id.edittextviewfarminfo));
        // The add cell opens the picture sheet, which pickFromAlbum then answers with three small
        // JPEGs made in the cache.
        touchAddCell(pictures);
        CommunityNoticeTest.pickFromAlbum(farm, "从相册中选择", CommunityNoticeTest.picture(farm, "a.jpg"),
                CommunityNoticeTest.picture(farm, "b.jpg"), CommunityNoticeTest.picture(farm, "c.jpg"));
        // Pictures reach the picker asynchronously, so publishing waits until its data list holds
        // all three.
        waitUntil(() -> pictures.getDataList().size() == 3);
        assertTrue(Screen.of(farm).contains("商品产地"));
        touch(CommunityNoticeTest.viewWithText(farm.getWindow().getDecorView(), "发布"));

        // Publishing opens my products with farm_review_state 1, the same page index that firstRow
        // is given below for the in-review list.
        Intent mine = waitForNextActivity(farm);
        assertEquals(1, mine.getIntExtra("farm_review_state", 0));
        // The waitUntil after the cancel polls isCancel on this same object, so the test sees the
        // server-side change without another lookup.
        JSONObject saved = StandInServer.store().find("farmProducts", "farmProductName", "砂糖橘");
        assertEquals(3, saved.getJSONArray("productImgList").size());
        MineFarmPulishActivity list = Robolectric.buildActivity(MineFarmPulishActivity.class, mine).setup().get();
        View row = firstRow(list, R.id.id_viewpagerinfarm, 1, "砂糖橘");
        assertEquals("审核中", ((TextView) row.findViewById(R.id.textviewstateright)).getText().toString());
        // The cancel button first opens a confirmation dialog, and only its 确定 button sends the
        // cancel.
        tap(row.findViewById(R.id.buttoncanclpublish));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> saved.getIntValue("isCancel") == 1);
        tap(new View(list));
        // After the cancel, the first row of page 1 must change its state text to 已撤销, so the row
        // is re-read on every poll.
        waitUntil(() -> shownRow(list, R.id.id_viewpagerinfarm, 1) != null && "已撤销".equals(((TextView) shownRow(list,
                R.id.id_viewpagerinfarm, 1).findViewById(R.id.textviewstateright)).getText().toString()));
    }

    /**
     * Opens my products directly on page 3, the rejected products, then deletes one and re-edits
     * another back into review.
     */
    @Test
    public void aRejectedProductIsDeletedOrEditedAndReviewedAgain() throws Exception {
        Intent intent = new Intent(logInAsOwner(), MineFarmPulishActivity.class).putExtra("farm_review_state", 3);
        MineFarmPulishActivity mine = Robolectric.buildActivity(MineFarmPulishActivity.class, intent).setup().get();
        View tea = firstRow(mine, R.id.id_viewpagerinfarm, 3, "陈年普洱");
        assertEquals("拒绝原因：未知原因", ((TextView) tea.findViewById(R.id.textviewdenialreason)).getText().toString());
        tap(tea.findViewById(R.id.buttondeletepublish));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The deleted tea is the record with farmProductId 3, and the wait ends once the store no
        // longer has it.
        waitUntil(() -> StandInServer.store().find("farmProducts", "farmProductId", 3) == null);
        tap(new View(mine));
        View eggs = firstRow(mine, R.id.id_viewpagerinfarm, 3, "散养土鸡蛋");
        assertEquals("拒绝原因：图片不清晰", ((TextView) eggs.findViewById(R.id.textviewdenialreason)).getText().toString());

        // Republishing also asks for confirmation, and it then opens the farm form with
        // republish_isedit set to true.
        tap(eggs.findViewById(R.id.buttonrepublish));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent edit = waitForNextActivity(mine);
        assertEquals(true, edit.getBooleanExtra("republish_isedit", false));
        FarmProduceActivity farm = Robolectric.buildActivity(FarmProduceActivity.class, edit).setup().get();
        ImageShowPickerView pictures = farm.findViewById(R.id.it_picker_view);
        // The edit form loads the existing product asynchronously, so the rename waits for both
        // the old name and all three pictures; typing earlier could be replaced by that load.
        waitUntil(() -> "散养土鸡蛋".equals(text(farm, R.id.editviewfarmname)) && pictures.getDataList().size() == 3);
        type(farm, R.id.editviewfarmname, "散养土鸡蛋（新拍）");
        touch(farm.findViewById(R.id.buttontopulishfarm));
        // The eggs are the record with farmProductId 2, and resubmitting must return its status to
        // 1 (in review).
        JSONObject eggsSaved = StandInServer.store().find("farmProducts", "farmProductId", 2);
        waitUntil(() -> eggsSaved.getIntValue("farmProductStatus") == 1);
        assertEquals("散养土鸡蛋（新拍）", eggsSaved.getString("farmProductName"));
        // A resubmitted product carries an empty denial reason rather than the old 图片不清晰.
        assertEquals("", eggsSaved.getString("denialReason"));
    }

    /** The face list, opened from the owner's home menu. */
    private static FaceCollectionActivity openFaces() throws Exception {
        HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.touchTile(home, "人脸采集");
        return Robolectric.buildActivity(FaceCollectionActivity.class, waitForNextActivity(home)).setup().get();
    }

    /**
     * Adds a resident's face through community pick, resident pick, the start screen and the
     * liveness screen, then submits, and expects the list to grow from one entry to two.
     */
    @Test
    public void aResidentsFaceIsCollectedThroughTheSdkAndTheListReloads() throws Exception {
        FaceCollectionActivity faces = openFaces();
        RecyclerView list = faces.findViewById(R.id.recyclerviewinfacecollection);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(faces.findViewById(R.id.top_arrow_rightinhome));
        FaceAddSubmitActivity add = Robolectric.buildActivity(FaceAddSubmitActivity.class, waitForNextActivity(faces)).setup().get();

        tap(add.findViewById(R.id.layoutchoosecommunityinface));
        pickCommunity(add, "海景花园");
        waitUntil(() -> "海景花园".equals(text(add, R.id.textviewxiaoqunameinfoinface)));
        tap(add.findViewById(R.id.layoutchoosehomepersoninface));
        FacePersonListActivity people = Robolectric.buildActivity(FacePersonListActivity.class, waitForNextActivity(add)).setup().get();
        RecyclerView residents = people.findViewById(R.id.recyclerviewinfaceperson);
        // findViewHolderForAdapterPosition gives null until that row is laid out, so the wait
        // covers both the count of two and the second row being bound.
        waitUntil(() -> residents.getAdapter().getItemCount() == 2 && residents.findViewHolderForAdapterPosition(1) != null);
        tap(residents.findViewHolderForAdapterPosition(1).itemView);
        // Choosing a resident closes the person list, which hands the choice back to the form.
        waitUntil(people::isFinishing);

        tap(add.findViewById(R.id.layoutbuttonfaceinface));
        FaceStartCollectionActivity start = Robolectric.buildActivity(FaceStartCollectionActivity.class, waitForNextActivity(add)).setup().get();
        touch(CommunityNoticeTest.viewWithText(start.getWindow().getDecorView(), "开始采集"));
        Intent liveness = waitForNextActivity(start);
        assertEquals(FaceExpActivity.class.getName(), liveness.getComponent().getClassName());
        FaceExpActivity capture = Robolectric.buildActivity(FaceExpActivity.class, liveness).setup().get();
        // The capture screen and the start screen both finish when capture succeeds, and the form
        // then shows 人脸已采集完成.
        waitUntil(() -> capture.isFinishing() && start.isFinishing());
        waitUntil(() -> "人脸已采集完成".equals(text(add, R.id.textviewbuttonfaceinface)));

        tap(add.findViewById(R.id.buttontoaddface));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The resident picked at position 1 is stored with customerId 30003 and name 王芳, and
        // isVisitor 0 marks a resident rather than a visitor.
        JSONObject member = StandInServer.store().find("authMembers", "customerId", "30003");
        assertEquals("王芳", member.getString("trueName"));
        assertEquals(0, member.getIntValue("isVisitor"));
    }

    /**
     * A visitor needs a room, a name and a phone. Switching community clears the room. A phone
     * that already has a face is refused. Deleting a locked member leaves it in place.
     */
    @Test
    public void aVisitorNeedsAPhoneNotCollectedYetAndOnlyUnlockedPeopleAreDeleted() throws Exception {
        FaceCollectionActivity faces = openFaces();
        RecyclerView list = faces.findViewById(R.id.recyclerviewinfacecollection);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(faces.findViewById(R.id.top_arrow_rightinhome));
        FaceAddSubmitActivity add = Robolectric.buildActivity(FaceAddSubmitActivity.class, waitForNextActivity(faces)).setup().get();
        tap(add.findViewById(R.id.layoutchoosecommunityinface));
        pickCommunity(add, "海景花园");
        tap(add.findViewById(R.id.radiaobuttonyesvisitorsinface));
        tap(add.findViewById(R.id.layoutchoosehoseinface));
        pickInListDialog(add, "1栋102");
        // another community drops the room of the first
        tap(add.findViewById(R.id.layoutchoosecommunityinface));
        pickCommunity(add, "新安家园");
        waitUntil(() -> "新安家园".equals(text(add, R.id.textviewxiaoqunameinfoinface)));
        // Choosing 新安家园 empties the room text picked under 海景花园, so the room is picked again after
        // switching back.
        assertEquals("", text(add, R.id.textviewchoosehoseinface));
        tap(add.findViewById(R.id.layoutchoosecommunityinface));
        pickCommunity(add, "海景花园");
        tap(add.findViewById(R.id.layoutchoosehoseinface));
        pickInListDialog(add, "1栋102");
        type(add, R.id.edittextnamevisitors, "赵六");
        type(add, R.id.edittextphonevisitors, StartAndLoginTest.OWNER_PHONE);
        // The detect screen (which nothing in the app opens) hands its images to the form as well.
        FaceDetectSingleActivity detect = Robolectric.buildActivity(FaceDetectSingleActivity.class,
                new Intent(add, FaceDetectSingleActivity.class)).setup().get();
        waitUntil(() -> detect.isFinishing() && "人脸已采集完成".equals(text(add, R.id.textviewbuttonfaceinface)));

        tap(add.findViewById(R.id.buttontoaddface));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The first submit uses the owner's phone, and the server refuses it with 该人员已采集人脸, which
        // the app writes to the server's log.
        waitUntil(() -> appLogged("该人员已采集人脸"));
        type(add, R.id.edittextphonevisitors, "13600136009");
        tap(add.findViewById(R.id.buttontoaddface));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        JSONObject visitor = StandInServer.store().find("authMembers", "phone", "13600136009");
        assertEquals(1, visitor.getIntValue("isVisitor"));
        assertEquals("1栋102", visitor.getString("houseNo"));
        assertNotNull(HomeTest.findText(list, "访客"));

        // Row 1 is the member with pId 1, which stays locked (isLocked 1), so the delete leaves
        // both entries in the list.
        deleteRow(list, 1);
        tap(new View(faces));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, StandInServer.store().find("authMembers", "pId", 1).getIntValue("isLocked"));
        // Row 0 is the new visitor, because after this delete the list drops to one entry and the
        // phone 13600136009 no longer has a record.
        deleteRow(list, 0);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(StandInServer.store().find("authMembers", "phone", "13600136009"));
    }

    /** The app reports a refused request to the server's log with the server's message. */
    static boolean appLogged(String message) {
        // Serializes the whole logs table to JSON text and searches it for the message as a
        // substring, so a match in any field of any entry counts.
        return StandInServer.store().table("logs").toJSONString().contains(message);
    }

    /**
     * Waits for the row to be bound, then long-presses the first long-clickable view in it and
     * confirms with 删除 in the latest dialog. If no view in the row is long-clickable,
     * longClickable returns null and the call fails.
     */
    static void deleteRow(RecyclerView list, int position) throws Exception {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // A long press on the row asks to delete it, as the swipe menu's item does.
        tap(new View(list.getContext()));
        longClickable(list.findViewHolderForAdapterPosition(position).itemView).performLongClick();
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
    }

    /**
     * Depth-first search in pre-order. It returns the view itself if it is long-clickable,
     * otherwise the first match among its children in index order, or null. A leaf that is not a
     * ViewGroup ends the loop at once.
     */
    static View longClickable(View view) {
        if (view.isLongClickable()) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = longClickable(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a row of the app's list dialog by its text. */
    static void pickInListDialog(FragmentActivity activity, String name) throws Exception {
        // A one-element array lets the polling lambda hand the found row out, since captured
        // locals must be effectively final.
        View[] row = new View[1];
        waitUntil(() -> {
            // Searches every showing DialogFragment's window for the text. Each one's result
            // replaces the last, so the last showing dialog in fragment order decides.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                        && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                    row[0] = CommunityNoticeTest.viewWithText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), name);
                }
            }
            return row[0] != null;
        });
        tap(row[0]);
    }

    /** Picks a community in the community picker the form opens. */
    static void pickCommunity(Activity form, String name) throws Exception {
        Intent next = waitForNextActivity(form);
        // The form is expected to open the picker with extra_jumpfrom_where set to 2628, the value
        // this picker flow is checked for.
        assertEquals(2628, next.getIntExtra("extra_jumpfrom_where", 0));
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, next).setup().get();
        ListView list = picker.findViewById(R.id.listview_all_city);
        int[] at = {-1};
        // Polls until the adapter exists and an item's CommunityBean name equals the given name.
        // If several items match, the index of the last one is kept.
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (name.equals(((CommunityBean) list.getAdapter().getItem(i)).getShopInfoOrCommunityName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // getView with a null convertView builds a new row for that index, and its name view is
        // tapped. The picker finishing shows the choice was taken.
        View row = list.getAdapter().getView(at[0], null, list);
        tap(row.findViewById(R.id.tv_item_city_listview_name));
        waitUntil(picker::isFinishing);
    }

    /** Touches the picker's add cell, which follows the pictures. */
    static void touchAddCell(ImageShowPickerView picker) throws Exception {
        // The picker's cells are its first RecyclerView. The add cell comes after the pictures, so
        // it is the last child, or the only one when there are no pictures.
        RecyclerView cells = CommunityNoticeTest.findFirst(picker, RecyclerView.class);
        touch(cells.getChildAt(cells.getChildCount() - 1));
    }

    /** The first row of a pager's page once its list shows a row with that title. */
    static View firstRow(FragmentActivity activity, int pagerId, int page, String title) throws Exception {
        // Waits for the pager's adapter, moves to the page only if it is not already current, then
        // waits until that page's first row contains the title in any of its TextViews.
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(pagerId);
        waitUntil(() -> pager.getAdapter() != null);
        if (pager.getCurrentItem() != page) {
            pager.setCurrentItem(page);
        }
        waitUntil(() -> shownRow(activity, pagerId, page) != null
                && CommunityNoticeTest.viewWithText(shownRow(activity, pagerId, page), title) != null);
        return shownRow(activity, pagerId, page);
    }

    static View shownRow(FragmentActivity activity, int pagerId, int page) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its page
        // fragments. The result is null while the fragment, its view, its list or the list's first
        // holder is missing.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + page);
        RecyclerView list = f == null || f.getView() == null ? null : CommunityNoticeTest.findFirst(f.getView(), RecyclerView.class);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }
}
