/*
 * Opens the owner's shop order list in OrderTransActivity by intent with extra_order_state 219. It
 * follows an order to its detail to confirm receipt, pages the list past its end, and applies for
 * a return and then cancels it. Checks go both to the screen and to StandInServer's store records.
 * middleOnScreen is used where a view must actually be visible, not merely present. Rows and texts
 * are found with the helpers of ShopTest and FurnitureTest.
 */
package com.mimerel.dinggovern.shop;

import android.content.Intent;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.groupbuy.ApplyForDetailActivity;
import com.mimerel.dinggovern.ui.groupbuy.ApplyForGoodsActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.views.FJEditTextCountApply;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;

import dinggovern.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Orders: the tabs list the user's shop orders by state.
 */
public class OrderTest extends AppTestBase {

    @Test
    public void ordersListTheUsersShopOrders() throws Exception {
        logInAsOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTransActivity.class);
        // Both list tests open the screen with this extra and wait for DD100002 before touching
        // anything.
        intent.putExtra("extra_order_state", 219);
        OrderTransActivity orders = Robolectric.buildActivity(OrderTransActivity.class, intent).setup().get();
        ShopTest.waitFor(orders, "DD100002");
        String screen = com.mimerel.dinggovern.Screen.of(orders);
        assertTrue(screen, screen.contains("DD100001") && screen.contains("海南香蕉"));
        // JJ100003, a furniture order, must not be listed among the shop orders.
        assertTrue(screen, !screen.contains("JJ100003"));

