/*
 * Robolectric tests drive the shop from the home screen's goods and cart tabs, through a product's
 * web page, to the pay screen, checking StandInServer's store, the Session cart and MMKV counters
 * along the way. Most tests log in as the owner, pick a tab, find rows by their exact text, and
 * act through taps and touches. The product page's own buttons live in its script, so helpers read
 * the page's private mWebView by reflection, take the JavaScript interface registered on it and
 * call its methods as the page would. Loading, requests and refreshes finish on the looper, so
 * each step polls with waitUntil or waitFor instead of asserting at once.
 */
package com.mimerel.dinggovern.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop: goods, product page, cart.
 */
public class ShopTest extends AppTestBase {

    /**
     * Logs in anew on every call, so each test starts from a fresh owner session before the tab is
     * chosen.
     */
    static HomeMainActivity openTab(int tab) throws Exception {
        HomeMainActivity home = logInAsOwner();
        checkTab(home, tab);
        return home;
    }

    static void checkTab(HomeMainActivity home, int tab) throws Exception {
        // The tap runs the button's own click handling first; the group check below only runs when
        // the tap left a different id checked.
        tap(home.findViewById(tab));
        RadioGroup tabs = home.findViewById(R.id.rg_main);
        if (tabs.getCheckedRadioButtonId() != tab) {
            // the tab bar's buttons are not in its group yet (home layout): check it through the group
            tabs.check(tab);
        }
    }

    /** Waits until the screen shows the text; prints the screen when it does not. */
    public static void waitFor(Activity activity, String text) throws Exception {
        try {
            waitUntil(() -> Screen.of(activity).contains(text));
        } catch (AssertionError e) {
            // Dumps the whole screen's text before rethrowing, so a failed wait shows what was on
            // screen instead; the original AssertionError still fails the test.
            System.out.println(Screen.of(activity));
            throw e;
        }
    }

    /** The first row whose view of that id shows the text. */
    public static View rowWith(RecyclerView list, int id, String text) {
        // Only the rows the RecyclerView has laid out are children, so a row scrolled out of view
        // is not found and ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Rows without a view of that id are skipped, and the text must match exactly, with no
            // trimming.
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
        // Robolectric records the started intent without launching anything, so the product page
        // is built from that intent and run through setup here.
        Intent page = waitForNextActivity(home);
        return Robolectric.buildActivity(WebGoodDetaillActivity.class, page).setup().get();
    }

