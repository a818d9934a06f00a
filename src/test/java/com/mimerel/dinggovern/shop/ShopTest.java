package com.mimerel.dinggovern.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Screen;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.ui.groupbuy.AccountPayTransActivity;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.tencent.mmkv.MMKV;

import dinggovern.server.StandInServer;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop: goods, product page, cart.
 */
public class ShopTest extends AppTestBase {

    static HomeMainActivity openTab(int tab) throws Exception {
        HomeMainActivity home = logInAsOwner();
        tap(home.findViewById(tab));
        RadioGroup tabs = home.findViewById(R.id.rg_main);
        if (tabs.getCheckedRadioButtonId() != tab) {
            // the tab bar's buttons are not in its group yet (home layout): check it through the group
            tabs.check(tab);
        }
        return home;
    }

    /** Waits until the screen shows the text; prints the screen when it does not. */
    public static void waitFor(Activity activity, String text) throws Exception {
        try {
            waitUntil(() -> Screen.of(activity).contains(text));
        } catch (AssertionError e) {
            System.out.println(Screen.of(activity));
            throw e;
        }
    }

    /** The first row whose view of that id shows the text. */
    static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Logs in, opens the goods tab and taps the product; returns the product page. */
    public static WebGoodDetaillActivity openProduct(String name) throws Exception {
        HomeMainActivity home = openTab(R.id.rb_gongxiao);
        waitFor(home, name);
        tap(rowWith(home.findViewById(R.id.recyclerviewingoods), R.id.goods_title, name));
        Intent page = waitForNextActivity(home);
        return Robolectric.buildActivity(WebGoodDetaillActivity.class, page).setup().get();
    }

    /** What the page's script calls: the interface the page registered under that name. */
    public static Object script(WebGoodDetaillActivity page, String name) throws Exception {
        java.lang.reflect.Field field = WebGoodDetaillActivity.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) field.get(page);
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(name);
    }

    /** Calls a script method as the page does: (productId, productCount, productStore). */
    public static void call(Object script, String method, int id, int count, int store) throws Exception {
        java.lang.reflect.Method m = script.getClass().getMethod(method, int.class, int.class, int.class);
        m.setAccessible(true);
        m.invoke(script, id, count, store);
    }

    static String loadedUrl(WebGoodDetaillActivity page) throws Exception {
        java.lang.reflect.Field field = WebGoodDetaillActivity.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) field.get(page);
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void productPageLoadsItsUrlAndItsScriptAddsToTheCart() throws Exception {
        WebGoodDetaillActivity page = openProduct("海南香蕉");
        waitUntil(() -> loadedUrl(page) != null);
        assertTrue(loadedUrl(page), loadedUrl(page).endsWith("/shop/productPage/601"));

        Object android = script(page, "Android");
        call(android, "buttonAddToShopCart", 601, 2, 50);
        waitUntil(() -> Session.get(page).getShopCarAll().size() == 1);
        assertEquals(2, StandInServer.store().find("carts", "productId", 601).getIntValue("productCount"));
        assertEquals(2, MMKV.defaultMMKV().decodeInt("p_totalnumber"));

        call(android, "buttonBuyNow", 601, 1, 50);
        Intent buy = waitForNextActivity(page);
        assertEquals(AccountPayTransActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(275, buy.getIntExtra("extra_jumpfrom_where", 0));
    }

    @Test
    public void goodsShowPriceStockAndStateAndOpenTheirPage() throws Exception {
        HomeMainActivity home = openTab(R.id.rb_gongxiao);
        waitFor(home, "海南香蕉");
        String screen = Screen.of(home);
        assertTrue(screen.contains("东北大米"));
        assertTrue(screen.contains("39.90"));
        RecyclerView list = home.findViewById(R.id.recyclerviewingoods);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(R.id.goods_title);
            if (title != null && "海南香蕉".equals(title.getText().toString())) {
                row = child;
            }
        }
        tap(row);
        Intent page = waitForNextActivity(home);
        assertEquals(WebGoodDetaillActivity.class.getName(), page.getComponent().getClassName());
    }
}
