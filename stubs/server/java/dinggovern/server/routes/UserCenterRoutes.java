// Backend stand-in for the app's server (not available): user center routes (my info and avatar,
// changing the phone, cancelling the account, logging out, receipt addresses, family members and
// tenants, my houses and house authentication, my messages, coupons).
package dinggovern.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;
import dinggovern.server.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Serves the user-center requests by registering handlers that read the request through Call and
 * read or change rows in Store tables: users, consigneeAddresses, areas, houseCustomers, houses,
 * notifications, coupons and couponCustomers. Edits are made by changing the JSONObject rows the
 * store returns, with no further store call, and only new rows go through insert. A user's
 * approved owner links (auditType 0, auditStatus 1) decide which members and tenants that user may
 * list, add, edit or delete. modifyPhone consumes the "modify" code that sendSmsCode issues, while
 * cancelCustomer consumes a "login" code. The paged lists take the last id seen as a cursor and
 * return at most PAGE_SIZE rows.
 */
public class UserCenterRoutes implements Area {

    /** Rows per page of the paged lists (family, messages, coupons). */
    static final int PAGE_SIZE = 10;

    @Override
    public void register(RouteTable t) {
        t.post("updateCustomerInfo", this::updateCustomerInfo);
        t.post("uploadPhotoUrl", this::uploadPhoto);
        t.post("verifyPhoneForApp", this::verifyPhone);
        t.post("sendSmsCode", this::sendSmsCode);
        t.post("modifyPhoneForApp", this::modifyPhone);
        t.post("cancelCustomer", this::cancelCustomer);
        t.post("goToExitVue", this::logOut);
        t.post("getConsigneeAddressList", this::addressList);
        t.post("addAddress", c -> saveAddress(c, false));
        t.get("getAddressById", this::addressById);
        t.post("updateAddress", c -> saveAddress(c, true));
        t.get("deleteByIdAddress", this::deleteAddress);
        t.post("getHouseCustomerList", this::houseCustomerList);
        t.post("saveOrUpdateHouseLeaguer", c -> saveHouseCustomer(c, 1));
        t.post("saveOrUpdateHouseRenter", c -> saveHouseCustomer(c, 2));
        t.get("deleteById", this::deleteHouseCustomer);
        t.post("getVillageCustomerHouse", this::myHouses);
        t.post("identHouseCustomer", this::identHouse);
        t.post("getAppNotificationPage", this::notifications);
        t.post("getCustomerCouponListPage", this::couponPage);
        t.post("getCustomerCouponList", this::usableCoupons);
    }

    // ---------------------------------------------------------------- my info

    /**
     * Changes the fields the body names (one at a time from the app); each is checked.
     */
    private Object updateCustomerInfo(Call c) throws ApiException {
        JSONObject user = c.user();
        String customerId = c.str("customerId");
        if (customerId != null && !customerId.isEmpty() && !customerId.equals(user.getString("customerId"))) {
            throw new ApiException(20106, "用户不存在");
        }
        int changed = 0;
        changed += choice(c, user, "sex", 3, "性别");
        changed += choice(c, user, "constellation", 12, "星座");
        changed += choice(c, user, "maritalStatus", 4, "情感状况");
        String[][] texts = {{"nickName", "昵称", "12"}, {"occupation", "职业", "20"}, {"hobby", "兴趣爱好", "50"},
                {"trueName", "姓名", "20"}};
        for (String[] text : texts) {
            if (c.str(text[0]) != null) {
                String value = c.require(text[0], text[1]);
                if (value.length() > Integer.parseInt(text[2])) {
                    throw new ApiException(20105, text[1] + "不能超过" + text[2] + "个字");
                }
                user.put(text[0], value);
                changed++;
            }
        }
        if (changed == 0) {
            throw new ApiException(20105, "没有要修改的资料");
        }
        return null;
    }

    private static int choice(Call c, JSONObject user, String name, int max, String label) throws ApiException {
        if (c.str(name) == null) {
            return 0;
        }
        int value = c.integer(name, 0);
        if (value < 1 || value > max) {
            throw new ApiException(20105, label + "选项不正确");
        }
        user.put(name, value);
        return 1;
    }

