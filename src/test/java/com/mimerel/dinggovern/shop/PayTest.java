package com.mimerel.dinggovern.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayResultActivity;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checkout and paying: no payment succeeds unless the test marks it paid on the server.
 */
public class PayTest extends AppTestBase {

    /** Screens of earlier tests in this JVM stay subscribed to EventBus: a new process has none. */
    @org.junit.Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static AccountPayTransActivity checkout() throws Exception {
        return checkout(2, "18.60");
    }

    /** Buy now on the banana's page: the checkout screen with its confirm page loaded. */
    static AccountPayTransActivity checkout(int count, String amount) throws Exception {
        haveAddress();
        WebGoodDetaillActivity page = ShopTest.openProduct("海南香蕉");
        Object android = ShopTest.script(page, "Android");
        ShopTest.call(android, "buttonBuyNow", 601, count, 50);
        Intent buy = waitForNextActivity(page);
        AccountPayTransActivity pay = Robolectric.buildActivity(AccountPayTransActivity.class, buy).setup().get();
        ShopTest.waitFor(pay, amount);
        return pay;
    }

    /**
     * The shop's delivery row opens the delivery panel: the mode is touched there (for a pick-up
     * point, its row opens the points, where the point is touched) and the panel closed, which
     * asks for the page again.
     */
    static void chooseDelivery(AccountPayTransActivity pay, String mode, String point) throws Exception {
        touch(pay.findViewById(R.id.layoutdeliverymethod));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView modes = panel.findViewById(R.id.recyclerviewdeliverytop);
        waitUntil(() -> modes.getChildCount() > 0);
        touch(ShopTest.rowWith(modes, R.id.textviewcatetopdeliery, mode).findViewById(R.id.textviewcatetopdeliery));
        if (point != null) {
            androidx.recyclerview.widget.RecyclerView rows = panel.findViewById(R.id.recyclerviewindeliverydialog);
            waitUntil(() -> rows.getChildCount() > 0);
            touch(ShopTest.rowWith(rows, R.id.texttitledesadapter, "自提点"));
            com.mimerel.dinggovern.ui.groupbuy.PickUpAddressActivity points = Robolectric.buildActivity(
                    com.mimerel.dinggovern.ui.groupbuy.PickUpAddressActivity.class, waitForNextActivity(pay)).setup().get();
            ShopTest.waitFor(points, point);
            touch(ShopTest.rowWith(points.findViewById(R.id.recyclerviewinpickup), R.id.textviewpickupname, point));
        }
        touch(FurnitureTest.viewWithText(panel.getWindow().getDecorView(), "关闭"));
        waitUntil(() -> !panel.isShowing());
    }

    /** The checkout's first shop, as the last answer gave it. */
    static com.mimerel.dinggovern.response.ShopCartOutSideBean shop(AccountPayTransActivity pay) throws Exception {
        java.lang.reflect.Field shops = AccountPayTransActivity.class.getDeclaredField("mDataResoureces");
        shops.setAccessible(true);
        return ((java.util.List<com.mimerel.dinggovern.response.ShopCartOutSideBean>) shops.get(pay)).get(0);
    }

    /** The coupon row below the goods opens the coupon panel, whose tab of that title is touched. */
    static android.app.Dialog openCoupons(AccountPayTransActivity pay, String tab) throws Exception {
        drag(pay.findViewById(R.id.recyclerviewinaccountpaytrans), -600);
        touch(pay.findViewById(R.id.textviewcouponsdesaccounttrans));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        waitUntil(() -> FurnitureTest.viewWithText(panel.getWindow().getDecorView(), tab) != null);
        touch(FurnitureTest.viewWithText(panel.getWindow().getDecorView(), tab));
        // the pager slides on drawn frames, which this host does not draw: the frame after the slide
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((androidx.viewpager.widget.ViewPager) panel.findViewById(R.id.viewpagercouponin)).computeScroll();
        return panel;
    }

    /**
     * On the usable tab of the coupon panel, the coupon of that name is touched (its box then
     * draws checked, unlike before) and the panel's button takes it.
     */
    static void chooseCoupon(AccountPayTransActivity pay, String name) throws Exception {
        android.app.Dialog panel = openCoupons(pay, "可使用优惠券(1)");
        waitUntil(() -> FurnitureTest.viewWithText(panel.getWindow().getDecorView(), name) != null);
        int unchecked = drawnColour(couponBox(panel, name));
        touch(FurnitureTest.viewWithText(panel.getWindow().getDecorView(), name));
        assertTrue(couponBox(panel, name).isChecked());
        assertNotEquals(unchecked, drawnColour(couponBox(panel, name)));
        touch(FurnitureTest.viewWithText(panel.getWindow().getDecorView(), "确定"));
    }

    /** The box of the coupon row of that name in the coupon panel. */
    static android.widget.CheckBox couponBox(android.app.Dialog panel, String name) {
        return ((View) FurnitureTest.viewWithText(panel.getWindow().getDecorView(), name).getParent()).findViewById(R.id.imagecouponselect);
    }

