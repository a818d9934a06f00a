package com.mimerel.dinggovern.home;

import androidx.recyclerview.widget.RecyclerView;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Screen;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab after login: the community's banners, menu, notices and products, and the Mine
 * badge from the unread notifications.
 */
public class HomeTest extends AppTestBase {

    /** What the list shows once scrolled to its end. */
    static String scrolledToEnd(android.app.Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
        return Screen.of(activity);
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
}
