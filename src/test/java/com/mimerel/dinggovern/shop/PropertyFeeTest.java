package com.mimerel.dinggovern.shop;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Screen;
import com.mimerel.dinggovern.payment.PaymentDetailActivity;
import com.mimerel.dinggovern.payment.PaymentFeeActivity;
import com.mimerel.dinggovern.payment.PaymentNotesActivity;
import com.mimerel.dinggovern.payment.PropertyPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Property fees: the room's unpaid fees, a receipt for the chosen ones, and paying it.
 */
public class PropertyFeeTest extends AppTestBase {

    @Test
    public void chosenFeesGoToPaymentAndAlipayLeavesThemUnpaid() throws Exception {
        // The Alipay path runs with these permissions already granted on the shadow application,
        // so no permission request stands between the pay button and the failure toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        logInAsOwner();
        // Built with no intent: the room and its fees come from the store once the owner is logged
        // in.
        PropertyPaymentActivity fees = Robolectric.buildActivity(PropertyPaymentActivity.class).setup().get();
        // every fee of the room comes chosen
        ShopTest.waitFor(fees, "383.50");
        // a touch on a fee's box unchooses it and clears 全选; each box draws its state
        RecyclerView feeRows = fees.findViewById(R.id.recyclerviewinpayment);
        CheckBox all = fees.findViewById(R.id.imageViewUnSelectquanxuan);
        CheckBox water = ShopTest.rowWith(feeRows, R.id.textViewpaymentname, "公摊水电费").findViewById(R.id.imagepaymentselect);
        assertTrue(water.isChecked());
        int chosen = drawnColour(water);
        touch(water);
        // The box is looked up again after the touch so the assertions read the view now bound to
        // that fee, not a view the list may have rebound.
        water = ShopTest.rowWith(feeRows, R.id.textViewpaymentname, "公摊水电费").findViewById(R.id.imagepaymentselect);
        assertFalse(water.isChecked());
        assertNotEquals(chosen, drawnColour(water));
        assertFalse(all.isChecked());
        // The unchecked colour of 全选 is kept so the next check proves the box redraws, not only
        // that its state flips.
        int allOff = drawnColour(all);
        // 全选 chooses every fee again
        touch(all);
        ShopTest.waitFor(fees, "383.50");
        assertTrue(all.isChecked());
        assertNotEquals(allOff, drawnColour(all));
        // the room row above the fees opens the room choice
        touch(fees.findViewById(R.id.layoutselectroom));
        // The room screen is only checked by its class name and never built, so the fee screen
        // stays in front for the next tap.
        assertEquals(com.mimerel.dinggovern.ui.property.SelectRoomActivity.class.getName(), waitForNextActivity(fees).getComponent().getClassName());
        tap(fees.findViewById(R.id.buttonnextround));
        Intent next = waitForNextActivity(fees);
        assertEquals(PaymentFeeActivity.class.getName(), next.getComponent().getClassName());

        PaymentFeeActivity pay = Robolectric.buildActivity(PaymentFeeActivity.class, next).setup().get();
        ShopTest.waitFor(pay, "383.50");
        // both coupons reach their thresholds (50.00, 300.00): the coupon line below the fees offers them
        RecyclerView list = pay.findViewById(R.id.recyclerviewinpaymentfee);
        // Scrolls to the adapter's last item so the coupon line below the fees is laid out and can
        // be found by its text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShopTest.waitFor(pay, "请选择优惠券");
        // the coupon line opens the coupon panel: 家居满减券 is touched and the panel's button takes it
        touch(FurnitureTest.viewWithText(pay.getWindow().getDecorView(), "请选择优惠券"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog coupons = ShadowDialog.getLatestDialog();
        touch(FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "家居满减券"));
        touch(FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "确定"));
        tap(pay.findViewById(R.id.buttontopay));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView types = dialog.findViewById(R.id.listViewPayList);
        // Only the laid-out children of the pay-type list are searched; the row whose name matches
        // is tapped before the confirm button.
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView name = types.getChildAt(i).findViewById(R.id.textviewpaynomal);
            if ("支付宝支付".equals(name.getText().toString())) {
                tap(types.getChildAt(i).findViewById(R.id.layoutcontentciewnomal));
            }
        }
        tap(dialog.findViewById(R.id.textviewpayliji));

