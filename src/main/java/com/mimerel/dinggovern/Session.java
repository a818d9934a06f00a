/*
 * Keeps one shared store of the signed-in user's profile, location, chosen community or shop, cart
 * count and app settings. get() creates it lazily and close() drops it. Most fields mirror a key
 * in the default MMKV store: readSettings fills them once, setters write both the field and the
 * key, and getters reload from the key when the field looks unset. Cart rows are read and written
 * through ShopCartDao. The cart total is recomputed from those rows and broadcast on EventBus.
 * Push-routing flags, the update-quit flag and UI handles live only in memory and are lost when a
 * new instance is built.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.dao.ShopCartDao;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.event.EventInfo;
import com.mimerel.dinggovern.event.EventNumber;
import com.mimerel.dinggovern.event.SingleHomeEvent;
import com.mimerel.dinggovern.listener.MianTaskManager;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.response.HousePayTypeBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于存储该软件的 <br>
 * 自动登录参数 <br>
 * 软件其他配置参数 <br>
 */
public class Session extends Observable {

    /**
     * Set by get() and cleared by close(). Any code can read it directly, but it is null before
     * the first get() call.
     */
    public static Session mInstance;

    private Context mContext;
    private String uuid;//设备唯一标示
    /**
     * Boxed, but readSettings fills it from a primitive decodeBool, so it is non-null once the
     * constructor has run.
     */
    private Boolean isLogin;//是否登录
    private int isHouseOwner;//是否是房主
    private String token;//验证
    private String truename;//用户真实名字
    private String nickname;//用户昵称
    private String photoUrl;//头像
    private String userPhone;//手机号
    private String customerId;//客户Id
    private String areaId;//area区域

    /**
     * Built in the constructor before readSettings, because readSettings computes the cart total
     * through it.
     */
    private ShopCartDao shopCarDao;//数据库存储类

    /**
     * 购物车数据
     */
    private String shopInfoId;//源商家id

    private String communityId;//小区Id
    private String communityTelephone;//小区电话
    private String villageName;//小区名
    private String villageUserAddress;//用户地址
    private String curCityLocation;//当前定位城市

    private String shopInfoOrCommunityName;//商家id或者小区名


    /**
     * 个人资料
     */
    private String occupation;//职业
    /**
     * For sex, constellation and maritalStatus, 0 means "not loaded": their getters go back to
     * MMKV whenever the field is 0.
     */
    private int sex;//性别
    private int constellation;//星座
    private int maritalStatus;//婚姻状态
    private String hobby;//爱好
    private String longitude;//经度
    private String latitude;//纬度

    private String cityId;
    private String cityName;

    /**
     * Backed by the key p_location_permission_popup_isclick. The getter reads the key on every
     * call instead of trusting this field.
     */
    private boolean isClickCancelInPermissionPopup;//是否点击了权限弹窗的取消按钮
    private boolean isDefaultCommunity;//小区是否默认选择

    /**
     * 推送相关
     */
    private boolean isPushToMyMessage;//是否是推送的通知消息进入我的消息
    /**
     * None of the push and banner flags below are written to MMKV. They start false on every new
     * Session.
     */
    private boolean isPushToMyMessageProce;//在activity里进行处理

    private boolean isPushToBulletinWebview;//是否是推送的通知消息进入商家主页
    private boolean isPushToBulletinWebviewProce;//在activity里进行处理

    private boolean isClickToAdvertiseMentWebviewProce;//处理点击banner进入广告页面


    /**
     * 房屋 可选择的付款方式数据
     */
    private ArrayList<HousePayTypeBean> housePayTypeBeans = new ArrayList<>();
    /**
     * Starts at 56 and is held only in memory until setActionBarHeight replaces it.
     */
    private int actionBarHeight = 56;

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    public void setActionBarHeight(int actionBarHeight) {
        this.actionBarHeight = actionBarHeight;
    }

    public WebView getX5WebView() {
        return x5WebView;
    }

