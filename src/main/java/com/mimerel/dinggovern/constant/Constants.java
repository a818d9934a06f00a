/*
 * Builds every server URL the app requests from one lazily created shared instance. init copies
 * the environment choice and the last server-given prefix out of MMKV into that instance. After
 * that each getter passes its own name to api() or page(), which join the current prefix, one
 * slash and a fixed path. The interface prefix falls back to the environment address (system
 * property first, then the release choice) whenever no prefix is set, and the page prefix falls
 * back to the interface prefix, so a getter yields a full URL even before getSystemConfig has
 * answered. Setter changes show up on the next getter call only.
 */
package com.mimerel.dinggovern.constant;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Addresses of every server interface the app calls. Each getter gives the full URL: the current
 * prefix followed by the interface's path. The paths are written only here; the local backend
 * stand-in reads them back by calling these getters, so app and server cannot disagree.
 * <p>
 * Path scheme: interfaces live under {@link #API_PATH} followed by the getter's own name (for
 * example appLogin() gives prefix + "/community/v1/app/appLogin"); pages that the app loads
 * straight into a WebView live under {@link #PAGE_PATH}. Getters that callers extend with
 * "/" + id end without a slash.
 * <p>
 * getSystemConfig() is asked on the environment's base address, because its answer
 * (public_url_prefix) is what sets the prefix used by all other getters. Until a prefix is known
 * the others use that base address too. A prefix is used without its trailing "/", and one "/"
 * joins it to each path.
 */
public class Constants {

    /**
     * The server address, for the official and the test environment alike: the backend stand-in
     * on this machine.
     */
    public static final String SERVER_URL = "http://127.0.0.1:19181/";
    /**
     * System property that replaces {@link #SERVER_URL} when set (used by tests).
     */
    public static final String SERVER_URL_PROPERTY = "dinggovern.server";

    /**
     * Joined after the prefix and the one "/" that api() adds, so it must not start with a slash;
     * its own trailing slash separates it from the getter name (prefix "p" gives
     * "p/community/v1/app/appLogin").
     */
    public static final String API_PATH = "community/v1/app/";
    /**
     * Same joining rule as API_PATH, but only page() uses it, so only agreementPage, secrecytUrl
     * and locationProtocol land under it.
     */
    public static final String PAGE_PATH = "community/v1/page/";

    /**
     * environmentUrl chooses between these two by release; both hold SERVER_URL here, so the same
     * base results either way.
     */
    private static final String OFFICIAL_SERVER_URL = SERVER_URL;
    private static final String TEST_SERVER_URL = SERVER_URL;

    /**
     * Created on the first getInstance call and kept for the life of the process; the instance
     * fields below are the state every getter reads.
     */
    private static Constants instance;

    /**
     * Starts as the official environment; init changes it only for a stored "test" or "official",
     * so any other stored value keeps the current choice.
     */
    private boolean release = true;
    /**
     * Empty means no prefix is known yet; the setters turn null into "" so isEmpty and trimSlash
     * never receive null from this field.
     */
    private String public_url_prefix = "";
    /**
     * Kept apart from the interface prefix so page URLs can use a different host; init sets both
     * to the same stored value.
     */
    private String public_url_prefix_p = "";

    private Constants() {
    }

    /**
     * synchronized so two threads making the first call together cannot each create an instance
     * and split the prefix state between them.
     */
    public static synchronized Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    /**
     * Restores the environment and the last prefix the server gave, as written by the "1024"
     * switch (MMKV "environment") and by Session.setPublic_url_prefix (MMKV "public_url_prefix").
     * MMKV must be initialised first.
     */
    public static void init(Context context) {
        Constants constants = getInstance();
        MMKV mmkv = MMKV.defaultMMKV();
        // An absent key gives "", which matches neither branch below and leaves release as it was.
        String environment = mmkv.decodeString("environment", "");
        if ("test".equals(environment)) {
            constants.setRelease(false);
        } else if ("official".equals(environment)) {
            constants.setRelease(true);
        }
        // A missing key gives "", which the getters read as no prefix; with nothing stored and no
        // system property, appLogin() then yields SERVER_URL without its trailing slash plus
        // "/community/v1/app/appLogin".
        String prefix = mmkv.decodeString("public_url_prefix", "");
        constants.setPublic_url_prefix(prefix);
        // The page prefix copies the same value, so after init page URLs use the interface host
        // until setPublic_url_prefix_p is given something else.
        constants.setPublic_url_prefix_p(prefix);
    }

    /**
     * true selects the official environment, false the test one.
     */
    public void setRelease(boolean release) {
        // Read on every environmentUrl call, so a change applies to the next URL built,
        // getSystemConfig's included.
        this.release = release;
    }

    /**
     * Prefix of the interface getters, without a trailing "/" (callers append "/pub/..." to it);
     * until the server or MMKV gives one, the environment's base address stands in.
     */
    public String getPublic_url_prefix() {
        // Checked on each call, not cached, so a prefix set later moves every following getter
        // from the base address to it.
        if (isEmpty(public_url_prefix)) {
            return trimSlash(environmentUrl());
        }
        // Every trailing slash is removed, e.g. "p//" gives "p", so the single "/" that api() adds
        // is never doubled.
        return trimSlash(public_url_prefix);
    }

    public void setPublic_url_prefix(String public_url_prefix) {
        // null becomes "" so it counts as no prefix; a whitespace-only string is not empty and
        // would be used as given.
        this.public_url_prefix = public_url_prefix == null ? "" : public_url_prefix;
    }

    /**
     * Prefix of the page getters (agreementPage, secrecytUrl, locationProtocol).
     */
    public void setPublic_url_prefix_p(String public_url_prefix_p) {
        // Same null rule as setPublic_url_prefix; an empty value makes page URLs follow the
        // interface prefix again.
        this.public_url_prefix_p = public_url_prefix_p == null ? "" : public_url_prefix_p;
    }

    private String pagePrefix() {
        // Falls back through getPublic_url_prefix, so with neither prefix set the page getters
        // also use the environment address.
        if (isEmpty(public_url_prefix_p)) {
            return getPublic_url_prefix();
        }
        // Returned as it was set, trailing slashes included; page() trims it, whereas
        // getPublic_url_prefix trims its own result.
        return public_url_prefix_p;
    }

    private String environmentUrl() {
        // A non-empty property wins over release, which lets tests redirect every URL without
        // touching MMKV; an empty property is ignored.
        String configured = System.getProperty(SERVER_URL_PROPERTY);
        if (!isEmpty(configured)) {
            return configured;
        }
        return release ? OFFICIAL_SERVER_URL : TEST_SERVER_URL;
    }

    private static boolean isEmpty(String s) {
        // Only null and "" count as empty; a string of spaces is treated as content.
        return s == null || s.length() == 0;
    }

    private static String trimSlash(String url) {
        String trimmed = url;
        // Loops so any number of slashes goes: "p/" and "p///" both give "p", and "/" alone gives
        // "".
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    private String api(String name) {
        // The prefix arrives already trimmed, so this "/" is the only separator; nothing follows
        // the name, which is why callers add their own "/" before path parameters.
        return getPublic_url_prefix() + "/" + API_PATH + name;
    }

    private String page(String name) {
        // pagePrefix may return the page prefix untrimmed, so it is trimmed here before the "/" is
        // added.
        return trimSlash(pagePrefix()) + "/" + PAGE_PATH + name;
    }

    /**
     * Asked on the environment's base address, not on the prefix it hands out.
     */
    public String getSystemConfig() {
        // Built from environmentUrl rather than getPublic_url_prefix, so no stored or stale prefix
        // can redirect the very call that fetches a new one; with the property set to "t/" this
        // gives "t/community/v1/app/getSystemConfig".
        return trimSlash(environmentUrl()) + "/" + API_PATH + "getSystemConfig";
    }

    /**
     * Page; callers append "?name=" + the app name.
     */
    public String agreementPage() {
        return page("agreementPage");
    }

    /**
     * Page; callers append "?name=" + the app name.
     */
    public String secrecytUrl() {
        return page("secrecytUrl");
    }

    public String locationProtocol() {
        // Goes through page(): with page prefix "q/" and interface prefix "p" this gives
        // "q/community/v1/page/locationProtocol", while appLogin() still gives
        // "p/community/v1/app/appLogin".
        return page("locationProtocol");
    }

    public String GetGoodsListApp() {
        return api("GetGoodsListApp");
    }

    public String GetMyBorrowApp() {
        return api("GetMyBorrowApp");
    }

    public String addAddress() {
        return api("addAddress");
    }

    public String addAuthMember() {
        return api("addAuthMember");
    }

    public String addBorrowAPP() {
        return api("addBorrowAPP");
    }

    public String addCarNo() {
        return api("addCarNo");
    }

    public String addCustomerLocation() {
        return api("addCustomerLocation");
    }

    public String addFarmProduct() {
        return api("addFarmProduct");
    }

    public String addLog() {
        return api("addLog");
    }

    public String addRepair() {
        return api("addRepair");
    }

    public String addVillageHouseCustomer() {
        return api("addVillageHouseCustomer");
    }

    /**
     * The method name is written into the URL exactly, case included, so renaming the string
     * changes the interface the request reaches.
     */
    public String appLogin() {
        return api("appLogin");
    }

    public String batchProductConfirmOrder() {
        return api("batchProductConfirmOrder");
    }

    public String cancelCustomer() {
        return api("cancelCustomer");
    }

    // callers append "/" + path parameters
    public String cancelFarmProduct() {
        // With id 7 a caller gets prefix + "/community/v1/app/cancelFarmProduct/7"; api() ends
        // with the bare name, so the caller's "/" is required.
        return api("cancelFarmProduct");
    }

    public String cancelOrder() {
        return api("cancelOrder");
    }

    public String cancelReturnApply() {
        return api("cancelReturnApply");
    }

    public String cartConfirmOrder() {
        return api("cartConfirmOrder");
    }

    public String cartConfirmOrderPage() {
        return api("cartConfirmOrderPage");
    }

    public String clearSearchLog() {
        return api("clearSearchLog");
    }

    public String confirmReceipt() {
        return api("confirmReceipt");
    }

    public String deleteAuthMember() {
        return api("deleteAuthMember");
    }

    // callers append "/" + path parameters
    public String deleteById() {
        return api("deleteById");
    }

    // callers append "/" + path parameters
    public String deleteByIdAddress() {
        return api("deleteByIdAddress");
    }

    public String deleteByProductIds() {
        return api("deleteByProductIds");
    }

    public String deleteCarNoById() {
        return api("deleteCarNoById");
    }

    // callers append "/" + path parameters
    public String deleteFarmProductById() {
        return api("deleteFarmProductById");
    }

    public String deleteReportById() {
        return api("deleteReportById");
    }

    public String getAPPAffairsAdvisoryList() {
        return api("getAPPAffairsAdvisoryList");
    }

    public String getAPPCarNoList() {
        return api("getAPPCarNoList");
    }

    public String getAPPNoticeInfoList() {
        return api("getAPPNoticeInfoList");
    }

    public String getAPPNoticeShopInfoList() {
        return api("getAPPNoticeShopInfoList");
    }

    // callers append "/" + path parameters
    public String getAddressById() {
        return api("getAddressById");
    }

    /**
     * Despite the Url in its name it is built by api(), so it follows the interface prefix and
     * API_PATH, not the page prefix.
     */
    public String getAddressUrl() {
        return api("getAddressUrl");
    }

    public String getAgriculturalProductSaleWebPage() {
        // Named like a page but built by api(): setPublic_url_prefix_p has no effect on it, only
        // the interface prefix does.
        return api("getAgriculturalProductSaleWebPage");
    }

    public String getAgriculturalProductsWebPage() {
        return api("getAgriculturalProductsWebPage");
    }

    public String getAllLabelForApp() {
        return api("getAllLabelForApp");
    }

    public String getAppHelpPhoneList() {
        return api("getAppHelpPhoneList");
    }

    // callers append "/" + path parameters
    public String getAppLoginSmsCode() {
        return api("getAppLoginSmsCode");
    }

    public String getAppNotificationCount() {
        return api("getAppNotificationCount");
    }

    public String getAppNotificationPage() {
        return api("getAppNotificationPage");
    }

    public String getAppParkList() {
        return api("getAppParkList");
    }

    // callers append "/" + path parameters
    public String getAppSignInSmsCode() {
        return api("getAppSignInSmsCode");
    }

    // callers append "/" + path parameters
    public String getAreaCommunity() {
        return api("getAreaCommunity");
    }

    // callers append "/" + path parameters
    public String getAreaIds() {
        return api("getAreaIds");
    }

    public String getAuthMembers() {
        return api("getAuthMembers");
    }

    // callers append "/" + path parameters
    public String getBuildingByCommunityId() {
        return api("getBuildingByCommunityId");
    }

    public String getById() {
        return api("getById");
    }

    // callers append "/" + path parameters
    public String getCardOrderPaymentState() {
        return api("getCardOrderPaymentState");
    }

    public String getCartShopInfo() {
        return api("getCartShopInfo");
    }

    // callers append "/" + path parameters
    public String getChildByCode() {
        return api("getChildByCode");
    }

    public String getComboOrderUrl() {
        return api("getComboOrderUrl");
    }

    public String getComboProductUrl() {
        return api("getComboProductUrl");
    }

    public String getCommunityIdAuditHouse() {
        return api("getCommunityIdAuditHouse");
    }

    public String getCommunityWithUniview() {
        return api("getCommunityWithUniview");
    }

    public String getConsigneeAddressList() {
        return api("getConsigneeAddressList");
    }

    public String getCustomerCouponList() {
        return api("getCustomerCouponList");
    }

    public String getCustomerCouponListPage() {
        return api("getCustomerCouponListPage");
    }

    public String getCustomerHouse() {
        return api("getCustomerHouse");
    }

    public String getCustomerSuggestionPageNew() {
        return api("getCustomerSuggestionPageNew");
    }

    /**
     * Like the other WebPage getters, it lives under API_PATH on the interface prefix.
     */
    public String getDecorationHomeWebPage() {
        return api("getDecorationHomeWebPage");
    }

    public String getDecorationOrderList() {
        return api("getDecorationOrderList");
    }

    // callers append "/" + path parameters
    public String getDeviceList() {
        return api("getDeviceList");
    }

    public String getEvaluateSum() {
        return api("getEvaluateSum");
    }

    // callers append "/" + path parameters
    public String getFarmProductById() {
        return api("getFarmProductById");
    }

    public String getFarmProductList() {
        return api("getFarmProductList");
    }

    public String getFarmProductWebPage() {
        return api("getFarmProductWebPage");
    }

    public String getFeedbackListUrl() {
        return api("getFeedbackListUrl");
    }

    public String getGovernmentServiceUrl() {
        return api("getGovernmentServiceUrl");
    }

    public String getHouseAuditStatus() {
        return api("getHouseAuditStatus");
    }

    public String getHouseCustomerList() {
        return api("getHouseCustomerList");
    }

    public String getHouseMembers() {
        return api("getHouseMembers");
    }

    public String getHousePaymentListPage() {
        return api("getHousePaymentListPage");
    }

    public String getHousingUrl() {
        return api("getHousingUrl");
    }

    public String getMyCollectionUrl() {
        return api("getMyCollectionUrl");
    }

    public String getNewBeforeReceiptNo() {
        return api("getNewBeforeReceiptNo");
    }

    public String getNextArea() {
        return api("getNextArea");
    }

    // callers append "/" + path parameters
    public String getNotAuditHouse() {
        return api("getNotAuditHouse");
    }

    public String getNoticeInfoWebPage() {
        return api("getNoticeInfoWebPage");
    }

    public String getNoticeSearchLogForApp() {
        return api("getNoticeSearchLogForApp");
    }

    public String getOneStairVillageRepairType() {
        return api("getOneStairVillageRepairType");
    }

    // callers append "/" + path parameters
    public String getOrderDetail() {
        return api("getOrderDetail");
    }

    // callers append "/" + path parameters
    public String getOrderDetailById() {
        return api("getOrderDetailById");
    }

    public String getOrderDetailsByOrderNo() {
        return api("getOrderDetailsByOrderNo");
    }

    public String getOrderList() {
        return api("getOrderList");
    }

    public String getOwnerCustomerHouse() {
        return api("getOwnerCustomerHouse");
    }

    public String getPayModeList() {
        return api("getPayModeList");
    }

    // callers append "/" + path parameters
    public String getPayVipCardById() {
        return api("getPayVipCardById");
    }

    // callers append "/" + path parameters
    public String getPayVipCardDetailById() {
        return api("getPayVipCardDetailById");
    }

    public String getPhoneCode() {
        return api("getPhoneCode");
    }

    // callers append "/" + path parameters
    public String getPopupPic() {
        return api("getPopupPic");
    }

    public String getPreSaleListUrl() {
        return api("getPreSaleListUrl");
    }

    /**
     * Interface prefix plus API_PATH, as for every getter except the three that call page().
     */
    public String getProductWebPage() {
        return api("getProductWebPage");
    }

    public String getProductWebPageVillage() {
        return api("getProductWebPageVillage");
    }

    public String getProjectDetailWebPage() {
        return api("getProjectDetailWebPage");
    }

    public String getPropertyListUrl() {
        return api("getPropertyListUrl");
    }

    // callers append "/" + path parameters
    public String getReceiptDetailList() {
        return api("getReceiptDetailList");
    }

    public String getReceiptList() {
        return api("getReceiptList");
    }

    // callers append "/" + path parameters
    public String getReceiptPayToken() {
        return api("getReceiptPayToken");
    }

    // callers append "/" + path parameters
    public String getReceiptStatus() {
        return api("getReceiptStatus");
    }

    public String getRentingAccessoryList() {
        return api("getRentingAccessoryList");
    }

    // callers append "/" + path parameters
    public String getRepairLogById() {
        return api("getRepairLogById");
    }

    public String getRepairWeb() {
        return api("getRepairWeb");
    }

    // callers append "/" + path parameters
    public String getReportDetail() {
        return api("getReportDetail");
    }

    public String getReportDetailWebPage() {
        return api("getReportDetailWebPage");
    }

    public String getReportList() {
        return api("getReportList");
    }

    public String getReturnApplyDetail() {
        return api("getReturnApplyDetail");
    }

    public String getRqCodeData() {
        return api("getRqCodeData");
    }

    // callers append "/" + path parameters
    public String getSameCompanyCommunities() {
        return api("getSameCompanyCommunities");
    }

    public String getSelfMentionVoPage() {
        return api("getSelfMentionVoPage");
    }

    public String getShareInfo() {
        return api("getShareInfo");
    }

    public String getShareInfoforRentAndSell() {
        return api("getShareInfoforRentAndSell");
    }

    public String getShareQrInfo() {
        return api("getShareQrInfo");
    }

    public String getShopHome() {
        return api("getShopHome");
    }

    /**
     * Built by api(), so a page prefix different from the interface prefix does not move this URL.
     */
    public String getShopInfoProductWebPage() {
        return api("getShopInfoProductWebPage");
    }

    public String getShopProductWebPage() {
        return api("getShopProductWebPage");
    }

    public String getSignState() {
        return api("getSignState");
    }

    public String getSpecialPavilionProductWebPage() {
        return api("getSpecialPavilionProductWebPage");
    }

    // callers append "/" + path parameters
    public String getSuggestionDetailByCustomerId() {
        return api("getSuggestionDetailByCustomerId");
    }

    public String getTwinklePic() {
        return api("getTwinklePic");
    }

    // callers append "/" + path parameters
    public String getTwoStairRepairType() {
        return api("getTwoStairRepairType");
    }

    public String getUnlockDeviceLogList() {
        return api("getUnlockDeviceLogList");
    }

    public String getVillageAppHome() {
        return api("getVillageAppHome");
    }

    public String getVillageCommunityList() {
        return api("getVillageCommunityList");
    }

    public String getVillageCustomerHouse() {
        return api("getVillageCustomerHouse");
    }

    /**
     * Same api() rule as the other WebPage getters; the page prefix is not consulted.
     */
    public String getVillageFarmProductWebPage() {
        return api("getVillageFarmProductWebPage");
    }

    public String getVillageHelpWebPage() {
        return api("getVillageHelpWebPage");
    }

    public String getVillageRepairList() {
        return api("getVillageRepairList");
    }

    public String getVipCardGiveWebPage() {
        return api("getVipCardGiveWebPage");
    }

    public String getVipCardMenuList() {
        return api("getVipCardMenuList");
    }

    public String getVipCardOrderListWebPage() {
        return api("getVipCardOrderListWebPage");
    }

    public String getVipCardShareWebPage() {
        return api("getVipCardShareWebPage");
    }

    public String getVipCustomerHomeInfoWebPage() {
        // Interface prefix plus API_PATH; only agreementPage, secrecytUrl and locationProtocol use
        // PAGE_PATH.
        return api("getVipCustomerHomeInfoWebPage");
    }

    public String getVipCustomerRecordList() {
        return api("getVipCustomerRecordList");
    }

    public String getVisitorArea() {
        return api("getVisitorArea");
    }

    public String getVisitorHouses() {
        return api("getVisitorHouses");
    }

    public String goToExitVue() {
        return api("goToExitVue");
    }

    public String identHouseCustomer() {
        return api("identHouseCustomer");
    }

    public String modifyPhoneForApp() {
        return api("modifyPhoneForApp");
    }

    public String nightRepair() {
        return api("nightRepair");
    }

    public String openPropertyDirect() {
        return api("openPropertyDirect");
    }

    public String orderDetailConfirmOrder() {
        return api("orderDetailConfirmOrder");
    }

    public String orderDetailConfirmOrderPage() {
        return api("orderDetailConfirmOrderPage");
    }

    // callers append "/" + path parameters
    public String orderStates() {
        return api("orderStates");
    }

    // callers append "/" + path parameters
    public String payToken() {
        return api("payToken");
    }

    public String paymentProduct() {
        return api("paymentProduct");
    }

    public String productConfirmOrder() {
        return api("productConfirmOrder");
    }

    public String productConfirmOrderPage() {
        return api("productConfirmOrderPage");
    }

    public String publishNotice() {
        return api("publishNotice");
    }

    public String publishRentingHouse() {
        return api("publishRentingHouse");
    }

    public String returnGoodsApp() {
        return api("returnGoodsApp");
    }

    public String returnProductsByOrder() {
        return api("returnProductsByOrder");
    }

    public String saveEvaluate() {
        return api("saveEvaluate");
    }

    public String saveLastLoginShopOrCommunity() {
        return api("saveLastLoginShopOrCommunity");
    }

    public String saveMyRepairSign() {
        return api("saveMyRepairSign");
    }

    public String saveOrUpdateCart() {
        return api("saveOrUpdateCart");
    }

    public String saveOrUpdateHouseLeaguer() {
        return api("saveOrUpdateHouseLeaguer");
    }

    public String saveOrUpdateHouseRenter() {
        return api("saveOrUpdateHouseRenter");
    }

    public String saveOrUpdateReport() {
        return api("saveOrUpdateReport");
    }

    public String saveReceiptAndPay() {
        return api("saveReceiptAndPay");
    }

    public String sendSmsCode() {
        return api("sendSmsCode");
    }

    public String setSignState() {
        return api("setSignState");
    }

    public String singnIn() {
        // The URL carries this string exactly as written here.
        return api("singnIn");
    }

    public String submitOrderAndPayment() {
        return api("submitOrderAndPayment");
    }

    public String submitOrderAndPaymentForCart() {
        return api("submitOrderAndPaymentForCart");
    }

    public String submitVipCardOrders() {
        return api("submitVipCardOrders");
    }

    public String toCouponCode() {
        return api("toCouponCode");
    }

    public String unlockDevice() {
        return api("unlockDevice");
    }

    public String updateAddress() {
        return api("updateAddress");
    }

    public String updateCustomerInfo() {
        return api("updateCustomerInfo");
    }

    public String updateFarmProduct() {
        return api("updateFarmProduct");
    }

    public String uploadCoverLogoImg() {
        return api("uploadCoverLogoImg");
    }

    public String uploadImg() {
        return api("uploadImg");
    }

    public String uploadPhotoUrl() {
        return api("uploadPhotoUrl");
    }

    public String verifyPhoneForApp() {
        return api("verifyPhoneForApp");
    }

    public String visitorRegist() {
        return api("visitorRegist");
    }

    public String walletCheck() {
        return api("walletCheck");
    }

    public String walletHome() {
        return api("walletHome");
    }

    public String walletPassword() {
        return api("walletPassword");
    }

    public String walletRecharge() {
        return api("walletRecharge");
    }

    // callers append "/" + path parameters
    public String updateRepairById() {
        // Each getter recomputes from the current prefix on every call, so a caller that stored
        // the string keeps the old prefix after a later setPublic_url_prefix.
        return api("updateRepairById");
    }
}