    /**
     * Multipart imageFile: keeps the picture and makes it the user's avatar.
     */
    private Object uploadPhoto(Call c) throws ApiException {
        JSONObject user = c.user();
        Call.Upload file = c.files.get("imageFile");
        if (file == null || file.bytes.length == 0) {
            throw new ApiException(20105, "请选择头像图片");
        }
        String url = c.save(file);
        user.put("photoUrl", url);
        JSONObject data = new JSONObject(true);
        data.put("url", url);
        return data;
    }

    // ---------------------------------------------------------------- phone and account

    /**
     * isExist 1: the phone cannot be bound; 2: a visitor record holds it (the user may go on);
     * 3: free.
     */
    private Object verifyPhone(Call c) throws ApiException {
        JSONObject user = c.user();
        String phone = StartAccountRoutes.checkPhone(c.require("phone", "手机号"));
        JSONObject data = new JSONObject(true);
        JSONObject holder = c.store.find("users", "phone", phone);
        if (phone.equals(user.getString("phone"))) {
            data.put("isExist", 1);
            data.put("desc", "新手机号不能与当前手机号相同");
        } else if (holder != null && holder.getIntValue("visitor") == 0) {
            data.put("isExist", 1);
            data.put("desc", "该手机号已被其他账号绑定");
        } else if (holder != null) {
            data.put("isExist", 2);
            data.put("desc", "该手机号已有游客登录记录，更换后该记录将被清除，是否继续？");
        } else {
            data.put("isExist", 3);
            data.put("desc", "该手机号可以绑定");
        }
        return data;
    }

    private Object sendSmsCode(Call c) throws ApiException {
        JSONObject user = c.user();
        String phone = StartAccountRoutes.checkPhone(c.require("phone", "手机号"));
        checkPhoneFree(c.store, user, phone);
        c.store.issueCode("modify", phone, StartAccountRoutes.CODE_LENGTH);
        JSONObject data = new JSONObject(true);
        data.put("time", StartAccountRoutes.CODE_SECONDS);
        data.put("codeLength", StartAccountRoutes.CODE_LENGTH);
        return data;
    }

    /**
     * Binds the new phone (checked against the code sent to it); a visitor record of that phone
     * goes, and the user logs in again.
     */
    private Object modifyPhone(Call c) throws ApiException {
        JSONObject user = c.user();
        String phone = StartAccountRoutes.checkPhone(c.require("phone", "手机号"));
        String code = c.require("verificationCode", "验证码");
        checkPhoneFree(c.store, user, phone);
        if (!c.store.useCode("modify", phone, code)) {
            throw new ApiException(20102, "验证码错误或已失效");
        }
        c.store.delete("users", "phone", phone);
        user.put("phone", phone);
        c.store.unbind(c.token());
        return true;
    }

    private static void checkPhoneFree(Store store, JSONObject user, String phone) throws ApiException {
        JSONObject holder = store.find("users", "phone", phone);
        if (phone.equals(user.getString("phone"))) {
            throw new ApiException(20103, "新手机号不能与当前手机号相同");
        }
        if (holder != null && holder.getIntValue("visitor") == 0) {
            throw new ApiException(20103, "该手机号已被其他账号绑定");
        }
    }

    /**
     * Checked against the login code sent to the user's phone; the user, the user's houses,
     * members and addresses are gone.
     */
    private Object cancelCustomer(Call c) throws ApiException {
        JSONObject user = c.user();
        String code = c.require("verificationCode", "验证码");
        if (!c.store.useCode("login", user.getString("phone"), code)) {
            throw new ApiException(20102, "验证码错误或已失效");
        }
        Object customerId = user.get("customerId");
        for (Object houseId : ownedHouseIds(c.store, user)) {
            for (JSONObject link : c.store.where("houseCustomers", "houseId", houseId)) {
                if (auditType(link) != 0) {
                    c.store.delete("houseCustomers", "houseCustomerId", link.get("houseCustomerId"));
                }
            }
        }
        c.store.delete("houseCustomers", "customerId", customerId);
        c.store.delete("consigneeAddresses", "customerId", customerId);
        c.store.delete("users", "customerId", customerId);
        c.store.unbind(c.token());
        return null;
    }