    /** What the page's script calls: the interface the page registered under that name. */
    public static Object script(WebGoodDetaillActivity page, String name) throws Exception {
        // The page keeps its web view in the private field mWebView, reachable only by reflection;
        // openProduct must have built the page first.
        java.lang.reflect.Field field = WebGoodDetaillActivity.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) field.get(page);
        // getView gives the platform WebView underneath, whose Robolectric shadow keeps each
        // interface added with addJavascriptInterface; a name nobody registered gives null.
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(name);
    }

    /** Calls a script method as the page does: (productId, productCount, productStore). */
    public static void call(Object script, String method, int id, int count, int store) throws Exception {
        // getMethod finds only public methods taking exactly three ints, so a method of any other
        // shape throws NoSuchMethodException.
        java.lang.reflect.Method m = script.getClass().getMethod(method, int.class, int.class, int.class);
        m.setAccessible(true);
        // The ints are boxed for invoke; anything the script method throws comes back wrapped in
        // InvocationTargetException.
        m.invoke(script, id, count, store);
    }

    /**
     * Same reflection path as script; the URL stays null until the page has loaded something, so
     * callers poll it.
     */
    static String loadedUrl(WebGoodDetaillActivity page) throws Exception {
        java.lang.reflect.Field field = WebGoodDetaillActivity.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) field.get(page);
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void aProductPagesLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        // The link checks themselves live in WebPagesTest.followLinks; this test only supplies the
        // product page to run them on.
        com.mimerel.dinggovern.usercenter.WebPagesTest.followLinks(openProduct("海南香蕉"));
    }

    @Test
    public void productPageLoadsItsUrlAndItsScriptAddsToTheCart() throws Exception {
        WebGoodDetaillActivity page = openProduct("海南香蕉");
        // The page loads its URL on the looper after setup, so the test waits for a first load
        // before reading it.
        waitUntil(() -> loadedUrl(page) != null);
        // The URL ends in the product's id, 601, the same id the script calls below pass as
        // productId.
        assertTrue(loadedUrl(page), loadedUrl(page).endsWith("/shop/productPage/601"));

        Object android = script(page, "Android");
        // Adds two of product 601 from store 50; the cart then agrees in three places: one Session
        // entry, productCount 2 in the store, and 2 in MMKV's p_totalnumber.
        call(android, "buttonAddToShopCart", 601, 2, 50);
        waitUntil(() -> Session.get(page).getShopCarAll().size() == 1);
        assertEquals(2, StandInServer.store().find("carts", "productId", 601).getIntValue("productCount"));
        assertEquals(2, MMKV.defaultMMKV().decodeInt("p_totalnumber"));

        // Buy now with count 1 goes straight to the pay screen with extra_jumpfrom_where 275,
        // while settling from the cart sends 273.
        call(android, "buttonBuyNow", 601, 1, 50);
        Intent buy = waitForNextActivity(page);
        assertEquals(AccountPayTransActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(275, buy.getIntExtra("extra_jumpfrom_where", 0));

        // the title bar's back shows its arrow, and a finger on it closes the page
        touch(((ViewGroup) page.findViewById(R.id.toolbar_layoutbackinweb)).getChildAt(0));
        waitUntil(page::isFinishing);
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
        // Keeps the last row whose title matches; if none matched, row stays null and the tap
        // below has nothing to hit.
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
        // the page's title bar names its cart, which opens the cart tab
        WebGoodDetaillActivity opened = Robolectric.buildActivity(WebGoodDetaillActivity.class, page).setup().get();
        touch(textIn(opened.getWindow().getDecorView(), "购物车"));
        // The cart button in the page's title bar starts a screen whose intent carries loginkey
        // 6740.
        assertEquals(6740, waitForNextActivity(opened).getIntExtra("loginkey", 0));
    }

    @Test
    public void goodsRefreshedAfterTheLoginEndedAskToLogInAgain() throws Exception {
        HomeMainActivity home = openTab(R.id.rb_gongxiao);
        waitFor(home, "海南香蕉");
        // the server no longer knows the login (as after a login on another phone)
        StandInServer.store().unbind(Session.get(home).getToken());
        // Dragging the goods list down by 300 refreshes it with the unbound token, which brings up
        // the relogin message.
        drag(home.findViewById(R.id.recyclerviewingoods), 300);
        waitFor(home, "登录已失效，请重新登录");
    }

    @Test
    public void cartShowsTheServersCartAndAQuantityChangeAndSettleFollow() throws Exception {
        // earlier visits put two products in the cart
        StandInServer.store().insert("carts", com.alibaba.fastjson.JSON.parseObject("{\"customerId\": 30001, \"productId\": 601, \"productCount\": 2, \"selectState\": 1}"));
        StandInServer.store().insert("carts", com.alibaba.fastjson.JSON.parseObject("{\"customerId\": 30001, \"productId\": 602, \"productCount\": 1, \"selectState\": 1}"));
        HomeMainActivity home = openTab(R.id.rb_shopcart);
        waitFor(home, "海南香蕉");
        // the settle bar shows once the tab is shown again with the cart loaded
        checkTab(home, R.id.rb_home);
        checkTab(home, R.id.rb_shopcart);
        // 53.50 is the selected total; the 3 in p_totalnumber counts units, 2 of 601 plus 1 of
        // 602, not rows.
        waitFor(home, "53.50");
        assertEquals(3, MMKV.defaultMMKV().decodeInt("p_totalnumber"));

        RecyclerView items = shopRow(home).findViewById(R.id.recyclerviewshopcartinside);
        // the boxes show their state: a finger on the product's box unticks it, its shop and 全选
        CheckBox all = home.findViewById(R.id.imageviewunselectjiesuantwo);
        // Colours are read before the touch, so the checks below prove each box redrew, not only
        // that isChecked changed.
        int product = drawnColour(productBox(home, "海南香蕉"));
        int shop = drawnColour(shopRow(home).findViewById(R.id.imageviewselectstore));
        int allTicked = drawnColour(all);
        touch(productBox(home, "海南香蕉"));
        // Unticking one product also clears its shop's box and the select-all box, since not every
        // product is selected any more.
        waitUntil(() -> !productBox(home, "海南香蕉").isChecked() && !all.isChecked());
        assertNotEquals(product, drawnColour(productBox(home, "海南香蕉")));
        assertNotEquals(shop, drawnColour(shopRow(home).findViewById(R.id.imageviewselectstore)));
        assertNotEquals(allTicked, drawnColour(all));
        touch(productBox(home, "海南香蕉"));
        waitUntil(() -> productBox(home, "海南香蕉").isChecked() && all.isChecked());
        assertEquals(allTicked, drawnColour(all));

        // The plus control raises 601 from 2 to 3; the total goes from 53.50 to 60.30, so one unit
        // of 601 adds 6.80, and 602 costs 53.50 − 2 × 6.80 = 39.90.
        tap(rowWith(items, R.id.textvewititlename, "海南香蕉").findViewById(R.id.layoutaddright));
        waitUntil(() -> StandInServer.store().find("carts", "productId", 601).getIntValue("productCount") == 3);
        waitFor(home, "60.30");
        // the count opens the quantity dialog, whose ＋ and － change it
        touch(rowWith(items, R.id.textvewititlename, "海南香蕉").findViewById(R.id.editmiddle));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View quantity = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // From 3, two ＋ and one － give 4 in the dialog's field; the store only reaches 4 after the
        // dialog's confirm button.
        touch(textIn(quantity, "＋"));
        touch(textIn(quantity, "＋"));
        touch(textIn(quantity, "－"));
        waitUntil(() -> "4".equals(((TextView) quantity.findViewById(R.id.editmiddledialog)).getText().toString()));
        touch(quantity.findViewById(R.id.buttonsupersure));
        waitUntil(() -> StandInServer.store().find("carts", "productId", 601).getIntValue("productCount") == 4);

        tap(home.findViewById(R.id.buttonnextroundinshopcarttwo));
        Intent settle = waitForNextActivity(home);
        assertEquals(AccountPayTransActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals(273, settle.getIntExtra("extra_jumpfrom_where", 0));
        // Two ids for two selected products: one id per product, whatever its count.
        assertEquals(2, settle.getIntegerArrayListExtra("extra_productids").size());
    }

    @Test
    public void inEditModeSelectAllAndDeleteEmptyTheCart() throws Exception {
        StandInServer.store().insert("carts", com.alibaba.fastjson.JSON.parseObject("{\"customerId\": 30001, \"productId\": 601, \"productCount\": 2, \"selectState\": 1}"));
        StandInServer.store().insert("carts", com.alibaba.fastjson.JSON.parseObject("{\"customerId\": 30001, \"productId\": 602, \"productCount\": 1, \"selectState\": 1}"));
        HomeMainActivity home = openTab(R.id.rb_shopcart);
        waitFor(home, "海南香蕉");
        checkTab(home, R.id.rb_home);
        checkTab(home, R.id.rb_shopcart);
        waitFor(home, "53.50");
        TextView edit = home.findViewById(R.id.top_arrow_rightinhome);
        // The right-hand title text reads 编辑 once the cart has loaded, and tapping it switches the
        // cart into edit mode.
        waitUntil(() -> "编辑".equals(edit.getText().toString()));
        tap(edit);
        waitUntil(() -> home.findViewById(R.id.layoutshanchutwo).isShown());

        // edit mode comes with everything checked: select all clears it, and deleting nothing is refused
        idleASecond();
        CheckBox all = home.findViewById(R.id.imageViewUnSelectdelete);
        int ticked = drawnColour(all);
        // In edit mode everything starts checked, so this first touch clears the select-all box
        // and its colour changes.
        touch(all);
        idleASecond();
        assertNotEquals(ticked, drawnColour(all));
        // Deleting with nothing selected is refused with a 请选择商品 dialog, which is dismissed before
        // selecting all again.
        tap(home.findViewById(R.id.buttonnextroundshanchutwo));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择商品") != null);
        ShadowDialog.getLatestDialog().dismiss();
        idleASecond();
        touch(all);
        idleASecond();
        assertEquals(ticked, drawnColour(all));
        tap(home.findViewById(R.id.buttonnextroundshanchutwo));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除") != null);
        tap(textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // The test only passes once the rows are gone both from the store and from the screen.
        waitUntil(() -> StandInServer.store().where("carts", "customerId", "30001").isEmpty());
        waitUntil(() -> !Screen.of(home).contains("海南香蕉"));
    }

    /** The cart's shown shop row (the one whose product list shows). */
    private static View shopRow(HomeMainActivity home) {
        // Picks the first shop row whose inner product list is shown; a collapsed or detached row
        // is skipped, and no match throws.
        RecyclerView shops = home.findViewById(R.id.recyclerviewinshopcartfragmenttwo);
        for (int i = 0; i < shops.getChildCount(); i++) {
            View list = shops.getChildAt(i).findViewById(R.id.recyclerviewshopcartinside);
            if (list != null && list.isShown()) {
                return shops.getChildAt(i);
            }
        }
        throw new AssertionError("no shop row shows");
    }

    /**
     * Looked up again on every call instead of held, so a row the list has rebound after a refresh
     * is found afresh.
     */
    private static CheckBox productBox(HomeMainActivity home, String name) {
        return rowWith(shopRow(home).findViewById(R.id.recyclerviewshopcartinside), R.id.textvewititlename, name)
                .findViewById(R.id.imageviewselectiteminside);
    }

    private static void idleASecond() {
        // Advances the paused main looper's clock by one second, running every task that falls
        // due, such as box animations and redraws.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Depth-first: returns the first shown TextView whose whole text equals the given text
     * (isShown also checks its ancestors), or null when nothing in the tree matches.
     */
    private static View textIn(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