        // the order to receive: its detail, then 确认收货
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.recyclerViewinorderlistout);
        // The price is found in two steps: first the outer row whose textViewTime reads
        // 订单编号：DD100001, then the 海南香蕉 row of that row's inner product list.
        android.widget.TextView price = ShopTest.rowWith(ShopTest.rowWith(list, R.id.textViewTime, "订单编号：DD100001")
                .findViewById(R.id.recyclerViewinorder), R.id.textvewititlenameinside, "海南香蕉").findViewById(R.id.textviewshoppriceinside);
        middleOnScreen(price);
        assertEquals("¥6.80", price.getText().toString());
        // Tapping the whole outer row opens the order's detail.
        tap(ShopTest.rowWith(list, R.id.textViewTime, "订单编号：DD100001"));
        Intent next = waitForNextActivity(orders);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        // 357911 appearing shows the detail has loaded its order.
        ShopTest.waitFor(detail, "357911");
        // below the header: the order's product, its count and the amount paid
        androidx.recyclerview.widget.RecyclerView rows = detail.findViewById(R.id.recyclerviewinorderdetail);
        // Drags up 300 pixels to bring the product rows below the header onto the screen.
        drag(rows, -300);
        android.view.View order = ShopTest.rowWith(rows, R.id.textViewTime, "订单编号：DD100001");
        android.view.View product = ShopTest.rowWith(order.findViewById(R.id.recyclerViewinorder), R.id.textvewititlenameinside, "海南香蕉");
        middleOnScreen(product.findViewById(R.id.textvewititlenameinside));
        middleOnScreen(product.findViewById(R.id.textviewcountrightinside));
        assertEquals("x2", ((android.widget.TextView) product.findViewById(R.id.textviewcountrightinside)).getText().toString());
        middleOnScreen(order.findViewById(R.id.textpricefinal));
        // The amount paid is the count times the list price: 2 × ¥6.80 = ¥13.60.
        assertEquals("¥13.60", ((android.widget.TextView) order.findViewById(R.id.textpricefinal)).getText().toString());
        tap(detail.findViewById(R.id.buttonconfirmreceipt));
        FurnitureTest.tapText(detail, "确定");
        // After confirmation, the stored orderState must reach 20, and the list screen behind must
        // show 已完成.
        waitUntil(() -> StandInServer.store().find("orders", "orderNo", "DD100001").getIntValue("orderState") == 20);
        ShopTest.waitFor(orders, "已完成");

        // nothing is left to pay: the to-pay tab says so
        touch(FurnitureTest.viewWithText(orders.findViewById(R.id.magic_indicator1), "待付款"));
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.id_viewpager);
        // Touching 待付款 must move the pager to page 1.
        waitUntil(() -> pager.getCurrentItem() == 1);
        // the pager slides on drawn frames, which this host does not draw: the frame after the slide
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // computeScroll applies the slide's end position once the main looper has run a second
        // ahead.
        pager.computeScroll();
        waitUntil(() -> FurnitureTest.viewWithText(orders.getWindow().getDecorView(), "暂无订单，快去下单吧~") != null);
        middleOnScreen(FurnitureTest.viewWithText(orders.getWindow().getDecorView(), "暂无订单，快去下单吧~"));
    }

    @Test
    public void aPushPastTheLastOrderKeepsTheOrdersShown() throws Exception {
        logInAsOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTransActivity.class);
        intent.putExtra("extra_order_state", 219);
        OrderTransActivity orders = Robolectric.buildActivity(OrderTransActivity.class, intent).setup().get();
        ShopTest.waitFor(orders, "DD100002");
        android.view.View page = orders.findViewById(R.id.recyclerViewinorderlistout);
        // Climbs from the list up to the pager's direct child, which is the page holding this list
        // and its refresh layout.
        while (page.getParent() != orders.findViewById(R.id.id_viewpager)) {
            page = (android.view.View) page.getParent();
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayoutinorder);
        // SmartRefreshLayout's enableLoadMore field is private, so it is read through reflection
        // to see when paging has ended.
        java.lang.reflect.Field loadMore = refresh.getClass().getDeclaredField("enableLoadMore");
        loadMore.setAccessible(true);
        // the next page is empty: paging ends, and the orders listed stay without the empty-list notice
        drag(page.findViewById(R.id.recyclerViewinorderlistout), -300);
        // The flag turns false once the empty next page has been loaded.
        waitUntil(() -> !loadMore.getBoolean(refresh));
        // The notice is searched for only inside this page, so a notice on another tab's page does
        // not fail the check.
        assertTrue(FurnitureTest.viewWithText(page, "暂无订单，快去下单吧~") == null);
    }

    @Test
    public void aReturnIsAppliedForFromTheOrderAndCancelledFromItsDetail() throws Exception {
        logInAsOwner();
        // an order of several products: the reason, the photos and 提交 come below them
        com.alibaba.fastjson.JSONArray products = StandInServer.store().find("orders", "orderNo", "DD100001").getJSONArray("orderDetails");
        for (String name : new String[] {"红富士苹果", "赣南脐橙", "阳光玫瑰葡萄"}) {
            // Each addition is a clone of the first product, so the original entry stays
            // unchanged. Each gets a detailId one above the list's size at the time it is added.
            com.alibaba.fastjson.JSONObject product = (com.alibaba.fastjson.JSONObject) products.getJSONObject(0).clone();
            product.put("detailId", products.size() + 1);
            product.put("productFullName", name);
            products.add(product);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("extra_order_number", "DD100001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        ShopTest.waitFor(detail, "357911");
        tap(detail.findViewById(R.id.buttonapplyfororder));
        Intent apply = waitForNextActivity(detail);
        ApplyForGoodsActivity goods = Robolectric.buildActivity(ApplyForGoodsActivity.class, apply).setup().get();
        ShopTest.waitFor(goods, "海南香蕉");

        // nothing chosen: refused before anything is sent
        FurnitureTest.tapText(goods, "提交");
        // With no row chosen, a notice appears and is closed with 关    闭; the store shows nothing
        // was sent.
        waitUntil(() -> FurnitureTest.shown(goods, "请勾选退货商品~") != null);
        FurnitureTest.tapText(goods, "关    闭");
        androidx.recyclerview.widget.RecyclerView rows = goods.findViewById(R.id.recyclerviewinapplyfor);
        // The touch goes to the row's textviewselectiteminapply, while the chosen state is read
        // from its CheckBox imageviewselectiteminapply.
        touch(ShopTest.rowWith(rows, R.id.textvewititlenameinapply, "海南香蕉").findViewById(R.id.textviewselectiteminapply));
        // the chosen row's box draws otherwise than an unchosen one's
        android.widget.CheckBox chosen = ShopTest.rowWith(rows, R.id.textvewititlenameinapply, "海南香蕉").findViewById(R.id.imageviewselectiteminapply);
        android.widget.CheckBox other = ShopTest.rowWith(rows, R.id.textvewititlenameinapply, "红富士苹果").findViewById(R.id.imageviewselectiteminapply);
        assertTrue(chosen.isChecked() && !other.isChecked());
        assertNotEquals(drawnColour(other), drawnColour(chosen));
        ((FJEditTextCountApply) goods.findViewById(R.id.textviewintroapply)).setText("香蕉坏了");
        // two photos from the album
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        androidx.recyclerview.widget.RecyclerView tiles = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) goods.findViewById(R.id.it_picker_viewapply)).getChildAt(0);
        // Drags the form up 600 pixels so the photo tiles come onto the screen.
        drag(goods.findViewById(R.id.textviewtoptips), -600);
        // Touching the last tile brings up the photo choice, where 相册选择 starts the album screen.
        touch(tiles.getChildAt(tiles.getChildCount() - 1));
        FurnitureTest.tapText(goods, "相册选择");
        // The album screen is started but never built; instead, its result is delivered below by
        // calling AlbumActivity.sResult directly.
        waitForNextActivity(goods);
        java.util.ArrayList<com.yanzhenjie.album.AlbumFile> photos = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "return" + i + ".png");
            // Each AlbumFile gets a real PNG in the app's cache, copied from
            // stubs/server/files/picture.png.
            java.nio.file.Files.copy(new java.io.File("stubs/server/files/picture.png").toPath(), file.toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            photos.add(new com.yanzhenjie.album.AlbumFile());
            photos.get(i).setPath(file.getPath());
        }
        com.yanzhenjie.album.app.album.AlbumActivity.sResult.onAction(photos);
        // Two photos bring the picker to three items, so there is one item beyond the photos.
        waitUntil(() -> tiles.getAdapter().getItemCount() == 3);
        touch(goods.findViewById(R.id.buttonapplysumbit));
        Intent applied = waitForNextActivity(goods);
        assertEquals("TH100001", applied.getStringExtra("extra_order_returnapplyno"));
        // Only the one chosen row is sent, so orderDetailIds holds a single id, and both photos
        // arrive in imgList.
        assertEquals("1", StandInServer.store().find("returnApplies", "returnApplyNo", "TH100001").getString("orderDetailIds"));
        assertEquals(2, StandInServer.store().find("returnApplies", "returnApplyNo", "TH100001").getJSONArray("imgList").size());

        ApplyForDetailActivity returned = Robolectric.buildActivity(ApplyForDetailActivity.class, applied).setup().get();
        ShopTest.waitFor(returned, "香蕉坏了");
        touch(FurnitureTest.shown(returned, "取消申请"));
        FurnitureTest.tapText(returned, "确定");
        // Cancelling from the return's detail moves the stored applyState to 5.
        waitUntil(() -> StandInServer.store().find("returnApplies", "returnApplyNo", "TH100001").getIntValue("applyState") == 5);
    }
}