    private Object logOut(Call c) {
        c.store.unbind(c.token());
        return null;
    }

    // ---------------------------------------------------------------- receipt addresses

    /**
     * The user's addresses, the default one first.
     */
    private Object addressList(Call c) throws ApiException {
        JSONObject user = c.user();
        List<JSONObject> rows = c.store.where("consigneeAddresses", "customerId", user.get("customerId"));
        rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("isDefault"))
                .thenComparingLong(r -> r.getLongValue("consigneeAddressId")));
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) {
            list.add(addressItem(c.store, row));
        }
        return list;
    }

    private static JSONObject addressItem(Store store, JSONObject row) {
        JSONObject item = new JSONObject(true);
        item.put("consigneeAddressId", row.getString("consigneeAddressId"));
        item.put("customerId", row.getString("customerId"));
        item.put("consigneeName", row.getString("consigneeName"));
        item.put("consigneeMobile", row.getString("consigneeMobile"));
        item.put("consigneeAddress", row.getString("consigneeAddress"));
        item.put("completeAddress", areaFullName(store, row.getString("areaId")) + " " + row.getString("consigneeAddress"));
        item.put("isDefault", row.getIntValue("isDefault"));
        item.put("communityId", row.getString("communityId"));
        item.put("addressCommunityId", "");
        return item;
    }

    /**
     * GET .../{id}: one of the user's addresses with its areas, from the province to the leaf.
     */
    private Object addressById(Call c) throws ApiException {
        JSONObject row = ownAddress(c, c.param(0));
        JSONObject item = addressItem(c.store, row);
        JSONArray areas = new JSONArray();
        List<JSONObject> chain = areaChain(c.store, row.getString("areaId"));
        for (int i = 0; i < chain.size(); i++) {
            JSONObject area = chain.get(i);
            Object areaId = area.get("areaId");
            JSONObject a = new JSONObject(true);
            a.put("rank", i + 1);
            a.put("areaId", String.valueOf(areaId));
            a.put("parentId", String.valueOf(area.get("parentId")));
            a.put("areaName", area.getString("areaName"));
            a.put("areaFullName", areaFullName(c.store, String.valueOf(areaId)));
            a.put("isLeaf", c.store.where("areas", "parentId", areaId).isEmpty() ? 1 : 0);
            a.put("isIncludeCommunity", c.store.where("communities", "areaId", areaId).isEmpty() ? 0 : 1);
            areas.add(a);
        }
        item.put("areas", areas);
        return item;
    }

    private Object saveAddress(Call c, boolean update) throws ApiException {
        JSONObject user = c.user();
        JSONObject row = update ? ownAddress(c, c.require("consigneeAddressId", "收货地址")) : new JSONObject(true);
        String name = c.require("consigneeName", "收货人姓名");
        String mobile = StartAccountRoutes.checkPhone(c.require("consigneeMobile", "收货人手机号码"));
        String areaId = c.require("areaId", "所在地区");
        String address = c.require("consigneeAddress", "详细地址");
        if (c.store.find("areas", "areaId", areaId) == null) {
            throw new ApiException(20106, "区域不存在");
        }
        if (!c.store.where("areas", "parentId", areaId).isEmpty()) {
            throw new ApiException(20105, "请选择到最后一级地区");
        }
        int isDefault = c.integer("isDefault", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JSONObject other : c.store.where("consigneeAddresses", "customerId", user.get("customerId"))) {
                other.put("isDefault", 0);
            }
        }
        if (!update) {
            row.put("consigneeAddressId", c.store.nextId("consigneeAddresses", "consigneeAddressId"));
            row.put("customerId", user.getLongValue("customerId"));
        }
        row.put("consigneeName", name);
        row.put("consigneeMobile", mobile);
        row.put("areaId", Long.parseLong(areaId));
        row.put("consigneeAddress", address);
        row.put("isDefault", isDefault);
        row.put("communityId", c.str("communityId") == null ? "" : c.str("communityId"));
        if (!update) {
            c.store.insert("consigneeAddresses", row);
        }
        return row.getString("consigneeAddressId");
    }

    private Object deleteAddress(Call c) throws ApiException {
        JSONObject row = ownAddress(c, c.param(0));
        c.store.delete("consigneeAddresses", "consigneeAddressId", row.get("consigneeAddressId"));
        return null;
    }

    private static JSONObject ownAddress(Call c, String id) throws ApiException {
        JSONObject user = c.user();
        JSONObject row = c.store.find("consigneeAddresses", "consigneeAddressId", id);
        if (row == null || !row.getString("customerId").equals(user.getString("customerId"))) {
            throw new ApiException(20106, "收货地址不存在");
        }
        return row;
    }

    /** The areas from the province (a child of the root) down to the given one. */
    private static List<JSONObject> areaChain(Store store, String areaId) {
        List<JSONObject> chain = new ArrayList<>();
        JSONObject area = store.find("areas", "areaId", areaId);
        while (area != null && area.getLongValue("parentId") != 0) {
            chain.add(0, area);
            area = store.find("areas", "areaId", area.get("parentId"));
        }
        return chain;
    }

    private static String areaFullName(Store store, String areaId) {
        StringBuilder name = new StringBuilder();
        for (JSONObject area : areaChain(store, areaId)) {
            name.append(area.getString("areaName"));
        }
        return name.toString();
    }

    // ---------------------------------------------------------------- family members and tenants

    /** 0 owner (no auditType), 1 family member, 2 tenant. */
    private static int auditType(JSONObject link) {
        return link.getIntValue("auditType");
    }

    /** The houses the user owns, approved. */
    private static List<Object> ownedHouseIds(Store store, JSONObject user) {
        List<Object> ids = new ArrayList<>();
        for (JSONObject link : store.where("houseCustomers", "customerId", user.get("customerId"))) {
            if (auditType(link) == 0 && link.getIntValue("auditStatus") == 1 && link.get("houseId") != null) {
                ids.add(String.valueOf(link.get("houseId")));
            }
        }
        return ids;
    }

    /**
     * Members (auditType 1) or tenants (2) of the user's houses, by houseCustomerId, a page after
     * the houseCustomerId given.
     */
    private Object houseCustomerList(Call c) throws ApiException {
        JSONObject user = c.user();
        int type = c.integer("auditType", 0);
        if (type != 1 && type != 2) {
            throw new ApiException(20105, "auditType格式不正确");
        }
        long after = cursor(c, "houseCustomerId");
        List<Object> houses = ownedHouseIds(c.store, user);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject link : c.store.table("houseCustomers").toJavaList(JSONObject.class)) {
            if (auditType(link) == type && houses.contains(String.valueOf(link.get("houseId")))
                    && link.getLongValue("houseCustomerId") > after) {
                rows.add(link);
            }
        }
        rows.sort(Comparator.comparingLong(r -> r.getLongValue("houseCustomerId")));
        JSONArray list = new JSONArray();
        for (JSONObject link : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) {
            JSONObject item = new JSONObject(true);
            item.put("houseCustomerId", link.getString("houseCustomerId"));
            item.put("userName", link.getString("userName"));
            item.put("userPhone", link.getString("userPhone"));
            item.put("houseId", link.getString("houseId"));
            item.put("houseNo", houseName(c.store, link.get("houseId")));
            if (type == 2) {
                item.put("idCard", link.getString("idCard"));
                JSONArray urls = new JSONArray();
                JSONArray images = link.getJSONArray("idCardImgs");
                for (int i = 0; images != null && i < images.size(); i++) {
                    urls.add(absolute(c, images.getString(i)));
                }
                item.put("idCardImgs", String.join(",", urls.toJavaList(String.class)));
                item.put("idCardImgsUrl", urls);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Adds (no houseCustomerId) or edits a member or tenant of one of the user's houses. A tenant
     * needs a valid ID card number, and pictures of it when added.
     */
    private Object saveHouseCustomer(Call c, int type) throws ApiException {
        JSONObject user = c.user();
        String id = c.str("houseCustomerId");
        String houseId = c.require("houseId", "房间编号");
        String userName = c.require("userName", "姓名");
        String userPhone = StartAccountRoutes.checkPhone(c.require("userPhone", "手机号码"));
        if (!ownedHouseIds(c.store, user).contains(houseId)) {
            throw new ApiException(20110, "只能为您已认证的房屋添加" + (type == 1 ? "家庭成员" : "租客"));
        }
        if (userPhone.equals(user.getString("phone"))) {
            throw new ApiException(20111, "不能添加您本人");
        }
        JSONObject link;
        if (id == null || id.trim().isEmpty()) {
            link = new JSONObject(true);
            link.put("houseCustomerId", c.store.nextId("houseCustomers", "houseCustomerId"));
        } else {
            link = c.store.find("houseCustomers", "houseCustomerId", id.trim());
            if (link == null || auditType(link) != type
                    || !ownedHouseIds(c.store, user).contains(String.valueOf(link.get("houseId")))) {
                throw new ApiException(20106, "记录不存在");
            }
        }
        for (JSONObject other : c.store.where("houseCustomers", "houseId", houseId)) {
            if (other != link && auditType(other) == type && userPhone.equals(other.getString("userPhone"))) {
                throw new ApiException(20111, "该手机号已添加到此房屋");
            }
        }
        JSONArray images = new JSONArray();
        if (type == 2) {
            String idCard = c.require("idCard", "身份证号").toUpperCase();
            if (!validIdCard(idCard)) {
                throw new ApiException(20105, "身份证号不正确");
            }
            link.put("idCard", idCard);
            for (Call.Upload upload : c.uploads("imageFiles")) {
                if (upload.bytes.length > 0) {
                    images.add(c.save(upload).substring(c.baseUrl().length() - 1));
                }
            }
            if (images.isEmpty() && link.getJSONArray("idCardImgs") == null) {
                throw new ApiException(20105, "请上传身份证件图片");
            }
            if (!images.isEmpty()) {
                link.put("idCardImgs", images);
            }
        }
        link.put("houseId", Long.parseLong(houseId));
        link.put("auditType", type);
        link.put("auditStatus", 1);
        link.put("userName", userName);
        link.put("userPhone", userPhone);
        if (id == null || id.trim().isEmpty()) {
            c.store.insert("houseCustomers", link);
        }
        return null;
    }

    private Object deleteHouseCustomer(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject link = c.store.find("houseCustomers", "houseCustomerId", c.param(0));
        if (link == null || auditType(link) == 0
                || !ownedHouseIds(c.store, user).contains(String.valueOf(link.get("houseId")))) {
            throw new ApiException(20106, "记录不存在");
        }
        c.store.delete("houseCustomers", "houseCustomerId", link.get("houseCustomerId"));
        return null;
    }

    /** Mainland ID card: 18 characters, date of birth, check digit. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            if (format.parse(id.substring(6, 14)).after(new Date())) {
                return false;
            }
        } catch (java.text.ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------- my houses

    /**
     * The user's houses in the community: approved ones and applications waiting for audit.
     */
    private Object myHouses(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = c.str("communityId");
        JSONArray list = new JSONArray();
        for (JSONObject link : c.store.where("houseCustomers", "customerId", user.get("customerId"))) {
            if (auditType(link) != 0) {
                continue;
            }
            JSONObject house = link.get("houseId") == null ? null : c.store.find("houses", "houseId", link.get("houseId"));
            String linkCommunity = house != null ? house.getString("communityId") : link.getString("communityId");
            if (communityId != null && !communityId.isEmpty() && !communityId.equals(linkCommunity)) {
                continue;
            }
            JSONObject community = c.store.find("communities", "communityId", linkCommunity);
            JSONObject item = new JSONObject(true);
            item.put("houseId", link.getString("houseId"));
            String status = link.getIntValue("auditStatus") == 1 ? "" : "（待审核）";
            if (house != null) {
                item.put("houseNo", houseName(c.store, house.get("houseId")));
                item.put("houseAddress", (community == null ? "" : community.getString("communityName")) + status);
            } else {
                item.put("houseNo", "");
                item.put("houseAddress", areaFullName(c.store, link.getString("areaId")) + " " + link.getString("address") + status);
            }
            item.put("areaId", link.getString("areaId") != null ? link.getString("areaId")
                    : community == null ? "" : community.getString("areaId"));
            item.put("communityName", community == null ? "" : community.getString("communityName"));
            item.put("shopName", community == null ? "" : community.getString("shopInfoOrCommunityName"));
            item.put("userName", link.getString("userName") != null ? link.getString("userName") : user.getString("trueName"));
            item.put("userPhone", link.getString("userPhone") != null ? link.getString("userPhone") : user.getString("phone"));
            list.add(item);
        }
        return list;
    }

    /**
     * Applies for a house: a room of a community (houseId), or an address in an area without one.
     * The application waits for audit.
     */
    private Object identHouse(Call c) throws ApiException {
        JSONObject user = c.user();
        String userName = c.require("userName", "姓名");
        String userPhone = StartAccountRoutes.checkPhone(c.require("userPhone", "手机号"));
        String houseId = c.str("houseId");
        JSONObject link = new JSONObject(true);
        link.put("houseCustomerId", c.store.nextId("houseCustomers", "houseCustomerId"));
        if (houseId != null && !houseId.trim().isEmpty()) {
            JSONObject house = c.store.find("houses", "houseId", houseId.trim());
            if (house == null
                    || !house.getString("buildingId").equals(c.require("buildingId", "楼栋"))
                    || !house.getString("communityId").equals(c.require("communityId", "小区"))) {
                throw new ApiException(20106, "房屋不存在");
            }
            if (StartAccountRoutes.hasApprovedOwner(c.store, house.get("houseId"))) {
                throw new ApiException(20108, "该房屋已认证");
            }
            for (JSONObject other : c.store.where("houseCustomers", "houseId", house.get("houseId"))) {
                if (auditType(other) == 0 && user.getString("customerId").equals(other.getString("customerId"))) {
                    throw new ApiException(20112, "您已提交过该房屋的认证，请等待审核");
                }
            }
            link.put("houseId", house.getLongValue("houseId"));
            link.put("communityId", house.getLongValue("communityId"));
        } else {
            String areaId = c.require("areaId", "区域");
            if (c.store.find("areas", "areaId", areaId) == null) {
                throw new ApiException(20106, "区域不存在");
            }
            link.put("areaId", Long.parseLong(areaId));
            link.put("address", c.require("address", "详细地址"));
            link.put("communityId", c.str("communityId") == null ? "" : c.str("communityId"));
        }
        link.put("customerId", user.getLongValue("customerId"));
        link.put("auditStatus", 0);
        link.put("userName", userName);
        link.put("userPhone", userPhone);
        link.put("recommendCode", c.str("recommendCode") == null ? "" : c.str("recommendCode"));
        link.put("isDefault", c.integer("isDefault", 0));
        c.store.insert("houseCustomers", link);
        return null;
    }

    /** "1栋101" */
    private static String houseName(Store store, Object houseId) {
        JSONObject house = houseId == null ? null : store.find("houses", "houseId", houseId);
        if (house == null) {
            return "";
        }
        JSONObject building = store.find("buildings", "buildingId", house.get("buildingId"));
        return (building == null ? "" : building.getString("buildingName")) + house.getString("houseNo");
    }

    // ---------------------------------------------------------------- messages and coupons

    /**
     * The user's messages (and those sent to everyone), newest first, a page after the
     * notificationId given.
     */
    private Object notifications(Call c) throws ApiException {
        JSONObject user = c.user();
        long before = cursor(c, "notificationId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.table("notifications").toJavaList(JSONObject.class)) {
            Object to = row.get("customerId");
            if ((to == null || String.valueOf(to).equals(user.getString("customerId")))
                    && (before == 0 || row.getLongValue("notificationId") < before)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> -r.getLongValue("notificationId")));
        JSONArray list = new JSONArray();
        for (JSONObject row : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) {
            JSONObject item = new JSONObject(true);
            item.put("notificationId", row.getString("notificationId"));
            item.put("title", row.getString("title"));
            item.put("content", row.getString("content"));
            item.put("createTime", row.getString("createTime"));
            list.add(item);
        }
        return list;
    }

    /**
     * The user's coupons of one state (0 unused, 1 used, 2 expired), a page after the
     * couponCustomerId given, with the count of that state.
     */
    private Object couponPage(Call c) throws ApiException {
        JSONObject user = c.user();
        int useStatus = c.integer("useStatus", 0);
        if (useStatus < 0 || useStatus > 2) {
            throw new ApiException(20105, "useStatus格式不正确");
        }
        List<JSONObject> all = coupons(c, user, useStatus);
        List<JSONObject> page = after(all, cursor(c, "couponCustomerId"));
        JSONObject data = new JSONObject(true);
        data.put("dataList", page);
        data.put("dataCount", all.size());
        data.put("pagination", PAGE_SIZE);
        data.put("paginationCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return data;
    }

    /** The user's unused coupons, a page after the couponCustomerId given. */
    private Object usableCoupons(Call c) throws ApiException {
        JSONObject user = c.user();
        return after(coupons(c, user, 0), cursor(c, "couponCustomerId"));
    }

    private static List<JSONObject> after(List<JSONObject> rows, long cursor) {
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.getLongValue("couponCustomerId") > cursor && page.size() < PAGE_SIZE) {
                page.add(row);
            }
        }
        return page;
    }

    /** An unused coupon whose end time has passed is expired. */
    static List<JSONObject> coupons(Call c, JSONObject user, int useStatus) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject held : c.store.where("couponCustomers", "customerId", user.get("customerId"))) {
            JSONObject coupon = c.store.find("coupons", "couponId", held.get("couponId"));
            if (coupon == null) {
                continue;
            }
            int status = held.getIntValue("useStatus");
            if (status == 0 && coupon.getString("endTime").compareTo(now) < 0) {
                status = 2;
            }
            if (status != useStatus) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("couponCustomerId", held.getString("couponCustomerId"));
            item.put("customerId", user.getString("customerId"));
            item.put("couponId", coupon.getString("couponId"));
            item.put("couponName", coupon.getString("couponName"));
            item.put("couponAmount", coupon.getBigDecimal("couponAmount"));
            item.put("couponLowAmount", coupon.getBigDecimal("couponLowAmount"));
            item.put("couponLowAmountInfo", "满" + coupon.getBigDecimal("couponLowAmount").stripTrailingZeros().toPlainString() + "元可用");
            item.put("couponType", coupon.getIntValue("couponType"));
            item.put("couponTypeInfo", coupon.getString("couponTypeInfo"));
            item.put("couponDetail", coupon.getString("couponDetail"));
            item.put("couponInfo", coupon.getString("couponDetail"));
            item.put("couponImage", coupon.getString("couponImage") == null ? "" : absolute(c, coupon.getString("couponImage")));
            item.put("beginTime", coupon.getString("beginTime"));
            item.put("endTime", coupon.getString("endTime"));
            item.put("useStatus", status);
            rows.add(item);
        }
        rows.sort(Comparator.comparingLong(r -> r.getLongValue("couponCustomerId")));
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    /** A numeric page cursor from the body; 0 when empty. */
    private static long cursor(Call c, String name) throws ApiException {
        String value = c.str(name);
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(20105, name + "格式不正确");
        }
    }

    private static String absolute(Call c, String path) {
        return path.startsWith("/") ? c.url(path) : path;
    }
}
