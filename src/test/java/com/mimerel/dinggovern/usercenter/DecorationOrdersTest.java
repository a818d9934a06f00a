/*
 * Robolectric tests for decoration orders opened from the Mine tab: the order list with its
 * load-more paging, an order's detail and project page, and paying an unpaid order. The list's
 * first page holds five rows and a push up at the end asks for the next page, which adds one more;
 * a further push adds nothing. Screens are opened through WebPagesTest.open and closed again after
 * each test, and most checks read the screen text or StandInServer's store once a wait has passed.
 * The pay test opens the detail directly by order id and follows it to the decoration pay screen
 * with a coupon chosen.
 */
package com.mimerel.dinggovern.usercenter;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Screen;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.AccountPayDecorActivity;
import com.mimerel.dinggovern.ui.usercenter.DecorationActivity;
import com.mimerel.dinggovern.ui.usercenter.DecorationDetailActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Decoration orders from Mine: the list pages by the last order's id, the detail shows one order,
 * its project opens the project page, and paying an unpaid order answers unpaid.
 */
public class DecorationOrdersTest extends AppTestBase {

    @org.junit.After
    public void closeScreens() throws Exception {
        // Runs after every test, closing what WebPagesTest.open started so screens do not carry
        // into the next test.
        WebPagesTest.closeOpened();
    }

    static DecorationActivity openDecorationOrders(HomeMainActivity home) throws Exception {
        // The Mine tab's rl_daishouhuo row starts the decoration order list; its intent is caught
        // and the screen built from it.
        tap(WebPagesTest.openMine(home).findViewById(R.id.rl_daishouhuo));
        Intent intent = waitForNextActivity(home);
        return WebPagesTest.open(DecorationActivity.class, intent);
    }

