/*
 * Tests shared classes directly, without the screens that use them: IdCardExpUtil's results for
 * valid and invalid ID numbers, MoneyValueFilter fitted on an EditText, and CustomDatePicker shown
 * as a dialog and driven by touch drags on its PickerView wheels. It also covers the pinyin first
 * letter, order, letter index and spelling used by the community list. Each UI case builds a bare
 * Activity only to supply a context. The drag and tap helpers idle the main looper after acting,
 * so the assertions see the settled state.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mimerel.dinggovern.datepicker.CustomDatePicker;
import com.mimerel.dinggovern.datepicker.DateFormatUtils;
import com.mimerel.dinggovern.datepicker.PickerView;
import com.mimerel.dinggovern.pickcity.CityListAdapter;
import com.mimerel.dinggovern.response.CommunityBean;
import com.mimerel.dinggovern.sortlist.CharacterParsert;
import com.mimerel.dinggovern.sortlist.PinyinComparatorHome;
import com.mimerel.dinggovern.utils.IdCardExpUtil;
import com.mimerel.dinggovern.utils.MoneyValueFilter;
import com.mimerel.dinggovern.utils.PinyinUtils;
import com.mimerel.dinggovern.views.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules in the shared classes that screens rest on: the tenant form's ID-card check, the
 * farm-produce price filter, the repair form's time picker and the community list's pinyin order.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /** As FamilyTenantAddActivity checks the typed number: upper-cased, then "200" means valid. */
    private static String idCheck(String typed) throws Exception {
        // The result is the string "200" for a valid number, and otherwise the message that names
        // the first rule broken.
        return IdCardExpUtil.IDCardValidate(typed.toUpperCase().trim());
    }

    @Test
    public void idCardCheckDigitMustMatch() throws Exception {
        assertEquals("200", idCheck("11010519491231002X"));
        assertEquals("200", idCheck("11010519491231002x"));
        // The next line differs from this one only in its last character, the check digit, so that
        // case fails on the check digit alone. A lowercase x passes because idCheck upper-cases
        // first.
        assertEquals("200", idCheck("110101199003074514"));
        assertEquals("身份证无效，不是合法的身份证号码", idCheck("110101199003074515"));
        assertEquals("身份证无效，不是合法的身份证号码", idCheck("11010119900307451X"));
    }

    @Test
    public void idCardBirthDateMustBeRealAndInRange() throws Exception {
        // A leap-day birth passes in a leap year and fails in a year that is not one. A month of
        // 13 fails as well.
        assertEquals("200", idCheck("440304200002291236"));
        assertEquals("身份证出生日期无效", idCheck("110101202302290019"));
        assertEquals("身份证出生日期无效", idCheck("110101199013010012"));
        // A real date that lies too far in the future, or too far in the past, gives the range
        // message and not the invalid-date one.
        assertEquals("身份证出生日期不在有效范围", idCheck("110101209901010017"));
        assertEquals("身份证出生日期不在有效范围", idCheck("110101185001010018"));
    }

    @Test
    public void idCardFormatAndAreaCode() throws Exception {
        assertEquals("身份证号码长度应该为15位或18位", idCheck("11010519491231002"));
        assertEquals("身份证号码长度应该为15位或18位", idCheck("11010519491231002X1"));
        // An X anywhere but the last of 18 places breaks the digits rule.
        assertEquals("身份证号码15位号码都应为数字，18位号码除最后一位外都应为数字", idCheck("1101051949123100X2"));
        // The first two digits are the area code, and codes not on the list are refused.
        assertEquals("身份证地区编码错误", idCheck("000101199003074519"));
        assertEquals("身份证地区编码错误", idCheck("990101199003074518"));
        // The old 15-digit form: all digits, birth year 19yy, no check digit.
        assertEquals("200", idCheck("110105491231002"));
        // A 15-digit number is still checked for a real birth date.
        assertEquals("身份证出生日期无效", idCheck("110105490231002"));
    }

    /** A price field of FarmProduceActivity: the filter installed as initViews does. */
    private static EditText priceField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new ClearEditText(activity);
        // Setting the filters replaces any that ClearEditText installed, leaving MoneyValueFilter
        // alone.
        field.setFilters(new InputFilter[]{new MoneyValueFilter()});
        return field;
    }

    /** The text, which method_uploadFarmInfo reads with new BigDecimal. */
    private static void assertAmount(String expected, EditText field) {
        String text = field.getText().toString();
        assertEquals(expected, text);
        if (!text.isEmpty()) {
            // The text must also parse as a BigDecimal, trailing point included. A
            // NumberFormatException fails the test.
            new BigDecimal(text);
        }
    }

    @Test
    public void moneyFilterKeepsDigitsAndOnePoint() {
        EditText field = priceField();
        // Letters are dropped: "12a3" becomes "123". After that a second point, a minus sign, a
        // comma and a point inserted before the existing one are refused, while the digit 5 is
        // kept.
        field.append("12a3");
        assertAmount("123", field);
        field.append(".");
        field.append(".");
        assertAmount("123.", field);
        field.append("-5,");
        assertAmount("123.5", field);
        field.getText().insert(1, ".");
        assertAmount("123.5", field);
    }

    @Test
    public void moneyFilterLeadingPointBecomesZeroPoint() {
        EditText field = priceField();
        // A point typed first becomes "0.". Setting ".5" gives "0.5", and a point set next to a
        // letter still leaves only "0.".
        field.append(".");
        assertAmount("0.", field);
        field.setText(".5");
        assertAmount("0.5", field);
        field.setText("x.");
        assertAmount("0.", field);
        field.setText(".x");
        assertAmount("0.", field);
        field.setText("5");
        // A point inserted in front of "5" also gets its leading zero, giving "0.5".
        field.getText().insert(0, ".");
        assertAmount("0.5", field);
    }

    @Test
    public void moneyFilterAllowsAtMostTwoDecimals() {
        EditText field = priceField();
        field.append("8.99");
        // A third decimal digit is refused, but digits in front of the point are still allowed.
        field.append("9");
        assertAmount("8.99", field);
        field.getText().insert(0, "12");
        assertAmount("128.99", field);
        field.setText("1.2");
        // Only as many of the appended digits are kept as fit in two decimals: "1.2" plus "345"
        // gives "1.23".
        field.append("345");
        assertAmount("1.23", field);
        field.setText("12345");
        field.getText().insert(2, ".");
        // A point at index 2 of "12345" would leave three decimals, so it is refused. At index 3
        // it leaves two and is accepted.
        assertAmount("12345", field);
        field.getText().insert(3, ".");
        assertAmount("123.45", field);
    }

    /** The picker as RepairAddSubmitActivity.initTimerPicker builds and shows it. */
    private static Dialog showRepairTimePicker(final List<String> uploaded, String beginTime) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The callback formats the picked time to the minute and appends ":00", giving the
                // text the form uploads.
                uploaded.add(DateFormatUtils.long2Str(timestamp, true) + ":00");
            }
        }, beginTime, "2030-10-17 18:00");
        picker.setCancelable(true);
        picker.setCanShowPreciseTime(true);
        picker.setScrollLoop(true);
        picker.setCanShowAnim(true);
        picker.show(beginTime);
        ShadowLooper.idleMainLooper();
        // The picker shows itself as a dialog, so the latest dialog is the picker.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The depth-first walk gives the wheels in layout order. The tests use index 0 for year, 1 to
     * 3 for month, day and hour, and 4 for minute.
     */
    private static void wheels(View view, List<PickerView> found) {
        if (view instanceof PickerView) {
            found.add((PickerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Drags a wheel by whole rows (five rows show): positive rows move on to later values. */
    private static void drag(Dialog dialog, int wheel, int rows) {
        List<PickerView> found = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), found);
        PickerView view = found.get(wheel);
        // One row is a fifth of the wheel's height, and at least 1 px for a wheel that has not
        // been laid out. For example, a height of 500 gives rows of 100, and rows = -1 moves the
        // finger from y 250 down to y 350, which goes back one value.
        float row = Math.max(1f, view.getHeight() / 5f);
        float y = view.getHeight() / 2f;
        // Down, move and up are sent at the same x, and the up comes at the moved position, so the
        // wheel settles where the drag ended.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, y - rows * row, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y - rows * row, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Dialog dialog, String tag) {
        dialog.getWindow().getDecorView().findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void datePickerConfirmHandsOverTheTimeCancelNothing() {
        List<String> uploaded = new ArrayList<>();
        // now is kept to the minute, matching the picker's begin text.
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        Dialog dialog = showRepairTimePicker(uploaded, now);
        // Cancel closes the dialog without calling the callback. Confirm closes it and hands over
        // the begin time it started at.
        tap(dialog, "cancel");
        assertFalse(dialog.isShowing());
        assertTrue(uploaded.isEmpty());
        dialog = showRepairTimePicker(uploaded, now);
        tap(dialog, "confirm");
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList(now + ":00"), uploaded);
    }

    @Test
    public void datePickerWheelsStopAtTheRangeBounds() {
        List<String> uploaded = new ArrayList<>();
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(DateFormatUtils.str2Long(now, true));
        // Shown at the begin time, every wheel starts at its first value: one row back wraps to
        // the minute wheel's last value, not to a minute before the begin time.
        Dialog dialog = showRepairTimePicker(uploaded, now);
        drag(dialog, 4, -1);
        tap(dialog, "confirm");
        // The first 14 characters keep the date and hour of the begin time, and only the minute
        // wheel has wrapped to 59.
        assertEquals(now.substring(0, 14) + "59:00", uploaded.get(0));
        // One row back on the year wheel wraps to the end year; the end's month, day and hour are
        // then the last ones offered, and the end's hour offers minute 00 alone.
        for (int past = 0; past <= 1; past++) {
            dialog = showRepairTimePicker(uploaded, now);
            drag(dialog, 0, -1);
            // Each wheel is dragged forward from the begin value to the end's value. For example,
            // a begin in month 3 needs 7 rows to reach month 10. The min keeps the count at 0
            // instead of going negative when the begin already lies past the end's value.
            drag(dialog, 1, 10 - Math.min(begin.get(Calendar.MONTH) + 1, 10));
            drag(dialog, 2, 17 - Math.min(begin.get(Calendar.DAY_OF_MONTH), 17));
            drag(dialog, 3, 18 - Math.min(begin.get(Calendar.HOUR_OF_DAY), 18));
            if (past == 1) {
                // In the second pass, one more hour row past the last hour offered wraps round to
                // 00.
                drag(dialog, 3, 1);
            }
            tap(dialog, "confirm");
        }
        assertEquals("2030-10-17 18:00:00", uploaded.get(1));
        // A row past 18 o'clock wraps round to 00.
        assertEquals("2030-10-17 00:00:00", uploaded.get(2));
    }

    private static CommunityBean community(String name) {
        CommunityBean bean = new CommunityBean();
        bean.setShopInfoOrCommunityName(name);
        return bean;
    }

    @Test
    public void pinyinFirstLetterOrdersAndIndexesTheCommunityList() {
        StringBuilder letters = new StringBuilder();
        // The letters skip i, u and v, as no character in the list starts with them.
        for (char c : "安北成大鄂福广杭济开洛绵南欧莆泉日上天无西烟郑".toCharArray()) {
            letters.append(PinyinUtils.getPinyinFirstLetter(c + "小区"));
        }
        assertEquals("abcdefghjklmnopqrstwxyz", letters.toString());
        // A character the converter does not place, a full-width digit and an empty string all
        // fall back to "#".
        assertEquals("#", PinyinUtils.getPinyinFirstLetter("亳州小区"));
        assertEquals("#", PinyinUtils.getPinyinFirstLetter("１号楼"));
        assertEquals("#", PinyinUtils.getPinyinFirstLetter(""));

        // CityPickerActivity.initData: sorted with PinyinComparatorHome, then the side letter bar
        // jumps to the row the adapter gives for a letter.
        List<CommunityBean> list = new ArrayList<>();
        for (String name : Arrays.asList("上海小区", "成都花园", "123公寓", "北京家园", "安庆小区", "abc花园", "保定小区")) {
            list.add(community(name));
        }
        // Names are ordered by first letter, with Latin initials grouped under their letter, so
        // "abc花园" sorts among the A names, and "#" names come last.
        Collections.sort(list, new PinyinComparatorHome());
        List<String> sorted = new ArrayList<>();
        for (CommunityBean bean : list) {
            sorted.add(bean.getShopInfoOrCommunityName());
        }
        assertEquals(Arrays.asList("安庆小区", "abc花园", "北京家园", "保定小区", "成都花园", "上海小区", "123公寓"), sorted);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityListAdapter adapter = new CityListAdapter(activity, list);
        // Each letter gives the position of its first row in the sorted list, and a letter with no
        // rows gives -1.
        assertEquals(0, adapter.getLetterPosition("A"));
        assertEquals(2, adapter.getLetterPosition("B"));
        assertEquals(4, adapter.getLetterPosition("C"));
        assertEquals(5, adapter.getLetterPosition("S"));
        assertEquals(6, adapter.getLetterPosition("#"));
        assertEquals(-1, adapter.getLetterPosition("D"));
    }

    @Test
    public void pinyinSpellingFindsCommunitiesByTypedPinyin() {
        // CityPickerActivity.filterData: a name matches when its spelling starts with the query.
        CharacterParsert parser = CharacterParsert.getInstance();
        // Latin letters come out lower-cased and digits are kept, while a character the parser
        // cannot spell is left as it is.
        assertEquals("beijingjiayuan", parser.getSelling("北京家园"));
        assertEquals("shanghaixiaoqu", parser.getSelling("上海小区"));
        assertEquals("xianluoyangzhengzhou", parser.getSelling("西安洛阳郑州"));
        assertEquals("abc12huayuan", parser.getSelling("ABC12花园"));
        assertEquals("亳zhou", parser.getSelling("亳州"));
    }
}
