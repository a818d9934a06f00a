package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab after login and switching the community.
 */
public class HomeTest extends AppTestBase {

    /** What the list shows once scrolled to its end. */
    static String scrolledToEnd(Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
        return Screen.of(activity);
    }

    /** The shown text view whose text contains the given text, in the activity or its dialog. */
    static TextView findText(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView found = null;
        if (dialog != null && dialog.isShowing()) {
            found = findText(dialog.getWindow().getDecorView(), text);
        }
        return found != null ? found : findText(activity.getWindow().getDecorView(), text);
    }

    static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity activity, String text) throws Exception {
        View view = findText(activity, text);
        assertTrue("no row " + text + " in\n" + Screen.of(activity), view != null);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static HomeMainActivity homeLoaded() throws Exception {
        HomeMainActivity home = logInAsOwner();
        waitUntil(() -> Screen.of(home).contains("停水通知"));
        return home;
    }

    @Test
    public void homeShowsTheCommunitysPageAndTheUnreadCount() throws Exception {
        HomeMainActivity home = logInAsOwner();
        waitUntil(() -> Screen.of(home).contains("停水通知") && Session.get(home).getMessageNumber() == 2);
        String screen = Screen.of(home);
        assertTrue(screen.contains("海景花园社区店"));
        assertTrue(screen.contains("为民电话") && screen.contains("物业缴费"));
        assertTrue(screen.contains("置顶"));
        assertTrue(!screen.contains("电梯年检"));
        String below = scrolledToEnd(home, R.id.recyclerviewhome);
        assertTrue(below, below.contains("土鸡蛋") && below.contains("新鲜预售") && below.contains("海南香蕉"));
        assertEquals(2, Session.get(home).getMessageNumber());
    }

    @Test
    public void pickingAnotherCommunityReloadsHomeAndIsKeptForTheUser() throws Exception {
        HomeMainActivity home = homeLoaded();
        tap(home.findViewById(R.id.toolbar_titleinhome));
        Intent pick = waitForNextActivity(home);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(260, pick.getIntExtra("extra_jumpfrom_where", 0));

        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        waitUntil(() -> Screen.of(picker).contains("新安家园"));
        tap(findText(picker, "科技园社区店"));

        waitUntil(() -> Screen.of(home).contains("电梯年检"));
        assertTrue(!Screen.of(home).contains("停水通知"));
        assertEquals("102", Session.get(home).getCommunityId());
        assertEquals("科技园社区店", text(home, R.id.toolbar_titleinhome));
        JSONObject owner = StandInServer.store().find("users", "phone", StartAndLoginTest.OWNER_PHONE);
        waitUntil(() -> "102".equals(owner.getString("communityId")));
        owner.put("communityId", 101);
    }

    @Test
    public void thePickersOtherModesListTheirOwnCommunities() throws Exception {
        HomeMainActivity home = homeLoaded();
        Intent sameCompany = new Intent(home, CityPickerActivity.class).putExtra("extra_jumpfrom_where", 890);
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class, sameCompany).setup().get();
        waitUntil(() -> Screen.of(picker).contains("科技园社区店"));
        assertTrue(Screen.of(picker).contains("海景花园社区店") && !Screen.of(picker).contains("新安家园"));

        Intent uniview = new Intent(home, CityPickerActivity.class).putExtra("extra_jumpfrom_where", 2628);
        Activity univiewPicker = Robolectric.buildActivity(CityPickerActivity.class, uniview).setup().get();
        waitUntil(() -> Screen.of(univiewPicker).contains("新安家园"));
        assertTrue(Screen.of(univiewPicker).contains("海景花园") && !Screen.of(univiewPicker).contains("科技园"));

        Intent area = new Intent(home, CityPickerActivity.class).putExtra("extra_jumpfrom_where", 261)
                .putExtra("extra_houseauth_areaid", "440306");
        Activity areaPicker = Robolectric.buildActivity(CityPickerActivity.class, area).setup().get();
        waitUntil(() -> Screen.of(areaPicker).contains("新安家园"));
        assertTrue(!Screen.of(areaPicker).contains("海景花园"));
    }
}
