package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.splash.SplashActivity;
import com.mimerel.dinggovern.ui.usercenter.LoginActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewAboriginalActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the privacy dialog of a first start, logging in with an SMS code, and a later start.
 */
public class StartAndLoginTest extends AppTestBase {

    /**
     * The seeded owner's phone, which is also the userPhone used by the repair records in the
     * property tests.
     */
    static final String OWNER_PHONE = "13800138000";

    /** First start: the privacy dialog; 同意 leads to the login screen. */
    static Intent agreeToPrivacy() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MaterialDialog dialog = privacyDialog();
        // Tapping the positive button is the 同意 choice, and it moves the splash screen on to the
        // next activity.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return waitForNextActivity(splash);
    }

    /**
     * The privacy dialog showing; a dialog a screen of an earlier test shows late may lie over it.
     */
    static MaterialDialog privacyDialog() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // The search runs from the newest shown dialog back to the oldest and takes the first
        // showing MaterialDialog with the privacy title. If none is found, the test fails with an
        // AssertionError.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()
                    && "用户协议和隐私政策".equals(((MaterialDialog) shown.get(i)).getTitleView().getText().toString())) {
                return (MaterialDialog) shown.get(i);
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    static LoginActivity openLogin() throws Exception {
        Intent next = agreeToPrivacy();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Types the phone, asks for a code and waits until the stand-in has issued it. */
    static String requestCode(Activity login, String phone) throws Exception {
        type(login, R.id.etphonenumber, phone);
        tap(login.findViewById(R.id.btn_get_verify_code_again));
        waitUntil(() -> StandInServer.lastSmsCode(phone) != null);
        return StandInServer.lastSmsCode(phone);
    }

    static Intent logIn(LoginActivity login, String phone) throws Exception {
        String code = requestCode(login, phone);
        type(login, R.id.etcoderesult, code);
        tap(login.findViewById(R.id.btn_next));
        return waitForNextActivity(login);
    }

    /** Whether next lies wholly below previous on screen now. */
    static boolean below(View previous, View next) {
        // next's top must be at or below previous's bottom. For example, a previous view at top
        // 100 with height 40 needs next's top to be at least 140.
        return top(next) >= top(previous) + previous.getHeight();
    }

    /** Whether next lies on previous's row, to its right, on screen now. */
    static boolean beside(View previous, View next) {
        // The two views must overlap vertically and next must start at or after previous's right
        // edge.
        return top(next) < top(previous) + previous.getHeight() && top(previous) < top(next) + next.getHeight()
                && left(next) >= left(previous) + previous.getWidth();
    }

    /** Asserts that a person reads next after previous: below it, or beside it to its right. */
    static void assertReadAfter(View previous, View next) {
        assertTrue(name(next) + " does not follow " + name(previous), below(previous, next) || beside(previous, next));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    private static String name(View view) {
        // Views without an id are named by toString, and all others by their resource entry name,
        // so that failure messages stay readable.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingOpensLogin() throws Exception {
        Intent next = agreeToPrivacy();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing stores the consent flag in the default MMKV.
        assertTrue(MMKV.defaultMMKV().decodeBool("secrecyturl_agree"));
    }

    @Test
    public void logInWithTheCodeFromTheServer() throws Exception {
        LoginActivity login = openLogin();
        // the form reads top to bottom: phone, code with 获取验证码 beside it, the agreement as one
        // line, 登录
        assertReadAfter(login.findViewById(R.id.etphonenumber), login.findViewById(R.id.etcoderesult));
        assertTrue("获取验证码 is not beside the code field",
                beside(login.findViewById(R.id.etcoderesult), login.findViewById(R.id.btn_get_verify_code_again)));
        View previous = login.findViewById(R.id.btn_get_verify_code_again);
        StringBuilder line = new StringBuilder();
        // The four parts of the agreement must each fit on one line. The first part lies below the
        // code button, and each later part sits beside the one before it.
        for (int id : new int[] {R.id.textagreementtop, R.id.textagreementurl, R.id.textsecrecyturldesmiddle, R.id.textsecrecyturl}) {
            TextView part = login.findViewById(id);
            middleOnScreen(part);
            assertEquals(1, part.getLineCount());
            assertTrue("the agreement does not read as one line after the code",
                    line.length() == 0 ? below(previous, part) : beside(previous, part));
            line.append(part.getText());
            previous = part;
        }
        assertEquals("我已阅读并同意《用户协议》和《隐私政策》", line.toString());
        assertTrue("登录 is not last", below(previous, login.findViewById(R.id.btn_next)));

        Intent home = logIn(login, OWNER_PHONE);

        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        Session session = Session.get(login);
        assertTrue(session.isLogin());
        assertEquals(OWNER_PHONE, session.getUserPhone());
        // A non-empty token shows that the session got one from the login.
        assertTrue(session.getToken().length() > 0);
        // the push device token reaches the server with the login
        String deviceToken = MMKV.defaultMMKV().decodeString("deviceToken");
        assertTrue(deviceToken.length() > 0);
        assertEquals(deviceToken,
                StandInServer.store().find("users", "phone", OWNER_PHONE).getString("deviceToken"));
    }

    @Test
    public void viewingThePrivacyPolicyComesBackToTheDialog() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button opens the policy page instead of agreeing, so the consent flag stays
        // false.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();

        Intent policy = waitForNextActivity(controller.get());
        assertEquals(WebViewAboriginalActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(!MMKV.defaultMMKV().decodeBool("secrecyturl_agree"));
        // the policy is the app's own page, shipped with it: it shows before any network use
        WebViewAboriginalActivity page = Robolectric.buildActivity(WebViewAboriginalActivity.class, policy).setup().get();
        org.robolectric.shadows.ShadowWebView web = com.mimerel.dinggovern.usercenter.WebPagesTest.webOf(page, "mWebView");
        waitUntil(() -> web.getLastLoadedUrl() != null);
        String asset = "file:///android_asset/";
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(asset));
        try (java.io.InputStream in = page.getAssets().open(web.getLastLoadedUrl().substring(asset.length()))) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("隐私政策") && html.contains("我们仅在提供服务所必需的范围内收集"));
        }

        // Pausing and resuming the splash screen on return from the policy page brings up a new
        // privacy dialog, a different instance from the first.
        controller.pause().resume();
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = openLogin();
        String code = requestCode(login, OWNER_PHONE);
        // The wrong code is chosen so that it can never equal the code just issued.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(login, R.id.etcoderesult, wrong);
        tap(login.findViewById(R.id.btn_next));

        // A refused code shows a toast whose text contains 验证码, and no session is logged in.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("验证码"));
        assertTrue(!Session.get(login).isLogin());
    }

    @Test
    public void aLaterStartOfALoggedInUserGoesPastLogin() throws Exception {
        logIn(openLogin(), OWNER_PHONE);
        // The static Session instance is cleared, so the new start does not see the Session object
        // left in memory by the login.
        Session.mInstance = null;

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForNextActivity(splash);

        // After a login the splash screen goes on to a screen other than login.
        assertTrue(!next.getComponent().getClassName().equals(LoginActivity.class.getName()));
    }
}
