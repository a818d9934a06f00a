/*
 * Robolectric tests for the user center reached from the home screen's Mine tab: personal info and
 * avatar, phone change and account cancel, receipt addresses, family members and tenants, adding a
 * house, settings with the update service, push switches, messages and coupons. Each test logs in
 * as the owner, opens a screen through openFromMine or builds it straight from an intent, and
 * drives it by typing, taps and dialog picks. Screens the app starts are never launched by
 * Robolectric, so helpers catch the started intent and either build that screen or answer for it:
 * album picks go through AlbumActivity.sResult, room picks through RxBus, crops through
 * receiveResult. Results are checked in StandInServer's store, the Session, MMKV and the screen
 * text, mostly after a waitUntil because requests answer on the looper.
 */
package com.mimerel.dinggovern.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mimerel.dinggovern.AppTestBase;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.AccountsAndSecurityActivity;
import com.mimerel.dinggovern.ui.usercenter.ChangeUserPhoneNumberActivity;
import com.mimerel.dinggovern.ui.usercenter.LoginActivity;
import com.mimerel.dinggovern.ui.usercenter.MyInfoActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.CouponActivity;
import com.mimerel.dinggovern.ui.coupon.CouponTransActivity;
import com.mimerel.dinggovern.ui.coupon.CouponTransFragment;
import com.mimerel.dinggovern.response.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.ClipboardManager;
import androidx.viewpager.widget.ViewPager;
import com.mimerel.dinggovern.ui.usercenter.PushUmSettingActivity;
import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;
import org.robolectric.android.controller.ActivityController;
import com.mimerel.dinggovern.UpdateService;
import com.mimerel.dinggovern.ui.usercenter.SettingActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeConfirmActivity;
import com.mimerel.dinggovern.ui.usercenter.HomeFragmentActivity;
import com.mimerel.dinggovern.ui.home.CityPickerActivity;
import com.mimerel.dinggovern.response.CommunityBean;
import com.mimerel.dinggovern.ui.usercenter.FamilyMemberActivity;
import com.mimerel.dinggovern.ui.usercenter.FamilyMemberAddActivity;
import com.mimerel.dinggovern.ui.usercenter.FamilyTenantAddActivity;
import com.mimerel.dinggovern.response.HouseAuthBean;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.ui.usercenter.ReceiptAddrAddActivity;
import com.mimerel.dinggovern.ui.usercenter.ReceiptAddressActivity;
import com.mimerel.dinggovern.ui.jdselect.ISelectAble;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.mimerel.dinggovern.ui.usercenter.MyInfoModifyActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import dinggovern.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user center, opened from the home screen's Mine tab: my info, phone and account, addresses,
 * family, my house, settings, push switches, messages, coupons.
 */
public class UserCenterTest extends AppTestBase {

    @Test
    public void editingMyInfoReachesTheServerTheSessionAndTheMineHeader() throws Exception {
        HomeMainActivity home = logInAsOwner();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, openFromMine(home, MyInfoActivity.class)).setup().get();
        // The header fields start from the owner's stored profile, which later steps change.
        assertEquals("老张", text(info, R.id.textviewnickname));
        assertEquals("男", text(info, R.id.textviewnickgender));
        assertEquals("双子座", text(info, R.id.textviewconstion));

        tap(info.findViewById(R.id.layoutsetgender));
        pickInListDialog(info, "女");
        waitUntil(() -> "女".equals(text(info, R.id.textviewnickgender)));
        // Picking 女 stores sex as 2 on the server and in the Session alike.
        assertEquals(2, user().getIntValue("sex"));
        assertEquals(2, Session.get(info).getSex());

        tap(info.findViewById(R.id.layoutsetnick));
        Intent modify = waitForNextActivity(info);
        // The modify screen gets the current nickname as extra_jumpfrom_content to prefill its
        // field.
        assertEquals("老张", modify.getStringExtra("extra_jumpfrom_content"));
        MyInfoModifyActivity nick = Robolectric.buildActivity(MyInfoModifyActivity.class, modify).setup().get();
        type(nick, R.id.edittextcontent, "张老三");
        // The right-hand title action saves; the screen finishes once the server has taken the new
        // nickname.
        tap(nick.findViewById(R.id.top_arrow_rightinhome));
        waitUntil(nick::isFinishing);
        assertEquals("张老三", user().getString("nickName"));
        assertEquals("张老三", text(info, R.id.textviewnickname));

