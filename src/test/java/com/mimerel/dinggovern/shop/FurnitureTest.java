/*
 * Opens the furniture order list from the Mine tab, and order details either from that list or
 * directly by intent. It then drives pay, cancel and receive actions, checking both the screens
 * and the order records in StandInServer's store. The static helpers here are also used by
 * OrderTest, so their matching rules hold there too. A match is a visible TextView whose trimmed
 * text equals the wanted text, and a showing dialog is searched before the activity's window.
 */
package com.mimerel.dinggovern.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Screen;
import com.mimerel.dinggovern.ui.usercenter.FurnitureActivity;
import com.mimerel.dinggovern.ui.usercenter.FurnitureDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Furniture orders: their list, and an order's detail where it is cancelled or received.
 */
public class FurnitureTest extends AppTestBase {

    /** The visible view showing exactly that text, in the activity's window. */
    static View viewWithText(View root, String text) {
        // The text is trimmed before the comparison, and hidden views never match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched last to first, so when several visible views carry the same
            // text, the one drawn on top is returned.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text in the dialog showing over the activity, else in its window. */
    static void tapText(Activity activity, String text) throws Exception {
        try {
            // When the wait times out, the screen's text is printed before the assertion error is
            // thrown again.
            waitUntil(() -> shown(activity, text) != null);
        } catch (AssertionError e) {
            System.out.println(Screen.of(activity));
            throw e;
        }
        // The view is looked up again at tap time rather than kept from the wait.
        tap(shown(activity, text));
    }

    static View shown(Activity activity, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the latest dialog is consulted; if it is missing or closed, or lacks the text, the
        // activity's window is searched instead.
        View inDialog = dialog != null && dialog.isShowing() ? viewWithText(dialog.getWindow().getDecorView(), text) : null;
        return inDialog != null ? inDialog : viewWithText(activity.getWindow().getDecorView(), text);
    }

    static FurnitureDetailActivity detail(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FurnitureDetailActivity.class);
        // The detail screen reads the order number from this extra, so it can be opened without
        // going through the list.
        intent.putExtra("extra_order_number", orderNo);
        return Robolectric.buildActivity(FurnitureDetailActivity.class, intent).setup().get();
    }

    @Test
    public void furnitureOrdersListAndAnUnpaidOneIsCancelled() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        com.mimerel.dinggovern.ui.home.HomeMainActivity home = logInAsOwner();
        ShopTest.checkTab(home, R.id.rb_mine);
        // The Mine tab fills in after it is checked, so the 家具订单 entry is waited for before it is
        // touched.
        waitUntil(() -> viewWithText(home.getWindow().getDecorView(), "家具订单") != null);
        touch(viewWithText(home.getWindow().getDecorView(), "家具订单"));
        FurnitureActivity list = Robolectric.buildActivity(FurnitureActivity.class, waitForNextActivity(home)).setup().get();
        ShopTest.waitFor(list, "JJ100004");
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recyclerviewinfurniture)).scrollToPosition(1);
        ShopTest.waitFor(list, "JJ100003");
        String screen = Screen.of(list);
        // DD100001 must not appear in this list.
        assertTrue(screen, screen.contains("实木书桌") && !screen.contains("DD100001"));

        // the unpaid order's 立即支付: its goods and pay types show, and paying ends unpaid
        touch(viewWithText(list.getWindow().getDecorView(), "实木书桌"));
        FurnitureDetailActivity detail = Robolectric.buildActivity(FurnitureDetailActivity.class, waitForNextActivity(list)).setup().get();
        ShopTest.waitFor(detail, "实木书桌");
        touch(detail.findViewById(R.id.buttonlijipayfurniture));
        com.mimerel.dinggovern.ui.groupbuy.AccountPayActivity pay = Robolectric.buildActivity(
                com.mimerel.dinggovern.ui.groupbuy.AccountPayActivity.class, waitForNextActivity(detail)).setup().get();
        ShopTest.waitFor(pay, "实木书桌");
        ShopTest.waitFor(pay, "¥1299.00");
        touch(viewWithText(pay.getWindow().getDecorView(), "支付宝支付"));
        touch(pay.findViewById(R.id.buttonnextroundinpayment));
        // Paying with 支付宝支付 ends in a 支付失败 toast. The order is then left with a payToken while its
        // orderState stays 0.
        waitUntil(() -> "支付失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.store().find("orders", "orderNo", "JJ100003").getString("payToken") != null);
        assertEquals(0, StandInServer.store().find("orders", "orderNo", "JJ100003").getIntValue("orderState"));

        tap(detail.findViewById(R.id.buttoncancelorderfurniture));
        tapText(detail, "确定");
        // The cancel is confirmed in the store first. The list opened earlier must then show 已取消,
        // so it refreshes after the cancel.
        waitUntil(() -> StandInServer.store().find("orders", "orderNo", "JJ100003").getIntValue("orderState") == 30);
        ShopTest.waitFor(list, "已取消");
    }

    @Test
    public void aFurnitureOrderOnItsWayIsReceived() throws Exception {
        logInAsOwner();
        // The home screen returned by logInAsOwner is not needed; the detail opens directly by
        // order number.
        FurnitureDetailActivity detail = detail("JJ100004");
        ShopTest.waitFor(detail, "布艺靠椅");
        tap(detail.findViewById(R.id.buttonconfirmreceiptfurniture));
        tapText(detail, "确定");
        // Confirming receipt moves JJ100004's stored orderState to 20.
        waitUntil(() -> StandInServer.store().find("orders", "orderNo", "JJ100004").getIntValue("orderState") == 20);
    }
}