    public void setX5WebView(WebView x5WebView) {
        this.x5WebView = x5WebView;
    }

    /**
     * The WebView handle is stored only in memory and lives as long as this Session.
     */
    private WebView x5WebView;

    public IWXAPI getWxApiProperty() {
        return wxApiProperty;
    }

    public void setWxApiProperty(IWXAPI wxApiProperty) {
        this.wxApiProperty = wxApiProperty;
    }

    private IWXAPI wxApiProperty;

    public boolean isClickCancelInPermissionPopup() {
        // Re-reads the key on every call, so a write made straight to MMKV elsewhere is seen too.
        // The field is refreshed as a side effect.
        isClickCancelInPermissionPopup = MMKV.defaultMMKV().decodeBool("p_location_permission_popup_isclick");
        return isClickCancelInPermissionPopup;
    }

    public void setClickCancelInPermissionPopup(boolean clickCancelInPermissionPopup) {
        isClickCancelInPermissionPopup = clickCancelInPermissionPopup;
        // Updates the field first, then persists, so this instance and the store agree right after
        // the call.
        MMKV.defaultMMKV().encode("p_location_permission_popup_isclick", clickCancelInPermissionPopup);
    }

    /**
     * Held only in memory; set and read whole, with no copy made.
     */
    private Map<String, String> mapExtra;

    public Map<String, String> getMapExtra() {
        return mapExtra;
    }

    public void setMapExtra(Map<String, String> mapExtra) {
        this.mapExtra = mapExtra;
    }

    public boolean isPushToMyMessage() {
        return isPushToMyMessage;
    }

    public void setPushToMyMessage(boolean pushToMyMessage) {
        isPushToMyMessage = pushToMyMessage;
    }

    public boolean isPushToMyMessageProce() {
        return isPushToMyMessageProce;
    }

    public void setPushToMyMessageProce(boolean pushToMyMessageProce) {
        isPushToMyMessageProce = pushToMyMessageProce;
    }

    public boolean isPushToBulletinWebview() {
        return isPushToBulletinWebview;
    }

    public void setPushToBulletinWebview(boolean pushToBulletinWebview) {
        isPushToBulletinWebview = pushToBulletinWebview;
    }

    public boolean isPushToBulletinWebviewProce() {
        return isPushToBulletinWebviewProce;
    }

    public void setPushToBulletinWebviewProce(boolean pushToBulletinWebviewProce) {
        isPushToBulletinWebviewProce = pushToBulletinWebviewProce;
    }

    public boolean isClickToAdvertiseMentWebviewProce() {
        return isClickToAdvertiseMentWebviewProce;
    }

    public void setClickToAdvertiseMentWebviewProce(boolean clickToAdvertiseMentWebviewProce) {
        isClickToAdvertiseMentWebviewProce = clickToAdvertiseMentWebviewProce;
    }

    /**
     * 更新相关
     */
    private String downloadurlcurrent; //下载地址


    /**
     * Returns the list object held in the field, so a caller's edits change the session's list
     * directly.
     */
    public ArrayList<HousePayTypeBean> getHousePayTypeBeans() {
        return housePayTypeBeans;
    }

    public void setHousePayTypeBeans(ArrayList<HousePayTypeBean> housePayTypeBeans) {
        this.housePayTypeBeans = housePayTypeBeans;
    }

    /**
     * Always recomputes from the cart rows and overwrites the cached field. The value saved under
     * p_totalnumber is never what this returns. Example: rows with numbers 2 and 3 give 5.
     */
    public int getTotalNumber() {
        totalNumber = computeTotalNumber();
        return totalNumber;
    }