    /** The owner's receipt address (the user center's data holds it once merged). */
    static void haveAddress() {
        if (StandInServer.store().where("consigneeAddresses", "customerId", 30001).isEmpty()) {
            StandInServer.store().insert("consigneeAddresses", com.alibaba.fastjson.JSON.parseObject(
                    "{\"consigneeAddressId\": 50001, \"customerId\": 30001, \"consigneeName\": \"张三\", \"consigneeMobile\": \"13800138000\","
                            + " \"areaId\": 44030501, \"consigneeAddress\": \"海景花园1栋101\", \"isDefault\": 1, \"communityId\": \"101\"}"));
        }
    }

    /** Taps pay, picks the pay type by name in the list and confirms. */
    static void payWith(AccountPayTransActivity pay, String payName) throws Exception {
        touch(FurnitureTest.viewWithText(pay.getWindow().getDecorView(), "去支付"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView types = dialog.findViewById(R.id.listviewpaylistselect);
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView name = types.getChildAt(i).findViewById(R.id.textviewpaynomal);
            if (payName.equals(name.getText().toString())) {
                tap(types.getChildAt(i).findViewById(R.id.layoutcontentciewnomal));
            }
        }
        tap(dialog.findViewById(R.id.textviewpaylijiselect));
    }

    @Test
    public void alipayEndsUnpaidAndOpensTheOrdersToPay() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // 8 bananas (54.40) and the freight (5.00)
        AccountPayTransActivity pay = checkout(8, "59.40");
        // the pick-up point chosen comes back in the answer; then delivered to the door
        chooseDelivery(pay, "到店自提", "海景花园南门自提点");
        waitUntil(() -> "海景花园南门自提点".equals(shop(pay).getDistributionModeVoList().get(0).getSendAndSelfPoint().getSelfMentionValue()));
        chooseDelivery(pay, "配送上门", null);
        waitUntil(() -> shop(pay).getDistributionMode() == 2 && shop(pay).getDistributionModeVoList().get(1).isChecked());
        // the coupon of 50.00 from 300.00 is not usable with 54.40 of goods, the one of 10.00 from 50.00 is taken off
        android.app.Dialog coupons = openCoupons(pay, "不可使用优惠券(1)");
        waitUntil(() -> FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "家居满减券") != null);
        middleOnScreen(FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "家居满减券"));
        touch(FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "关闭"));
        waitUntil(() -> !coupons.isShowing());
        chooseCoupon(pay, "生鲜满减券");
        ShopTest.waitFor(pay, "¥49.40");
        payWith(pay, "支付宝支付");

        Intent next = waitForNextActivity(pay);
        assertEquals(OrderTransActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(223, next.getIntExtra("extra_order_state", 0));
        JSONObject order = newOrder();
        assertEquals(0, order.getIntValue("orderState"));
        assertEquals(0, new java.math.BigDecimal("49.40").compareTo(order.getBigDecimal("finalAmount")));
        assertEquals(2, order.getIntValue("sendType"));
        assertEquals("71001", order.getString("couponCustomerId"));
    }

    @Test
    public void aCouponOfYuanAndJiaoShowsItsWholeAmount() throws Exception {
        StandInServer.store().find("coupons", "couponId", 70001).put("couponAmount", new java.math.BigDecimal("9.50"));
        android.app.Dialog coupons = openCoupons(checkout(8, "59.40"), "可使用优惠券(1)");
        waitUntil(() -> FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "生鲜满减券") != null);
        View row = FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "生鲜满减券");
        while (row.findViewById(R.id.textviewamountcontentcoupon) == null) {
            row = (View) row.getParent();
        }
        assertEquals("9.5", ((TextView) row.findViewById(R.id.textviewamountcontentcoupon)).getText().toString());
    }

    /** The order the checkout made (it has a pay token). */
    static JSONObject newOrder() {
        for (JSONObject order : StandInServer.store().where("orders", "orderSource", "4")) {
            if (order.getString("payToken") != null) {
                return order;
            }
        }
        return null;
    }

    /** WeChat as the phone has it: the package with WeChat's signing certificate. */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's answer to a payment, as it starts the app's WXPayEntryActivity. */
    static Intent weChatPayResult(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(extras);
        String content = "weixin://sendresult";
        int sdkVersion = 0x27000D00;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void aWeChatPaymentPaidOnTheServerShowsTheResultScreen() throws Exception {
        installWeChat();
        AccountPayTransActivity pay = checkout();
        payWith(pay, "微信支付");
        // the app has the submit answer and has handed the payment to WeChat
        java.lang.reflect.Field token = AccountPayTransActivity.class.getDeclaredField("payTokenForPay");
        token.setAccessible(true);
        waitUntil(() -> newOrder() != null && newOrder().getString("payToken").equals(token.get(pay)));
        JSONObject order = newOrder();
        // the test alone marks the payment made
        StandInServer.store().find("payTokens", "payToken", order.getString("payToken")).put("paid", true);

        Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayResult(0)).setup();

        Intent next = waitForNextActivity(pay);
        assertEquals(AccountPayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_pay_resultflag", 0));
        assertEquals(11, order.getIntValue("orderState"));
    }

    @Test
    public void aPickUpPointIsChosenForTheCheckout() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // 8 bananas (54.40) and the freight (5.00)
        AccountPayTransActivity pay = checkout(8, "59.40");
        // the page shows the address, the product and the delivery row
        middleOnScreen(pay.findViewById(R.id.textviewplacedellerytrans));
        assertEquals("海景花园1栋101", text(pay, R.id.textviewplacedellerytrans));
        middleOnScreen(pay.findViewById(R.id.imageviewinsideaccountpay));
        middleOnScreen(pay.findViewById(R.id.supertextviewdeliverymethod));
        assertEquals("到店自提", text(pay, R.id.supertextviewdeliverymethod));

        // the delivery row opens the delivery panel, whose pick-up row opens the pick-up points
        touch(pay.findViewById(R.id.layoutdeliverymethod));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        androidx.recyclerview.widget.RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerviewindeliverydialog);
        waitUntil(() -> rows.getChildCount() > 0);
        touch(ShopTest.rowWith(rows, R.id.texttitledesadapter, "自提点"));
        Intent next = waitForNextActivity(pay);
        assertEquals(com.mimerel.dinggovern.ui.groupbuy.PickUpAddressActivity.class.getName(), next.getComponent().getClassName());
        com.mimerel.dinggovern.ui.groupbuy.PickUpAddressActivity points =
                Robolectric.buildActivity(com.mimerel.dinggovern.ui.groupbuy.PickUpAddressActivity.class, next).setup().get();
        ShopTest.waitFor(points, "海景花园南门自提点");
        // each point's box shows whether it is the checkout's point (the first, until another is picked)
        android.widget.CheckBox first = ShopTest.rowWith(points.findViewById(R.id.recyclerviewinpickup), R.id.textviewpickupname,
                "海景花园北门自提点").findViewById(R.id.imagepaymentselectinpickup);
        android.widget.CheckBox second = ShopTest.rowWith(points.findViewById(R.id.recyclerviewinpickup), R.id.textviewpickupname,
                "海景花园南门自提点").findViewById(R.id.imagepaymentselectinpickup);
        assertTrue(first.isChecked() && !second.isChecked());
        assertNotEquals(drawnColour(first), drawnColour(second));
        // a push past the last page adds no rows
        androidx.recyclerview.widget.RecyclerView list = points.findViewById(R.id.recyclerviewinpickup);
        int shown = list.getAdapter().getItemCount();
        drag(list, -300);
        tap(new View(points));
        assertEquals(shown, list.getAdapter().getItemCount());
        // a finger on a point's box picks that point
        touch(second);
        assertTrue(points.isFinishing());

        // the pick is back in the checkout's delivery panel
        TextView point = ShopTest.rowWith(rows, R.id.texttitledesadapter, "自提点").findViewById(R.id.texttitleinfoadapter);
        waitUntil(() -> "海景花园南门自提点".equals(point.getText().toString()));
        middleOnScreen(point);

        // the order keeps it and the coupon: paid later from the order's detail, the checkout has
        // the same point, the coupon checked in its panel and the amount less the coupon's 10.00
        touch(rows.getRootView().findViewById(R.id.layoutclosepaydelivery));
        waitUntil(() -> "海景花园南门自提点".equals(shop(pay).getDistributionModeVoList().get(0).getSendAndSelfPoint().getSelfMentionValue()));
        chooseCoupon(pay, "生鲜满减券");
        ShopTest.waitFor(pay, "¥49.40");
        payWith(pay, "支付宝支付");
        OrderTransActivity orders = Robolectric.buildActivity(OrderTransActivity.class, waitForNextActivity(pay)).setup().get();
        ShopTest.waitFor(orders, "订单编号：DD100005");
        touch(ShopTest.rowWith(orders.findViewById(R.id.recyclerViewinorderlistout), R.id.textViewTime, "订单编号：DD100005")
                .findViewById(R.id.textViewTime));
        Activity detail = Robolectric.buildActivity(com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity.class, waitForNextActivity(orders)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.buttongopay).isShown());
        touch(detail.findViewById(R.id.buttongopay));
        AccountPayTransActivity again = Robolectric.buildActivity(AccountPayTransActivity.class, waitForNextActivity(detail)).setup().get();
        ShopTest.waitFor(again, "到店自提");
        assertEquals("海景花园南门自提点", shop(again).getDistributionModeVoList().get(0).getSendAndSelfPoint().getSelfMentionValue());
        ShopTest.waitFor(again, "¥49.40");
        android.app.Dialog coupons = openCoupons(again, "可使用优惠券(1)");
        waitUntil(() -> FurnitureTest.viewWithText(coupons.getWindow().getDecorView(), "生鲜满减券") != null);
        assertTrue(couponBox(coupons, "生鲜满减券").isChecked());
    }

    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}