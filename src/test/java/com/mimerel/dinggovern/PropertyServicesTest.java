package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.parkmanagement.ParkingActivity;
import com.mimerel.dinggovern.parkmanagement.ParkingBundleActivity;
import com.mimerel.dinggovern.parkmanagement.ParkingSelectSpaceActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsDetailActivity;
import com.mimerel.dinggovern.ui.suggestion.SuggestionsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import dinggovern.server.StandInServer;

import static com.mimerel.dinggovern.PropertyTest.findText;
import static com.mimerel.dinggovern.PropertyTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parking, suggestions, enforcement reports and publishing a house to rent.
 */
public class PropertyServicesTest extends AppTestBase {

    @Test
    public void aPlateTypedOnThePlateKeyboardIsBoundToASpaceAndThenDeleted() throws Exception {
        logInAsOwner();
        ParkingActivity parking = Robolectric.buildActivity(ParkingActivity.class).setup().get();
        RecyclerView spaces = parking.findViewById(R.id.recyclerviewparking);
        waitUntil(() -> rowWithText(spaces, "地下一层 B1-019") != null);

        tap(findText(parking.getWindow().getDecorView(), "添加", true));
        ParkingSelectSpaceActivity select = Robolectric.buildActivity(ParkingSelectSpaceActivity.class,
                waitForNextActivity(parking)).setup().get();
        RecyclerView choices = select.findViewById(R.id.recyclerviewparkspace);
        waitUntil(() -> rowWithText(choices, "地下一层 B1-019") != null);
        tap(rowWithText(choices, "地下一层 B1-019").findViewById(R.id.textviewspacein));
        ParkingBundleActivity bundle = Robolectric.buildActivity(ParkingBundleActivity.class,
                waitForNextActivity(select)).setup().get();

        View plate = bundle.findViewById(R.id.etplatenumber);
        long now = SystemClock.uptimeMillis();
        plate.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (String key : new String[]{"粤", "B", "6", "6", "8", "8", "8"}) {
            findText(bundle.getWindow().getDecorView(), key, true).performClick();
        }
        assertEquals("粤B66888", text(bundle, R.id.etplatenumber));
        tap(bundle.findViewById(R.id.btnsubmit));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getActionButton(DialogAction.POSITIVE));
        Intent back = waitForNextActivity(bundle);
        assertEquals(ParkingActivity.class.getName(), back.getComponent().getClassName());
        List<JSONObject> cars = StandInServer.store().where("carNos", "parkingSpaceId", 3102);
        assertEquals("粤B66888", cars.get(0).getString("carNo"));

        // the list the app returns to shows every space open with its plates; a plate's delete
        // button removes it
        ParkingActivity list = Robolectric.buildActivity(ParkingActivity.class, back).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerviewparking);
        waitUntil(() -> rowWithText(rows, "地下一层 B1-019") != null);
        waitUntil(() -> rowWithText(rows, "粤B66888") != null);
        tap(rowWithText(rows, "粤B66888").findViewById(R.id.frameimageview));
        MaterialDialog delete = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.of(list).contains("粤B66888,未在库状态可删除！"));
        tap(delete.getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> StandInServer.store().where("carNos", "parkingSpaceId", 3102).isEmpty());
        waitUntil(() -> rowWithText(rows, "地下一层 B1-019") != null && rowWithText(rows, "粤B66888") == null);
    }

    @Test
    public void openingAHandledSuggestionShowsItsHandlingAndMarksItRead() throws Exception {
        logInAsOwner();
        // the list is opened by the submission web page's "我的提交"; started here from its intent
        SuggestionsListActivity list = Robolectric.buildActivity(SuggestionsListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerviewinsuggestions);
        waitUntil(() -> rowWithText(rows, "楼道垃圾没有及时清理") != null);
        assertTrue(findText(rowWithText(rows, "小区草坪需要修剪"), "待处理") != null);
        View dot = rowWithText(rows, "楼道垃圾没有及时清理").findViewById(R.id.imageviewmessagenotice);
        assertEquals(View.VISIBLE, dot.getVisibility());

        tap(rowWithText(rows, "楼道垃圾没有及时清理"));
        SuggestionsDetailActivity detail = Robolectric.buildActivity(SuggestionsDetailActivity.class,
                waitForNextActivity(list)).setup().get();
        waitUntil(() -> Screen.of(detail).contains("已安排保洁每日清理两次"));
        assertTrue(Screen.of(detail).contains("王管家"));
        assertTrue(Screen.of(detail).contains("海景花园1栋101"));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridviewcomplaintimages)).getAdapter().getCount());
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridviewemployeefeedbackimages)).getAdapter().getCount());

        assertEquals(1, StandInServer.store().find("suggestions", "suggestionId", 7101).getIntValue("isRead"));
        waitUntil(() -> rowWithText(rows, "楼道垃圾没有及时清理").findViewById(R.id.imageviewmessagenotice).getVisibility() == View.INVISIBLE);
    }
}