    /**
     * Saves the count under p_totalnumber and posts two EventNumber events, codes 263 and 214. The
     * next getTotalNumber call still recounts from the cart rather than returning this value.
     */
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
        MMKV.defaultMMKV().encode("p_totalnumber", totalNumber);
        EventBus.getDefault().post(new EventNumber(263));
        EventBus.getDefault().post(new EventNumber(214));
    }

    private int totalNumber;//数量


    /**
     * 0 is treated as not yet loaded, so a real count of 0 triggers a store read each time.
     * decodeInt also yields 0 when the key is absent.
     */
    public int getMessageNumber() {
        if (messageNumber == 0) {
            messageNumber = MMKV.defaultMMKV().decodeInt("p_messagenumber");
        }
        return messageNumber;
    }

    /**
     * Persists the count and posts EventNumber code 215 carrying the new count.
     */
    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
        MMKV.defaultMMKV().encode("p_messagenumber", messageNumber);
        EventBus.getDefault().post(new EventNumber(215,messageNumber));
    }

    private int messageNumber;


    /**
     * The DAO must exist before readSettings runs, since readSettings ends by counting cart rows
     * through it.
     */
    public Session(Context context) {
        synchronized (this) {
            this.mContext = context;
            shopCarDao = new ShopCartDao(context);
            readSettings();
        }
    }

    /**
     * Each field falls back to "" or 0 when its key has never been written, except
     * shopInfoOrCommunityName, which is read without a default.
     */
    private void readSettings() {
        uuid = MMKV.defaultMMKV().decodeString("p_uuid", "");
        isLogin = MMKV.defaultMMKV().decodeBool("p_islogin");
        isClickCancelInPermissionPopup = MMKV.defaultMMKV().decodeBool("p_location_permission_popup_isclick", false);

        isHouseOwner = MMKV.defaultMMKV().decodeInt("p_ishouseowner", 0);
        token = MMKV.defaultMMKV().decodeString("p_token", "");
        truename = MMKV.defaultMMKV().decodeString("p_truename", "");
        nickname = MMKV.defaultMMKV().decodeString("p_nickname", "");
        photoUrl = MMKV.defaultMMKV().decodeString("p_photourl", "");
        userPhone = MMKV.defaultMMKV().decodeString("p_userphone", "");
        customerId = MMKV.defaultMMKV().decodeString("p_customerid", "");
        areaId = MMKV.defaultMMKV().decodeString("p_areaid", "");

        shopInfoId = MMKV.defaultMMKV().decodeString("p_shopinfoid", "");
        // With no default passed here, the getter reloads this key with an "" default whenever the
        // field is empty.
        shopInfoOrCommunityName = MMKV.defaultMMKV().decodeString("p_shopinfoorcommunityname");

        occupation = MMKV.defaultMMKV().decodeString("p_occupation", "");
        sex = MMKV.defaultMMKV().decodeInt("p_sexint", 0);
        constellation = MMKV.defaultMMKV().decodeInt("p_constellationint", 0);
        maritalStatus = MMKV.defaultMMKV().decodeInt("p_maritalstatusint", 0);
        hobby = MMKV.defaultMMKV().decodeString("p_hobby", "");
        cityId = MMKV.defaultMMKV().decodeString("p_cityid", "");
        cityName = MMKV.defaultMMKV().decodeString("p_cityname", "");

        communityId = MMKV.defaultMMKV().decodeString("p_communityid", "");
        villageName = MMKV.defaultMMKV().decodeString("p_villagename", "");
        villageUserAddress = MMKV.defaultMMKV().decodeString("p_villageuseraddress", "");

        communityTelephone = MMKV.defaultMMKV().decodeString("p_communitytelephone", "");
        curCityLocation = MMKV.defaultMMKV().decodeString("p_curcitylocation", "");
        // When no symbol was ever stored, the default is the string resource
        // yangjiaocurrencysymbol.
        currencySymbol = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol));
        // The stored total is read, but the next line replaces it at once with a count from the
        // cart rows.
        totalNumber = MMKV.defaultMMKV().decodeInt("p_totalnumber", 0);
        totalNumber = computeTotalNumber();
    }

    /**
     * Sums getNumber over every cart row and returns 0 for a null or empty list. Example: rows
     * with numbers 1, 2 and 4 give 7.
     */
    private int computeTotalNumber() {
        List<ShopGoodsEntity> shopList = getShopCarAll();
        int total = 0;
        if (shopList != null && !shopList.isEmpty()) {
            for (ShopGoodsEntity shopCartEntity : shopList) {
                total += shopCartEntity.getNumber();
            }
            return total;
        }
        return 0;
    }

    /**
     * 删除购物车所有数据
     */
    public final void deleteShopCarAll(boolean delete) {
        // The refresh runs only when the DAO reports that the delete succeeded. It is posted
        // through a no-arg Handler, so it runs later on the calling thread's Looper, and that
        // thread must have a Looper.
        if (shopCarDao.deleteAll()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                        // After the rows are cleared the recount is 0, and setTotalNumber saves
                        // and broadcasts that 0.
                        setTotalNumber(getTotalNumber());
                }
            });
        }
    }

    /**
     * 根据商品ID获取购物车购物车商品信息
     *
     * @param entityId :商品Id
     * @return
     */
    public ShopGoodsEntity getShopCartEntity(String entityId) {
        // Looks up a single cart row by goods id through the DAO.
        return shopCarDao.get(entityId);
    }

    /**
     * 删除购物车数据
     *
     * @param shopGoodsID ：商品Id
     * @param context
     */
    public final void deleteShopCart(String shopGoodsID, Context context) {
        // Delete, update and insert only call the DAO. Unlike deleteShopCarAll, they do not
        // recount or broadcast the total.
        shopCarDao.delete(shopGoodsID, context);
    }

    /**
     * 更新购物车商品数据
     *
     * @param shopGoodsEntity：商品详细数据模型
     * @param context
     */
    public final void updateShopCar(ShopGoodsEntity shopGoodsEntity, Context context) {
        shopCarDao.update(shopGoodsEntity, context);
    }

    /**
     * 插入购物车商品数据
     *
     * @param shopGoodsEntity：商品详细数据模型
     * @param context
     * @return true or false
     */
    public final boolean insertShopCar(final ShopGoodsEntity shopGoodsEntity, Context context) {
            // Returns the DAO's own success flag unchanged.
            return shopCarDao.insert(shopGoodsEntity, context);
    }

    /**
     * 获取购物车全部数据
     *
     * @return 购物车数据列表
     */

    public List<ShopGoodsEntity> getShopCarAll() {
        // Used by computeTotalNumber, so the total always reflects what the DAO returns here.
        return shopCarDao.getAll();
    }

    /**
     * Only drops the static reference. The next get() builds a fresh Session that reloads from
     * MMKV, while holders of the old instance keep using it.
     */
    public void close() {
        mInstance = null;
    }

    /**
     * Being static synchronized, concurrent first calls build only one instance. The context is
     * used only on that first build, and later contexts are ignored.
     */
    public static synchronized Session get(Context context) {
        if (mInstance == null) {
            mInstance = new Session(context);
        }
        return mInstance;
    }

    public static void pushOneActivity(Activity activity) {
        // The activity is wrapped in a WeakReference, so this registration alone does not keep the
        // activity reachable.
        MianTaskManager.getInstance(activity).pushOneActivity(new WeakReference<Activity>(activity));
    }

    /**
     * Detaches the view from its current parent so it can be added to another ViewGroup, which
     * refuses a child that already has a parent. Does nothing when the view has no parent.
     */
    public static void handlerFragment(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public RadioGroup getRadioGroupMain() {
        return radioGroupMain;
    }

    public void setRadioGroupMain(RadioGroup radioGroupMain) {
        this.radioGroupMain = radioGroupMain;
    }

    /**
     * 底部main 的tab按钮group
     */
    private RadioGroup radioGroupMain;

    /**
     * Same pattern as most getters below: a null or empty field triggers a reload from its key
     * with "" as the default, and a non-empty field is returned as cached.
     */
    public String getCustomerId() {
        if (TextUtils.isEmpty(customerId)) {
            customerId = MMKV.defaultMMKV().decodeString("p_customerid", "");
        }
        return customerId;
    }

    /**
     * Same pattern as most setters below: the field is assigned and the same value is written
     * under the matching key, with no check on the value.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        MMKV.defaultMMKV().encode("p_customerid", customerId);
    }

    public String getShopInfoOrCommunityName() {
        if (TextUtils.isEmpty(shopInfoOrCommunityName)) {
            shopInfoOrCommunityName = MMKV.defaultMMKV().decodeString("p_shopinfoorcommunityname", "");
        }
        return shopInfoOrCommunityName;
    }

    public void setShopInfoOrCommunityName(String shopInfoOrCommunityName) {
        this.shopInfoOrCommunityName = shopInfoOrCommunityName;
        MMKV.defaultMMKV().encode("p_shopinfoorcommunityname", shopInfoOrCommunityName);
    }

    public String getAreaId() {
        if (TextUtils.isEmpty(areaId)) {
            areaId = MMKV.defaultMMKV().decodeString("p_areaid", "");
        }
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
        MMKV.defaultMMKV().encode("p_areaid", areaId);
    }

    public final int getHouseOwner() {
        if (isHouseOwner == 0) {
            MMKV.defaultMMKV().decodeInt("p_ishouseowner", 0);
        }
        return isHouseOwner;
    }

    /**
     * Persists the int as given; the field and the key hold the same value afterwards.
     */
    public final void setHouseOwner(int houseOwner) {
        isHouseOwner = houseOwner;
        MMKV.defaultMMKV().encode("p_ishouseowner", houseOwner);
    }


    /**
     * Only a false value triggers a reload from p_islogin; once true, the cached value is returned
     * without reading the store.
     */
    public final Boolean isLogin() {
        if (!isLogin) {
            isLogin = MMKV.defaultMMKV().decodeBool("p_islogin");
        }
        return isLogin;
    }

    public final void setLogin(Boolean login) {
        isLogin = login;
        MMKV.defaultMMKV().encode("p_islogin", login);
    }


    public String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = MMKV.defaultMMKV().decodeString("p_uuid", "");
        }
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        MMKV.defaultMMKV().encode("p_uuid", uuid);
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = MMKV.defaultMMKV().decodeString("p_token", "");
        }
        return token;
    }

    /**
     * The token is written to two stores, MMKV key p_token and SPUtils key sp_token, so readers of
     * either see the new value.
     */
    public void setToken(String token) {
        this.token = token;
        MMKV.defaultMMKV().encode("p_token", token);
        SPUtils.getInstance().put("sp_token",token);
    }

    public String getTrueName() {
        if (TextUtils.isEmpty(truename)) {
            truename = MMKV.defaultMMKV().decodeString("p_truename", "");
        }
        return truename;
    }

    public void setTrueName(String trueName) {
        this.truename = trueName;
        MMKV.defaultMMKV().encode("p_truename", trueName);
    }

    public String getNiceName() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = MMKV.defaultMMKV().decodeString("p_nickname", "");
        }
        return nickname;
    }

    /**
     * A null or empty name is stored as "", so the key never holds null. The field keeps the value
     * passed in, and the getter then reloads "".
     */
    public void setNickName(String nickName) {
        this.nickname = nickName;
        if (!TextUtils.isEmpty(nickName)) {
            MMKV.defaultMMKV().encode("p_nickname", nickName);
        } else {
            MMKV.defaultMMKV().encode("p_nickname", "");
        }

    }

    public String getPhotoUrl() {
        // Always read from the store, unlike most getters, so the cached field is ignored on every
        // call.
        photoUrl = MMKV.defaultMMKV().decodeString("p_photourl", "");
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        MMKV.defaultMMKV().encode("p_photourl", photoUrl);

        // After persisting, the new URL is posted on RxBus as EventInfo code 284.
        EventInfo eventInfo = new EventInfo(284, photoUrl);

        RxBus.getInstance().post(eventInfo);
    }

    public String getCurCityLocation() {
        if (TextUtils.isEmpty(curCityLocation)) {
            curCityLocation = MMKV.defaultMMKV().decodeString("p_curcitylocation", "");
        }
        return curCityLocation;
    }

    /**
     * Writes the same p_curcitylocation key that getCurCityLocation reads.
     */
    public void setCurCity(String location) {
        this.curCityLocation = location;
        MMKV.defaultMMKV().encode("p_curcitylocation", location);
    }

    public String getLongitude() {
        if (TextUtils.isEmpty(longitude)) {
            longitude = MMKV.defaultMMKV().decodeString("p_longitude", "");
        }
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        MMKV.defaultMMKV().encode("p_longitude", longitude);
    }

    public String getLatitude() {
        if (TextUtils.isEmpty(latitude)) {
            latitude = MMKV.defaultMMKV().decodeString("p_latitude", "");
        }
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        MMKV.defaultMMKV().encode("p_latitude", latitude);
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = MMKV.defaultMMKV().decodeString("p_userphone", "");
        }
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        MMKV.defaultMMKV().encode("p_userphone", userPhone);
    }

    public int getSex() {
        if (sex == 0) {
            // Reloaded without an explicit default, so an absent key leaves sex at 0.
            sex = MMKV.defaultMMKV().decodeInt("p_sexint");
        }
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        MMKV.defaultMMKV().encode("p_sexint", sex);
    }

    public String getOccupation() {
        if (TextUtils.isEmpty(occupation)) {
            occupation = MMKV.defaultMMKV().decodeString("p_occupation", "");
        }
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
        MMKV.defaultMMKV().encode("p_occupation", occupation);
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
        MMKV.defaultMMKV().encode("p_constellationint", constellation);
    }

    /**
     * 0 doubles as "unset", so a stored 0 is re-read on every call.
     */
    public int getConstellation() {
        if (constellation == 0) {
            constellation = MMKV.defaultMMKV().decodeInt("p_constellationint", 0);
        }
        return constellation;
    }


    public int getMaritalStatus() {
        if (maritalStatus == 0) {
            maritalStatus = MMKV.defaultMMKV().decodeInt("p_maritalstatusint", 0);
        }
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
        MMKV.defaultMMKV().encode("p_maritalstatusint", maritalStatus);
    }

    public String getHobby() {
        if (TextUtils.isEmpty(hobby)) {
            hobby = MMKV.defaultMMKV().decodeString("p_hobby", "");
        }
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
        MMKV.defaultMMKV().encode("p_hobby", hobby);
    }

    public String getVillageName() {
        if (TextUtils.isEmpty(villageName)) {
            villageName = MMKV.defaultMMKV().decodeString("p_villagename", "");
        }
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
        MMKV.defaultMMKV().encode("p_villagename", villageName);
    }

    public String getVillageUserAddress() {
        if (TextUtils.isEmpty(villageUserAddress)) {
            villageUserAddress = MMKV.defaultMMKV().decodeString("p_villageuseraddress", "");
        }
        return villageUserAddress;
    }

    /**
     * Returns the address it was given, after storing it.
     */
    public String setVillageUserAddress(String villageUserAddress) {
        this.villageUserAddress = villageUserAddress;
        MMKV.defaultMMKV().encode("p_villageuseraddress", villageUserAddress);
        return this.villageUserAddress;
    }

    public String getCommunityId() {
        if (TextUtils.isEmpty(communityId)) {
            communityId = MMKV.defaultMMKV().decodeString("p_communityid", "");
        }
        return communityId;
    }

    public String getShopInfoId() {
        if (TextUtils.isEmpty(shopInfoId)) {
            shopInfoId = MMKV.defaultMMKV().decodeString("p_shopinfoid", "");
        }
        return shopInfoId;
    }

    /**
     * Stores nothing. It only posts a SingleHomeEvent with code 210 carrying the community id,
     * shop id and name. The fields and keys change only through the separate setters below.
     */
    public void setCommunityIdAndShopInfoId(String communityId, String shopInfoId, String shopOrCommunityName) {
        SingleHomeEvent event = new SingleHomeEvent(210);
        event.setCommunityId(communityId);
        event.setShopInfoId(shopInfoId);
        event.setShopInfoOrCommunityName(shopOrCommunityName);
        EventBus.getDefault().post(event);
    }

    public void setShopInfoId(String shopInfoId) {
        this.shopInfoId = shopInfoId;
        MMKV.defaultMMKV().encode("p_shopinfoid", shopInfoId);
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
        MMKV.defaultMMKV().encode("p_communityid", communityId);
    }

    public String getCityId() {
        if (TextUtils.isEmpty(cityId)) {
            cityId = MMKV.defaultMMKV().decodeString("p_cityid", "");
        }
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
        MMKV.defaultMMKV().encode("p_cityid", cityId);
    }

    /**
     * Held only in memory. It starts false and is not persisted.
     */
    public boolean isQuitUpdate() {
        return isQuitUpdate;
    }

    public void setQuitUpdate(boolean quitUpdate) {
        isQuitUpdate = quitUpdate;
    }

    private boolean isQuitUpdate = false;

    /**
     * Reloaded from p_broadcastingtime whenever the field is empty.
     */
    public String getBroadcastingTime() {
        if (TextUtils.isEmpty(broadcastingTime)) {
            broadcastingTime = MMKV.defaultMMKV().decodeString("p_broadcastingtime", "");
        }
        return broadcastingTime;
    }

    public void setBroadcastingTime(String broadcastingTime) {
        this.broadcastingTime = broadcastingTime;
        MMKV.defaultMMKV().encode("p_broadcastingtime", broadcastingTime);
    }

    private String broadcastingTime;//广播时间

    /**
     * Returns only the field. Nothing here reads p_app_update_android_download_url back, so a
     * freshly built Session returns null until the setter runs.
     */
    public String getDownloadurlCurrent() {
        return downloadurlcurrent;
    }

    public void setDownloadurlCurrent(String downloadurlCurrent) {
        this.downloadurlcurrent = downloadurlCurrent;
        MMKV.defaultMMKV().encode("p_app_update_android_download_url", downloadurlCurrent);
    }

    /**
     * Pushes the URL into both Constants prefix slots and persists it under two keys,
     * public_url_prefix and public_url_prefix_lasttime.
     */
    public void setPublic_url_prefix(String url) {
        Constants.getInstance().setPublic_url_prefix(url);
        Constants.getInstance().setPublic_url_prefix_p(url);

        MMKV.defaultMMKV().encode("public_url_prefix", url);
        MMKV.defaultMMKV().encode("public_url_prefix_lasttime", url);
    }

    /**
     * Falls back to the yangjiaocurrencysymbol resource when neither the field nor the store holds
     * a symbol.
     */
    public String getCurrencySymbol() {
        if (TextUtils.isEmpty(currencySymbol)) {
            currencySymbol = MMKV.defaultMMKV().decodeString("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol));
        }
        return currencySymbol;
    }

    /**
     * An empty or null symbol is stored as the resource default. The field keeps what was passed,
     * so the next getter call reloads that default.
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
        if (!TextUtils.isEmpty(currencySymbol)) {
            MMKV.defaultMMKV().encode("p_currencysymbol", currencySymbol);
        } else {
            MMKV.defaultMMKV().encode("p_currencysymbol", StringUtils.getString(R.string.yangjiaocurrencysymbol));
        }
    }

    private String currencySymbol;//货币符号

    /**
     * Only false triggers a reload from p_defaultcommunity, with false as the default; once true,
     * it stays cached.
     */
    public boolean isDefaultCommunity() {
        if (!isDefaultCommunity) {
            isDefaultCommunity = MMKV.defaultMMKV().decodeBool("p_defaultcommunity", false);
        }
        return isDefaultCommunity;
    }

    public void setDefaultCommunity(boolean defaultCommunity) {
        isDefaultCommunity = defaultCommunity;
        MMKV.defaultMMKV().encode("p_defaultcommunity", defaultCommunity);
    }
}
