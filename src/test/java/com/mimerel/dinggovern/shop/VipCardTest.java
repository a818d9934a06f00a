/*
 * Robolectric tests for VIP cards: buying one from the mall screen and listing the owner's paid
 * card orders, card pages and order history. They reuse ShopTest's waits and row finders,
 * FurnitureTest's shown-text helpers and WebPagesTest's web-page helpers. A card's id travels
 * between screens as a string extra, extra_vipcardid, while the store's cardOrders rows hold it as
 * a number. payWith drives the pay dialog shared by both pay paths, and results are checked in
 * StandInServer's store and in the latest toast.
 */
package com.mimerel.dinggovern.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.person.OrderHistoryActivity;
import com.mimerel.dinggovern.ui.person.PersonDetailFeeActivity;
import com.mimerel.dinggovern.ui.person.PersonMallActivity;
import com.mimerel.dinggovern.ui.person.PersonNotesActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.usercenter.WebPagesTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * VIP cards: the community's cards by shop, a card's page, and buying it.
 */
public class VipCardTest extends AppTestBase {

    @Test
    public void aCardFromTheMallIsBoughtWithAlipayAndStaysUnpaid() throws Exception {
        // The permissions are granted on the application before any screen of the flow can ask for
        // them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        logInAsOwner();
        PersonMallActivity mall = Robolectric.buildActivity(PersonMallActivity.class).setup().get();
        ShopTest.waitFor(mall, "月度蔬菜卡");
        RecyclerView shops = mall.findViewById(R.id.recyclerviewinmall);
        // Only the first shop's card list is searched, so the card must belong to the mall's first
        // shop row.
        RecyclerView cards = shops.getChildAt(0).findViewById(R.id.recyclerviewinpersonmall);
        tap(ShopTest.rowWith(cards, R.id.textviewnameinmall, "月度蔬菜卡"));
        Intent next = waitForNextActivity(mall);
        // The id goes out as the string "801"; the order lookup below matches vipCardId as the
        // number 801.
        assertEquals("801", next.getStringExtra("extra_vipcardid"));

        PersonDetailFeeActivity card = Robolectric.buildActivity(PersonDetailFeeActivity.class, next).setup().get();
        ShopTest.waitFor(card, "99.00");
        assertTrue(FurnitureTest.shown(card, "详情") != null);
        // the wallet: the user has none, so the screen offers to open one
        payWith(card, "钱包支付");
        waitUntil(() -> FurnitureTest.shown(card, "您还未开通钱包，是否现在开通？") != null);
        // Closing the open-a-wallet offer leaves the card page ready for a second pay attempt.
        FurnitureTest.tapText(card, "关闭");
        payWith(card, "支付宝支付");

        // The Alipay path ends with a 支付失败 toast, yet an order row is already in cardOrders.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = StandInServer.store().find("cardOrders", "vipCardId", 801);
        // The order must exist and have paid false; a missing order also fails this check.
        assertTrue(order != null && !order.getBooleanValue("paid"));
    }

    /** Taps buy, picks the pay type by name in the list and confirms. */
    static void payWith(PersonDetailFeeActivity card, String payName) throws Exception {
        // Opens the pay dialog and waits for it, since it appears on the looper after the tap.
        tap(card.findViewById(R.id.supertextgoumaixufei));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView types = dialog.findViewById(R.id.listviewpaylistselect);
        // Only the list's laid-out rows are children; every row whose name matches gets its
        // content layout tapped, and with no match nothing is picked before the confirm.
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView name = types.getChildAt(i).findViewById(R.id.textviewpaynomal);
            if (payName.equals(name.getText().toString())) {
                tap(types.getChildAt(i).findViewById(R.id.layoutcontentciewnomal));
            }
        }
        tap(dialog.findViewById(R.id.textviewpaylijiselect));
    }

    @Test
    public void paidCardOrdersAndTheCardsOrderHistoryAreListed() throws Exception {
        // The home screen is kept for opening the member page from Mine further down.
        com.mimerel.dinggovern.ui.home.HomeMainActivity home = logInAsOwner();
        // nothing in the app opens the card orders; the web pages open the order history
        PersonNotesActivity notes = Robolectric.buildActivity(PersonNotesActivity.class).setup().get();
        ShopTest.waitFor(notes, "水果季卡");
        RecyclerView rows = notes.findViewById(R.id.recyclerviewinnotes);
        View row = ShopTest.rowWith(rows, R.id.textviewcategoryinadapter, "水果季卡");
        assertEquals("¥259", ((TextView) row.findViewById(R.id.textviewpriceinadapter)).getText().toString());
        assertEquals("2026-11-20", ((TextView) row.findViewById(R.id.textviewtimeinadapter)).getText().toString());

        // Mine's 我的会员 page: its buttons open a card's page and the cards' order history
        Activity member = Robolectric.buildActivity(WebViewNormalActivity.class, WebPagesTest.openFromMine(home, "我的会员")).setup().get();
        ShadowWebView page = WebPagesTest.webOf(member, "mWebView");
        WebPagesTest.loadedUrl(page);
        // card802 in the page starts card 802's page, with the id again as a string extra.
        WebPagesTest.tapInPage(page, "card802");
        Intent card = waitForNextActivity(member);
        assertEquals(PersonDetailFeeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("802", card.getStringExtra("extra_vipcardid"));
        // a moment later (the history button, like Mine's rows, ignores a second tap within 800 ms of
        // the wall clock)
        Thread.sleep(1000);
        // Thread.sleep moves the wall clock the guard reads, while idleFor moves Robolectric's
        // looper clock; both are needed before the second tap counts.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        WebPagesTest.tapInPage(page, "orderHistory");
        Intent next = waitForNextActivity(member);
        assertEquals(OrderHistoryActivity.class.getName(), next.getComponent().getClassName());
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, next).setup().get();
        // The history screen loads its orders on the looper, so the test waits for the order
        // number before checking the item count.
        ShopTest.waitFor(history, "订单编号：DD100002");
        assertTrue(com.mimerel.dinggovern.Screen.of(history).contains("共1件商品"));

        // the card's page counts its uses: one of its six
        PersonDetailFeeActivity held = Robolectric.buildActivity(PersonDetailFeeActivity.class, card).setup().get();
        ShopTest.waitFor(held, "已使用1次 / 剩余5次");
    }
}
