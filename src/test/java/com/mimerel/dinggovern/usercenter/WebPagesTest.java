/*
 * Drives the app's web screens under Robolectric against StandInServer, checking what each screen
 * would show by fetching its loaded URL again over HTTP. Robolectric's web view does not run
 * pages, so a tap inside a page is played by reading the element's onclick from the served HTML
 * and calling the matching method on the JavaScript interface the screen registered. Screens
 * opened through open are recorded in OPENED. They are torn down in reverse after each test, and
 * the main looper is then drained for two seconds. Login, taps, waits and the next started intent
 * come from AppTestBase helpers.
 */
package com.mimerel.dinggovern.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Screen;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.AboutMeActivity;
import com.mimerel.dinggovern.ui.usercenter.PhotoBrowserActivity;
import com.mimerel.dinggovern.ui.usercenter.SettingActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewAboriginalActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewWalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The web screens: about and agreements, the pages WebViewNormalActivity loads by flag and what
 * their scripts call, the wallet pages and the photo browser.
 */
public class WebPagesTest extends AppTestBase {

    // ------------------------------------------------------------------------------ helpers

    /** The screens a test opened; closed after it, so none of them hears the next test's events. */
    static final List<org.robolectric.android.controller.ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Runs create, start and resume on the screen, then records its controller so closeOpened
     * tears it down and returns the live activity. Screens built any other way are not tracked, so
     * tests that drive a controller themselves stay out of the list.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * JUnit runs this after every test, also after a failed assertion, so no screen outlives its
     * test.
     */
    @org.junit.After
    public void closeScreens() throws Exception {
        closeOpened();
    }

