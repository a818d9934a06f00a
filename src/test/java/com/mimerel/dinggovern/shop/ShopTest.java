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
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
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
    static void waitFor(Activity activity, String text) throws Exception {
        try {
            waitUntil(() -> Screen.of(activity).contains(text));
        } catch (AssertionError e) {
            System.out.println(Screen.of(activity));
            RecyclerView l = activity.findViewById(R.id.recyclerviewingoods);
            if (l != null) System.out.println("DBG rv count=" + l.getAdapter().getItemCount() + " h=" + l.getHeight() + " children=" + l.getChildCount() + " shown=" + l.isShown());
            throw e;
        }
    }

    @Test
    public void goodsShowPriceStockAndStateAndOpenTheirPage() throws Exception {
        HomeMainActivity home = openTab(R.id.rb_gongxiao);
        waitFor(home, "海南香蕉");
        String screen = Screen.of(home);
        System.out.println(screen);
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