        // On a timeout the screen text and both tables are printed before the error is rethrown,
        // so a failed run shows what the server held.
        try {
            waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            System.out.println(com.mimerel.dinggovern.Screen.of(pay) + " receipts=" + StandInServer.store().table("receipts") + " tokens=" + StandInServer.store().table("payTokens"));
            throw e;
        }
        // The receipt is found by the comma-joined ids of the three fees; it stays unpaid, fee 903
        // gets no receipt id, and its amount is 383.50 less the 50.00 coupon, 333.50.
        assertTrue(StandInServer.store().find("receipts", "housePaymentIds", "901,902,903") != null);
        assertTrue(!StandInServer.store().find("receipts", "housePaymentIds", "901,902,903").getBooleanValue("paid"));
        assertTrue(StandInServer.store().find("housePayments", "housePaymentId", 903).get("receiptId") == null);
        assertEquals(0, new java.math.BigDecimal("333.50").compareTo(StandInServer.store().find("receipts", "housePaymentIds", "901,902,903").getBigDecimal("finalAmount")));
    }

    @Test
    public void aSecondPageOfFeesComesChosenAndCountsInTheTotal() throws Exception {
        // eight more fees of 100.00: eleven fees in all, a page of ten and one more
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // An ordered fastjson object, so the fields keep the order they are put in.
            JSONObject fee = new JSONObject(true);
            fee.put("housePaymentId", StandInServer.store().nextId("housePayments", "housePaymentId"));
            fee.put("houseId", 20001);
            fee.put("paymentName", "车位管理费");
            fee.put("payAmount", 100.0);
            StandInServer.store().insert("housePayments", fee);
            added.add(fee.get("housePaymentId"));
        }
        // The added fees are deleted in finally, so later tests in this JVM see only the original
        // three fees whatever the outcome here.
        try {
            logInAsOwner();
            PropertyPaymentActivity fees = Robolectric.buildActivity(PropertyPaymentActivity.class).setup().get();
            // The first page holds ten fees: the original three (383.50) and seven added ones
            // (700.00), 1083.50.
            waitUntil(() -> text(fees, R.id.textviewamount).endsWith("1083.50"));
            RecyclerView rows = fees.findViewById(R.id.recyclerviewinpayment);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            // A drag past the end loads the last page; its one fee of 100.00 comes chosen,
            // bringing the total to 1183.50.
            drag(rows, -200);
            waitUntil(() -> text(fees, R.id.textviewamount).endsWith("1183.50"));
            // 全选 stays checked because the newly loaded fee arrives already chosen.
            assertTrue(((CheckBox) fees.findViewById(R.id.imageViewUnSelectquanxuan)).isChecked());
        } finally {
            for (Object id : added) {
                StandInServer.store().delete("housePayments", "housePaymentId", id);
            }
        }
    }

    @Test
    public void aPaidReceiptIsInTheRecordsAndItsDetailListsItsFees() throws Exception {
        logInAsOwner();
        PropertyPaymentActivity fees = Robolectric.buildActivity(PropertyPaymentActivity.class).setup().get();
        // The top-right arrow of the fee screen opens the payment records.
        tap(fees.findViewById(R.id.top_arrow_rightinhome));
        Intent next = waitForNextActivity(fees);
        assertEquals(PaymentNotesActivity.class.getName(), next.getComponent().getClassName());

        PaymentNotesActivity notes = Robolectric.buildActivity(PaymentNotesActivity.class, next).setup().get();
        ShopTest.waitFor(notes, "SF100001");
        RecyclerView rows = notes.findViewById(R.id.recyclerViewinpaymentnotes);
        tap(ShopTest.rowWith(rows, R.id.textvieworder, "SF100001"));
        next = waitForNextActivity(notes);
        // The receipt's id travels as a string extra, so it is compared as "1" rather than as a
        // number.
        assertEquals("1", next.getStringExtra("extra_payment_receiptid"));

        PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class, next).setup().get();
        // Waiting for the billing period line shows the detail has loaded before its pay type and
        // fee name are read.
        ShopTest.waitFor(detail, "2026-09-01 至 2026-09-30");
        assertTrue(Screen.of(detail).contains("微信支付"));
        assertTrue(Screen.of(detail).contains("物业管理费"));
    }
}
