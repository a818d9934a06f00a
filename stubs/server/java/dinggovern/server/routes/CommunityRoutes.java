// Backend stand-in for the app's server (not available): community routes (notice labels, notices
// with publishing and search history, farm produce, face collection, borrowing goods).
package dinggovern.server.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;
import dinggovern.server.Store;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CommunityRoutes implements Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(RouteTable t) {
        t.post("getAllLabelForApp", this::labels);
        t.post("getAPPNoticeInfoList", this::notices);
        t.post("uploadCoverLogoImg", this::uploadCover);
        t.post("publishNotice", this::publishNotice);
        t.post("getNoticeSearchLogForApp", this::searchLogs);
        t.post("clearSearchLog", this::clearSearchLogs);

        t.post("addFarmProduct", c -> saveFarm(c, null));
        t.post("updateFarmProduct", c -> saveFarm(c, ownFarm(c, c.require("farmProductId", "产品"))));
        t.get("getFarmProductById", c -> farmOut(c, ownFarm(c, c.param(0))));
        t.post("getFarmProductList", this::farmList);
        t.get("cancelFarmProduct", this::cancelFarm);
        t.get("deleteFarmProductById", this::deleteFarm);

        t.post("getAuthMembers", this::authMembers);
        t.post("deleteAuthMember", this::deleteAuthMember);
        t.post("getHouseMembers", this::houseMembers);
        t.post("getVisitorHouses", this::visitorHouses);
        t.post("addAuthMember", this::addAuthMember);

        t.post("GetGoodsListApp", this::goods);
        t.post("getCommunityIdAuditHouse", this::auditHouses);
        t.post("addBorrowAPP", this::addBorrow);
        t.post("GetMyBorrowApp", this::myBorrows);
        t.post("getById", c -> borrowDetail(c, ownBorrow(c)));
        t.post("returnGoodsApp", this::returnGoods);
    }

    // ---------------------------------------------------------------- notices

    /**
     * The labels of the community's company.
     */
    private Object labels(Call c) throws ApiException {
        JSONObject community = community(c.store, c.require("communityId", "小区"));
        c.user();
        return c.store.where("noticeLabels", "companyId", community.get("companyId"));
    }

    /**
     * A page of the community's notices: one label or all ("" label), those whose title or content
     * holds the search text; orderRule 1 by reads, else newest first. A search is kept in the
     * user's search history.
     */
    private Object notices(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = community(c.store, c.require("communityId", "小区")).getString("communityId");
        String labelId = c.str("noticeLabelId");
        String search = c.str("search") == null ? "" : c.str("search").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject notice : c.store.where("notices", "communityId", communityId)) {
            if (labelId != null && !labelId.isEmpty() && !labelId.equals(notice.getString("noticeLabelId"))) {
                continue;
            }
            if (!search.isEmpty() && !notice.getString("title").contains(search)
                    && !notice.getString("content").contains(search)) {
                continue;
            }
            rows.add(notice);
        }
        if ("1".equals(c.str("orderRule"))) {
            rows.sort(Comparator.comparingInt((JSONObject n) -> n.getIntValue("readTotal")).reversed());
        } else {
            rows.sort(Comparator.comparing((JSONObject n) -> n.getString("createTime"))
                    .thenComparingLong(n -> n.getLongValue("noticeId")).reversed());
        }
        if (!search.isEmpty()) {
            logSearch(c.store, user, search);
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject notice : rows) {
            JSONObject item = new JSONObject(true);
            JSONObject label = c.store.find("noticeLabels", "noticeLabelId", notice.get("noticeLabelId"));
            item.put("noticeId", notice.getString("noticeId"));
            item.put("title", notice.getString("title"));
            item.put("labelName", label == null ? "" : label.getString("labelName"));
            item.put("coverLogo", absolute(c, notice.getString("coverLogo")));
            item.put("nickName", notice.getString("nickName"));
            item.put("photoUrl", absolute(c, notice.getString("photoUrl")));
            item.put("isReaded", 0);
            item.put("isLiked", 0);
            item.put("spotFabulousTotal", notice.getIntValue("spotFabulousTotal"));
            item.put("commentTotal", notice.getIntValue("commentTotal"));
            item.put("readTotal", notice.getIntValue("readTotal"));
            item.put("createTime", notice.getString("createTime"));
            out.add(item);
        }
        return page(out, c.integer("pagination", 1));
    }

    private static void logSearch(Store store, JSONObject user, String search) {
        for (JSONObject log : store.where("noticeSearchLogs", "customerId", user.get("customerId"))) {
            if (search.equals(log.getString("searchContent"))) {
                store.delete("noticeSearchLogs", "noticeSearchId", log.get("noticeSearchId"));
            }
        }
        JSONObject log = new JSONObject(true);
        log.put("noticeSearchId", store.nextId("noticeSearchLogs", "noticeSearchId"));
        log.put("customerId", user.getIntValue("customerId"));
        log.put("searchContent", search);
        log.put("createTime", now());
        store.insert("noticeSearchLogs", log);
    }

    /**
     * The cover picture: kept, its address (after the server's own) handed back as urlSuffix.
     */
    private Object uploadCover(Call c) throws ApiException {
        c.user();
        Call.Upload file = c.files.get("imageFile");
        if (file == null || file.bytes.length == 0) {
            throw new ApiException(20105, "请选择封面图片");
        }
        JSONObject data = new JSONObject(true);
        data.put("urlSuffix", c.save(file).substring(c.baseUrl().length() - 1));
        return data;
    }

    private Object publishNotice(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = community(c.store, c.require("communityId", "小区")).getString("communityId");
        String title = c.require("title", "文章标题");
        String content = c.require("content", "文章内容");
        JSONObject label = c.store.find("noticeLabels", "noticeLabelId", c.require("noticeLabelId", "分类"));
        if (label == null || label.getIntValue("canPublish") != 1) {
            throw new ApiException(20301, "该分类不能发布动态");
        }
        JSONArray images = new JSONArray();
        for (Call.Upload file : uploads(c, "fileList")) {
            images.add(c.save(file).substring(c.baseUrl().length() - 1));
        }
        String cover = c.str("coverLogo");
        if ((cover == null || cover.isEmpty()) && !images.isEmpty()) {
            cover = images.getString(0);
        }
        JSONObject notice = new JSONObject(true);
        notice.put("noticeId", c.store.nextId("notices", "noticeId"));
        notice.put("communityId", Long.parseLong(communityId));
        notice.put("noticeLabelId", label.getLongValue("noticeLabelId"));
        notice.put("title", title);
        notice.put("content", content);
        notice.put("coverLogo", cover == null ? "" : cover);
        notice.put("images", images);
        notice.put("customerId", user.getIntValue("customerId"));
        notice.put("nickName", user.getString("nickName"));
        notice.put("photoUrl", user.getString("photoUrl"));
        notice.put("readTotal", 0);
        notice.put("spotFabulousTotal", 0);
        notice.put("commentTotal", 0);
        notice.put("createTime", now());
        notice.put("typeName", label.getString("labelName"));
        notice.put("top", "");
        notice.put("summary", content);
        notice.put("logoImg", notice.getString("coverLogo"));
        c.store.insert("notices", notice);
        return notice.getString("noticeId");
    }

    private Object searchLogs(Call c) throws ApiException {
        List<JSONObject> logs = c.store.where("noticeSearchLogs", "customerId", c.user().get("customerId"));
        Collections.reverse(logs);
        return logs;
    }

    private Object clearSearchLogs(Call c) throws ApiException {
        c.store.delete("noticeSearchLogs", "customerId", c.user().get("customerId"));
        return true;
    }

    // ---------------------------------------------------------------- farm produce

    private Object saveFarm(Call c, JSONObject editing) throws ApiException {
        JSONObject user = c.user();
        String name = c.require("farmProductName", "商品名称");
        String origin = c.require("farmProductOrigin", "商品产地");
        String num = c.require("farmProductNum", "商品数量");
        BigDecimal min = money(c.require("minPrice", "最低价"));
        BigDecimal max = money(c.require("maxPrice", "最高价"));
        String intro = c.require("productIntroduce", "商品简介");
        if (min.compareTo(max) >= 0) {
            throw new ApiException(20105, "最低价不能大于等于最高价");
        }
        List<Call.Upload> files = uploads(c, "fileList");
        if (files.size() < 3) {
            throw new ApiException(20105, "请上传商品图片，最少3张");
        }
        if (editing != null && editing.getIntValue("farmProductStatus") == 2) {
            throw new ApiException(20302, "已发布的产品不能修改");
        }
        JSONArray images = new JSONArray();
        for (Call.Upload file : files) {
            images.add(c.save(file).substring(c.baseUrl().length() - 1));
        }
        JSONObject farm = editing;
        if (farm == null) {
            farm = new JSONObject(true);
            farm.put("farmProductId", c.store.nextId("farmProducts", "farmProductId"));
            farm.put("customerId", user.getIntValue("customerId"));
            farm.put("createTime", now());
            c.store.insert("farmProducts", farm);
        }
        farm.put("farmProductName", name);
        farm.put("farmProductOrigin", origin);
        farm.put("farmProductNum", num);
        farm.put("minPrice", min.toPlainString());
        farm.put("maxPrice", max.toPlainString());
        farm.put("productIntroduce", intro);
        farm.put("productImgList", images);
        farm.put("farmProductStatus", 1);
        farm.put("isCancel", 0);
        farm.put("denialReason", "");
        farm.put("updateTime", now());
        return farm.getString("farmProductId");
    }

    private static BigDecimal money(String value) throws ApiException {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new ApiException(20105, "价格格式不正确");
        }
    }

    private static JSONObject ownFarm(Call c, String id) throws ApiException {
        JSONObject farm = c.store.find("farmProducts", "farmProductId", id);
        if (farm == null || !farm.getString("customerId").equals(c.user().getString("customerId"))) {
            throw new ApiException(20303, "产品不存在");
        }
        return farm;
    }

    private static final String[] FARM_STATUS = {"", "审核中", "审核通过", "审核拒绝"};

    private static JSONObject farmOut(Call c, JSONObject farm) {
        JSONObject item = (JSONObject) farm.clone();
        JSONArray images = new JSONArray();
        for (int i = 0; i < farm.getJSONArray("productImgList").size(); i++) {
            images.add(absolute(c, farm.getJSONArray("productImgList").getString(i)));
        }
        item.put("productImgList", images);
        item.put("logoImg", images.isEmpty() ? "" : images.getString(0));
        item.put("farmProductStatusInfo", FARM_STATUS[farm.getIntValue("farmProductStatus")]);
        item.put("isCancelInfo", farm.getIntValue("isCancel") == 1 ? "已撤销" : "");
        return item;
    }

    /**
     * The user's products of one status ("" all), newest first, ten after the cursor id.
     */
    private Object farmList(Call c) throws ApiException {
        JSONObject user = c.user();
        String status = c.str("farmProductStatus");
        long cursor = cursor(c, "farmProductId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject farm : c.store.where("farmProducts", "customerId", user.get("customerId"))) {
            if ((status == null || status.isEmpty() || status.equals(farm.getString("farmProductStatus")))
                    && farm.getLongValue("farmProductId") < cursor) {
                rows.add(farmOut(c, farm));
            }
        }
        return firstOf(rows, "farmProductId");
    }

    private Object cancelFarm(Call c) throws ApiException {
        JSONObject farm = ownFarm(c, c.param(0));
        if (farm.getIntValue("farmProductStatus") != 1 || farm.getIntValue("isCancel") == 1) {
            throw new ApiException(20304, "只有审核中的产品可以撤销");
        }
        farm.put("isCancel", 1);
        return true;
    }

    private Object deleteFarm(Call c) throws ApiException {
        JSONObject farm = ownFarm(c, c.param(0));
        if (farm.getIntValue("farmProductStatus") != 3 && farm.getIntValue("isCancel") != 1) {
            throw new ApiException(20305, "只有被拒绝或已撤销的产品可以删除");
        }
        c.store.delete("farmProducts", "farmProductId", farm.get("farmProductId"));
        return true;
    }

    // ---------------------------------------------------------------- face collection

    private Object authMembers(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = community(c.store, c.require("communityId", "小区")).getString("communityId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject member : c.store.where("authMembers", "communityId", communityId)) {
            if (member.getString("addedBy").equals(user.getString("customerId"))) {
                JSONObject item = (JSONObject) member.clone();
                item.put("picUrl", absolute(c, member.getString("picUrl")));
                rows.add(0, item);
            }
        }
        return page(rows, c.integer("pagination", 1));
    }

    private Object deleteAuthMember(Call c) throws ApiException {
        JSONObject member = c.store.find("authMembers", "pId", c.require("pId", "人员"));
        if (member == null || !member.getString("addedBy").equals(c.user().getString("customerId"))) {
            throw new ApiException(20306, "该人员不存在");
        }
        if (member.getIntValue("isLocked") == 1) {
            throw new ApiException(20307, "该人员已锁定，不能删除");
        }
        c.store.delete("authMembers", "pId", member.get("pId"));
        return true;
    }

    /**
     * The residents of the user's audited houses in the community, the user included.
     */
    private Object houseMembers(Call c) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject house : auditedHouses(c.store, c.user(), c.require("communityId", "小区"))) {
            for (JSONObject link : c.store.where("houseCustomers", "houseId", house.get("houseId"))) {
                JSONObject resident = c.store.find("users", "customerId", link.get("customerId"));
                if (link.getIntValue("auditStatus") == 1 && resident != null) {
                    JSONObject item = new JSONObject(true);
                    item.put("customerId", resident.getString("customerId"));
                    item.put("trueName", resident.getString("trueName"));
                    item.put("phone", resident.getString("phone"));
                    item.put("houseNo", houseName(c.store, house));
                    rows.add(item);
                }
            }
        }
        return page(rows, c.integer("pagination", 1));
    }

    private Object visitorHouses(Call c) throws ApiException {
        c.user();
        String communityId = community(c.store, c.require("communityId", "小区")).getString("communityId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject house : c.store.where("houses", "communityId", communityId)) {
            JSONObject item = new JSONObject(true);
            item.put("houseId", house.getIntValue("houseId"));
            item.put("houseNo", houseName(c.store, house));
            rows.add(item);
        }
        return rows;
    }

    /**
     * A resident (isVisitor 0: one of the user's house members) or a visitor (isVisitor 1: a house
     * of the community, name and phone as typed), with at least one face picture.
     */
    private Object addAuthMember(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = community(c.store, c.require("communityId", "小区")).getString("communityId");
        boolean visitor = "1".equals(c.str("isVisitor"));
        List<Call.Upload> files = uploads(c, "fileList");
        if (files.isEmpty()) {
            throw new ApiException(20105, "请采集人脸");
        }
        JSONObject member = new JSONObject(true);
        JSONObject house;
        if (visitor) {
            house = c.store.find("houses", "houseId", c.require("houseId", "房屋"));
            if (house == null || !communityId.equals(house.getString("communityId"))) {
                throw new ApiException(20306, "房屋不存在");
            }
            member.put("customerId", "");
            member.put("trueName", c.require("customerName", "姓名"));
            member.put("phone", StartAccountRoutes.checkPhone(c.require("phoneNum", "手机号")));
        } else {
            String customerId = c.require("customerId", "人员");
            house = null;
            for (JSONObject own : auditedHouses(c.store, user, communityId)) {
                for (JSONObject link : c.store.where("houseCustomers", "houseId", own.get("houseId"))) {
                    if (customerId.equals(link.getString("customerId")) && link.getIntValue("auditStatus") == 1) {
                        house = own;
                    }
                }
            }
            JSONObject resident = c.store.find("users", "customerId", customerId);
            if (house == null || resident == null) {
                throw new ApiException(20306, "该人员不是您房屋的住户");
            }
            member.put("customerId", customerId);
            member.put("trueName", resident.getString("trueName"));
            member.put("phone", resident.getString("phone"));
        }
        for (JSONObject other : c.store.where("authMembers", "communityId", communityId)) {
            if (other.getString("phone").equals(member.getString("phone"))) {
                throw new ApiException(20308, "该人员已采集人脸");
            }
        }
        JSONObject community = c.store.find("communities", "communityId", communityId);
        member.put("pId", c.store.nextId("authMembers", "pId"));
        member.put("communityId", Long.parseLong(communityId));
        member.put("isVisitor", visitor ? 1 : 0);
        member.put("houseNo", houseName(c.store, house));
        member.put("houseView", community.getString("communityName") + houseName(c.store, house));
        member.put("communityName", community.getString("communityName"));
        member.put("picUrl", c.save(files.get(0)).substring(c.baseUrl().length() - 1));
        member.put("isLocked", 0);
        member.put("createTime", now());
        member.put("addedBy", user.getString("customerId"));
        c.store.insert("authMembers", member);
        return member.getString("pId");
    }

    // ---------------------------------------------------------------- borrowing goods

    private Object goods(Call c) throws ApiException {
        c.user();
        String communityId = community(c.store, c.require("communityId", "小区")).getString("communityId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject goods : c.store.where("borrowGoods", "communityId", communityId)) {
            JSONObject item = (JSONObject) goods.clone();
            item.put("source", absolute(c, goods.getString("source")));
            item.put("borrowNumber", "1");
            rows.add(item);
        }
        return rows;
    }

    private Object auditHouses(Call c) throws ApiException {
        JSONObject user = c.user();
        String communityId = c.require("communityId", "小区");
        JSONObject community = community(c.store, communityId);
        JSONObject area = c.store.find("areas", "areaId", community.get("areaId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject house : auditedHouses(c.store, user, communityId)) {
            JSONObject item = new JSONObject(true);
            item.put("houseId", house.getString("houseId"));
            item.put("houseNo", houseName(c.store, house));
            item.put("houseAddress", community.getString("communityName"));
            item.put("communityName", community.getString("communityName"));
            item.put("areaId", community.getString("areaId"));
            item.put("areaName", area == null ? "" : area.getString("areaName"));
            item.put("userName", user.getString("trueName"));
            item.put("userPhone", user.getString("phone"));
            item.put("checked", 0);
            rows.add(item);
        }
        return rows;
    }

    /**
     * A borrowing of goods the user's community lends, each no more than is still available; the
     * available amounts go down.
     */
    private Object addBorrow(Call c) throws ApiException {
        JSONObject user = c.user();
        String borrower = c.require("borrower", "借用人");
        String phone = StartAccountRoutes.checkPhone(c.require("borrowerPhone", "手机号"));
        String address = c.require("borrowerAddress", "房间");
        int duration = c.integer("duration", 0);
        if (duration <= 0) {
            throw new ApiException(20105, "请选择借用时长");
        }
        JSONArray wanted;
        try {
            wanted = JSON.parseArray(c.require("strGoodsManages", "借用物品"));
        } catch (JSONException e) {
            throw new ApiException(20105, "借用物品格式不正确");
        }
        if (wanted == null || wanted.isEmpty()) {
            throw new ApiException(20105, "请选择借用物品");
        }
        List<Call.Upload> photos = uploads(c, "fileList");
        Call.Upload signature = c.files.get("signatureImage");
        if (photos.isEmpty()) {
            throw new ApiException(20105, "请实物拍照，至少一张");
        }
        if (signature == null) {
            throw new ApiException(20105, "请负责人签字");
        }
        JSONArray lent = new JSONArray();
        for (int i = 0; i < wanted.size(); i++) {
            JSONObject want = wanted.getJSONObject(i);
            JSONObject goods = c.store.find("borrowGoods", "goodsId", want.get("goodsId"));
            int number = want.getIntValue("borrowNumber");
            if (goods == null) {
                throw new ApiException(20309, "物品不存在");
            }
            if (number <= 0 || number > goods.getIntValue("availableAmount")) {
                throw new ApiException(20310, goods.getString("goodsName") + "可借数量不足");
            }
            JSONObject item = new JSONObject(true);
            item.put("goodsId", goods.getIntValue("goodsId"));
            item.put("borrowNumber", number);
            lent.add(item);
        }
        for (int i = 0; i < lent.size(); i++) {
            JSONObject goods = c.store.find("borrowGoods", "goodsId", lent.getJSONObject(i).get("goodsId"));
            goods.put("availableAmount", goods.getIntValue("availableAmount") - lent.getJSONObject(i).getIntValue("borrowNumber"));
        }
        JSONArray photoUrls = new JSONArray();
        for (Call.Upload photo : photos) {
            photoUrls.add(c.save(photo).substring(c.baseUrl().length() - 1));
        }
        long id = c.store.nextId("borrows", "goodsBorrowId");
        JSONObject borrow = new JSONObject(true);
        borrow.put("goodsBorrowId", id);
        borrow.put("borrowNO", "JY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        borrow.put("customerId", user.getIntValue("customerId"));
        borrow.put("borrower", borrower);
        borrow.put("borrowerPhone", phone);
        borrow.put("borrowerAddress", address);
        borrow.put("duration", duration);
        borrow.put("borrowMessage", c.str("logMessage") == null ? "" : c.str("logMessage"));
        borrow.put("goods", lent);
        borrow.put("borrowUrlList", photoUrls);
        borrow.put("borrowSignature", c.save(signature).substring(c.baseUrl().length() - 1));
        borrow.put("borrowTime", now());
        borrow.put("returnTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + duration * 3600000L)));
        borrow.put("isReturn", 0);
        c.store.insert("borrows", borrow);
        return String.valueOf(id);
    }

    /**
     * The user's borrowings, newest first, ten after the cursor id.
     */
    private Object myBorrows(Call c) throws ApiException {
        JSONObject user = c.user();
        long cursor = cursor(c, "goodsBorrowId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject borrow : c.store.where("borrows", "customerId", user.get("customerId"))) {
            if (borrow.getLongValue("goodsBorrowId") >= cursor) {
                continue;
            }
            JSONArray goods = goodsOf(c, borrow);
            StringBuilder info = new StringBuilder();
            int quantity = 0;
            for (int i = 0; i < goods.size(); i++) {
                info.append(i == 0 ? "" : "、").append(goods.getJSONObject(i).getString("goodsName"))
                        .append("x").append(goods.getJSONObject(i).getString("borrowNumber"));
                quantity += goods.getJSONObject(i).getIntValue("borrowNumber");
            }
            JSONObject item = new JSONObject(true);
            item.put("goodsBorrowId", borrow.getString("goodsBorrowId"));
            item.put("borrowNO", borrow.getString("borrowNO"));
            item.put("borrower", borrow.getString("borrower"));
            item.put("borrowerAddress", borrow.getString("borrowerAddress"));
            item.put("borrowTime", borrow.getString("borrowTime"));
            item.put("isReturn", borrow.getIntValue("isReturn"));
            item.put("goodsManageVoList", goods);
            item.put("quantityLent", String.valueOf(quantity));
            item.put("borrowInfo", info.toString());
            item.put("source", goods.isEmpty() ? "" : goods.getJSONObject(0).getString("source"));
            item.put("storageLocation", goods.isEmpty() ? "" : goods.getJSONObject(0).getString("storageLocation"));
            item.put("borrowDay", borrowDay(borrow));
            rows.add(item);
        }
        return firstOf(rows, "goodsBorrowId");
    }

    private static JSONObject ownBorrow(Call c) throws ApiException {
        JSONObject borrow = c.store.find("borrows", "goodsBorrowId", c.require("goodsBorrowId", "借用记录"));
        if (borrow == null || !borrow.getString("customerId").equals(c.user().getString("customerId"))) {
            throw new ApiException(20311, "借用记录不存在");
        }
        return borrow;
    }

    private Object borrowDetail(Call c, JSONObject borrow) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"goodsBorrowId", "borrower", "borrowerPhone", "borrowerAddress", "customerId",
                "borrowTime", "duration", "borrowMessage", "returnTime", "realReturnTime", "returnMessage"}) {
            item.put(key, borrow.getString(key));
        }
        item.put("isReturn", borrow.getIntValue("isReturn"));
        item.put("borrowDay", borrowDay(borrow));
        JSONArray goods = goodsOf(c, borrow);
        item.put("goodsManageVoList", goods);
        item.put("storageLocation", goods.isEmpty() ? "" : goods.getJSONObject(0).getString("storageLocation"));
        item.put("borrowUrlList", absoluteAll(c, borrow.getJSONArray("borrowUrlList")));
        item.put("borrowSignature", absolute(c, borrow.getString("borrowSignature")));
        item.put("returnUrlList", absoluteAll(c, borrow.getJSONArray("returnUrlList")));
        item.put("returnSignature", absolute(c, borrow.getString("returnSignature")));
        return item;
    }

    private Object returnGoods(Call c) throws ApiException {
        JSONObject borrow = ownBorrow(c);
        if (borrow.getIntValue("isReturn") == 1) {
            throw new ApiException(20312, "物品已归还");
        }
        List<Call.Upload> photos = uploads(c, "fileList");
        Call.Upload signature = c.files.get("signatureImage");
        if (photos.isEmpty()) {
            throw new ApiException(20105, "请实物拍照，至少一张");
        }
        if (signature == null) {
            throw new ApiException(20105, "请负责人签字");
        }
        JSONArray lent = borrow.getJSONArray("goods");
        for (int i = 0; i < lent.size(); i++) {
            JSONObject goods = c.store.find("borrowGoods", "goodsId", lent.getJSONObject(i).get("goodsId"));
            if (goods != null) {
                goods.put("availableAmount", goods.getIntValue("availableAmount") + lent.getJSONObject(i).getIntValue("borrowNumber"));
            }
        }
        JSONArray photoUrls = new JSONArray();
        for (Call.Upload photo : photos) {
            photoUrls.add(c.save(photo).substring(c.baseUrl().length() - 1));
        }
        borrow.put("isReturn", 1);
        borrow.put("realReturnTime", now());
        borrow.put("returnUrlList", photoUrls);
        borrow.put("returnSignature", c.save(signature).substring(c.baseUrl().length() - 1));
        borrow.put("returnMessage", c.str("logMessage") == null ? "" : c.str("logMessage"));
        return true;
    }

    private static JSONArray goodsOf(Call c, JSONObject borrow) {
        JSONArray out = new JSONArray();
        JSONArray lent = borrow.getJSONArray("goods");
        for (int i = 0; i < lent.size(); i++) {
            JSONObject goods = c.store.find("borrowGoods", "goodsId", lent.getJSONObject(i).get("goodsId"));
            JSONObject item = new JSONObject(true);
            item.put("goodsId", lent.getJSONObject(i).getString("goodsId"));
            item.put("goodsName", goods == null ? "" : goods.getString("goodsName"));
            item.put("source", goods == null ? "" : absolute(c, goods.getString("source")));
            item.put("storageLocation", goods == null ? "" : goods.getString("storageLocation"));
            item.put("borrowNumber", lent.getJSONObject(i).getString("borrowNumber"));
            out.add(item);
        }
        return out;
    }

    /**
     * Whole days since the borrowing, counting the day it began.
     */
    private static String borrowDay(JSONObject borrow) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(borrow.getString("borrowTime")).getTime();
            return String.valueOf((System.currentTimeMillis() - start) / 86400000L + 1);
        } catch (java.text.ParseException e) {
            return "1";
        }
    }

    // ---------------------------------------------------------------- shared

    private static JSONObject community(Store store, String communityId) throws ApiException {
        JSONObject community = store.find("communities", "communityId", communityId);
        if (community == null) {
            throw new ApiException(20106, "小区不存在");
        }
        return community;
    }

    /**
     * The houses of the community the user is an audited resident of.
     */
    private static List<JSONObject> auditedHouses(Store store, JSONObject user, String communityId) {
        List<JSONObject> houses = new ArrayList<>();
        for (JSONObject link : store.where("houseCustomers", "customerId", user.get("customerId"))) {
            JSONObject house = store.find("houses", "houseId", link.get("houseId"));
            if (link.getIntValue("auditStatus") == 1 && house != null && communityId.equals(house.getString("communityId"))) {
                houses.add(house);
            }
        }
        return houses;
    }

    private static String houseName(Store store, JSONObject house) {
        JSONObject building = store.find("buildings", "buildingId", house.get("buildingId"));
        return (building == null ? "" : building.getString("buildingName")) + house.getString("houseNo");
    }

    private static List<Call.Upload> uploads(Call c, String name) {
        List<Call.Upload> list = new ArrayList<>();
        for (Call.Upload file : c.fileLists.getOrDefault(name, Collections.<Call.Upload>emptyList())) {
            if (file.bytes.length > 0) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * Page numbers start at 1 (a page below has no rows); nextPagination is the page after this one.
     */
    private static JSONObject page(List<JSONObject> rows, int page) {
        int from = page < 1 ? rows.size() : Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        JSONObject data = new JSONObject(true);
        data.put("dataList", new ArrayList<>(rows.subList(from, to)));
        data.put("dataCount", rows.size());
        data.put("pagination", page);
        data.put("nextPagination", page + 1);
        data.put("paginationCount", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return data;
    }

    /**
     * An id cursor: ids below it come next; empty means from the newest.
     */
    private static long cursor(Call c, String name) throws ApiException {
        String value = c.str(name);
        if (value == null || value.trim().isEmpty()) {
            return Long.MAX_VALUE;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(20105, name + "格式不正确");
        }
    }

    /**
     * The first page of rows, largest id first.
     */
    private static List<JSONObject> firstOf(List<JSONObject> rows, String idKey) {
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue(idKey)).reversed());
        return new ArrayList<>(rows.subList(0, Math.min(rows.size(), PAGE_SIZE)));
    }

    private static String absolute(Call c, String path) {
        return path != null && path.startsWith("/") ? c.url(path) : (path == null ? "" : path);
    }

    private static JSONArray absoluteAll(Call c, JSONArray paths) {
        JSONArray out = new JSONArray();
        for (int i = 0; paths != null && i < paths.size(); i++) {
            out.add(absolute(c, paths.getString(i)));
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