    /** Pushes the list up past its end, as a finger does to load more. */
    static void pushUp(View view) {
        // Every event shares the one timestamp t, so the gesture carries distance but no elapsed
        // time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        // Moves from 560 up to 200 in steps of 40, ten moves in all, after a down at 600: 400 px
        // upwards in total before the up at 200.
        for (int y = 560; y >= 200; y -= 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
        // Runs whatever the gesture queued, such as the load-more request, on the main looper.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theListPagesAndTheDetailShowsTheOrderAndItsProject() throws Exception {
        DecorationActivity list = openDecorationOrders(logInAsOwner());
        RecyclerView rows = list.findViewById(R.id.recyclerviewindecoration);
        // The first page holds five orders; the wait passes only once the adapter has all of them.
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        WebPagesTest.layOut(list.getWindow().getDecorView());
        String first = Screen.of(list);
        assertTrue(first, first.contains("订单编号：ZX202612100007"));
        assertTrue(first.contains("装修方案：北欧简约全屋翻新"));
        assertTrue("the next order's row shows below", first.contains("订单编号：ZX202612030006"));
        // An order belonging to another user must not appear in the owner's list.
        assertFalse("another user's order", first.contains("ZX202611120003"));

        // scrolled to the end, a push up loads the next page
        rows.scrollToPosition(4);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pushUp(list.findViewById(R.id.refreshLayoutindecoration));
        waitUntil(() -> rows.getAdapter().getItemCount() == 6);
        WebPagesTest.layOut(list.getWindow().getDecorView());
        // The sixth item, index 5, is the one the second page added; the adapter is read directly
        // because the row may not be laid out.
        assertEquals("ZX202611010001", ((com.mimerel.dinggovern.response.DecorationBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getItem(5)).getOrderNo());
        // a further push finds no more orders: the rows stay, with no empty-list notice
        rows.scrollToPosition(5);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pushUp(list.findViewById(R.id.refreshLayoutindecoration));
        // Nothing changes on screen when the answer is empty, so the test waits 1.5 s of wall
        // clock and then checks that no empty-list notice appeared.
        long answered = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertFalse(Screen.of(list).contains("暂无订单"));
        // Back at the top and laid out again, so the first order's row is a child the text search
        // can find.
        rows.scrollToPosition(0);
        WebPagesTest.layOut(rows);

        // the newest order, waiting for payment
        tap(WebPagesTest.rowOf(WebPagesTest.withText(rows, "订单编号：ZX202612100007")));
        DecorationDetailActivity detail = WebPagesTest.open(DecorationDetailActivity.class, waitForNextActivity(list));
        waitUntil(() -> Screen.of(detail).contains("ZX202612100007"));
        WebPagesTest.layOut(detail.getWindow().getDecorView());
        String shown = Screen.of(detail);
        assertTrue(shown, shown.contains("待支付"));
        assertTrue(shown.contains("海景花园"));
        assertTrue(shown.contains("1栋101"));
        assertTrue(shown.contains("张三  13800138000"));
        assertTrue(shown, shown.contains("¥58000.00"));
        // An order waiting for payment shows its pay button; the pay test below relies on that
        // too.
        assertTrue(detail.findViewById(R.id.buttonlijipayindecor).isShown());

        // the project row opens the project's page for this order
        RecyclerView projectRows = detail.findViewById(R.id.recyclerViewindecorationdetail);
        tap(WebPagesTest.rowOf(WebPagesTest.withText(projectRows, "装修方案：北欧简约全屋翻新")));
        Intent project = waitForNextActivity(detail);
        // The project page opens as WebViewNormalActivity with extra_webview_flag 6.
        assertEquals(6, project.getIntExtra("extra_webview_flag", 0));
        WebViewNormalActivity page = WebPagesTest.open(WebViewNormalActivity.class, project);
        // The HTML is fetched from the URL the web view loaded, since the page's content is not
        // rendered here.
        String html = WebPagesTest.fetch(WebPagesTest.loadedUrl(WebPagesTest.webOf(page, "mWebView")));
        assertTrue(html.contains("拆旧、水电改造"));
    }

    /** Paying through the decoration pay screen answers unpaid; the order stays unpaid. */
    @Test
    public void payingAnOrderAnswersUnpaid() throws Exception {
        logInAsOwner();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opening the detail directly by extra_order_id "9107" skips the list; that id's order is
        // the one numbered ZX202612100007.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorationDetailActivity.class)
                .putExtra("extra_order_id", "9107");
        DecorationDetailActivity detail = WebPagesTest.open(DecorationDetailActivity.class, intent);
        waitUntil(() -> detail.findViewById(R.id.buttonlijipayindecor).isShown());
        tap(detail.findViewById(R.id.buttonlijipayindecor));
        Intent payIntent = waitForNextActivity(detail);
        assertEquals("ZX202612100007", payIntent.getStringExtra("extra_orderno"));

        // The pay intent's extra_orderno is what the pay screen uses to load the order and its
        // project.
        AccountPayDecorActivity pay = WebPagesTest.open(AccountPayDecorActivity.class, payIntent);
        waitUntil(() -> pay.findViewById(R.id.layoutpaysureder).isShown());
        WebPagesTest.layOut(pay.getWindow().getDecorView());
        assertTrue(Screen.of(pay), Screen.of(pay).contains("北欧简约全屋翻新"));
        // the user's coupons are offered: the coupon row opens their panel, where one is touched
        // and the panel's button takes it
        assertTrue(Screen.of(pay), Screen.of(pay).contains("请选择优惠券"));
        // the window takes its own size again; a push brings the coupon row up
        pay.getWindow().getDecorView().requestLayout();
        drag(pay.findViewById(R.id.scrollviewinder), -300);
        // the page slides on drawn frames, which this host does not draw: the frame after the slide
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pay.findViewById(R.id.scrollviewinder).computeScroll();
        // The coupon row is touched only after the scroll has settled, when it is on screen.
        touch(pay.findViewById(R.id.rl_paycouponinder));
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog coupons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        touch(WebPagesTest.withText(coupons.getWindow().getDecorView(), "家居满减券"));
        touch(WebPagesTest.withText(coupons.getWindow().getDecorView(), "确定"));
        tap(pay.findViewById(R.id.buttonnextroundinpaymentder));

        waitUntil(() -> "支付失败".equals(WebPagesTest.lastToast()));
        // orderStatus stays 0 while payToken is set and couponCustomerId 71002 is recorded: the
        // pay request reached the store with the chosen coupon, yet the order stays unpaid.
        assertEquals(0, StandInServer.store().find("decorationOrders", "orderNo", "ZX202612100007").getIntValue("orderStatus"));
        assertTrue(StandInServer.store().find("decorationOrders", "orderNo", "ZX202612100007").getString("payToken") != null);
        assertEquals("71002", StandInServer.store().find("decorationOrders", "orderNo", "ZX202612100007").getString("couponCustomerId"));
    }
}
