// Backend stand-in for the app's server (not available): property routes (repairs, doors and guest
// passes, door logs, parking, suggestions, enforcement reports, house rent/sell publishing).
package dinggovern.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;
import dinggovern.server.Store;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public class PropertyRoutes implements Area {

    /** Rows per page of the cursor-paged lists. */
    static final int PAGE = 10;

    @Override
    public void register(RouteTable t) {
        // repairs
        t.post("getOneStairVillageRepairType", this::oneStairTypes);
        t.get("getTwoStairRepairType", this::twoStairTypes);
        t.get("getCustomerHouse", this::customerHouses);
        t.get("getOwnerCustomerHouse", this::customerHouses);
        t.post("nightRepair", this::nightRepair);
        t.post("addRepair", this::addRepair);
        t.post("getVillageRepairList", this::repairList);
        t.post("getRepairWeb", this::repairDetail);
        t.get("updateRepairById", this::cancelRepair);
        t.get("getRepairLogById", this::repairLogs);
        t.get("getEvaluateSum", this::evaluateSum);
        t.post("saveEvaluate", this::saveEvaluate);
        t.post("saveMyRepairSign", this::saveSign);
        // doors
        t.get("getDeviceList", this::devices);
        t.post("unlockDevice", this::unlock);
        t.post("getShareQrInfo", this::shareQrInfo);
        t.post("getUnlockDeviceLogList", this::unlockLogs);
        // parking
        t.post("getAPPCarNoList", this::parkingSpaces);
        t.post("getAppParkList", this::parkingSpaces);
        t.post("addCarNo", this::addCarNo);
        t.post("deleteCarNoById", this::deleteCarNo);
        // suggestions
        t.post("getCustomerSuggestionPageNew", this::suggestions);
        t.get("getSuggestionDetailByCustomerId", this::suggestionDetail);
        // enforcement reports
        t.post("saveOrUpdateReport", this::saveReport);
        t.get("getReportDetail", this::reportDetail);
        t.post("getReportList", this::reportList);
        t.post("deleteReportById", this::deleteReport);
        // house rent/sell
        t.post("getRentingAccessoryList", c -> copies(c.store.table("rentingAccessories"), "id", "name"));
        t.get("getPayModeList", c -> copies(c.store.table("payModes"), "code", "name"));
        t.post("publishRentingHouse", this::publishRentingHouse);
    }

    // ---------------------------------------------------------------- repairs

    /**
     * The community's repair types without a parent; each names its sub-types.
     */
    private Object oneStairTypes(Call c) throws ApiException {
        c.user();
        String communityId = c.require("communityId", "小区");
        JSONArray list = new JSONArray();
        for (JSONObject type : c.store.where("repairTypes", "communityId", communityId)) {
            if (type.getLongValue("parentId") != 0) {
                continue;
            }
            List<String> names = new ArrayList<>();
            for (JSONObject child : c.store.where("repairTypes", "parentId", type.get("repairTypeId"))) {
                names.add(child.getString("typeName"));
            }
            JSONObject item = new JSONObject(true);
            item.put("repairTypeId", type.getString("repairTypeId"));
            item.put("typeName", type.getString("typeName"));
            item.put("imgUrl", c.url(type.getString("imgUrl")));
            item.put("twoStairRepairTypeName", String.join("、", names));
            list.add(item);
        }
        return list;
    }

    /**
     * GET .../{repairTypeId}: its sub-types and the spaces a repair of that type can be in.
     */
    private Object twoStairTypes(Call c) throws ApiException {
        c.user();
        JSONObject parent = c.store.find("repairTypes", "repairTypeId", c.param(0));
        if (parent == null || parent.getLongValue("parentId") != 0) {
            throw new ApiException(20301, "报修类型不存在");
        }
        JSONArray types = new JSONArray();
        for (JSONObject child : c.store.where("repairTypes", "parentId", parent.get("repairTypeId"))) {
            JSONObject item = new JSONObject(true);
            item.put("repairTypeId", child.getString("repairTypeId"));
            item.put("typeName", child.getString("typeName"));
            item.put("imgUrl", c.url(child.getString("imgUrl")));
            types.add(item);
        }
        JSONArray spaces = new JSONArray();
        for (JSONObject space : c.store.where("repairSpaces", "repairTypeId", parent.get("repairTypeId"))) {
            JSONObject item = new JSONObject(true);
            item.put("spaceId", space.getString("spaceId"));
            item.put("spaceKind", space.getString("spaceKind"));
            spaces.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("repairTypes", types);
        data.put("spaces", spaces);
        return data;
    }

    /**
     * The houses the user is the approved owner of.
     */
    private Object customerHouses(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONArray list = new JSONArray();
        for (JSONObject link : c.store.where("houseCustomers", "customerId", user.get("customerId"))) {
            if (link.getIntValue("auditStatus") != 1) {
                continue;
            }
            JSONObject house = c.store.find("houses", "houseId", link.get("houseId"));
            if (house != null) {
                list.add(houseItem(c.store, house, user));
            }
        }
        return list;
    }

    static JSONObject houseItem(Store store, JSONObject house, JSONObject user) {
        JSONObject community = store.find("communities", "communityId", house.get("communityId"));
        JSONObject building = store.find("buildings", "buildingId", house.get("buildingId"));
        String communityName = community == null ? "" : community.getString("communityName");
        String buildingName = building == null ? "" : building.getString("buildingName");
        JSONObject item = new JSONObject(true);
        item.put("houseId", house.getString("houseId"));
        item.put("houseNo", house.getString("houseNo"));
        item.put("houseAddress", communityName + buildingName + house.getString("houseNo"));
        item.put("areaId", house.getString("buildingId"));
        item.put("areaName", communityName + buildingName);
        item.put("communityName", communityName);
        item.put("shopName", community == null ? "" : community.getString("shopInfoOrCommunityName"));
        item.put("userName", user.getString("trueName"));
        item.put("userPhone", user.getString("phone"));
        item.put("checked", 0);
        return item;
    }

    /**
     * Status 0 (no repairs taken now) while the current hour is in the community's night window
     * [nightStart, nightEnd), else 1.
     */
    private Object nightRepair(Call c) throws ApiException {
        c.user();
        String communityId = c.require("communityId", "小区");
        JSONObject night = c.store.find("repairNight", "communityId", communityId);
        JSONObject data = new JSONObject(true);
        if (night == null) {
            data.put("status", 1);
            data.put("promptMessage", "");
            data.put("nightTelephone", "");
            return data;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int start = night.getIntValue("nightStart");
        int end = night.getIntValue("nightEnd");
        boolean atNight = start <= end ? hour >= start && hour < end : hour >= start || hour < end;
        data.put("status", atNight ? 0 : 1);
        data.put("promptMessage", night.getString("promptMessage"));
        data.put("nightTelephone", night.getString("nightTelephone"));
        return data;
    }

    /**
     * Multipart: a new repair of one of the user's houses, waiting for dispatch (status 0); the
     * data is its id.
     */
    private Object addRepair(Call c) throws ApiException {
        JSONObject user = c.user();
        String houseId = c.require("houseId", "房间号");
        String typeId = c.require("repairTypeId", "维修物品");
        String spaceIds = c.require("spaceIds", "物品所属空间");
        String userName = c.require("userName", "姓名");
        String userPhone = StartAccountRoutes.checkPhone(c.require("userPhone", "手机号"));
        String content = c.require("content", "报修内容");
        JSONObject house = c.store.find("houses", "houseId", houseId);
        if (house == null || !ownsHouse(c.store, user, houseId)) {
            throw new ApiException(20302, "房屋不存在");
        }
        JSONObject type = c.store.find("repairTypes", "repairTypeId", typeId);
        if (type == null || type.getLongValue("parentId") == 0) {
            throw new ApiException(20301, "报修类型不存在");
        }
        List<String> spaces = new ArrayList<>();
        for (String id : spaceIds.split(",")) {
            JSONObject space = c.store.find("repairSpaces", "spaceId", id.trim());
            if (space == null || !space.getString("repairTypeId").equals(type.getString("parentId"))) {
                throw new ApiException(20303, "物品所属空间不存在");
            }
            spaces.add(space.getString("spaceKind"));
        }
        long id = c.store.nextId("repairs", "repairId");
        JSONObject repair = new JSONObject(true);
        repair.put("repairId", id);
        repair.put("repairNo", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        repair.put("customerId", user.getLongValue("customerId"));
        repair.put("communityId", house.getLongValue("communityId"));
        repair.put("houseId", house.getLongValue("houseId"));
        repair.put("areaId", c.str("areaId"));
        repair.put("repairTypeId", type.getLongValue("repairTypeId"));
        repair.put("spaces", String.join("、", spaces));
        repair.put("userName", userName);
        repair.put("userPhone", userPhone);
        repair.put("content", content);
        String serviceTime = c.str("serviceTime");
        repair.put("serviceTime", serviceTime == null ? "" : serviceTime);
        repair.put("createTime", now());
        repair.put("repairStatus", 0);
        JSONArray images = new JSONArray();
        for (Call.Upload upload : c.uploads("fileList")) {
            images.add(c.save(upload));
        }
        repair.put("imglist", images);
        c.store.insert("repairs", repair);
        addRepairLog(c.store, id, "提交报修", userName + "提交了报修：" + content, "");
        return String.valueOf(id);
    }

    static boolean ownsHouse(Store store, JSONObject user, Object houseId) {
        for (JSONObject link : store.where("houseCustomers", "houseId", houseId)) {
            if (link.getString("customerId").equals(user.getString("customerId")) && link.getIntValue("auditStatus") == 1) {
                return true;
            }
        }
        return false;
    }

    static void addRepairLog(Store store, long repairId, String title, String content, String phone) {
        JSONObject log = new JSONObject(true);
        log.put("repairLogId", store.nextId("repairLogs", "repairLogId"));
        log.put("repairId", repairId);
        log.put("createTime", now());
        log.put("title", title);
        log.put("content", content);
        log.put("engineerPhone", phone);
        store.insert("repairLogs", log);
    }

    static final String[][] REPAIR_STATUS = {
            {"0", "待派单"}, {"10", "已派单"}, {"30", "维修中"}, {"20", "待评价"}, {"21", "已评价"},
            {"22", "已回访"}, {"5", "已暂停"}, {"6", "已挂起"}, {"40", "已取消"}};

    static String statusInfo(int status) {
        for (String[] s : REPAIR_STATUS) {
            if (Integer.parseInt(s[0]) == status) {
                return s[1];
            }
        }
        return "";
    }

    /**
     * The user's repairs in the community, newest first, PAGE after the repairId cursor.
     */
    private Object repairList(Call c) throws ApiException {
        JSONObject user = c.user();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject repair : c.store.where("repairs", "customerId", user.get("customerId"))) {
            if (repair.getIntValue("repairStatus") != 40) {
                mine.add(repair);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject repair : pageAfter(mine, "repairId", c.str("repairId"))) {
            list.add(repairItem(c, repair));
        }
        return list;
    }

    /**
     * Rows by descending id, PAGE of them after the cursor id (all from the top when it is empty).
     */
    static List<JSONObject> pageAfter(List<JSONObject> rows, String idKey, String cursor) throws ApiException {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue(idKey)).reversed());
        long after = Long.MAX_VALUE;
        if (cursor != null && !cursor.trim().isEmpty() && !"null".equals(cursor.trim())) {
            try {
                after = Long.parseLong(cursor.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(20105, idKey + "格式不正确");
            }
        }
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject row : sorted) {
            if (row.getLongValue(idKey) < after && page.size() < PAGE) {
                page.add(row);
            }
        }
        return page;
    }

    private JSONObject repairItem(Call c, JSONObject repair) {
        JSONObject type = c.store.find("repairTypes", "repairTypeId", repair.get("repairTypeId"));
        JSONObject house = c.store.find("houses", "houseId", repair.get("houseId"));
        JSONObject community = c.store.find("communities", "communityId", repair.get("communityId"));
        JSONObject worker = repair.get("servicemanId") == null ? null
                : c.store.find("repairWorkers", "workerId", repair.get("servicemanId"));
        int status = repair.getIntValue("repairStatus");
        JSONObject item = new JSONObject(true);
        item.put("repairId", repair.getString("repairId"));
        item.put("repairNo", repair.getString("repairNo"));
        item.put("content", repair.getString("content"));
        item.put("createTime", repair.getString("createTime"));
        item.put("repairStatus", status);
        item.put("repairStatusInfo", statusInfo(status));
        item.put("communityName", community == null ? "" : community.getString("communityName"));
        item.put("typeName", type == null ? "" : type.getString("typeName"));
        item.put("userName", repair.getString("userName"));
        item.put("userPhone", repair.getString("userPhone"));
        item.put("houseNo", house == null ? "" : houseItem(c.store, house, new JSONObject()).getString("houseAddress"));
        item.put("imgUrl", type == null ? "" : c.url(type.getString("imgUrl")));
        item.put("serviceman", worker == null ? "" : worker.getString("name"));
        item.put("telephone", worker == null ? "" : worker.getString("phone"));
        item.put("managerNames", worker == null ? "" : worker.getString("name"));
        item.put("serviceTime", repair.getString("serviceTime"));
        item.put("serviceExplain", str(repair, "serviceExplain"));
        item.put("serviceCost", str(repair, "serviceCost").isEmpty() ? "0" : repair.getString("serviceCost"));
        item.put("money", str(repair, "money").isEmpty() ? "0" : repair.getString("money"));
        item.put("meetTime", str(repair, "meetTime"));
        item.put("beginTime", str(repair, "beginTime"));
        item.put("finishTime", str(repair, "finishTime"));
        item.put("repairTime", str(repair, "finishTime"));
        item.put("finishsituation", str(repair, "finishsituation"));
        item.put("layUpInfo", str(repair, "layUpInfo"));
        item.put("timeLimitWC", str(repair, "timeLimitWC"));
        item.put("imglist", repair.getJSONArray("imglist") == null ? new JSONArray() : repair.getJSONArray("imglist"));
        item.put("beforeImgList", absolute(c, repair.getJSONArray("beforeImgList")));
        item.put("afterImgList", absolute(c, repair.getJSONArray("afterImgList")));
        boolean evaluated = repair.get("satisfaction") != null;
        item.put("evaluate", evaluated);
        item.put("evaluateContent", str(repair, "evaluateContent"));
        item.put("satisfactionListForPJ", satisfactions(c.store, evaluated ? repair.getIntValue("satisfaction") : -1));
        item.put("isFeedBack", repair.get("feedBackSatisfaction") == null ? 0 : 1);
        item.put("feedBackContent", str(repair, "feedBackContent"));
        item.put("satisfactionListForHF", satisfactions(c.store,
                repair.get("feedBackSatisfaction") == null ? -1 : repair.getIntValue("feedBackSatisfaction")));
        item.put("tenantsautographimage", str(repair, "tenantsautographimage"));
        JSONArray rework = new JSONArray();
        for (JSONObject other : c.store.where("repairs", "reworkOf", repair.get("repairId"))) {
            JSONObject r = new JSONObject(true);
            r.put("repairId", other.getString("repairId"));
            r.put("repairNo", other.getString("repairNo"));
            r.put("repairStatusInfo", statusInfo(other.getIntValue("repairStatus")));
            rework.add(r);
        }
        item.put("repairReworkList", rework);
        return item;
    }

    private static JSONArray absolute(Call c, JSONArray urls) {
        JSONArray list = new JSONArray();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            String url = urls.getString(i);
            list.add(url.startsWith("/") ? c.url(url) : url);
        }
        return list;
    }

    private static JSONArray satisfactions(Store store, int chosen) {
        JSONArray list = new JSONArray();
        JSONArray all = store.table("repairSatisfactions");
        for (int i = 0; i < all.size(); i++) {
            JSONObject s = all.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("satisfaction", s.getIntValue("satisfaction"));
            item.put("satisfactionName", s.getString("satisfactionName"));
            item.put("isChecked", s.getIntValue("satisfaction") == chosen ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private static String str(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    private JSONObject myRepair(Call c, String repairId) throws ApiException {
        JSONObject user = c.user();
        JSONObject repair = c.store.find("repairs", "repairId", repairId);
        if (repair == null || !repair.getString("customerId").equals(user.getString("customerId"))
                || repair.getIntValue("repairStatus") == 40) {
            throw new ApiException(20304, "报修单不存在");
        }
        return repair;
    }

    private Object repairDetail(Call c) throws ApiException {
        return repairItem(c, myRepair(c, c.require("repairId", "报修单")));
    }

    /**
     * GET .../{repairId}: cancels a repair nobody has taken yet.
     */
    private Object cancelRepair(Call c) throws ApiException {
        JSONObject repair = myRepair(c, c.param(0));
        if (repair.getIntValue("repairStatus") != 0) {
            throw new ApiException(20305, "报修已受理，不能取消");
        }
        repair.put("repairStatus", 40);
        addRepairLog(c.store, repair.getLongValue("repairId"), "取消报修", "报修人取消了报修", "");
        return null;
    }

    /**
     * GET .../{repairId}: the repair's log, newest first.
     */
    private Object repairLogs(Call c) throws ApiException {
        JSONObject repair = myRepair(c, c.param(0));
        List<JSONObject> logs = new ArrayList<>(c.store.where("repairLogs", "repairId", repair.get("repairId")));
        Collections.reverse(logs);
        JSONArray list = new JSONArray();
        for (JSONObject log : logs) {
            JSONObject item = new JSONObject(true);
            item.put("createTime", log.getString("createTime"));
            item.put("title", log.getString("title"));
            item.put("content", log.getString("content"));
            item.put("engineerPhone", str(log, "engineerPhone"));
            list.add(item);
        }
        return list;
    }

    private Object evaluateSum(Call c) throws ApiException {
        c.user();
        JSONObject data = new JSONObject(true);
        data.put("evaluateTag", c.store.table("repairEvaluateTags"));
        data.put("satisfactionList", satisfactions(c.store, -1));
        return data;
    }

    /**
     * Evaluates a finished repair (status 20) once; it becomes 已评价 (21).
     */
    private Object saveEvaluate(Call c) throws ApiException {
        JSONObject repair = myRepair(c, c.require("repairId", "报修单"));
        int satisfaction = c.integer("satisfaction", -1);
        if (c.store.find("repairSatisfactions", "satisfaction", satisfaction) == null) {
            throw new ApiException(20306, "请选择满意度");
        }
        if (repair.getIntValue("repairStatus") != 20) {
            throw new ApiException(20307, "该报修不能评价");
        }
        repair.put("satisfaction", satisfaction);
        repair.put("evaluateContent", c.str("content") == null ? "" : c.str("content"));
        repair.put("repairStatus", 21);
        addRepairLog(c.store, repair.getLongValue("repairId"), "用户评价",
                c.store.find("repairSatisfactions", "satisfaction", satisfaction).getString("satisfactionName"), "");
        return null;
    }

    /**
     * Multipart: the tenant's signature on a finished repair.
     */
    private Object saveSign(Call c) throws ApiException {
        JSONObject repair = myRepair(c, c.require("repairId", "报修单"));
        Call.Upload sign = c.files.get("userSignImg");
        if (sign == null || sign.bytes.length == 0) {
            throw new ApiException(20308, "请签字");
        }
        int status = repair.getIntValue("repairStatus");
        if (status != 20 && status != 21) {
            throw new ApiException(20309, "该报修不能签字");
        }
        String url = c.save(sign);
        repair.put("tenantsautographimage", url);
        addRepairLog(c.store, repair.getLongValue("repairId"), "用户签字", "报修人已签字确认", "");
        return url;
    }

    // ---------------------------------------------------------------- doors

    private static boolean livesIn(Store store, JSONObject user, Object communityId) {
        for (JSONObject link : store.where("houseCustomers", "customerId", user.get("customerId"))) {
            JSONObject house = store.find("houses", "houseId", link.get("houseId"));
            if (link.getIntValue("auditStatus") == 1 && house != null && house.getString("communityId").equals(String.valueOf(communityId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * GET .../{communityId}: the community's doors, for its approved residents.
     */
    private Object devices(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = c.param(0);
        if (!livesIn(c.store, user, communityId)) {
            throw new ApiException(20310, "您不是该小区的认证业主");
        }
        JSONArray list = new JSONArray();
        for (JSONObject device : c.store.where("doorDevices", "communityId", communityId)) {
            JSONObject item = new JSONObject(true);
            item.put("communityDeviceId", device.getIntValue("communityDeviceId"));
            item.put("deviceName", device.getString("deviceName"));
            item.put("deviceType", device.getString("deviceType"));
            list.add(item);
        }
        return list;
    }

    /**
     * Opens a door of the user's community; every attempt is logged.
     */
    private Object unlock(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = c.require("communityId", "小区");
        JSONObject device = c.store.find("doorDevices", "communityDeviceId", c.require("communityDeviceId", "门禁"));
        if (device == null || !device.getString("communityId").equals(communityId)) {
            throw new ApiException(20311, "门禁设备不存在");
        }
        boolean allowed = livesIn(c.store, user, communityId);
        JSONObject log = new JSONObject(true);
        log.put("unlockDeviceLogId", c.store.nextId("unlockDeviceLogs", "unlockDeviceLogId"));
        log.put("customerId", user.getLongValue("customerId"));
        log.put("communityDeviceId", device.getIntValue("communityDeviceId"));
        log.put("createTime", now());
        log.put("isUnlock", allowed ? 1 : 0);
        c.store.insert("unlockDeviceLogs", log);
        if (!allowed) {
            throw new ApiException(20310, "您不是该小区的认证业主");
        }
        return null;
    }

    /**
     * A guest pass valid until deadTime (today or up to two days ahead); the link is its QR code.
     */
    private Object shareQrInfo(Call c) throws ApiException {
        JSONObject user = c.user();
        String deadTime = c.require("deadTime", "有效期");
        Date dead;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            dead = format.parse(deadTime);
        } catch (ParseException e) {
            throw new ApiException(20312, "有效期格式不正确");
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_MONTH, 3);
        limit.set(Calendar.HOUR_OF_DAY, 0);
        limit.set(Calendar.MINUTE, 0);
        limit.set(Calendar.SECOND, 0);
        if (dead.before(new Date()) || !dead.before(limit.getTime())) {
            throw new ApiException(20313, "访客通行证最长有效三天");
        }
        JSONObject community = StartAccountRoutes.userCommunity(c.store, user);
        long id = c.store.nextId("guestPasses", "guestPassId");
        String code = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String link = c.url("/files/" + c.store.saveFile("guestpass.png", qrPng("guestpass:" + code)));
        JSONObject pass = new JSONObject(true);
        pass.put("guestPassId", id);
        pass.put("customerId", user.getLongValue("customerId"));
        pass.put("communityId", community == null ? null : community.get("communityId"));
        pass.put("code", code);
        pass.put("deadTime", deadTime);
        pass.put("shareLink", link);
        c.store.insert("guestPasses", pass);
        String communityName = community == null ? "" : community.getString("communityName");
        JSONObject data = new JSONObject(true);
        data.put("shareTitle", communityName + "访客通行证");
        data.put("shareIcon", c.url("/files/picture.png"));
        data.put("shareContent", user.getString("trueName") + "邀请您到访" + communityName + "，有效期至" + deadTime);
        data.put("shareLink", link);
        return data;
    }

    static byte[] qrPng(String text) throws ApiException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new ApiException(20314, "二维码生成失败");
        }
    }

    /**
     * The user's door log, newest first, PAGE after the unlockDeviceLogId cursor, with the count.
     */
    private Object unlockLogs(Call c) throws ApiException {
        JSONObject user = c.user();
        List<JSONObject> mine = c.store.where("unlockDeviceLogs", "customerId", user.get("customerId"));
        JSONArray list = new JSONArray();
        for (JSONObject log : pageAfter(mine, "unlockDeviceLogId", c.str("unlockDeviceLogId"))) {
            JSONObject device = c.store.find("doorDevices", "communityDeviceId", log.get("communityDeviceId"));
            JSONObject item = new JSONObject(true);
            item.put("unlockDeviceLogId", log.getString("unlockDeviceLogId"));
            item.put("communityDeviceId", log.getIntValue("communityDeviceId"));
            item.put("deviceName", device == null ? "" : device.getString("deviceName"));
            item.put("deviceType", device == null ? "" : device.getString("deviceType"));
            item.put("createTime", log.getString("createTime"));
            item.put("isUnlock", log.getIntValue("isUnlock"));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("unlockDeviceLogCount", String.valueOf(mine.size()));
        data.put("unlockDeviceLogList", list);
        return data;
    }

    // ---------------------------------------------------------------- parking

    /**
     * The user's parking spaces in the community with their plates.
     */
    private Object parkingSpaces(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = c.require("communityId", "小区");
        JSONArray list = new JSONArray();
        for (JSONObject space : c.store.where("parkingSpaces", "customerId", user.get("customerId"))) {
            if (!space.getString("communityId").equals(communityId)) {
                continue;
            }
            JSONArray cars = new JSONArray();
            for (JSONObject car : c.store.where("carNos", "parkingSpaceId", space.get("parkingSpaceId"))) {
                JSONObject item = new JSONObject(true);
                item.put("carNoId", car.getString("carNoId"));
                item.put("carNo", car.getString("carNo"));
                item.put("parkingSpaceId", car.getString("parkingSpaceId"));
                cars.add(item);
            }
            JSONObject item = new JSONObject(true);
            item.put("parkingSpaceId", space.getString("parkingSpaceId"));
            item.put("parkingSpaceNo", space.getString("parkingSpaceNo"));
            item.put("communityId", space.getString("communityId"));
            item.put("parkSpaceStr", space.getString("parkSpaceStr"));
            item.put("parkingEndTime", space.getString("parkingEndTime"));
            item.put("availableDay", String.valueOf(daysUntil(space.getString("parkingEndTime"))));
            item.put("carNoList", cars);
            list.add(item);
        }
        return list;
    }

    static long daysUntil(String end) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis();
            return Math.max(0, (ms + 86399999L) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private JSONObject mySpace(Call c, String parkingSpaceId) throws ApiException {
        JSONObject user = c.user();
        JSONObject space = c.store.find("parkingSpaces", "parkingSpaceId", parkingSpaceId);
        if (space == null || !space.getString("customerId").equals(user.getString("customerId"))) {
            throw new ApiException(20320, "车位不存在");
        }
        return space;
    }

    /**
     * Binds a plate to one of the user's spaces: a valid plate, not already bound there, at most
     * the space's carLimit.
     */
    private Object addCarNo(Call c) throws ApiException {
        JSONObject space = mySpace(c, c.require("parkingSpaceId", "车位"));
        String carNo = c.require("CarNo", "车牌号").toUpperCase();
        if (!carNo.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            throw new ApiException(20321, "车牌号格式不正确");
        }
        List<JSONObject> cars = c.store.where("carNos", "parkingSpaceId", space.get("parkingSpaceId"));
        for (JSONObject car : cars) {
            if (car.getString("carNo").equals(carNo)) {
                throw new ApiException(20322, "该车牌已绑定");
            }
        }
        if (cars.size() >= space.getIntValue("carLimit")) {
            throw new ApiException(20323, "该车位最多绑定" + space.getIntValue("carLimit") + "个车牌");
        }
        JSONObject car = new JSONObject(true);
        car.put("carNoId", c.store.nextId("carNos", "carNoId"));
        car.put("parkingSpaceId", space.getLongValue("parkingSpaceId"));
        car.put("carNo", carNo);
        c.store.insert("carNos", car);
        return car.getString("carNoId");
    }

    private Object deleteCarNo(Call c) throws ApiException {
        JSONObject space = mySpace(c, c.require("parkingSpaceId", "车位"));
        String carNoId = c.require("carNoId", "车牌");
        JSONObject car = c.store.find("carNos", "carNoId", carNoId);
        if (car == null || !car.getString("parkingSpaceId").equals(space.getString("parkingSpaceId"))) {
            throw new ApiException(20324, "车牌不存在");
        }
        c.store.delete("carNos", "carNoId", carNoId);
        return null;
    }

    // ---------------------------------------------------------------- suggestions

    static final String[] SUGGESTION_STATES = {"", "待处理", "处理中", "", "", "", "已处理"};

    private Object suggestions(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = c.require("communityId", "小区");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject s : c.store.where("suggestions", "customerId", user.get("customerId"))) {
            if (s.getString("communityId").equals(communityId)) {
                mine.add(s);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject s : pageAfter(mine, "suggestionId", c.str("suggestionId"))) {
            JSONObject item = new JSONObject(true);
            item.put("suggestionId", s.getString("suggestionId"));
            item.put("suggestionState", s.getIntValue("suggestionState"));
            item.put("statusName", SUGGESTION_STATES[s.getIntValue("suggestionState")]);
            item.put("categoryName", s.getString("categoryName"));
            item.put("content", s.getString("content"));
            item.put("createTime", s.getString("createTime"));
            item.put("isRead", s.getIntValue("isRead"));
            list.add(item);
        }
        return list;
    }

    /**
     * GET .../{suggestionId}: the suggestion with its pictures and handling; reading a handled one
     * marks it read.
     */
    private Object suggestionDetail(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject s = c.store.find("suggestions", "suggestionId", c.param(0));
        if (s == null || !s.getString("customerId").equals(user.getString("customerId"))) {
            throw new ApiException(20330, "建议不存在");
        }
        int state = s.getIntValue("suggestionState");
        if (state == 6) {
            s.put("isRead", 1);
        }
        JSONObject house = c.store.find("houses", "houseId", s.get("houseId"));
        JSONObject data = new JSONObject(true);
        data.put("suggestionId", s.getString("suggestionId"));
        data.put("suggestionState", state);
        data.put("statusName", SUGGESTION_STATES[state]);
        data.put("categoryName", s.getString("categoryName"));
        data.put("content", s.getString("content"));
        data.put("houseNo", house == null ? "" : houseItem(c.store, house, user).getString("houseAddress"));
        data.put("createTime", s.getString("createTime"));
        data.put("nickName", user.getString("nickName"));
        data.put("phone", user.getString("phone"));
        data.put("suggestionImgList", images(c, s.getJSONArray("images")));
        data.put("suggestionFinishImgList", images(c, s.getJSONArray("finishImages")));
        JSONObject handle = s.getJSONObject("handle");
        if (handle != null) {
            JSONObject vo = new JSONObject(true);
            vo.put("solveCustomerName", handle.getString("solveCustomerName"));
            vo.put("finishTime", handle.getString("finishTime"));
            vo.put("solveContent", handle.getString("solveContent"));
            vo.put("handleTime", handle.getString("handleTime"));
            data.put("suggestionHandleVo", vo);
        }
        return data;
    }

    private static JSONArray images(Call c, JSONArray urls) {
        JSONArray list = new JSONArray();
        for (Object url : absolute(c, urls)) {
            JSONObject item = new JSONObject(true);
            item.put("imgUrl", url);
            list.add(item);
        }
        return list;
    }

    // ---------------------------------------------------------------- enforcement reports

    static final String[] REPORT_STATES = {"", "待审核", "已受理", "待补充", "处理中", "已完成", "不予受理", "已撤销"};

    /**
     * Multipart: a new report (待审核), or with reportId a change of one still open (1 to 3).
     */
    private Object saveReport(Call c) throws ApiException {
        JSONObject user = c.user();
        String name = c.require("reporterName", "举报人");
        String phone = StartAccountRoutes.checkPhone(c.require("reporterPhone", "联系电话"));
        String content = c.require("content", "举报内容");
        String reportId = c.str("reportId");
        JSONObject report;
        if (reportId != null && !reportId.trim().isEmpty()) {
            report = myReport(c, user, reportId.trim());
            if (report.getIntValue("status") > 3) {
                throw new ApiException(20341, "该举报已在处理，不能变更");
            }
        } else {
            report = new JSONObject(true);
            report.put("reportId", c.store.nextId("reports", "reportId"));
            report.put("customerId", user.getLongValue("customerId"));
            report.put("createTime", now());
            c.store.insert("reports", report);
        }
        report.put("status", 1);
        report.put("address", c.str("address") == null ? "" : c.str("address"));
        report.put("latitude", c.str("latitude"));
        report.put("longitude", c.str("longitude"));
        report.put("reporterName", name);
        report.put("reporterPhone", phone);
        report.put("content", content);
        JSONArray images = new JSONArray();
        for (Call.Upload upload : c.uploads("fileList")) {
            images.add(c.save(upload));
        }
        report.put("reportImageList", images);
        return report.getString("reportId");
    }

    private JSONObject myReport(Call c, JSONObject user, String reportId) throws ApiException {
        JSONObject report = c.store.find("reports", "reportId", reportId);
        if (report == null || !report.getString("customerId").equals(user.getString("customerId"))) {
            throw new ApiException(20340, "举报不存在");
        }
        return report;
    }

    private static JSONObject reportItem(JSONObject report) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"reportId", "address", "latitude", "longitude", "reporterName", "reporterPhone", "content", "createTime"}) {
            item.put(key, report.getString(key));
        }
        item.put("reportImageList", report.getJSONArray("reportImageList"));
        item.put("status", report.getIntValue("status"));
        item.put("statusMsg", REPORT_STATES[report.getIntValue("status")]);
        return item;
    }

    private Object reportDetail(Call c) throws ApiException {
        return reportItem(myReport(c, c.user(), c.param(0)));
    }

    /**
     * The user's reports, newest first, PAGE after the reportId cursor; status "" is all of them.
     */
    private Object reportList(Call c) throws ApiException {
        JSONObject user = c.user();
        String status = c.str("status");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject report : c.store.where("reports", "customerId", user.get("customerId"))) {
            if (status == null || status.isEmpty() || status.equals(report.getString("status"))) {
                mine.add(report);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject report : pageAfter(mine, "reportId", c.str("reportId"))) {
            list.add(reportItem(report));
        }
        return list;
    }

    /**
     * Gives up a report that is still open (1 to 3).
     */
    private Object deleteReport(Call c) throws ApiException {
        JSONObject report = myReport(c, c.user(), c.require("reportId", "举报"));
        if (report.getIntValue("status") > 3) {
            throw new ApiException(20341, "该举报已在处理，不能放弃");
        }
        c.store.delete("reports", "reportId", report.get("reportId"));
        return null;
    }

    // ---------------------------------------------------------------- house rent/sell

    private static JSONArray copies(JSONArray rows, String... keys) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject item = new JSONObject(true);
            for (String key : keys) {
                item.put(key, rows.getJSONObject(i).getString(key));
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Multipart: a house to rent in a community, with its accessories (ids) and pay mode (code).
     */
    private Object publishRentingHouse(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject row = new JSONObject(true);
        row.put("rentingHouseId", c.store.nextId("rentingHouses", "rentingHouseId"));
        row.put("customerId", user.getLongValue("customerId"));
        row.put("title", c.require("title", "标题"));
        String communityId = c.require("communityId", "小区");
        if (c.store.find("communities", "communityId", communityId) == null) {
            throw new ApiException(20106, "小区不存在");
        }
        row.put("communityId", communityId);
        row.put("contactName", c.require("contactName", "联系人"));
        row.put("contactPhone", StartAccountRoutes.checkPhone(c.require("contactPhone", "联系电话")));
        row.put("acreage", c.require("acreage", "面积"));
        row.put("roomNum", c.integer("roomNum", 0));
        row.put("hallNum", c.integer("hallNum", 0));
        row.put("toiletNum", c.integer("toiletNum", 0));
        row.put("orientation", c.require("orientation", "朝向"));
        row.put("floor", c.require("floor", "楼层"));
        row.put("rent", c.require("rent", "租金"));
        String payMode = c.require("payModeCode", "付款方式");
        if (c.store.find("payModes", "code", payMode) == null) {
            throw new ApiException(20350, "付款方式不存在");
        }
        row.put("payModeCode", payMode);
        row.put("description", c.str("description") == null ? "" : c.str("description"));
        JSONArray accessories = new JSONArray();
        String ids = c.str("accessories");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (c.store.find("rentingAccessories", "id", id.trim()) == null) {
                throw new ApiException(20351, "房屋配置不存在");
            }
            accessories.add(id.trim());
        }
        row.put("accessories", accessories);
        JSONArray images = new JSONArray();
        for (Call.Upload upload : c.uploads("fileList")) {
            images.add(c.save(upload));
        }
        row.put("images", images);
        row.put("createTime", now());
        c.store.insert("rentingHouses", row);
        return row.getString("rentingHouseId");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
