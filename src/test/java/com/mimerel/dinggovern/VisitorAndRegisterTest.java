/*
 * Drives the login screen under Robolectric through a visitor login and two registration forms,
 * typing into fields the way a person would and checking the resulting session or a later login
 * against StandInServer. Fields are reached through next, which uses the shared previous field to
 * assert that each field lies after the one touched before it. So the order of next calls within a
 * test is itself part of what is checked. Verification codes are read back with
 * StandInServer.lastSmsCode rather than typed as fixed values. Each registration test ends by
 * closing the register screen through registerScreen and logging in again with the new phone.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.LoginActivity;
import com.mimerel.dinggovern.ui.usercenter.RegisterMainActivity;
import com.mimerel.dinggovern.ui.usercenter.VisitorLoginActivity;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's other ways in: a visitor login, and registering with the plain (Ding) form
 * or with a house in a community (property form), each followed by a login with the new phone.
 */
public class VisitorAndRegisterTest extends AppTestBase {

    /**
     * Set by openRegister and read by waitUntilRegisterCloses, so a test must open the register
     * screen through openRegister before it waits for that screen to close.
     */
    private ActivityController<RegisterMainActivity> registerScreen;
    /** The field of the form touched last. */
    private View previous;

    @Test
    public void aVisitorPicksAnAreaAndLogsInWithASignInCode() throws Exception {
        LoginActivity login = StartAndLoginTest.openLogin();
        // The visitor button starts VisitorLoginActivity by intent, and the test builds that
        // activity itself from the intent that waitForNextActivity returns.
        touch(login.findViewById(R.id.btn_visitor));
        VisitorLoginActivity visitor = Robolectric.buildActivity(VisitorLoginActivity.class,
                waitForNextActivity(login)).setup().get();

        // the form is filled top to bottom: area, phone, code (获取验证码 beside it), agreement, 登录
        next(visitor.findViewById(R.id.layoutchoosequyuvisitor));
        // The area row opens the app's list dialog; picking a row there fills textviewquyuvisitor,
        // which the next line checks.
        pickInListDialog(visitor, "沙河街道");
        assertEquals("沙河街道", text(visitor, R.id.textviewquyuvisitor));
        String phone = "13700137001";
        fill(visitor, "请输入手机号码", phone);
        // askForCode types whatever code StandInServer last issued for this phone, so the login
        // below passes only if the app sent the request for this number.
        askForCode(visitor, R.id.btn_codeagainvisitor, phone);
        // Both agreement links must be on screen before the agreement box is touched.
        assertTrue(Screen.of(visitor).contains("《用户协议》") && Screen.of(visitor).contains("《隐私政策》"));
        next(visitor.findViewById(R.id.textagreementtop));
        next(visitor.findViewById(R.id.buttonvisitorlogin));

        // Success is judged twice: the next activity must be HomeMainActivity, and the stored
        // Session must hold the login, the phone and the area id.
        Intent home = waitForNextActivity(visitor);
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        Session session = Session.get(visitor);
        assertTrue(session.isLogin());
        assertEquals(phone, session.getUserPhone());
        assertEquals("44030502", session.getAreaId());
    }

    @Test
    public void registeringWithTheDingFormThenLoggingInWithTheNewPhone() throws Exception {
        LoginActivity login = StartAndLoginTest.openLogin();
        // openRegister also keeps the activity's controller in registerScreen for
        // waitUntilRegisterCloses.
        RegisterMainActivity register = openRegister(login);

        // the form is filled top to bottom: area, address, name, phone, code (获取验证码 beside it),
        // agreement, 提交
        next(register.findViewById(R.id.layoutchooselequyuregding));
        // The names run from province down to street; pickRegion waits for each one to appear in
        // the dialog's list before clicking it.
        pickRegion("广东省", "深圳市", "南山区", "沙河街道");
        // The Ding form shows the chosen levels joined by single spaces.
        assertEquals("广东省 深圳市 南山区 沙河街道", text(register, R.id.textviewquyunameregding));
        String phone = "13700137002";
        fill(register, "请输入详细地址", "沙河街道 8 号");
        fill(register, "请输入您的姓名", "王五");
        fill(register, "请输入手机号码", phone);
        askForCode(register, R.id.btn_codeagainregding, phone);
        assertTrue(Screen.of(register).contains("《用户协议》") && Screen.of(register).contains("《隐私政策》"));
        next(register.findViewById(R.id.textagreementtopinding));
        next(register.findViewById(R.id.buttontossubmitregding));

        // Submitting makes the register screen finish itself; once it is destroyed, the login
        // screen is what remains in use.
        waitUntilRegisterCloses();
        // Nothing in the test types into the login phone field here, so the app itself must fill
        // it with the registered phone.
        waitUntil(() -> phone.equals(text(login, R.id.etphonenumber)));
        assertLogsInToHome(login, phone);
    }

