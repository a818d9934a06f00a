package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.ui.borrow.CommodityBorrowActivity;
import com.mimerel.dinggovern.response.CommodityBorrowMineBean;
import com.mimerel.dinggovern.ui.borrow.CommodityBorrowAddSubmitActivity;
import com.mimerel.dinggovern.ui.borrow.CommodityBorrowDetailActivity;
import com.mimerel.dinggovern.ui.borrow.CommodityBorrowReturnSubmitActivity;
import com.mimerel.dinggovern.ui.borrow.MineCommodityBorrowActivity;
import com.mimerel.dinggovern.ui.borrow.CommoditySignatureActivity;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.views.FJEditTextCountModity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Borrowing goods: choose goods, a room, a photo and a signature, submit; my borrowings, the
 * detail and the return.
 */
public class CommunityBorrowTest extends AppTestBase {

    /** Pictures, signatures and downloads go to the app's external files, as on a device. */
    @org.junit.Before
    public void mountStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @Test
    public void borrowingChosenGoodsWithRoomPhotoAndSignature() throws Exception {
        com.mimerel.dinggovern.ui.home.HomeMainActivity home = HomeTest.homeLoaded();
        HomeTest.touchTile(home, "物品借用");
        CommodityBorrowActivity goods = Robolectric.buildActivity(CommodityBorrowActivity.class, waitForNextActivity(home)).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerviewincommodity);
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(CommunityNoticeTest.viewWithText(list.findViewHolderForAdapterPosition(0).itemView, "存放地址"));
        android.widget.CheckBox box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxinborrow);
        assertTrue(!box.isChecked());
        int unchosen = drawnColour(box);
        touch(box);
        touch(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxinborrow));
        // a chosen box draws otherwise than it did unchosen
        box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxinborrow);
        assertTrue(box.isChecked());
        assertNotEquals(unchosen, drawnColour(box));
        touch(goods.findViewById(R.id.buttontocommodity));
        CommodityBorrowAddSubmitActivity submit = Robolectric.buildActivity(CommodityBorrowAddSubmitActivity.class,
                waitForNextActivity(goods)).setup().get();

        touch(submit.findViewById(R.id.layoutchooseroominmodity));
        Intent roomIntent = waitForNextActivity(submit);
        assertEquals(744, roomIntent.getIntExtra("extra_jumpfrom_where", 0));
        chooseRoom(Robolectric.buildActivity(SelectRoomActivity.class, roomIntent).setup().get());
        waitUntil(() -> text(submit, R.id.textviewroominmodity).length() > 0);
        type(submit, R.id.editviewnameinmodity, "张三");
        type(submit, R.id.textviewphonenumberinmodity, "13800138000");
        takePhoto(submit, submit.findViewById(R.id.it_picker_viewinmodityborrow));
        // the signature, the remark and 提交 lie below the window: the form is pushed up to them
        drag(submit.findViewById(R.id.editviewnameinmodity), -600);
        touch(CommunityNoticeTest.viewWithText(submit.getWindow().getDecorView(), "签字"));
        sign(submit, 744);
        waitUntil(() -> submit.findViewById(R.id.imageviewsignaturebig).getVisibility() == View.VISIBLE);
        middleOnScreen(submit.findViewById(R.id.editincommodityborrowremarks));
        ((FJEditTextCountModity) submit.findViewById(R.id.editincommodityborrowremarks)).setText("周末归还");

        assertTrue(Screen.of(submit).contains("借用时长\n2小时"));
        touch(CommunityNoticeTest.viewWithText(submit.getWindow().getDecorView(), "提交"));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
        Intent mine = waitForNextActivity(submit);
        assertEquals("com.mimerel.dinggovern.ui.borrow.MineCommodityBorrowActivity", mine.getComponent().getClassName());
        java.util.List<JSONObject> borrows = StandInServer.store().where("borrows", "customerId", 30001);
        JSONObject borrow = borrows.get(borrows.size() - 1);
        assertEquals("张三", borrow.getString("borrower"));
        assertEquals(1, borrow.getJSONArray("borrowUrlList").size());
        assertEquals("周末归还", borrow.getString("borrowMessage"));
        assertEquals(1, StandInServer.store().find("borrowGoods", "goodsId", 1).getIntValue("availableAmount"));
        assertEquals(9, StandInServer.store().find("borrowGoods", "goodsId", 2).getIntValue("availableAmount"));

        // The desk takes the goods back: my borrowings and the detail show it when pulled down.
        MineCommodityBorrowActivity mineScreen = Robolectric.buildActivity(MineCommodityBorrowActivity.class, mine).setup().get();
        RecyclerView rows = mineScreen.findViewById(R.id.recyclerviewincommodityborrow);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(borrow.getString("goodsBorrowId"), mineRow(rows, 0).getGoodsBorrowId());
        touch(rows.findViewHolderForAdapterPosition(0).itemView);
        CommodityBorrowDetailActivity detail = Robolectric.buildActivity(CommodityBorrowDetailActivity.class,
                waitForNextActivity(mineScreen)).setup().get();
        RecyclerView detailGoods = detail.findViewById(R.id.recyclerviewinmoditydetail);
        waitUntil(() -> "使用中".equals(text(detail, R.id.textviewinmoditydetailused)) && detailGoods.getChildCount() == 2);
        borrow.put("isReturn", 1);
        drag(detailGoods, 200);
        waitUntil(() -> "已归还".equals(text(detail, R.id.textviewinmoditydetailused)));
        drag(rows, 200);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && mineRow(rows, 0).getIsReturn() == 1);
    }

    static CommodityBorrowMineBean mineRow(RecyclerView list, int position) {
        return (CommodityBorrowMineBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    @Test
    public void returningABorrowingFromMyBorrowingsAndItsDetail() throws Exception {
        MineCommodityBorrowActivity mine = Robolectric.buildActivity(MineCommodityBorrowActivity.class,
                new Intent(logInAsOwner(), MineCommodityBorrowActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerviewincommodityborrow);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        CommodityBorrowDetailActivity detail = Robolectric.buildActivity(CommodityBorrowDetailActivity.class,
                waitForNextActivity(mine)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.buttontoreturnedinmoditydetail).isShown());
        // 归还 follows the borrowing's pictures and signature, below the window: the page is pushed up to it
        drag(detail.findViewById(R.id.textviewnameinmoditydetail), -600);
        touch(CommunityNoticeTest.viewWithText(detail.getWindow().getDecorView(), "归还"));
        CommodityBorrowReturnSubmitActivity giveBack = Robolectric.buildActivity(CommodityBorrowReturnSubmitActivity.class,
                waitForNextActivity(detail)).setup().get();

        takePhoto(giveBack, giveBack.findViewById(R.id.it_picker_viewinmodityreturnedsubmit));
        touch(CommunityNoticeTest.viewWithText(giveBack.getWindow().getDecorView(), "签字"));
        sign(giveBack, 757);
        touch(CommunityNoticeTest.viewWithText(giveBack.getWindow().getDecorView(), "提交"));
        tap(CommunityNoticeTest.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交"));
        JSONObject borrow = StandInServer.store().find("borrows", "goodsBorrowId", 1);
        waitUntil(() -> borrow.getIntValue("isReturn") == 1);
        assertEquals(1, borrow.getJSONArray("returnUrlList").size());
        assertEquals(1, StandInServer.store().find("borrowGoods", "goodsId", 3).getIntValue("availableAmount"));
        tap(new View(mine));
        waitUntil(() -> mineRow(list, 0).getIsReturn() == 1);
    }

    /** Ticks the first room and confirms, as the room picker asks. */
    static void chooseRoom(SelectRoomActivity rooms) throws Exception {
        RecyclerView list = rooms.findViewById(R.id.recyclerViewinselecroom);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tap(CommunityNoticeTest.viewWithText(rooms.getWindow().getDecorView(), "确认"));
    }

    /** Takes one photo through the picker's add cell (the camera gives back a file). */
    static void takePhoto(Activity activity, ImageShowPickerView picker) throws Exception {
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        int before = picker.getDataList().size();
        CommunityFarmAndFaceTest.touchAddCell(picker);
        Intent camera = waitForNextActivity(activity);
        assertEquals(com.yanzhenjie.album.app.camera.CameraActivity.class.getName(), camera.getComponent().getClassName());
        com.yanzhenjie.album.app.camera.CameraActivity.sResult.onAction(CommunityNoticeTest.picture(activity, "photo.jpg").getPath());
        waitUntil(() -> picker.getDataList().size() == before + 1);
    }

    /** On the signature screen the form opened, draws a stroke and confirms it. */
    static void sign(Activity activity, int from) throws Exception {
        Intent intent = waitForNextActivity(activity);
        assertEquals(from, intent.getIntExtra("extra_jumpfrom_where", 0));
        CommoditySignatureActivity signature = Robolectric.buildActivity(CommoditySignatureActivity.class, intent).setup().get();
        drag(signature.findViewById(R.id.paletteinmodityborrow), 60);
        touch(CommunityNoticeTest.viewWithText(signature.getWindow().getDecorView(), "确定"));
        waitUntil(() -> signature.isFinishing());
    }
}
