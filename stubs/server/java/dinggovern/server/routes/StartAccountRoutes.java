// Backend stand-in for the app's server (not available): start and account routes (system
// config, token, privacy sign state, splash pictures, SMS codes, login, visitor login, register
// with regions, buildings and rooms, logs, agreement pages).
package dinggovern.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;
import dinggovern.server.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StartAccountRoutes implements Area {

    static final int CODE_LENGTH = 6;
    static final int CODE_SECONDS = 60;

    @Override
    public void register(RouteTable t) {
        t.post("getSystemConfig", this::systemConfig);
        t.raw("GET", "/pub/v1/token/getToken", this::token);
        t.post("setSignState", this::setSignState);
        t.post("getSignState", this::getSignState);
        t.get("getTwinklePic", this::twinklePic);
        t.get("getAppLoginSmsCode", c -> smsCode(c, "login"));
        t.get("getAppSignInSmsCode", c -> smsCode(c, "signin"));
        t.post("appLogin", this::appLogin);
        t.post("getVisitorArea", this::visitorArea);
        t.post("visitorRegist", this::visitorRegist);
        t.post("getNextArea", this::nextArea);
        t.get("getAreaCommunity", this::areaCommunity);
        t.get("getBuildingByCommunityId", this::buildings);
        t.get("getNotAuditHouse", this::notAuditHouses);
        t.post("singnIn", this::signIn);
        t.post("addLog", this::addLog);
        t.page("agreementPage", c -> page(c, "agreementPage"));
        t.page("secrecytUrl", c -> page(c, "secrecytUrl"));
        t.page("locationProtocol", c -> page(c, "locationProtocol"));
    }

    /**
     * {key, value} pairs; public_url_prefix is this server's address without the trailing "/"
     * (the app appends "/pub/v1/token/..." to it), and values starting with "/" are made absolute
     * on it.
     */
    private Object systemConfig(Call c) {
        JSONArray list = new JSONArray();
        JSONArray config = c.store.table("systemConfig");
        for (int i = 0; i < config.size(); i++) {
            JSONObject entry = config.getJSONObject(i);
            String value = entry.getString("value");
            if ("public_url_prefix".equals(entry.getString("key"))) {
                value = c.baseUrl().substring(0, c.baseUrl().length() - 1);
            } else if (value != null && value.startsWith("/")) {
                value = c.url(value);
            }
            JSONObject item = new JSONObject(true);
            item.put("key", entry.getString("key"));
            item.put("value", value);
            list.add(item);
        }
        return list;
    }

    /**
     * GET .../getToken/communitySteward_&lt;device id&gt;: the device's token.
     */
    private Object token(Call c) throws ApiException {
        String key = c.param(0);
        String prefix = "communitySteward_";
        String device = key.startsWith(prefix) ? key.substring(prefix.length()) : "";
        if (device.isEmpty() || "null".equals(device)) {
            throw new ApiException(20107, "设备标识为空");
        }
        return c.store.tokenFor(key);
    }

    private Object setSignState(Call c) throws ApiException {
        String uid = c.require("uid", "uid");
        String type = c.require("type", "type");
        if (!signed(c.store, uid, type)) {
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("type", type);
            c.store.insert("signStates", row);
        }
        return true;
    }

    /**
     * 1 when this device has signed the agreement of that type, else 0.
     */
    private Object getSignState(Call c) throws ApiException {
        return signed(c.store, c.require("uid", "uid"), c.require("type", "type")) ? 1 : 0;
    }

    private static boolean signed(Store store, String uid, String type) {
        for (JSONObject row : store.where("signStates", "uid", uid)) {
            if (type.equals(row.getString("type"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The splash pictures by sortCode, or no data when there are none.
     */
    private Object twinklePic(Call c) {
        JSONObject twinkle = c.store.record("twinkle");
        if (twinkle == null || twinkle.getJSONArray("picUrls") == null || twinkle.getJSONArray("picUrls").isEmpty()) {
            return null;
        }
        List<JSONObject> pics = new ArrayList<>();
        JSONArray stored = twinkle.getJSONArray("picUrls");
        for (int i = 0; i < stored.size(); i++) {
            JSONObject pic = (JSONObject) stored.getJSONObject(i).clone();
            String url = pic.getString("picUrlAll");
            if (url != null && url.startsWith("/")) {
                pic.put("picUrlAll", c.url(url));
            }
            pics.add(pic);
        }
        pics.sort(Comparator.comparingInt(p -> p.getIntValue("sortCode")));
        JSONObject data = new JSONObject(true);
        data.put("twinkleDate", twinkle.getIntValue("twinkleDate"));
        data.put("picUrls", pics);
        return data;
    }

    /**
     * GET .../{phone}: issues a code the login or sign-in then checks.
     */
    private Object smsCode(Call c, String kind) throws ApiException {
        String phone = checkPhone(c.param(0));
        c.store.issueCode(kind, phone, CODE_LENGTH);
        JSONObject data = new JSONObject(true);
        data.put("time", CODE_SECONDS);
        data.put("codeLength", CODE_LENGTH);
        return data;
    }

    private Object appLogin(Call c) throws ApiException {
        String phone = checkPhone(c.require("phone", "手机号"));
        String code = c.require("verificationCode", "验证码");
        JSONObject user = c.store.find("users", "phone", phone);
        if (user == null) {
            throw new ApiException(20101, "该手机号尚未注册");
        }
        if (!c.store.useCode("login", phone, code)) {
            throw new ApiException(20102, "验证码错误或已失效");
        }
        String deviceToken = c.str("deviceToken");
        if (deviceToken != null && !deviceToken.isEmpty()) {
            user.put("deviceToken", deviceToken);
        }
        return logIn(c, user);
    }

    /**
     * Areas a visitor can pick: those without sub-areas.
     */
    private Object visitorArea(Call c) {
        JSONArray list = new JSONArray();
        JSONArray areas = c.store.table("areas");
        for (int i = 0; i < areas.size(); i++) {
            JSONObject area = areas.getJSONObject(i);
            if (c.store.where("areas", "parentId", area.get("areaId")).isEmpty()) {
                JSONObject item = new JSONObject(true);
                item.put("areaId", area.getIntValue("areaId"));
                item.put("areaName", area.getString("areaName"));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Logs in by phone and sign-in code; an unknown phone becomes a visitor of the area.
     */
    private Object visitorRegist(Call c) throws ApiException {
        String areaId = c.require("areaId", "区域");
        String phone = checkPhone(c.require("phone", "手机号"));
        String code = c.require("verificationCode", "验证码");
        if (c.store.find("areas", "areaId", areaId) == null) {
            throw new ApiException(20106, "区域不存在");
        }
        if (!c.store.useCode("signin", phone, code)) {
            throw new ApiException(20102, "验证码错误或已失效");
        }
        JSONObject user = c.store.find("users", "phone", phone);
        if (user == null) {
            user = newUser(c.store, phone, "", Long.parseLong(areaId));
            user.put("visitor", 1);
            c.store.insert("users", user);
        }
        return logIn(c, user);
    }

    /**
     * Sub-areas of parentId; isLeaf and isIncludeCommunity are worked out from the data.
     */
    private Object nextArea(Call c) throws ApiException {
        String parentId = c.require("parentId", "上级区域");
        JSONArray list = new JSONArray();
        for (JSONObject area : c.store.where("areas", "parentId", parentId)) {
            Object areaId = area.get("areaId");
            JSONObject item = new JSONObject(true);
            item.put("areaId", String.valueOf(areaId));
            item.put("areaName", area.getString("areaName"));
            item.put("parentId", String.valueOf(area.get("parentId")));
            item.put("isLeaf", c.store.where("areas", "parentId", areaId).isEmpty() ? 1 : 0);
            item.put("isIncludeCommunity", c.store.where("communities", "areaId", areaId).isEmpty() ? 0 : 1);
            list.add(item);
        }
        return list;
    }

    /**
     * GET .../{areaId}: the communities in the area and its sub-areas.
     */
    private Object areaCommunity(Call c) throws ApiException {
        String areaId = c.param(0);
        if (c.store.find("areas", "areaId", areaId) == null) {
            throw new ApiException(20106, "区域不存在");
        }
        List<String> areaIds = new ArrayList<>();
        collectAreas(c.store, areaId, areaIds);
        JSONArray list = new JSONArray();
        for (String id : areaIds) {
            for (JSONObject community : c.store.where("communities", "areaId", id)) {
                list.add(communityItem(community));
            }
        }
        return list;
    }

    static void collectAreas(Store store, String areaId, List<String> into) {
        into.add(areaId);
        for (JSONObject child : store.where("areas", "parentId", areaId)) {
            collectAreas(store, child.getString("areaId"), into);
        }
    }

    static JSONObject communityItem(JSONObject community) {
        JSONObject item = new JSONObject(true);
        item.put("communityId", community.getString("communityId"));
        item.put("communityName", community.getString("communityName"));
        item.put("shopInfoId", community.getString("shopInfoId"));
        item.put("shopInfoOrCommunityName", community.getString("shopInfoOrCommunityName"));
        item.put("areaId", community.getString("areaId"));
        return item;
    }

    /**
     * GET .../{communityId}: the community's buildings.
     */
    private Object buildings(Call c) throws ApiException {
        String communityId = c.param(0);
        if (c.store.find("communities", "communityId", communityId) == null) {
            throw new ApiException(20106, "小区不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject building : c.store.where("buildings", "communityId", communityId)) {
            JSONObject item = new JSONObject(true);
            item.put("buildingId", building.getIntValue("buildingId"));
            item.put("buildingName", building.getString("buildingName"));
            list.add(item);
        }
        return list;
    }

    /**
     * GET .../{buildingId}: rooms of the building that no approved owner holds yet.
     */
    private Object notAuditHouses(Call c) throws ApiException {
        String buildingId = c.param(0);
        if (c.store.find("buildings", "buildingId", buildingId) == null) {
            throw new ApiException(20106, "楼栋不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject house : c.store.where("houses", "buildingId", buildingId)) {
            if (!hasApprovedOwner(c.store, house.get("houseId"))) {
                JSONObject item = new JSONObject(true);
                item.put("houseId", house.getIntValue("houseId"));
                item.put("houseNo", house.getString("houseNo"));
                list.add(item);
            }
        }
        return list;
    }

    static boolean hasApprovedOwner(Store store, Object houseId) {
        for (JSONObject link : store.where("houseCustomers", "houseId", houseId)) {
            if (link.getIntValue("auditStatus") == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers a phone, checked against the sign-in code. With a house (communityId, buildingId,
     * houseId) the user also applies for it, waiting for audit; without one the user may give an
     * address in the area. A visitor's phone is turned into a full user.
     */
    private Object signIn(Call c) throws ApiException {
        String phone = c.str("phone");
        if (phone == null || phone.trim().isEmpty()) {
            phone = c.require("userPhone", "手机号");
        }
        phone = checkPhone(phone.trim());
        String name = c.str("name");
        if (name == null || name.trim().isEmpty()) {
            name = c.require("userName", "姓名");
        }
        String areaId = c.require("areaId", "区域");
        String code = c.require("verificationCode", "验证码");
        if (c.store.find("areas", "areaId", areaId) == null) {
            throw new ApiException(20106, "区域不存在");
        }
        JSONObject existing = c.store.find("users", "phone", phone);
        if (existing != null && existing.getIntValue("visitor") == 0) {
            throw new ApiException(20103, "该手机号已注册，请直接登录");
        }
        String houseId = c.str("houseId");
        JSONObject house = null;
        if (houseId != null && !houseId.trim().isEmpty()) {
            house = c.store.find("houses", "houseId", houseId.trim());
            if (house == null
                    || !house.getString("buildingId").equals(c.require("buildingId", "楼栋"))
                    || !house.getString("communityId").equals(c.require("communityId", "小区"))) {
                throw new ApiException(20106, "房屋不存在");
            }
            if (hasApprovedOwner(c.store, house.get("houseId"))) {
                throw new ApiException(20108, "该房屋已认证");
            }
        }
        if (!c.store.useCode("signin", phone, code)) {
            throw new ApiException(20102, "验证码错误或已失效");
        }
        JSONObject user = existing != null ? existing : newUser(c.store, phone, name.trim(), Long.parseLong(areaId));
        user.put("trueName", name.trim());
        user.put("nickName", name.trim());
        user.put("areaId", Long.parseLong(areaId));
        user.put("visitor", 0);
        user.put("address", c.str("address") == null ? "" : c.str("address"));
        user.put("recommendedBy", c.str("recommendCode") == null ? "" : c.str("recommendCode"));
        if (c.str("familyName") != null) {
            user.put("familyName", c.str("familyName"));
            user.put("familyPhone", c.str("familyPhone"));
        }
        if (c.str("deviceToken") != null) {
            user.put("deviceToken", c.str("deviceToken"));
        }
        if (existing == null) {
            c.store.insert("users", user);
        }
        if (house != null) {
            user.put("communityId", house.getLongValue("communityId"));
            JSONObject link = new JSONObject(true);
            link.put("houseCustomerId", c.store.nextId("houseCustomers", "houseCustomerId"));
            link.put("houseId", house.getLongValue("houseId"));
            link.put("customerId", user.getLongValue("customerId"));
            link.put("auditStatus", 0);
            c.store.insert("houseCustomers", link);
        }
        JSONObject data = new JSONObject(true);
        data.put("customerId", user.getString("customerId"));
        return data;
    }

    private Object addLog(Call c) {
        JSONObject row = new JSONObject(true);
        row.putAll(c.body);
        row.put("deviceCode", c.deviceCode());
        row.put("receivedAt", System.currentTimeMillis());
        c.store.insert("logs", row);
        return null;
    }

    private String page(Call c, String name) {
        JSONObject page = c.store.find("pages", "name", name);
        String appName = c.query.get("name") == null ? "" : c.query.get("name");
        String title = page == null ? name : page.getString("title");
        String body = page == null ? "" : page.getString("body");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(appName + title)
                + "</title></head><body><h1>" + html(appName + title) + "</h1><p>" + html(body)
                + "</p></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String checkPhone(String phone) throws ApiException {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException(20104, "请输入有效手机号");
        }
        return phone;
    }

    private static JSONObject newUser(Store store, String phone, String name, long areaId) {
        JSONObject user = new JSONObject(true);
        user.put("customerId", store.nextId("users", "customerId"));
        user.put("phone", phone);
        user.put("trueName", name);
        user.put("nickName", name.isEmpty() ? phone.substring(0, 3) + "****" + phone.substring(7) : name);
        user.put("photoUrl", "");
        user.put("sex", 0);
        user.put("constellation", 0);
        user.put("maritalStatus", 0);
        user.put("occupation", "");
        user.put("hobby", "");
        user.put("areaId", areaId);
        user.put("address", "");
        user.put("recommendCode", "DG" + phone.substring(7) + store.table("users").size());
        user.put("visitor", 0);
        return user;
    }

    /**
     * Binds the user to the caller's token (the one the app already sends in every request's
     * header) and answers the login fields the app stores.
     */
    private static JSONObject logIn(Call c, JSONObject user) {
        String token = c.token();
        if (!c.store.knowsToken(token)) {
            token = c.store.tokenFor("customer_" + user.getString("customerId"));
        }
        c.store.bindUser(token, user.getString("customerId"));
        JSONObject bean = new JSONObject(true);
        bean.put("userToken", token);
        bean.put("customerId", user.getString("customerId"));
        bean.put("areaId", user.getString("areaId"));
        bean.put("isHouseOwner", isHouseOwner(c.store, user) ? 1 : 0);
        bean.put("nickName", user.getString("nickName"));
        bean.put("trueName", user.getString("trueName"));
        bean.put("phone", user.getString("phone"));
        bean.put("photoUrl", user.getString("photoUrl"));
        bean.put("occupation", user.getString("occupation"));
        bean.put("hobby", user.getString("hobby"));
        bean.put("sex", user.getIntValue("sex"));
        bean.put("constellation", user.getIntValue("constellation"));
        bean.put("maritalStatus", user.getIntValue("maritalStatus"));
        JSONObject community = userCommunity(c.store, user);
        if (community != null) {
            JSONObject shop = new JSONObject(true);
            shop.put("communityId", community.getString("communityId"));
            shop.put("shopInfoId", community.getString("shopInfoId"));
            shop.put("shopInfoOrCommunityName", community.getString("shopInfoOrCommunityName"));
            bean.put("shopInfoVo", shop);
        }
        return bean;
    }

    static boolean isHouseOwner(Store store, JSONObject user) {
        for (JSONObject link : store.where("houseCustomers", "customerId", user.get("customerId"))) {
            if (link.getIntValue("auditStatus") == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's community, else the first one in the user's area or below it.
     */
    static JSONObject userCommunity(Store store, JSONObject user) {
        if (user.get("communityId") != null) {
            JSONObject community = store.find("communities", "communityId", user.get("communityId"));
            if (community != null) {
                return community;
            }
        }
        List<String> areaIds = new ArrayList<>();
        if (user.get("areaId") != null) {
            collectAreas(store, user.getString("areaId"), areaIds);
        }
        for (String areaId : areaIds) {
            List<JSONObject> found = store.where("communities", "areaId", areaId);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }
}