    @Test
    public void registeringWithAHouseThenLoggingInWithTheNewPhone() throws Exception {
        LoginActivity login = StartAndLoginTest.openLogin();
        RegisterMainActivity register = openRegister(login);

        next(register.findViewById(R.id.layoutchooselequyuregding));
        // After 粤海街道 is picked, the area is read from the house form's textviewquyunameproregister
        // instead of the Ding form's field.
        pickRegion("广东省", "深圳市", "南山区", "粤海街道");
        assertEquals("广东省 深圳市 南山区 粤海街道", text(register, R.id.textviewquyunameproregister));
        // the house form opens with the area on its first row, and is filled on from there: community,
        // 楼栋 and 房号 (a touch on a value reaches its caption), name, phone, code (获取验证码
        // beside it), agreement, 提交
        previous = register.findViewById(R.id.layoutchoosequyuregister);
        next(register.findViewById(R.id.layoutchoosecommunityregister));
        // The empty Runnable means nothing changes between the picker's list showing and the pick.
        pickCommunity(register, "科技园社区店", () -> { });
        assertEquals("科技园社区店", text(register, R.id.textviewxiaoqunameregister));
        TextView building = register.findViewById(R.id.textviewauthbuildingregister);
        TextView room = register.findViewById(R.id.textviewauthbuildnumberregister);
        // Each of the building and room fields still shows its hint until a value is picked; the
        // room hint is checked only after a building is chosen.
        assertEquals("请选择楼栋", building.getHint().toString());
        next(building);
        pickInListDialog(register, "A座");
        assertEquals("请选择房号", room.getHint().toString());
        next(room);
        pickInListDialog(register, "1201");
        assertEquals("A座", text(register, R.id.textviewauthbuildingregister));
        assertEquals("1201", text(register, R.id.textviewauthbuildnumberregister));
        String phone = "13700137003";
        fill(register, "请输入您的姓名", "赵六");
        fill(register, "请输入手机号码", phone);
        askForCode(register, R.id.btn_codeagainregister, phone);
        assertTrue(Screen.of(register).contains("《用户协议》") && Screen.of(register).contains("《隐私政策》"));
        next(register.findViewById(R.id.textagreementtop));
        next(register.findViewById(R.id.buttontossubmitregister));

        waitUntilRegisterCloses();
        // Unlike the Ding test, there is no wait for the login phone field here, because
        // assertLogsInToHome types the phone itself.
        assertLogsInToHome(login, phone);
    }

