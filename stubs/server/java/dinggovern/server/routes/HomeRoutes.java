// Backend stand-in for the app's server (not available): home routes (home page, notification
// count, community lists and the last picked community, home pop-up, QR login, hotlines,
// advisory, bulletin, general services, house-owner check, share info, pages the links open).
package dinggovern.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HomeRoutes implements Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(RouteTable t) {
        t.post("getVillageAppHome", this::villageAppHome);
        t.get("getAppNotificationCount", this::notificationCount);
        t.post("getVillageCommunityList", this::villageCommunityList);
        t.get("getSameCompanyCommunities", this::sameCompanyCommunities);
        t.get("getCommunityWithUniview", this::univiewCommunities);
        t.post("saveLastLoginShopOrCommunity", this::saveLastCommunity);
        t.get("getPopupPic", this::popupPic);
        t.post("getPhoneCode", this::qrLogin);
        t.post("getAppHelpPhoneList", this::helpPhones);
        t.post("getAPPAffairsAdvisoryList", this::advisories);
        t.post("getAPPNoticeShopInfoList", this::bulletin);
        t.get("getChildByCode", this::childByCode);
        t.get("getHouseAuditStatus", this::houseAuditStatus);
        t.post("getShareInfo", this::shareInfo);
        t.rawPage("/home/pages", this::page);
    }

    /**
     * The community of the request, or 20106 when it is unknown.
     */
    private static JSONObject community(Call c) throws ApiException {
        String communityId = c.require("communityId", "小区");
        JSONObject community = c.store.find("communities", "communityId", communityId);
        if (community == null) {
            throw new ApiException(20106, "小区不存在");
        }
        return community;
    }

    /**
     * A value starting with "/" made absolute on this server.
     */
    private static String abs(Call c, String value) {
        return value != null && value.startsWith("/") ? c.url(value) : value;
    }

    private static List<JSONObject> sorted(List<JSONObject> rows, String key) {
        List<JSONObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingLong(r -> r.getLongValue(key)));
        return list;
    }

    private Object villageAppHome(Call c) throws ApiException {
        c.user();
        JSONObject community = community(c);
        String communityId = community.getString("communityId");
        JSONObject data = new JSONObject(true);
        data.put("shopName", community.getString("shopInfoOrCommunityName"));
        JSONArray banners = new JSONArray();
        for (JSONObject row : sorted(c.store.where("homeBanners", "communityId", communityId), "sortCode")) {
            JSONObject item = new JSONObject(true);
            item.put("broadcastingId", row.getString("broadcastingId"));
            item.put("imgUrl", abs(c, row.getString("imgUrl")));
            item.put("interlinkage", abs(c, row.getString("interlinkage")));
            item.put("title", row.getString("title"));
            banners.add(item);
        }
        data.put("broadcastingVoList", banners);
        JSONArray menus = new JSONArray();
        for (JSONObject row : sorted(c.store.where("homeMenus", "communityId", communityId), "sortCode")) {
            JSONObject item = new JSONObject(true);
            item.put("purviewCode", row.getIntValue("purviewCode"));
            item.put("purviewName", row.getString("purviewName"));
            item.put("purviewUrl", abs(c, row.getString("purviewUrl")));
            item.put("url", abs(c, row.getString("url")));
            menus.add(item);
        }
        data.put("shopInfoAppPurviewVoList", menus);
        data.put("noticeInfo", "社区公告");
        JSONArray notices = new JSONArray();
        List<JSONObject> rows = c.store.where("shopNotices", "communityId", communityId);
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("top")).reversed()
                .thenComparing(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed()));
        for (JSONObject row : rows) {
            JSONObject item = new JSONObject(true);
            item.put("noticeId", row.getString("noticeId"));
            item.put("title", row.getString("title"));
            item.put("top", row.getString("top"));
            item.put("createTime", row.getString("createTime"));
            item.put("summary", row.getString("summary"));
            item.put("logoImg", abs(c, row.getString("logoImg")));
            notices.add(item);
        }
        data.put("noticeVoList", notices);
        String shopInfoId = community.getString("shopInfoId");
        data.put("productPromotionInfo", "商品团购");
        data.put("productPromotionVoList", products(c, shopInfoId, "promotion"));
        data.put("productInfo", "供销便利");
        data.put("productVoList", products(c, shopInfoId, "product"));
        data.put("agricultureProductInfo", "供销农资");
        data.put("agricultureProductList", products(c, shopInfoId, "agriculture"));
        data.put("productPreSaleInfo", "新鲜预售");
        data.put("productPreSaleList", products(c, shopInfoId, "presale"));
        return data;
    }

    /**
     * The shop's products the home page shows in one section (the products table holds the
     * goods themselves).
     */
    private static JSONArray products(Call c, String shopInfoId, String section) {
        JSONArray list = new JSONArray();
        for (JSONObject row : c.store.where("homeProducts", "shopInfoId", shopInfoId)) {
            JSONObject product = c.store.find("products", "productId", row.get("productId"));
            if (section.equals(row.getString("section")) && product != null && product.getIntValue("isPutSale") == 1) {
                JSONObject item = (JSONObject) product.clone();
                item.put("logoImg", abs(c, product.getString("logoImg")));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The user's notifications not read yet.
     */
    private Object notificationCount(Call c) throws ApiException {
        int count = 0;
        for (JSONObject row : c.store.where("notifications", "customerId", c.user().get("customerId"))) {
            if (row.getIntValue("read") == 0) {
                count++;
            }
        }
        return count;
    }

    private Object villageCommunityList(Call c) throws ApiException {
        c.user();
        JSONArray list = new JSONArray();
        JSONArray communities = c.store.table("communities");
        for (int i = 0; i < communities.size(); i++) {
            list.add(StartAccountRoutes.communityItem(communities.getJSONObject(i)));
        }
        return list;
    }

    /**
     * GET .../{communityId}: the communities of the same property company.
     */
    private Object sameCompanyCommunities(Call c) throws ApiException {
        JSONObject community = c.store.find("communities", "communityId", c.param(0));
        if (community == null) {
            throw new ApiException(20106, "小区不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : c.store.where("communities", "companyId", community.get("companyId"))) {
            list.add(StartAccountRoutes.communityItem(row));
        }
        return list;
    }

    /**
     * The communities on the unified platform.
     */
    private Object univiewCommunities(Call c) {
        JSONArray list = new JSONArray();
        JSONArray rows = c.store.table("univiewCommunities");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject community = c.store.find("communities", "communityId", rows.getJSONObject(i).get("communityId"));
            if (community != null) {
                JSONObject item = new JSONObject(true);
                item.put("communityId", community.getString("communityId"));
                item.put("communityName", community.getString("communityName"));
                item.put("areaId", community.getString("areaId"));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Keeps the picked community as the user's; the next login answers with it.
     */
    private Object saveLastCommunity(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject community = community(c);
        user.put("communityId", community.getLongValue("communityId"));
        return null;
    }

    /**
     * GET .../{communityId}: the pop-up picture showing now, or no data.
     */
    private Object popupPic(Call c) throws ApiException {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JSONObject row : c.store.where("popupPics", "communityId", c.param(0))) {
            if (row.getIntValue("isShow") == 1 && row.getString("beginTime").compareTo(now) <= 0
                    && row.getString("endTime").compareTo(now) >= 0) {
                JSONObject item = (JSONObject) row.clone();
                item.remove("communityId");
                item.put("picFullPath", abs(c, row.getString("picFullPath")));
                item.put("interlinkage", abs(c, row.getString("interlinkage")));
                return item;
            }
        }
        return null;
    }

    /**
     * Confirms a login QR code shown elsewhere for the user; an unknown, expired or used code is
     * refused.
     */
    private Object qrLogin(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject code = c.store.find("qrLogins", "qrcodeId", c.require("qrcodeId", "二维码"));
        if (code == null || !code.getString("type").equals(c.str("type"))) {
            throw new ApiException(20111, "二维码无效");
        }
        if (code.get("customerId") != null) {
            throw new ApiException(20112, "二维码已使用");
        }
        try {
            if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(code.getString("endTime")).before(new Date())) {
                throw new ApiException(20113, "二维码已过期，请刷新后重新扫码");
            }
        } catch (ParseException e) {
            throw new ApiException(20111, "二维码无效");
        }
        code.put("customerId", user.getLongValue("customerId"));
        return null;
    }

    /**
     * Rows of the community after the cursor id (the last one the app holds), ascending.
     */
    private static List<JSONObject> page(Call c, String table, String idKey, String communityId) throws ApiException {
        String cursor = c.str(idKey);
        long after = 0;
        if (cursor != null && !cursor.trim().isEmpty()) {
            try {
                after = Long.parseLong(cursor.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(20105, idKey + "格式不正确");
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : sorted(c.store.where(table, "communityId", communityId), idKey)) {
            if (row.getLongValue(idKey) > after && rows.size() < PAGE_SIZE) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Object helpPhones(Call c) throws ApiException {
        c.user();
        JSONArray list = new JSONArray();
        for (JSONObject row : page(c, "helpPhones", "helpPhoneId", community(c).getString("communityId"))) {
            JSONObject item = new JSONObject(true);
            item.put("helpPhoneId", row.getString("helpPhoneId"));
            item.put("title", row.getString("title"));
            item.put("helpPhone", row.getString("helpPhone"));
            item.put("isUrgent", row.getIntValue("isUrgent"));
            list.add(item);
        }
        return list;
    }

    private Object advisories(Call c) throws ApiException {
        c.user();
        JSONArray list = new JSONArray();
        for (JSONObject row : page(c, "affairsAdvisories", "affairsAdvisoryId", community(c).getString("communityId"))) {
            JSONObject item = new JSONObject(true);
            item.put("affairsAdvisoryId", row.getString("affairsAdvisoryId"));
            item.put("advisoryName", row.getString("advisoryName"));
            item.put("advisoryPhone", row.getString("advisoryPhone"));
            list.add(item);
        }
        return list;
    }

    private Object bulletin(Call c) throws ApiException {
        c.user();
        JSONArray list = new JSONArray();
        for (JSONObject row : page(c, "shopNotices", "noticeId", community(c).getString("communityId"))) {
            JSONObject item = new JSONObject(true);
            item.put("noticeId", row.getString("noticeId"));
            item.put("typeName", row.getString("typeName"));
            item.put("title", row.getString("title"));
            item.put("readTotal", row.getString("readTotal"));
            item.put("createTime", row.getString("createTime"));
            item.put("summary", row.getString("summary"));
            list.add(item);
        }
        return list;
    }

    /**
     * GET .../{code}: the entries under a home menu entry.
     */
    private Object childByCode(Call c) throws ApiException {
        String code = c.param(0);
        JSONArray list = new JSONArray();
        for (JSONObject row : c.store.where("childServices", "fatherCode", code)) {
            JSONObject item = new JSONObject(true);
            item.put("purviewCode", row.getIntValue("purviewCode"));
            item.put("purviewName", row.getString("purviewName"));
            item.put("purviewUrl", abs(c, row.getString("purviewUrl")));
            item.put("url", abs(c, row.getString("url")));
            list.add(item);
        }
        if (list.isEmpty() && c.store.where("homeMenus", "purviewCode", code).isEmpty()) {
            throw new ApiException(20106, "服务不存在");
        }
        return list;
    }

    /**
     * "1" when the user holds an approved house, else "0".
     */
    private Object houseAuditStatus(Call c) throws ApiException {
        return StartAccountRoutes.isHouseOwner(c.store, c.user()) ? "1" : "0";
    }

    private Object shareInfo(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject share = c.store.find("shareInfo", "businessType", c.require("businessType", "分享类型"));
        if (share == null) {
            throw new ApiException(20106, "分享类型不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("shareTitle", share.getString("shareTitle"));
        data.put("shareIcon", abs(c, share.getString("shareIcon")));
        data.put("shareContent", share.getString("shareContent"));
        data.put("shareImg", abs(c, share.getString("shareImg")));
        data.put("shareLink", abs(c, share.getString("shareLink")) + "?recommendCode=" + user.getString("recommendCode"));
        data.put("recommendCode", user.getString("recommendCode"));
        return data;
    }

    /**
     * GET /home/pages/{name}: a page the home links open (activities, services).
     */
    private String page(Call c) {
        JSONObject page = c.params.isEmpty() ? null : c.store.find("homePages", "name", c.params.get(0));
        String title = page == null ? "页面不存在" : page.getString("title").replace("&", "&amp;").replace("<", "&lt;");
        String body = page == null ? "" : page.getString("body").replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }
}
