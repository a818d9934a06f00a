package com.mimerel.dinggovern.shop;

import android.content.Intent;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.groupbuy.OrderDetailActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;

import dinggovern.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Orders: the tabs list the user's shop orders by state.
 */
public class OrderTest extends AppTestBase {

    @Test
    public void ordersListTheUsersShopOrders() throws Exception {
        logInAsOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTransActivity.class);
        intent.putExtra("extra_order_state", 219);
        OrderTransActivity orders = Robolectric.buildActivity(OrderTransActivity.class, intent).setup().get();
        ShopTest.waitFor(orders, "DD100002");
        String screen = com.mimerel.dinggovern.Screen.of(orders);
        assertTrue(screen, screen.contains("DD100001") && screen.contains("海南香蕉"));
        assertTrue(screen, !screen.contains("JJ100003"));

        // the order to receive: its detail, then 确认收货
        androidx.recyclerview.widget.RecyclerView list = orders.findViewById(R.id.recyclerViewinorderlistout);
        tap(ShopTest.rowWith(list, R.id.textViewTime, "订单编号：DD100001"));
        Intent next = waitForNextActivity(orders);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        ShopTest.waitFor(detail, "357911");
        tap(detail.findViewById(R.id.buttonconfirmreceipt));
        FurnitureTest.tapText(detail, "确定");
        waitUntil(() -> StandInServer.store().find("orders", "orderNo", "DD100001").getIntValue("orderState") == 20);
        ShopTest.waitFor(orders, "已完成");
    }
}