    @Test
    public void aCommunityPickedOfflineOffersNoBuildingOfTheCommunityBefore() throws Exception {
        RegisterMainActivity register = openRegister(StartAndLoginTest.openLogin());
        // touch rather than next: this test checks no field order, so previous stays null
        // throughout.
        touch(register.findViewById(R.id.layoutchooselequyuregding));
        pickRegion("广东省", "深圳市", "南山区", "粤海街道");
        touch(register.findViewById(R.id.layoutchoosecommunityregister));
        pickCommunity(register, "科技园社区店", () -> { });
        touch(register.findViewById(R.id.textviewauthbuildingregister));
        pickInListDialog(register, "A座");

        // the network drops as 海景花园 is picked: 科技园's buildings are not offered for it
        touch(register.findViewById(R.id.layoutchoosecommunityregister));
        // The Runnable clears the active network after the picker's list has loaded but before the
        // row is clicked, so the pick itself and everything after it happen offline.
        pickCommunity(register, "海景花园社区店", () -> org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager)
                register.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null));
        assertEquals("海景花园社区店", text(register, R.id.textviewxiaoqunameregister));
        touch(register.findViewById(R.id.textviewauthbuildingregister));
        // With no network, the building list for the new community shows the empty notice and none
        // of the buildings loaded earlier for 科技园社区店.
        assertTrue(Screen.of(register).contains("暂无楼栋信息~"));
    }

    /** Touches the view a person fills next, which lies below the one before or beside it. */
    private void next(View view) throws Exception {
        // previous is null until the first next of a test, unless a test sets it by hand, so the
        // first field has nothing to be checked against.
        if (previous != null) {
            StartAndLoginTest.assertReadAfter(previous, view);
        }
        touch(view);
        // Remembered so the following next call can assert that its view comes after this one.
        previous = view;
    }

    /** Touches the code field, then 获取验证码 beside it, and types the code that it sends. */
    private void askForCode(Activity activity, int button, String phone) throws Exception {
        EditText code = withHint(activity.getWindow().getDecorView(), "请输入验证码");
        next(code);
        // Both the code field and the button must be touched through next, so the button is
        // checked to be read after the field as well as beside it.
        assertTrue("获取验证码 is not beside the code field", StartAndLoginTest.beside(code, activity.findViewById(button)));
        next(activity.findViewById(button));
        // The code is set only after the button is touched, because issuedCode waits until
        // StandInServer holds a code for this phone.
        code.setText(issuedCode(phone));
    }

    private RegisterMainActivity openRegister(LoginActivity login) throws Exception {
        touch(login.findViewById(R.id.btn_register));
        // The controller is kept, not just the activity, so the screen can later be paused,
        // stopped and destroyed.
        registerScreen = Robolectric.buildActivity(RegisterMainActivity.class, waitForNextActivity(login)).setup();
        return registerScreen.get();
    }

    /** Waits for the register screen to close itself, and ends it as the system would. */
    private void waitUntilRegisterCloses() throws Exception {
        waitUntil(registerScreen.get()::isFinishing);
        // Robolectric does not move an activity through its lifecycle when it calls finish, so the
        // controller takes the closed register screen down the way the system would.
        registerScreen.pause().stop().destroy();
    }

    /** Logs in on the login screen with a login code issued after the registration's code. */
    private static void assertLogsInToHome(LoginActivity login, String phone) throws Exception {
        // The registration's code is remembered so the wait below can tell when the login's own
        // code has arrived. It is not null here, because the registration asked for and waited on
        // a code for this phone.
        String signInCode = StandInServer.lastSmsCode(phone);
        type(login, R.id.etphonenumber, phone);
        tap(login.findViewById(R.id.btn_get_verify_code_again));
        // Polls until lastSmsCode differs from the registration's code, so the code typed next is
        // the one this tap requested and not the old one.
        waitUntil(() -> !signInCode.equals(StandInServer.lastSmsCode(phone)));
        type(login, R.id.etcoderesult, StandInServer.lastSmsCode(phone));
        tap(login.findViewById(R.id.btn_next));
        Intent home = waitForNextActivity(login);
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(Session.get(login).isLogin());
        assertEquals(phone, Session.get(login).getUserPhone());
    }

    /** Picks each level in the register screen's area dialog, as its lists arrive. */
    private static void pickRegion(String... names) throws Exception {
        // Takes the latest dialog, which the touch on the area row has just opened. One ListView
        // serves every level, so its adapter is read afresh on each pass.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        for (String name : names) {
            waitUntil(() -> position(list.getAdapter(), name) >= 0);
            int position = position(list.getAdapter(), name);
            // The click uses a row view newly built from the adapter, with the position also
            // passed as the row id.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        // The dialog dismisses itself after the last level; waiting for that means the form's area
        // text is set before the caller asserts on it.
        waitUntil(() -> !dialog.isShowing());
    }

    /** Picks a community in the community picker the register form opens; beforePick runs once the list shows. */
    private static void pickCommunity(Activity register, String name, Runnable beforePick) throws Exception {
        // The community row must start CityPickerActivity, which the test then builds itself from
        // the intent.
        Intent next = waitForNextActivity(register);
        assertEquals(CityPickerActivity.class.getName(), next.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, next).setup().get();
        ListView list = picker.findViewById(R.id.listview_all_city);
        waitUntil(() -> position(list.getAdapter(), name) >= 0);
        // Runs after the wanted community is listed and before its row is clicked.
        beforePick.run();
        View row = list.getAdapter().getView(position(list.getAdapter(), name), null, list);
        // The click goes to the name view inside a row newly built from the adapter, so it reaches
        // a listener set on that view rather than an item click on the list.
        row.findViewById(R.id.tv_item_city_listview_name).performClick();
        waitUntil(picker::isFinishing);
    }

    /** Picks a row of the app's list dialog (EditListDialog) by its text. */
    private static void pickInListDialog(FragmentActivity activity, String name) throws Exception {
        // A one-element array lets the lambda hand the found row back out.
        final View[] row = new View[1];
        waitUntil(() -> {
            // Every showing DialogFragment is searched; if more than one holds the text, the last
            // one in the fragment list wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    row[0] = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), name);
                }
            }
            return row[0] != null;
        });
        touch(row[0]);
    }

    private static int position(ListAdapter adapter, String name) {
        // A null adapter gives -1, so callers' waitUntil keeps polling until the list has been
        // given an adapter.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // An item is either an ISelectAble or a CommunityBean; any other item type fails the
            // cast and throws.
            String itemName = item instanceof com.mimerel.dinggovern.ui.jdselect.ISelectAble
                    ? ((com.mimerel.dinggovern.ui.jdselect.ISelectAble) item).getName()
                    : ((com.mimerel.dinggovern.response.CommunityBean) item).getShopInfoOrCommunityName();
            if (name.equals(itemName)) {
                return i;
            }
        }
        return -1;
    }

    private static View findText(View view, String text) {
        // Matches the whole text exactly, without trimming, and also matches hidden views. The
        // search is depth first, with the first child tried first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the shown input that its hint names, as a person finds it next, and types into it. */
    private void fill(Activity activity, String hint, String value) throws Exception {
        EditText input = withHint(activity.getWindow().getDecorView(), hint);
        // When no input has this hint, the failure message names the hint.
        assertTrue("no input named " + hint, input != null);
        next(input);
        input.setText(value);
    }

    private static EditText withHint(View view, String hint) {
        // Only shown inputs match, so an input with the same hint that is hidden elsewhere in the
        // window is passed over.
        if (view instanceof EditText && view.isShown() && ((EditText) view).getHint() != null
                && hint.equals(((EditText) view).getHint().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String issuedCode(String phone) throws Exception {
        // Returns the latest code StandInServer holds for the phone once there is any code for it.
        waitUntil(() -> StandInServer.lastSmsCode(phone) != null);
        return StandInServer.lastSmsCode(phone);
    }
}