        // avatar: album pick, crop, multipart upload
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info.findViewById(R.id.layouttouxianginfo));
        // 相册选择 in the chooser dialog starts AlbumActivity, which is not run; its result is handed
        // over below.
        tapInDialog("相册选择");
        assertEquals(AlbumActivity.class.getName(), waitForNextActivity(info).getComponent().getClassName());
        File picture = picture();
        AlbumFile picked = new AlbumFile();
        picked.setPath(picture.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // AlbumActivity.sResult is the static callback the album screen would call with the picks;
        // calling it directly delivers the picture without running the album.
        AlbumActivity.sResult.onAction(result);
        // The pick starts a crop screen; its intent is kept so the crop's answer can be matched to
        // it.
        Intent crop = waitForNextActivity(info);
        Intent cropped = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        cropped.putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", paths);
        // receiveResult hands the crop result to the info screen as the answer to that crop
        // intent, carrying the same file's path under AlbumCrop.KEY_OUTPUT_IMAGE_LIST.
        Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK, cropped);
        // The upload has finished once the server's photoUrl ends in .jpg and the Session holds
        // the same URL.
        waitUntil(() -> user().getString("photoUrl").endsWith(".jpg")
                && user().getString("photoUrl").equals(Session.get(info).getPhotoUrl()));
        // Everything up to /files/ is cut off to get the stored file's name, whose bytes must not
        // be empty.
        assertTrue(StandInServer.store().file(user().getString("photoUrl").replaceAll(".*/files/", "")).length > 0);
    }

    @Test
    public void changingThePhoneBindsTheNewOneAndGoesBackToLogin() throws Exception {
        HomeMainActivity home = logInAsOwner();
        AccountsAndSecurityActivity account = Robolectric.buildActivity(AccountsAndSecurityActivity.class,
                openFromMine(home, AccountsAndSecurityActivity.class)).setup().get();
        // The current phone is shown masked: the owner's number with its middle four digits as
        // stars.
        assertEquals("138****8000", text(account, R.id.textviewcurrentphone));
        tap(account.findViewById(R.id.rl_change_phone));
        ChangeUserPhoneNumberActivity change = Robolectric.buildActivity(ChangeUserPhoneNumberActivity.class,
                waitForNextActivity(account)).setup().get();

        String phone = "13700137009";
        type(change, R.id.edittextphonenumber, phone);
        tap(change.findViewById(R.id.btn_get_verify_code_againinchaphone));
        // The send-code button first asks for confirmation; the code only goes out after 确定.
        tapInDialog("确定");
        waitUntil(() -> StandInServer.lastSmsCode(phone) != null);
        // The code typed is the one StandInServer recorded for the new number.
        type(change, R.id.edittextcoderesult, StandInServer.lastSmsCode(phone));
        tap(change.findViewById(R.id.btn_submit_inchaphone));
        tapInDialog("绑定");

        Intent login = waitForNextActivity(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with request_20401 set to 20401, and the session is ended.
        assertEquals(20401, login.getIntExtra("request_20401", 0));
        assertEquals(phone, user().getString("phone"));
        assertTrue(!Session.get(change).isLogin());
    }

    @Test
    public void cancellingTheAccountWithTheLoginCodeRemovesTheUser() throws Exception {
        HomeMainActivity home = logInAsOwner();
        AccountsAndSecurityActivity account = Robolectric.buildActivity(AccountsAndSecurityActivity.class,
                openFromMine(home, AccountsAndSecurityActivity.class)).setup().get();
        tap(account.findViewById(R.id.layoutlogoutcontentinchaphone));
        Dialog logout = ShadowDialog.getLatestDialog();
        // The owner already got a code at login, so the test waits for the code to change rather
        // than just to exist.
        String before = StandInServer.lastSmsCode(OWNER);
        // tapLater lets the debounce of the previous tap pass, so this tap is not swallowed.
        tapLater(logout.findViewById(R.id.textviewreceivecodeinlogout));
        waitUntil(() -> !StandInServer.lastSmsCode(OWNER).equals(before));
        ((TextView) logout.findViewById(R.id.etphonenumberinlogout)).setText(StandInServer.lastSmsCode(OWNER));
        tapLater(logout.findViewById(R.id.btn_account_logout));

        Intent login = waitForNextActivity(account);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The owner's user row is gone from the store once the account is cancelled.
        assertEquals(null, user());
        assertTrue(!Session.get(account).isLogin());
    }

    @Test
    public void aPhoneOfAnotherAccountCannotBeBound() throws Exception {
        HomeMainActivity home = logInAsOwner();
        ChangeUserPhoneNumberActivity change = Robolectric.buildActivity(ChangeUserPhoneNumberActivity.class,
                new Intent(home, ChangeUserPhoneNumberActivity.class)).setup().get();
        type(change, R.id.edittextphonenumber, "13900139000");
        tap(change.findViewById(R.id.btn_get_verify_code_againinchaphone));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该手机号已被其他账号绑定") != null);
        // No code is sent to a number that belongs to another account, and the owner's phone is
        // unchanged.
        assertEquals(null, StandInServer.lastSmsCode("13900139000"));
        assertEquals(OWNER, user().getString("phone"));
    }

    @Test
    public void receiptAddressesAreAddedEditedAndSwipeDeleted() throws Exception {
        HomeMainActivity home = logInAsOwner();
        ReceiptAddressActivity list = Robolectric.buildActivity(ReceiptAddressActivity.class,
                openFromMine(home, ReceiptAddressActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipemenurecyclerviewinreceipt);
        waitUntil(() -> findText(rows, "张三") != null);
        assertTrue(findText(rows, "广东省深圳市南山区粤海街道 海景花园1栋101") != null);

        // add
        tap(list.findViewById(R.id.buttontreceiptbottom));
        Intent addIntent = waitForNextActivity(list);
        // The default true means a missing extra fails too: the add screen must be told it is not
        // editing.
        assertTrue(!addIntent.getBooleanExtra("extra_receipt_edit", true));
        ReceiptAddrAddActivity add = Robolectric.buildActivity(ReceiptAddrAddActivity.class, addIntent).setup().get();
        type(add, R.id.textviewreceivertop, "李小四");
        type(add, R.id.textviewrecephone, "13600136009");
        tap(add.findViewById(R.id.layoutchoosearea));
        // Each of the four levels must appear in the dialog's list before it can be picked; the
        // dialog closes after the last.
        pickRegion("广东省", "深圳市", "宝安区", "新安街道");
        // The chosen levels are joined with single spaces in the form.
        assertEquals("广东省 深圳市 宝安区 新安街道", text(add, R.id.textviewarea));
        type(add, R.id.textviewareadetailmore, "新安家园3栋301");
        tap(add.findViewById(R.id.buttontreceiptbottomsave));
        waitUntil(add::isFinishing);
        waitUntil(() -> findText(rows, "李小四") != null);
        JSONObject added = StandInServer.store().find("consigneeAddresses", "consigneeName", "李小四");
        assertEquals(44030601L, added.getLongValue("areaId"));

        // edit: the form is filled from getAddressById, the area kept
        tap(findText(rowOf(rows, "李小四"), R.id.layoutconteneditimage));
        Intent editIntent = waitForNextActivity(list);
        // Here the default is false, so only an explicit true passes.
        assertTrue(editIntent.getBooleanExtra("extra_receipt_edit", false));
        ReceiptAddrAddActivity edit = Robolectric.buildActivity(ReceiptAddrAddActivity.class, editIntent).setup().get();
        // The edit form is filled after a request, so the detail field is polled before it is
        // typed over.
        waitUntil(() -> "新安家园3栋301".equals(text(edit, R.id.textviewareadetailmore)));
        assertEquals("广东省 深圳市 宝安区 新安街道", text(edit, R.id.textviewarea));
        type(edit, R.id.textviewareadetailmore, "新安家园5栋502");
        tap(edit.findViewById(R.id.buttontreceiptbottomsave));
        waitUntil(edit::isFinishing);
        // The list row joins the area names without spaces, then a space and the detail.
        waitUntil(() -> findText(rows, "广东省深圳市宝安区新安街道 新安家园5栋502") != null);
        // Still two rows: saving an edit changed the existing address instead of adding one.
        assertEquals(2, StandInServer.store().table("consigneeAddresses").size());

        // swipe menu 删除, confirmed
        tap((View) findText(rowOf(rows, "李小四"), "删除").getParent());
        tapInDialog("删除地址");
        waitUntil(() -> findText(rows, "李小四") == null);
        assertEquals(null, StandInServer.store().find("consigneeAddresses", "consigneeName", "李小四"));
    }

    @Test
    public void familyMembersAndTenantsAreListedAddedAndDeleted() throws Exception {
        HomeMainActivity home = logInAsOwner();
        FamilyMemberActivity family = Robolectric.buildActivity(FamilyMemberActivity.class,
                openFromMine(home, FamilyMemberActivity.class)).setup().get();
        RecyclerView members = family.findViewById(R.id.swipemenurecyclerviewinmember);
        waitUntil(() -> findText(members, "张小红") != null);

        // add a member in a room picked in the room screen
        tap(family.findViewById(R.id.toolbar_layoutright));
        FamilyMemberAddActivity addMember = Robolectric.buildActivity(FamilyMemberAddActivity.class,
                waitForNextActivity(family)).setup().get();
        type(addMember, R.id.textviewauthname, "张小明");
        type(addMember, R.id.textviewmemberphone, "13600136005");
        tap(addMember.findViewById(R.id.layoutroomnumberinadd));
        // The member screen starts the room screen with 268; the tenant screen below uses 269.
        pickRoom(addMember, 268);
        waitUntil(() -> "1栋101".equals(text(addMember, R.id.textviewauthbuildnumberinadd)));
        tap(addMember.findViewById(R.id.top_arrow_rightinhome));
        tapInDialog("提交");
        waitUntil(addMember::isFinishing);
        waitUntil(() -> findText(members, "张小明") != null);

        // delete a member from its swipe menu
        tap((View) findText(rowOf(members, "张小红"), "删除").getParent());
        tapInDialog("删除");
        waitUntil(() -> findText(members, "张小红") == null);
        // The deleted member's row is gone from houseCustomers as well as from the list.
        assertEquals(null, StandInServer.store().find("houseCustomers", "userName", "张小红"));

        // tenants: the add screen gets a picture of the ID card and a room
        tap(family.findViewById(R.id.texttenantright));
        RecyclerView tenants = family.findViewById(R.id.swipemenurecyclerviewintenant);
        waitUntil(() -> tenants != null && findText(tenants, "13600136002") != null);
        tap(family.findViewById(R.id.toolbar_layoutright));
        FamilyTenantAddActivity addTenant = Robolectric.buildActivity(FamilyTenantAddActivity.class,
                waitForNextActivity(family)).setup().get();
        type(addTenant, R.id.editviewName, "赵租客");
        type(addTenant, R.id.editviewtentphone, "13600136006");
        type(addTenant, R.id.editviewtentidcard, "440305198808085673");
        tap(addTenant.findViewById(R.id.layoutroomnumber));
        pickRoom(addTenant, 269);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker view's first child is its RecyclerView; its first cell opens the picture
        // chooser.
        RecyclerView pictures = (RecyclerView) ((ViewGroup) addTenant.findViewById(R.id.it_picker_view)).getChildAt(0);
        tap(pictures.getChildAt(0));
        tapInDialog("从相册中选择");
        waitForNextActivity(addTenant);
        AlbumFile idCard = new AlbumFile();
        idCard.setPath(picture().getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(idCard);
        AlbumFile back = new AlbumFile();
        back.setPath(picture().getPath());
        picked.add(back);
        AlbumActivity.sResult.onAction(picked);
        // After two pictures are picked the picker's list holds three items.
        waitUntil(() -> pictures.getAdapter().getItemCount() == 3);
        tap(addTenant.findViewById(R.id.top_arrow_rightinhome));
        tapInDialog("提交");
        waitUntil(addTenant::isFinishing);
        waitUntil(() -> findText(tenants, "13600136006") != null);
        JSONObject tenant = StandInServer.store().find("houseCustomers", "userPhone", "13600136006");
        assertEquals("440305198808085673", tenant.getString("idCard"));
        // Both pictures reach the stored tenant as idCardImgs.
        assertEquals(2, tenant.getJSONArray("idCardImgs").size());
    }

    @Test
    public void aHouseAddedThroughAreaCommunityBuildingAndRoomIsListedForAudit() throws Exception {
        HomeMainActivity home = logInAsOwner();
        MyHomeActivity myHome = Robolectric.buildActivity(MyHomeActivity.class,
                openFromMine(home, MyHomeActivity.class)).setup().get();
        RecyclerView houses = myHome.findViewById(R.id.recyclerviewinhouse);
        waitUntil(() -> findText(houses, "房屋信息（1）") != null);
        assertTrue(findText(houses, "1栋101    张三    13800138000") != null);

        tap(findText(houses, "添加房产"));
        Intent addIntent = waitForNextActivity(myHome);
        // The add-house screen is started with extra_jumpfrom_where 724.
        assertEquals(724, addIntent.getIntExtra("extra_jumpfrom_where", 0));
        HomeFragmentActivity add = Robolectric.buildActivity(HomeFragmentActivity.class, addIntent).setup().get();
        // the community form shows only once a region with communities is picked
        assertTrue(!add.findViewById(R.id.layoutchoosecommunityhome).isShown());
        tap(add.findViewById(R.id.layoutchooselequyuhome));
        pickRegion("广东省", "深圳市", "南山区", "粤海街道");
        waitUntil(() -> "广东省 深圳市 南山区 粤海街道".equals(text(add, R.id.textviewquyunameprohome)));
        tap(add.findViewById(R.id.layoutchoosecommunityhome));
        // The community row starts CityPickerActivity, which pickCommunity builds and answers.
        pickCommunity(add, "海景花园社区店");
        waitUntil(() -> "海景花园社区店".equals(text(add, R.id.textviewxiaoqunamehome)));
        tap(add.findViewById(R.id.layoutautbuildinghome));
        pickInListDialog(add, "2栋");
        tap(add.findViewById(R.id.layoutautbuildnumberhome));
        pickInListDialog(add, "101");
        type(add, R.id.textviewauthnamehome, "张三");
        // The form's phone must be the owner's, as the listed house text below shows.
        type(add, R.id.textviewauthphonehome, OWNER);
        tap(add.findViewById(R.id.top_arrow_rightinhome));
        tapInDialog("提交");

        waitUntil(() -> findText(houses, "房屋信息（2）") != null);
        assertTrue(findText(houses, "海景花园（待审核）") != null);
        assertTrue(findText(houses, "2栋101    张三    13800138000") != null);
        // The new link waits for audit: auditStatus 0 on the row for house 20004.
        JSONObject applied = StandInServer.store().find("houseCustomers", "houseId", "20004");
        assertEquals(0, applied.getIntValue("auditStatus"));

        // the house confirm form (nothing in the app opens it): its village row leaves its boxes on screen
        MyHomeConfirmActivity confirm = Robolectric.buildActivity(MyHomeConfirmActivity.class,
                new Intent(home, MyHomeConfirmActivity.class)).setup().get();
        touch(confirm.findViewById(R.id.layoutchoosevillage));
        touch(confirm.findViewById(R.id.textviewauthhouseholdphone));
        // The second touch gave the phone box focus, so the village row did not cover it.
        assertTrue(confirm.findViewById(R.id.textviewauthhouseholdphone).hasFocus());
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        HomeMainActivity home = logInAsOwner();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                openFromMine(home, SettingActivity.class)).setup().get();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 2048-byte file in the cache dir gives the clean a file to remove.
        File cached = new File(settings.getCacheDir(), "old.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        tap(settings.findViewById(R.id.rl_clean_cache));
        tapInDialog("确定");
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "缓存已清理~~") != null);
        // The file must be gone once the cleared message shows.
        assertTrue(!cached.exists());

        tap(settings.findViewById(R.id.layoutcheckversion));
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已是最新版本") != null);

        String token = Session.get(settings).getToken();
        // The token is known to the store before logout and unknown after it.
        assertTrue(StandInServer.store().userByToken(token) != null);
        tap(settings.findViewById(R.id.layoutloginout));
        tapInDialog("确定");
        Intent login = waitForNextActivity(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(!Session.get(settings).isLogin());
        assertEquals(null, StandInServer.store().userByToken(token));
    }

    @Test
    public void aNewerVersionBindsTheUpdateServiceOnceAndTheSettingsReleaseItAtDestroy() throws Exception {
        HomeMainActivity home = logInAsOwner();
        Intent open = openFromMine(home, SettingActivity.class);
        JSONObject url = StandInServer.store().find("systemConfig", "key", "community_apk_download_url");
        String installed = url.getString("value");
        // The entry object is changed in place before the settings screen is built; the finally
        // block puts the old value back so the store stays as it was for later tests.
        url.put("value", "/files/dgj2.0.0.apk");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, open).setup();
            SettingActivity settings = controller.get();
            waitUntil(() -> "请点击更新版本".equals(text(settings, R.id.textviewupdatecont)));
            // each visit and each check asks the server again; the download still starts
            controller.pause().resume();
            tap(settings.findViewById(R.id.layoutcheckversion));
            tapInDialog("从服务器下载");
            // Other services may be started first, so started intents are skipped until
            // UpdateService's.
            Intent start = Shadows.shadowOf(settings).getNextStartedService();
            while (!UpdateService.class.getName().equals(start.getComponent().getClassName())) {
                start = Shadows.shadowOf(settings).getNextStartedService();
            }
            // The service URL is the server's base URL followed by the configured path without its
            // leading slash.
            assertEquals(StandInServer.baseUrl() + "files/dgj2.0.0.apk", start.getStringExtra("url"));
            // Exactly one binding comes from SettingActivity even after the pause, resume and
            // second check.
            assertEquals(1, settingsConnections());

            controller.pause().stop().destroy();
            // Destroying the settings screen unbinds its connection, leaving none.
            assertEquals(0, settingsConnections());
        } finally {
            url.put("value", installed);
        }
    }

    @Test
    public void pushSwitchesAreStoredAndComeBackOnTheNextVisit() throws Exception {
        HomeMainActivity home = logInAsOwner();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                openFromMine(home, SettingActivity.class)).setup().get();
        tap(settings.findViewById(R.id.rl_push_message));
        ActivityController<PushUmSettingActivity> controller = Robolectric.buildActivity(PushUmSettingActivity.class,
                waitForNextActivity(settings)).setup();
        PushUmSettingActivity push = controller.get();

        // the first start turned banners, sound and vibration on, midday rest off
        flip(push.findViewById(R.id.switchbuttonappsound));
        flip(push.findViewById(R.id.switchbuttonappshock));
        flip(push.findViewById(R.id.switchbuttonappmiddayrest));
        flip(push.findViewById(R.id.switchbuttonappbanners));
        // Each flip turned its switch the other way: sound, vibration and banners off, midday rest
        // on; midday rest's key starts with a capital P.
        assertTrue(!MMKV.defaultMMKV().decodeBool("p_switchbuttonappsound"));
        assertTrue(!MMKV.defaultMMKV().decodeBool("p_switchbuttonappshock"));
        assertTrue(MMKV.defaultMMKV().decodeBool("P_switchbuttonappmiddayrest"));
        assertTrue(!MMKV.defaultMMKV().decodeBool("p_switchbuttonappbanners"));
        // A second flip brings sound back on, so the visit ends with sound and midday rest on,
        // vibration and banners off.
        flip(push.findViewById(R.id.switchbuttonappsound));
        assertTrue(MMKV.defaultMMKV().decodeBool("p_switchbuttonappsound"));

        // the stored states come back on the next visit
        controller.pause().stop().destroy();
        // A new screen with no intent reads its switches back from MMKV, so the states match the
        // stored ones.
        PushUmSettingActivity again = Robolectric.buildActivity(PushUmSettingActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.switchbuttonappsound)).isChecked());
        assertTrue(!((SwitchButton) again.findViewById(R.id.switchbuttonappshock)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switchbuttonappmiddayrest)).isChecked());
        assertTrue(!((SwitchButton) again.findViewById(R.id.switchbuttonappbanners)).isChecked());
    }

    @Test
    public void myMessagesPageByTheLastIdAndALongPressCopies() throws Exception {
        HomeMainActivity home = logInAsOwner();
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class,
                openFromMine(home, MyMessageActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerViewinmessage);
        // The first page holds ten messages.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(findText(list, "欢迎入住") != null);

        // push up at the end of the list: the next page, after the last id
        list.scrollToPosition(9);
        // The list must be unable to scroll further down before the push counts as load-more.
        waitUntil(() -> !list.canScrollVertically(1));
        pushUp(messages.findViewById(R.id.refreshLayoutinmessage));
        // The next page, asked for after the last message's id, adds five: fifteen in all.
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // Items are read from the adapter by position, since rows past the screen are not laid
        // out.
        MessageBean eleventh = (MessageBean) ((BaseQuickAdapter) list.getAdapter()).getItem(11);
        assertEquals("物业通知", eleventh.getTitle());
        MessageBean last = (MessageBean) ((BaseQuickAdapter) list.getAdapter()).getItem(14);
        assertEquals("物业费账单", last.getTitle());

        list.scrollToPosition(0);
        waitUntil(() -> findText(list, "欢迎入住") != null);
        // A long press on the row copies the message's text to the clipboard.
        rowOf(list, "欢迎入住").performLongClick();
        ClipboardManager clipboard = (ClipboardManager) messages.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("第12条消息：欢迎入住，详情请咨询物业服务中心。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void couponsAreShownByStateAndTheUnusedCountReachesTheTab() throws Exception {
        HomeMainActivity home = logInAsOwner();
        CouponTransActivity coupons = Robolectric.buildActivity(CouponTransActivity.class,
                openFromMine(home, CouponTransActivity.class)).setup().get();
        // MMKV stores the unused count as a string, and the tab shows the same count as 未使用(2).
        waitUntil(() -> "2".equals(MMKV.defaultMMKV().decodeString("p_coupon_datacount")));
        waitUntil(() -> findText(coupons.getWindow().getDecorView(), "未使用(2)") != null);
        ViewPager pager = coupons.findViewById(R.id.idviewpagertabcoupon);
        waitUntil(() -> findText(page(coupons, 0), "家居满减券") != null);
        assertTrue(findText(page(coupons, 0), "生鲜满减券") != null);
        assertTrue(findText(page(coupons, 0), "详情") != null);
        // The unused page holds only unused coupons; the expired one is absent.
        assertEquals(null, findText(page(coupons, 0), "中秋粮油券"));

        tap(findText(coupons.getWindow().getDecorView(), "已过期"));
        // 已过期 is the third tab, item 2, and its page holds the expired coupon only.
        waitUntil(() -> pager.getCurrentItem() == 2 && findText(page(coupons, 2), "中秋粮油券") != null);
        assertEquals(null, findText(page(coupons, 2), "家居满减券"));
        // a finger on the middle of the tab strip lands on 使用记录
        touch(coupons.findViewById(R.id.magicindicatortabcoupon));
        waitUntil(() -> findText(page(coupons, 1), "生鲜满减券") != null);
        assertEquals(null, findText(page(coupons, 1), "家居满减券"));
        // with no used coupon left, a pull on the list reloads it and says so
        StandInServer.store().delete("couponCustomers", "couponCustomerId", 71003);
        // the pager slides on drawn frames, which this host does not draw: the frame after the slide
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // computeScroll finishes the pager's slide, so the page to drag is in place.
        pager.computeScroll();
        // The pull reloads page 1 after the used coupon was deleted, and the page then shows its
        // empty message.
        drag(page(coupons, 1).findViewById(R.id.recyclerviewincoutrans), 300);
        waitUntil(() -> findText(page(coupons, 1), "您暂无优惠券") != null);

        // CouponActivity, which nothing starts, lists the usable ones
        CouponActivity usable = Robolectric.buildActivity(CouponActivity.class,
                new Intent(home, CouponActivity.class)).setup().get();
        RecyclerView rows = usable.findViewById(R.id.recyclerViewincommunty);
        // Two usable coupons, the same two as the unused tab.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        waitUntil(() -> findText(rows, "家居类商品可用") != null);
    }

    @Test
    public void wrongInputsAreRefused() throws Exception {
        HomeMainActivity home = logInAsOwner();
        // Link rows counted now must be unchanged after the refused tenant.
        int links = StandInServer.store().table("houseCustomers").size();

        // the owner's own phone as a family member: the server's message
        FamilyMemberAddActivity member = Robolectric.buildActivity(FamilyMemberAddActivity.class,
                new Intent(home, FamilyMemberAddActivity.class).putExtra("extra_member_edit", false)).setup().get();
        type(member, R.id.textviewauthname, "张三");
        type(member, R.id.textviewmemberphone, OWNER);
        tap(member.findViewById(R.id.layoutroomnumberinadd));
        pickRoom(member, 268);
        tap(member.findViewById(R.id.top_arrow_rightinhome));
        tapInDialog("提交");
        // The server refuses the owner as their own member; the message may come as a toast's text
        // or in its view.
        waitUntil(() -> shown("不能添加您本人"));
        // The screen stays open after the refusal.
        assertTrue(!member.isFinishing());

        // a tenant's ID card with a wrong check digit is refused before anything is sent
        FamilyTenantAddActivity tenant = Robolectric.buildActivity(FamilyTenantAddActivity.class,
                new Intent(home, FamilyTenantAddActivity.class)).setup().get();
        type(tenant, R.id.editviewName, "赵租客");
        type(tenant, R.id.editviewtentphone, "13600136006");
        // The last digit differs from the number accepted earlier, which the screen's check
        // refuses.
        type(tenant, R.id.editviewtentidcard, "440305198808085674");
        tap(tenant.findViewById(R.id.top_arrow_rightinhome));
        tapInDialog("提交");
        // A dialog still shows but no longer holds 提交, so it is not the submit dialog any more.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交") == null);
        assertEquals(links, StandInServer.store().table("houseCustomers").size());

        // cancelling with a wrong code keeps the account
        AccountsAndSecurityActivity account = Robolectric.buildActivity(AccountsAndSecurityActivity.class,
                new Intent(home, AccountsAndSecurityActivity.class)).setup().get();
        tap(account.findViewById(R.id.layoutlogoutcontentinchaphone));
        Dialog logout = ShadowDialog.getLatestDialog();
        ((TextView) logout.findViewById(R.id.etphonenumberinlogout)).setText("000000");
        tapLater(logout.findViewById(R.id.btn_account_logout));
        // No screen change marks the refusal, so the test gives it three seconds of wall clock and
        // then runs what the looper has queued.
        Thread.sleep(3000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(user() != null);
        assertTrue(Session.get(account).isLogin());
        // No login screen was started; the account and session survive the wrong code.
        assertEquals(null, Shadows.shadowOf(account).getNextStartedActivity());
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证码错误或已失效") != null);
    }

    // ------------------------------------------------------------------ helpers

    static final String OWNER = "13800138000";

    static JSONObject user() {
        // Reads the owner's row, customer 30001, fresh from the store each time; null once the
        // account is removed.
        return StandInServer.store().find("users", "customerId", "30001");
    }

    /**
     * Taps the Mine tab's entry of that screen (the header for my info, the footer for settings,
     * else the row of its title) and returns the intent it starts.
     */
    static Intent openFromMine(HomeMainActivity home, Class<? extends Activity> screen) throws Exception {
        tap(home.findViewById(R.id.rb_mine));
        // 地址管理 showing means the Mine list has loaded.
        waitUntil(() -> findText(home.getWindow().getDecorView(), "地址管理") != null);
        RecyclerView list = home.findViewById(R.id.rv_list);
        if (screen == MyInfoActivity.class) {
            tap(home.findViewById(R.id.layouteditbutton));
        } else {
            // Maps each screen to its row title; any other screen, such as settings, gets null and
            // the footer.
            String entry = screen == AccountsAndSecurityActivity.class ? "账户与安全"
                    : screen == ReceiptAddressActivity.class ? "地址管理"
                    : screen == FamilyMemberActivity.class ? "家庭成员"
                    : screen == MyHomeActivity.class ? "我的房屋"
                    : screen == MyMessageActivity.class ? "我的消息"
                    : screen == CouponTransActivity.class ? "我的优惠券" : null;
            // When the row is not laid out, or the footer is wanted, the list is scrolled to its
            // end, where 帮助中心 shows.
            if (entry == null || findText(list, entry) == null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                waitUntil(() -> findText(list, "帮助中心") != null);
            }
            tap(entry == null ? home.findViewById(R.id.layoutsetcontent) : rowOf(list, entry));
        }
        Intent next = waitForNextActivity(home);
        // Fails at once if the entry started a different screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void grant(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The settings screen's connections to a service that are bound now. */
    static long settingsConnections() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
                .filter(c -> c.getClass().getEnclosingClass() == SettingActivity.class).count();
    }

    static File picture() throws Exception {
        // A unique name from nanoTime, so repeated calls give separate files.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        // An 8×8 bitmap in one colour, written as a real JPEG at quality 90, so decoding and
        // upload get a valid image.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the text in the dialog on top (AlertView, material dialog). */
    static void tapInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is read again on every poll, since the one on top may be replaced
        // while waiting.
        waitUntil(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Taps a switch (it answers touches, not clicks) and lets its animation end. */
    static void flip(View view) throws Exception {
        // Idling first lets pending layout run, so the switch has a size and its centre can be
        // touched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets the switch's animation end and its listener store the new
        // state.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps after the app's one-second debounce of the last tap has passed. */
    static void tapLater(View view) throws Exception {
        // Moves the looper clock 300 ms before the tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        tap(view);
    }

    /** Picks a row of the app's list dialog (EditListDialog) by its text. */
    static void pickInListDialog(FragmentActivity activity, String name) throws Exception {
        // A one-element array carries the row out of the lambda, which can only capture
        // effectively final locals.
        final View[] row = new View[1];
        waitUntil(() -> {
            // Every showing dialog fragment is searched; a later fragment holding the text wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    row[0] = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), name);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The room screen (another area's) is started with the caller's code; it answers with the
     * chosen room on RxBus, as here: room 101 of 1栋 in 海景花园.
     */
    static void pickRoom(Activity caller, int code) throws Exception {
        Intent select = waitForNextActivity(caller);
        // The room screen is never run; the test checks its intent and answers for it.
        assertEquals(SelectRoomActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(code, select.getIntExtra("extra_jumpfrom_where", 0));
        HouseAuthBean room = new HouseAuthBean();
        room.setHouseId("20001");
        room.setHouseNo("1栋101");
        RxFamilyMember chosen = new RxFamilyMember();
        // The message carries the caller's code, so the screen that sent that code takes the room.
        chosen.setMessage(code);
        chosen.setRoomBean(room);
        RxBus.getInstance().post(chosen);
        // Idling delivers the RxBus post and its updates on the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a community in the community picker (the home area's screen) the form opens. */
    static void pickCommunity(Activity form, String name) throws Exception {
        Intent next = waitForNextActivity(form);
        assertEquals(CityPickerActivity.class.getName(), next.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, next).setup().get();
        ListView list = picker.findViewById(R.id.listview_all_city);
        waitUntil(() -> communityPosition(list.getAdapter(), name) >= 0);
        // getView builds a detached row from the adapter; clicking its name view runs the same
        // pick a finger would.
        View row = list.getAdapter().getView(communityPosition(list.getAdapter(), name), null, list);
        row.findViewById(R.id.tv_item_city_listview_name).performClick();
        waitUntil(picker::isFinishing);
    }

    static int communityPosition(ListAdapter adapter, String name) {
        // A null adapter, or no matching community, gives -1, so the wait keeps polling.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name.equals(((CommunityBean) adapter.getItem(i)).getShopInfoOrCommunityName())) {
                return i;
            }
        }
        return -1;
    }

    /** A drag upwards over the pull layout, as at the end of a list. */
    static void pushUp(View layout) throws Exception {
        // Starts at the layout's centre; a layout must be laid out, or the gesture starts at 0.
        long now = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 40 px, 10 ms apart: with a height of 800 the finger goes from 400 up to
        // 200, where it lifts at 60 ms.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 60, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the coupon tab at that index. */
    static View page(CouponTransActivity coupons, int index) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Tab indexes 0, 1 and 2 map to param1 values 217, 218 and 220; a tab whose view is
            // not made yet gives null, which findText also treats as not found.
            if (f instanceof CouponTransFragment && f.getView() != null
                    && f.getArguments().getInt("param1") == new int[]{217, 218, 220}[index]) {
                return f.getView();
            }
        }
        return null;
    }

    /** Whether a toast or a window of the app shows the text. */
    static boolean shown(String text) {
        // The text may be the latest toast's own text or sit in a custom toast view.
        if (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())) {
            return true;
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast != null && toast.getView() != null && findText(toast.getView(), text) != null;
    }

    /** The list row holding the text. */
    static View rowOf(RecyclerView list, String text) {
        View row = findText(list, text);
        // Climbs from the matched text to the list's direct child, which is the row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * An id overload of findText: the view of that id inside the row.
     */
    static View findText(View row, int id) {
        return row.findViewById(id);
    }

    /** Picks each level in the area dialog, as its lists arrive. */
    static void pickRegion(String... names) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog reuses one ListView for every level, filling it anew after each pick.
        ListView list = dialog.findViewById(R.id.listView);
        for (String name : names) {
            waitUntil(() -> position(list.getAdapter(), name) >= 0);
            int position = position(list.getAdapter(), name);
            // performItemClick with a detached view from getView runs the list's item listener for
            // that position.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        waitUntil(() -> !dialog.isShowing());
    }

    static int position(ListAdapter adapter, String name) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name.equals(((ISelectAble) adapter.getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    static View findText(View view, String text) {
        // Only the view's own visibility is checked, but the recursion never enters a hidden
        // group, so nothing under a hidden view is found.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Text is trimmed before comparing, unlike ShopTest's textIn; the first match in
        // depth-first order is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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
}