    static void closeOpened() throws Exception {
        // Goes from the last opened to the first, so a screen opened from another is destroyed
        // before the one that started it.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        // Clearing the list lets a test call this midway, as eachFlagLoadsThePageItsGetterAnswers
        // does, and open more screens without the earlier ones being destroyed a second time.
        OPENED.clear();
        // replies still on their way (the home screen's ad popup among them) land in this test,
        // not over the next test's start
        long end = System.currentTimeMillis() + 2000;
        // The loop is bounded by wall-clock time rather than by a count of idles, because the
        // replies come from other threads and reach the main looper late. Each pass runs what is
        // queued and then sleeps 20 ms, which is about 100 passes in the two seconds. This adds
        // two seconds to every test.
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Selects the Mine tab and returns its list, laid out so that its rows exist. */
    static RecyclerView openMine(HomeMainActivity home) throws Exception {
        ((android.widget.RadioGroup) home.findViewById(R.id.rg_main)).check(R.id.rb_mine);
        // Idling runs the tab switch's queued work, so the fragment manager lists MineFragment by
        // the time the loop below looks for it.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = null;
        // The last MineFragment found supplies the list.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.mimerel.dinggovern.ui.home.MineFragment) {
                list = f.getView().findViewById(R.id.rv_list);
            }
        }
        // A RecyclerView that was never measured and laid out binds no rows, so withText would
        // find none of the Mine entries.
        layOut(list);
        return list;
    }

    static void layOut(View view) {
        // Both sizes are exact, 480 wide and 4000 high, so the list lays out rows far below a
        // phone screen's height in one pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /** Taps the row of the Mine list showing the text and returns the intent it starts. */
    public static Intent openFromMine(HomeMainActivity home, String row) throws Exception {
        // The match is on the row's text, but the tap goes to the whole row, the direct child of
        // the RecyclerView. This way, a listener set on the row's root view receives the tap.
        tap(rowOf(withText(openMine(home), row)));
        // Only returns the intent the home screen started, and the caller opens it.
        return waitForNextActivity(home);
    }

    /**
     * Searches depth-first in child order, checking a view before its children, and returns the
     * first TextView whose trimmed text equals the given text exactly. For example, " 帮助中心 "
     * matches "帮助中心" but a longer label that merely contains it does not. Buttons are TextViews,
     * so their labels match too. The result is null when nothing matches.
     */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Climbs parents until the direct parent is a RecyclerView, returning that row. A row passed
     * in is returned unchanged. The view must lie inside a RecyclerView, since the climb otherwise
     * reaches a parent that is not a View and the cast fails.
     */
    static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The system web view inside the screen's X5 or plain web view field. */
    public static ShadowWebView webOf(Activity activity, String field) throws Exception {
        // getDeclaredField looks only at the activity's own class, not its superclasses, so the
        // field must be declared on the exact class. Access is forced because the field may be
        // private.
        Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Object view = f.get(activity);
        // The SDK's WebView wraps the view it draws in. getView unwraps it, and the cast below
        // expects an android.webkit.WebView there, the class Robolectric shadows.
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            view = ((com.tencent.smtt.sdk.WebView) view).getView();
        }
        return Shadows.shadowOf((android.webkit.WebView) view);
    }

    /** Waits until the web view has loaded a page of the stand-in and returns its URL. */
    public static String loadedUrl(ShadowWebView web) throws Exception {
        // Only a URL under the server's base URL counts. A blank or asset page loaded first does
        // not end the wait, which is why the offline privacy check reads getLastLoadedUrl
        // directly.
        waitUntil(() -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().startsWith(StandInServer.baseUrl()));
        return web.getLastLoadedUrl();
    }

    static String fetch(String url) throws Exception {
        return new String(fetchBytes(url), StandardCharsets.UTF_8);
    }

    static byte[] fetchBytes(String url) throws Exception {
        // as a web view sends it: characters outside ASCII percent-encoded
        HttpURLConnection connection = (HttpURLConnection) new URL(new java.net.URI(url).toASCIIString()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. The whole body is
            // kept in memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Does what a tap on the page's element does: reads its onclick, "object.method(args)", from
     * the served page and calls that method of the object the app gave the page.
     */
    public static void tapInPage(ShadowWebView web, String elementId) throws Exception {
        // The HTML is fetched again from the loaded URL because the shadow web view keeps no DOM
        // to read the element from.
        String html = fetch(web.getLastLoadedUrl());
        // The id attribute must be followed directly by a double-quoted onclick. Group 1 is the
        // object, group 2 the method, and group 3 the raw arguments, taken lazily up to the first
        // closing parenthesis before the quote. For example, onclick="obj.run('a', 2)" gives obj,
        // run and "'a', 2".
        Matcher m = Pattern.compile("id=\"" + Pattern.quote(elementId) + "\" onclick=\"(\\w+)\\.(\\w+)\\((.*?)\\)\"").matcher(html);
        assertTrue("no " + elementId + " in " + html, m.find());
        // Inside an attribute, JSON quotes appear as &quot;, so they are turned back into plain
        // quotes before the arguments are parsed.
        callScript(web, m.group(1), m.group(2), m.group(3).replace("&quot;", "\""));
    }

    static void callScript(ShadowWebView web, String object, String method, String args) throws Exception {
        // getJavascriptInterface returns the object the screen registered under that name with
        // addJavascriptInterface, or null if none was added.
        Object target = web.getJavascriptInterface(object);
        assertNotNull("the page has no " + object, target);
        List<Object> values = new ArrayList<>();
        // Each argument is either a single-quoted string without quotes inside or an optional
        // minus followed by digits, followed by a comma or the end. Strings become String and
        // numbers become Integer, so "'x', -3" gives ["x", -3]. Empty arguments produce no values
        // and match a method without parameters.
        Matcher a = Pattern.compile("\\s*('([^']*)'|-?\\d+)\\s*(,|$)").matcher(args);
        while (a.find() && a.group(1) != null) {
            values.add(a.group(2) != null ? a.group(2) : Integer.valueOf(a.group(1)));
        }
        // getMethods lists public methods, inherited ones included, and the first with the right
        // name and argument count is called whatever its parameter types. invoke unboxes an
        // Integer into an int parameter. An exception thrown by the method comes back wrapped in
        // InvocationTargetException and fails the test.
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == values.size()) {
                // Needed when the interface's class itself is not public. Otherwise the reflective
                // call is refused even though the method is public.
                candidate.setAccessible(true);
                candidate.invoke(target, values.toArray());
                return;
            }
        }
        // Reached when no public method has that name and argument count.
        throw new AssertionError("no " + object + "." + method + " with " + values.size() + " arguments");
    }

    /** The text of the last toast, also of one shown with a view of its own. */
    static String lastToast() {
        // Returns null when no toast has been shown since Robolectric last reset its records.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Robolectric records text only for a toast given text. A toast with its own view returns
        // null here, so the texts of that view are gathered instead.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        textsOf(toast.getView(), texts);
        // The texts are joined in view order. A view holding TextViews "A" and "B" gives "A\nB",
        // and empty TextViews are skipped by textsOf.
        return String.join("\n", texts);
    }

    static void textsOf(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textsOf(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * The flag is written into the caller's Bundle, so a reused bundle carries the last flag into
     * later calls. eachFlagLoadsThePageItsGetterAnswers relies on this when it opens flag 1 twice
     * with the same extras.
     */
    static WebViewNormalActivity openWebPage(int flag, Bundle extras) {
        extras.putInt("extra_webview_flag", flag);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewNormalActivity.class).putExtras(extras);
        return open(WebViewNormalActivity.class, intent);
    }

    /** Touches the home menu's tile and returns the web page it opens. */
    static WebViewNormalActivity openTile(HomeMainActivity home, String name) throws Exception {
        // touchTile from HomeTest touches the named tile. The started intent is opened as
        // WebViewNormalActivity without checking which component it names.
        com.mimerel.dinggovern.HomeTest.touchTile(home, name);
        return open(WebViewNormalActivity.class, waitForNextActivity(home));
    }

    // -------------------------------------------------------------------------------- tests

    /** Job 9: Mine, Settings, About; the agreement and privacy links show the server's pages. */
    @Test
    public void aboutShowsTheAgreementAndPrivacyPages() throws Exception {
        HomeMainActivity home = logInAsOwner();
        // The Mine list is laid out by openMine, so findViewById can reach the settings entry
        // inside its rows.
        tap(openMine(home).findViewById(R.id.layoutsetcontent));
        Activity setting = open(SettingActivity.class, waitForNextActivity(home));
        tap(setting.findViewById(R.id.rl_about_me));
        Intent aboutIntent = waitForNextActivity(setting);
        AboutMeActivity about = open(AboutMeActivity.class, aboutIntent);
        assertTrue(Screen.of(about).contains("关于我们"));
        assertTrue(Screen.of(about).contains("《用户协议》"));

        // The agreement link opens WebViewAboriginalActivity. Its mWebView must load the
        // agreementPage route, and the agreement text is checked by fetching that URL.
        tap(about.findViewById(R.id.textagreementurlincenter));
        WebViewAboriginalActivity agreement = open(WebViewAboriginalActivity.class, waitForNextActivity(about));
        String agreementUrl = loadedUrl(webOf(agreement, "mWebView"));
        assertTrue(Screen.of(agreement).contains("服务协议"));
        assertTrue(agreementUrl, agreementUrl.contains("/agreementPage?name="));
        assertTrue(fetch(agreementUrl).contains("用户服务协议"));

        // the links share one debounce: a second link answers a second later
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(about.findViewById(R.id.textsecrecyturlincenter));
        WebViewAboriginalActivity privacy = open(WebViewAboriginalActivity.class, waitForNextActivity(about));
        String privacyUrl = loadedUrl(webOf(privacy, "mWebView"));
        assertTrue(Screen.of(privacy).contains("隐私政策"));
        assertTrue(fetch(privacyUrl).contains("我们仅在提供服务所必需的范围内收集"));

        // Opening the screen directly with extra_jumpfrom_where picks its page without going
        // through About. The same bundle is reused below with another value.
        Bundle location = new Bundle();
        location.putInt("extra_jumpfrom_where", 782);
        WebViewAboriginalActivity protocol = open(WebViewAboriginalActivity.class,
                new Intent(home, WebViewAboriginalActivity.class).putExtras(location));
        assertTrue(fetch(loadedUrl(webOf(protocol, "mWebView"))).contains("位置信息使用协议"));

        // the privacy page bundled for the start's dialog shows also without a network
        Shadows.shadowOf((android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With the active network removed, the screen loads a bundled asset. Its URL is not under
        // the server's base URL, so loadedUrl would never end, and the last loaded URL is read
        // after one idle instead.
        location.putInt("extra_jumpfrom_where", 7431);
        WebViewAboriginalActivity offline = open(WebViewAboriginalActivity.class,
                new Intent(home, WebViewAboriginalActivity.class).putExtras(location));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/privacyProtocol.html", webOf(offline, "mWebView").getLastLoadedUrl());
    }

    /** Job 15: each flag loads the page its getter answers; a getter's error shows instead. */
    @Test
    public void eachFlagLoadsThePageItsGetterAnswers() throws Exception {
        // homeLoaded from HomeTest returns a home screen whose menu tiles are already loaded.
        HomeMainActivity home = com.mimerel.dinggovern.HomeTest.homeLoaded();
        // flag 10, from the home menu's 业主报事: the decoration home lists the projects
        String decorationUrl = loadedUrl(webOf(openTile(home, "业主报事"), "mWebView"));
        assertTrue(fetch(decorationUrl).contains("厨卫焕新"));
        // Destroys the screens opened through open so far and drains the looper before the next
        // screen.
        closeOpened();
        // flag 2 from Mine's help centre
        WebViewNormalActivity help = open(WebViewNormalActivity.class, openFromMine(home, "帮助中心"));
        String helpUrl = loadedUrl(webOf(help, "mWebView"));
        assertTrue(fetch(helpUrl).contains("如何认证房屋"));
        assertTrue(fetch(helpUrl).contains("海景花园"));

        // flag 1: a notice; its URL carries a query for the app's share suffix
        com.alibaba.fastjson.JSONObject notice = new com.alibaba.fastjson.JSONObject();
        notice.put("noticeId", 5901);
        notice.put("communityId", 101);
        notice.put("title", "电梯年检通知");
        notice.put("content", "12月20日2栋电梯年检，暂停使用半天。");
        StandInServer.store().insert("notices", notice);
        Bundle extras = new Bundle();
        extras.putString("extra_webview_noticeid", "5901");
        String noticeUrl = loadedUrl(webOf(openWebPage(1, extras), "mWebView"));
        // The share suffix must be the URL's last parameter exactly.
        assertTrue(noticeUrl, noticeUrl.endsWith("&appShareType=CommunitySteward"));
        assertTrue(fetch(noticeUrl).contains("暂停使用半天"));

        // an unknown notice: the server's message, no page
        extras.putString("extra_webview_noticeid", "5999");
        WebViewNormalActivity missing = openWebPage(1, extras);
        waitUntil(() -> missing.findViewById(R.id.layoutnodata).isShown());
        assertEquals(null, webOf(missing, "mWebView").getLastLoadedUrl());
    }

    /** The headerless web screen (home menu links) and the older web screen load their pages. */
    @Test
    public void theOtherWebScreensLoadTheirPages() throws Exception {
        logInAsOwner();
        String link = StandInServer.baseUrl() + "community/v1/page/h5/governmentService";
        Bundle extras = new Bundle();
        extras.putInt("extra_webview_flag", 8);
        extras.putString("extra_jumpfrom_extraurl", link);
        Intent headerless = new Intent(RuntimeEnvironment.getApplication(),
                com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class).putExtras(extras);
        Activity screen = open(com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class, headerless);
        String url = loadedUrl(webOf(screen, "mWebView"));
        // The link has no query, so the token is appended after a "?". With "?from=menu" below, it
        // follows as "&userToken=" instead.
        assertEquals(link + "?userToken=" + Session.get(screen).getToken(), url);
        assertTrue(fetch(url).contains("便民服务"));
        // a link with a query of its own gets the token as one more parameter, on both screens
        extras.putString("extra_jumpfrom_extraurl", link + "?from=menu");
        Activity withQuery = open(com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class,
                new Intent(headerless).putExtras(extras));
        assertEquals(link + "?from=menu&userToken=" + Session.get(screen).getToken(), loadedUrl(webOf(withQuery, "mWebView")));
        // The same check on WebViewNormalActivity. openWebPage writes flag 8 again into the bundle
        // that already holds it.
        assertEquals(link + "?from=menu&userToken=" + Session.get(screen).getToken(),
                loadedUrl(webOf(openWebPage(8, extras), "mWebView")));
        // the page's guide opens in the document reader, downloaded first
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapInPage(webOf(screen, "mWebView"), "openGuide");
        waitUntil(() -> Screen.of(screen).contains("携带身份证到社区服务中心窗口登记"));

        Bundle help = new Bundle();
        help.putInt("extra_webview_flag", 2);
        Intent original = new Intent(RuntimeEnvironment.getApplication(),
                com.mimerel.dinggovern.ui.usercenter.WebViewNormalOriginalActivity.class).putExtras(help);
        // Flag 2 on the older screen must load the same help page as on WebViewNormalActivity.
        Activity older = open(com.mimerel.dinggovern.ui.usercenter.WebViewNormalOriginalActivity.class, original);
        assertTrue(fetch(loadedUrl(webOf(older, "mWebView"))).contains("如何认证房屋"));
    }

    /** Job 15: the feedback page's "上传图片" picks a picture, uploads it and shows it in the page. */
    @Test
    public void thePageUploadsAChosenImage() throws Exception {
        WebViewNormalActivity page = openTile(com.mimerel.dinggovern.HomeTest.homeLoaded(), "意见建议");
        ShadowWebView web = webOf(page, "mWebView");
        loadedUrl(web);
        // the toolbar's 我的提交 opens the list of one's suggestions
        touch(withText(page.getWindow().getDecorView(), "我的提交"));
        assertEquals(com.mimerel.dinggovern.ui.suggestion.SuggestionsListActivity.class.getName(),
                waitForNextActivity(page).getComponent().getClassName());
        // the app's taps share one debounce, which answers again a second later
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Granted ahead so the camera and album choices need no permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.png");
        // Copies a PNG from the project's stubs folder into the app's cache directory. This gives
        // the album result a real, readable file to upload.
        java.nio.file.Files.write(picture.toPath(), java.nio.file.Files.readAllBytes(new File("stubs/server/files/picture.png").toPath()));

        tapInPage(web, "chooseImage");
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(picker);
        View item = withText(picker, "相册选择");
        // The dialog's label is usually inside a clickable container, so the climb goes up to the
        // first clickable view before tapping.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        tap(item);
        // the album screen hands back the picture chosen there
        com.yanzhenjie.album.AlbumFile chosen = new com.yanzhenjie.album.AlbumFile();
        chosen.setPath(picture.getAbsolutePath());
        ArrayList<com.yanzhenjie.album.AlbumFile> result = new ArrayList<>();
        result.add(chosen);
        // The album library keeps its result callback in the static sResult field. Once it is set,
        // the album screen has started, and calling onAction with a one-file list plays the user's
        // pick.
        waitUntil(() -> com.yanzhenjie.album.app.album.AlbumActivity.sResult != null);
        com.yanzhenjie.album.app.album.AlbumActivity.sResult.onAction(result);

        waitUntil(() -> web.getLastEvaluatedJavascript() != null);
        // The app answers the page with reviewImage and a one-element array. The greedy group
        // takes everything between the first and last quote inside the brackets as the uploaded
        // file's URL.
        Matcher url = Pattern.compile("javascript:reviewImage\\(\\[\"(.*)\"\\]\\)").matcher(web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascript(), url.matches());
        // Fetching that URL with a non-empty body shows the upload reached the server.
        assertTrue(fetchBytes(url.group(1)).length > 0);
    }

    /** Job 15: a listing's share button fetches its share card and opens the share panel. */
    @Test
    public void thePageSharesARentOrSellListing() throws Exception {
        WebViewNormalActivity page = openTile(com.mimerel.dinggovern.HomeTest.homeLoaded(), "房屋租售");
        ShadowWebView web = webOf(page, "mWebView");
        assertTrue(fetch(loadedUrl(web)).contains("三室两厅"));
        // the toolbar's 发布房源 opens the rent/sell form
        touch(withText(page.getWindow().getDecorView(), "发布房源"));
        assertEquals(com.mimerel.dinggovern.ui.houserentorsell.HousePublishSubmitActivity.class.getName(),
                waitForNextActivity(page).getComponent().getClassName());

        tapInPage(web, "shareFY1001");

        // The share dialog is found by its fragment tag, which appears once the share card has
        // been fetched.
        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("sharedialogshareforrentandsell") != null);
        // A listing id the server does not know makes the screen show the server's message instead
        // of a share panel.
        callScript(web, "Android", "methodShareRentAndSell", "'{\"businessId\":\"FY9999\"}'");
        waitUntil(() -> Screen.of(page).contains("房源不存在"));

        // the page's own share card: its sheet copies the link
        String link = StandInServer.baseUrl() + "fy/1001";
        // The interface and method names are written as the screen registers them.
        callScript(web, "jsOpenAndroidSystem", "shareToThridPlatfrom",
                "'{\"shareTitle\":\"三室两厅\",\"shareUrl\":\"" + link + "\"}'");
        waitUntil(() -> Screen.of(page).contains("复制链接"));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        touch(withText(sheet.getWindow().getDecorView(), "复制链接"));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The sheet's copy entry must put exactly the shared link on the clipboard.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 15: add to cart from a shop's page (saveOrUpdateCart is served by the shop routes). */
    @Test
    public void thePageAddsAProductToTheCart() throws Exception {
        // the cart holds the shop's rice; the shop's row offers 去凑单, which opens the shop's page
        StandInServer.store().insert("carts", com.alibaba.fastjson.JSON.parseObject(
                "{\"customerId\": 30001, \"productId\": 602, \"productCount\": 1, \"selectState\": 1}"));
        HomeMainActivity home = logInAsOwner();
        tap(home.findViewById(R.id.rb_shopcart));
        ((android.widget.RadioGroup) home.findViewById(R.id.rg_main)).check(R.id.rb_shopcart);
        // The cart's list fills in after the server answers, so the wait covers the reply.
        waitUntil(() -> withText(home.findViewById(R.id.recyclerviewinshopcartfragmenttwo), "去凑单") != null);
        touch(withText(home.findViewById(R.id.recyclerviewinshopcartfragmenttwo), "去凑单"));
        Intent open = waitForNextActivity(home);
        // 去凑单 must open the web screen with flag 11, the shop's page.
        assertEquals(11, open.getIntExtra("extra_webview_flag", 0));
        WebViewNormalActivity page = open(WebViewNormalActivity.class, open);
        ShadowWebView web = webOf(page, "mWebView");
        assertTrue(fetch(loadedUrl(web)).contains("海南香蕉"));

        tapInPage(web, "addToCart601");

        waitUntil(() -> Screen.of(page).contains("添加成功"));
        // Two rows for the customer: the seeded product 602 and the newly added 601 with a count
        // of one.
        assertEquals(2, StandInServer.store().where("carts", "customerId", "30001").size());
        assertEquals(1, StandInServer.store().find("carts", "productId", 601).getIntValue("productCount"));
        assertTrue(Session.get(page).getTotalNumber() >= 1);

        // a product out of stock is refused on the phone, without asking the server
        callScript(web, "Android", "buttonAddToShopCart", "602, 1, 0");
        assertTrue(Screen.of(page).contains("库存不足"));
        assertEquals(2, StandInServer.store().where("carts", "customerId", "30001").size());
    }

    /** Job 15: paying from the page answers unpaid to the page; the server keeps it unpaid. */
    @Test
    public void aPaymentStartedByThePageAnswersUnpaid() throws Exception {
        HomeMainActivity home = com.mimerel.dinggovern.HomeTest.homeLoaded();
        // Granted ahead so starting the payment needs no prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewNormalActivity page = openTile(home, "新鲜预售");
        ShadowWebView web = webOf(page, "mWebView");
        assertTrue(fetch(loadedUrl(web)).contains("立即支付"));

        tapInPage(web, "pay8801");

        // The screen reports the outcome by evaluating paymentResult in the page. The wait ends
        // only on that call, not on any other script.
        waitUntil(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().startsWith("javascript:paymentResult("));
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("\"payToken\":\"WP1\""));
        assertTrue(Screen.of(page).contains("订单支付失败~"));
        // The server's record for the payment token keeps its unpaid status.
        assertEquals("unpaid", StandInServer.store().find("webPayments", "payToken", "WP1").getString("status"));
    }

    /** Job 14: the wallet screen loads the page its flag's getter answers, titled by the page. */
    @Test
    public void walletFlagsLoadTheirPages() throws Exception {
        logInAsOwner();
        String[] titles = {"电子钱包", "钱包充值", "支付密码"};
        String[] from = {"wallet", "wallet_recharge", "wallet_password"};
        // Flags 3 to 5 index both arrays at flag minus 3. For example, flag 4 gives the title 钱包充值
        // and the source wallet_recharge.
        for (int flag = 3; flag <= 5; flag++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewWalletActivity.class)
                    .putExtra("extra_webview_flag", flag).putExtra("jumpfrom_payment", from[flag - 3]);
            WebViewWalletActivity wallet = open(WebViewWalletActivity.class, intent);
            ShadowWebView web = webOf(wallet, "mWebViewWallet");
            String html = fetch(loadedUrl(web));
            assertTrue(html, html.contains("<title>" + titles[flag - 3] + "</title>"));
            // The page does not run in the shadow web view, so the title callback is called by
            // hand with the page's title. Idling then lets the screen show it.
            web.getWebChromeClient().onReceivedTitle(null, titles[flag - 3]);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(Screen.of(wallet).contains(titles[flag - 3]));
        }
    }

    /** Job 14: closing the wallet page destroys its web view. */
    @Test
    public void closingTheWalletDestroysItsWebView() throws Exception {
        logInAsOwner();
        // Built directly instead of through open, so OPENED does not hold it and closeOpened does
        // not destroy it a second time.
        org.robolectric.android.controller.ActivityController<WebViewWalletActivity> controller = Robolectric.buildActivity(
                WebViewWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewWalletActivity.class)
                        .putExtra("extra_webview_flag", 3).putExtra("jumpfrom_payment", "wallet")).setup();
        ShadowWebView web = webOf(controller.get(), "mWebViewWallet");
        loadedUrl(web);
        controller.pause().stop().destroy();
        // The check waits rather than asserting at once, in case the web view is destroyed by work
        // the screen posts during destroy.
        waitUntil(web::wasDestroyCalled);
    }

    /** Job 15: a page's link to another site opens in the browser; the app's own pages stay in the screen. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        logInAsOwner();
        Bundle help = new Bundle();
        help.putInt("extra_webview_flag", 2);
        // Each of the three screens must send a link to another site out and keep the server's own
        // pages inside.
        followLinks(open(com.mimerel.dinggovern.ui.usercenter.WebViewNormalOriginalActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), com.mimerel.dinggovern.ui.usercenter.WebViewNormalOriginalActivity.class).putExtras(help)));
        followLinks(openWebPage(2, new Bundle()));
        Bundle link = new Bundle();
        link.putInt("extra_webview_flag", 8);
        link.putString("extra_jumpfrom_extraurl", StandInServer.baseUrl() + "community/v1/page/h5/governmentService");
        followLinks(open(com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class).putExtras(link)));
        // a site the app itself opens keeps its own links in the screen
        link.putString("extra_jumpfrom_extraurl", "http://partner.example/service");
        ShadowWebView partner = webOf(open(com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), com.mimerel.dinggovern.ui.usercenter.WebViewNotHeaderActivity.class).putExtras(link)), "mWebView");
        // loadedUrl accepts only the server's URLs, so the wait here takes any URL.
        waitUntil(() -> partner.getLastLoadedUrl() != null);
        // The shadow's realWebView field holds the web view that a real client call would pass.
        partner.getWebViewClient().shouldOverrideUrlLoading(org.robolectric.util.ReflectionHelpers.getField(partner, "realWebView"), "http://partner.example/step2");
        assertEquals("http://partner.example/step2", partner.getLastLoadedUrl());
    }

    /** Follows a link to another site and one to another page of the server, as the web view asks its client. */
    public static void followLinks(Activity page) throws Exception {
        ShadowWebView web = webOf(page, "mWebView");
        // Read by reflection from the shadow, because shouldOverrideUrlLoading needs the web view
        // it belongs to.
        android.webkit.WebView view = org.robolectric.util.ReflectionHelpers.getField(web, "realWebView");
        String own = loadedUrl(web);
        String other = "http://news.example/today";
        // Registers a browser activity for viewing that URL, so an intent to view it resolves to
        // an activity in Robolectric's package manager.
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.BrowserActivity";
        Shadows.shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(other)), browser);

        web.getWebViewClient().shouldOverrideUrlLoading(view, other);

        // The external link must not change what the web view loaded.
        assertEquals(own, web.getLastLoadedUrl());
        Intent opened = waitForNextActivity(page);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(other, opened.getDataString());
        String next = StandInServer.baseUrl() + "community/v1/page/h5/villageHelp";
        // A page under the server's base URL loads in the same web view.
        web.getWebViewClient().shouldOverrideUrlLoading(view, next);
        assertEquals(next, web.getLastLoadedUrl());
    }

    /** Job 16: tapping a page's picture opens the photo browser, which saves it to DCIM/Camera. */
    @Test
    public void aPicturesTapOpensThePhotoBrowserWhichSavesIt() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logInAsOwner();
        Bundle extras = new Bundle();
        // Order extras read by the flag 6 page.
        extras.putString("extra_order_id", "9101");
        extras.putString("extra_order_number", "ZX202611010001");
        extras.putString("extra_order_houseprojectid", "802");
        WebViewNormalActivity page = openWebPage(6, extras);
        ShadowWebView web = webOf(page, "mWebView");
        // Takes the first img src of the served page as the picture the page would pass on a tap.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(fetch(loadedUrl(web)));
        assertTrue(img.find());

        callScript(web, "imageClick", "openImage", "'" + img.group(1) + "'");

        // Reads the started intent at once rather than waiting for it.
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoBrowserActivity.class.getName(), intent.getComponent().getClassName());
        PhotoBrowserActivity browser = open(PhotoBrowserActivity.class, intent);
        // Granted before the tap so saving to shared storage is not stopped by a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(browser.findViewById(R.id.saveTv));

        // The toast text is the fixed prefix followed by the saved file's path. Cutting off the
        // prefix below leaves the path.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("图片保存到相册："));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片保存到相册：".length()));
        assertTrue(saved.getPath(), saved.getParentFile().getPath().endsWith(Environment.DIRECTORY_DCIM + "/Camera"));
        // The saved file must equal the served picture byte for byte.
        assertArrayEquals(fetchBytes(img.group(1)), java.nio.file.Files.readAllBytes(saved.toPath()));
    }
}
