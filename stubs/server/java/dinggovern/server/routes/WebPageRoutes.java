// Backend stand-in for the app's server (not available): the web pages the app's web screens load
// (the getters answer the URL of a page served here), what those pages call back (image upload,
// rent/sell share card), the wallet pages, and the decoration orders.
package dinggovern.server.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebPageRoutes implements Area {

    /** Pages are served under this path; the name of the page follows it. */
    static final String PAGES = "/community/v1/page/h5/";
    static final int DECORATION_PAGE_SIZE = 5;

    @Override
    public void register(RouteTable t) {
        t.post("getNoticeInfoWebPage", this::noticePage);
        t.post("getVillageHelpWebPage", c -> simple(c, "villageHelp"));
        t.post("getProjectDetailWebPage", this::projectPage);
        t.post("getGovernmentServiceUrl", c -> simple(c, "governmentService"));
        t.post("getFarmProductWebPage", this::farmProductPage);
        t.post("getDecorationHomeWebPage", c -> simple(c, "decorationHome"));
        t.post("getShopInfoProductWebPage", this::shopPage);
        t.post("getProductWebPageVillage", c -> simple(c, "productVillage"));
        t.post("getAgriculturalProductsWebPage", c -> simple(c, "agriculturalProducts"));
        t.post("getAgriculturalProductSaleWebPage", c -> simple(c, "agriculturalProductSale"));
        t.get("getVipCustomerHomeInfoWebPage", c -> simple(c, "vipCustomerHome"));
        t.post("getVipCardShareWebPage", c -> vipCardPage(c, "vipCardShare"));
        t.post("getVipCardGiveWebPage", c -> vipCardPage(c, "vipCardGive"));
        t.post("getFeedbackListUrl", c -> simple(c, "feedbackList"));
        t.post("getPreSaleListUrl", c -> simple(c, "preSaleList"));
        t.post("getPropertyListUrl", c -> simple(c, "propertyList"));
        t.post("getAddressUrl", c -> simple(c, "address"));
        t.post("openPropertyDirect", c -> simple(c, "openProperty"));
        t.post("getReportDetailWebPage", this::reportPage);
        t.post("toCouponCode", c -> simple(c, "couponCode"));
        t.post("getHousingUrl", c -> simple(c, "housing"));
        t.post("getComboProductUrl", c -> simple(c, "comboProduct"));
        t.post("getMyCollectionUrl", c -> simple(c, "myCollection"));
        t.get("walletHome", c -> simple(c, "walletHome"));
        t.get("walletRecharge", c -> simple(c, "walletRecharge"));
        t.get("walletPassword", c -> simple(c, "walletPassword"));
        t.rawPage(PAGES.substring(0, PAGES.length() - 1), this::render);

        t.post("uploadImg", this::uploadImg);
        t.post("getShareInfoforRentAndSell", this::rentSellShare);

        t.post("getDecorationOrderList", this::decorationOrders);
        t.get("getOrderDetailById", this::decorationOrder);
    }

    // ------------------------------------------------------------------------------ page getters

    /** The URL of a page of this server; the query carries what the page shows. */
    private static String pageUrl(Call c, String name, Map<String, Object> query) {
        StringBuilder url = new StringBuilder(c.url(PAGES + name));
        char sep = '?';
        for (Map.Entry<String, Object> e : query.entrySet()) {
            url.append(sep).append(e.getKey()).append('=').append(encode(String.valueOf(e.getValue())));
            sep = '&';
        }
        return url.toString();
    }

    private static Map<String, Object> query(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A page for the logged-in user, showing their community. */
    private Object simple(Call c, String name) throws ApiException {
        JSONObject user = c.user();
        return pageUrl(c, name, query("customerId", user.getString("customerId")));
    }

    /** A community notice, or a notice of the community's shop (the bulletin's). */
    private static JSONObject notice(Call c, String noticeId) {
        JSONObject notice = c.store.find("notices", "noticeId", noticeId);
        return notice != null ? notice : c.store.find("shopNotices", "noticeId", noticeId);
    }

    /** A notice of the user's community. */
    private Object noticePage(Call c) throws ApiException {
        c.user();
        String noticeId = c.require("noticeId", "公告");
        JSONObject notice = notice(c, noticeId);
        if (notice == null) {
            throw new ApiException(20106, "公告不存在");
        }
        return pageUrl(c, "noticeInfo", query("noticeId", noticeId));
    }

    /** A decoration project; with an order number, that order must be the user's, of the project. */
    private Object projectPage(Call c) throws ApiException {
        JSONObject user = c.user();
        String projectId = c.require("houseProjectId", "装修方案");
        if (c.store.find("decorationProjects", "houseProjectId", projectId) == null) {
            throw new ApiException(20106, "装修方案不存在");
        }
        String orderNo = c.str("orderNo");
        if (orderNo != null && !orderNo.isEmpty()) {
            JSONObject order = c.store.find("decorationOrders", "orderNo", orderNo);
            if (order == null || !user.getString("customerId").equals(order.getString("customerId"))
                    || !projectId.equals(order.getString("houseProjectId"))) {
                throw new ApiException(20106, "订单不存在");
            }
        }
        return pageUrl(c, "projectDetail", query("houseProjectId", projectId));
    }

    private Object farmProductPage(Call c) throws ApiException {
        c.user();
        String id = c.require("farmProductId", "农产品");
        if (c.store.find("farmProducts", "farmProductId", id) == null) {
            throw new ApiException(20106, "农产品不存在");
        }
        return pageUrl(c, "farmProduct", query("farmProductId", id));
    }

    /** A shop's page (storeId is the shop's shopInfoId). */
    private Object shopPage(Call c) throws ApiException {
        JSONObject user = c.user();
        String storeId = c.require("storeId", "店铺");
        if (c.store.find("shops", "shopInfoId", storeId) == null) {
            throw new ApiException(20106, "店铺不存在");
        }
        return pageUrl(c, "shopInfoProduct", query("storeId", storeId, "customerId", user.getString("customerId")));
    }

    private Object vipCardPage(Call c, String name) throws ApiException {
        JSONObject user = c.user();
        return pageUrl(c, name, query("availableId", c.require("availableId", "代办卡"), "customerId", user.getString("customerId")));
    }

    private Object reportPage(Call c) throws ApiException {
        c.user();
        String id = c.require("reportId", "线索");
        if (c.store.find("reports", "reportId", id) == null) {
            throw new ApiException(20106, "线索不存在");
        }
        return pageUrl(c, "reportDetail", query("reportId", id));
    }

    // ------------------------------------------------------------------------------------ pages

    private String render(Call c) {
        String name = c.params.isEmpty() ? "" : c.params.get(0);
        JSONObject page = c.store.find("webPages", "name", name);
        if (page == null) {
            return html("页面不存在", "<p>页面不存在</p>", "");
        }
        String title = page.getString("title");
        StringBuilder body = new StringBuilder("<p>").append(esc(page.getString("body"))).append("</p>");
        String script = "";
        JSONObject user = c.store.find("users", "customerId", c.query.get("customerId"));
        switch (name) {
            case "noticeInfo": {
                JSONObject notice = notice(c, c.query.get("noticeId"));
                if (notice != null) {
                    title = notice.getString("title");
                    String content = notice.getString("content") != null ? notice.getString("content") : notice.getString("summary");
                    body.append("<p id=\"content\">").append(esc(content)).append("</p>");
                }
                break;
            }
            case "projectDetail": {
                JSONObject project = c.store.find("decorationProjects", "houseProjectId", c.query.get("houseProjectId"));
                if (project != null) {
                    title = project.getString("projectName");
                    body.append("<img src=\"").append(c.url(project.getString("projectImg"))).append("\">")
                            .append("<p id=\"content\">").append(esc(project.getString("introduce"))).append("</p>")
                            .append("<p id=\"price\">¥").append(project.getBigDecimal("price").toPlainString()).append("</p>");
                }
                break;
            }
            case "decorationHome":
                for (JSONObject project : c.store.table("decorationProjects").toJavaList(JSONObject.class)) {
                    body.append("<p>").append(esc(project.getString("projectName"))).append(" ¥")
                            .append(project.getBigDecimal("price").toPlainString()).append("</p>");
                }
                break;
            case "shopInfoProduct": {
                JSONObject shop = c.store.find("shops", "shopInfoId", c.query.get("storeId"));
                if (shop != null) {
                    title = shop.getString("shopName");
                }
                for (JSONObject p : c.store.where("products", "shopInfoId", c.query.get("storeId"))) {
                    if (p.getIntValue("isPutSale") != 1) {
                        continue;
                    }
                    String id = p.getString("productId");
                    body.append("<div class=\"product\"><p>").append(esc(p.getString("productFullName"))).append(" ¥")
                            .append(p.getBigDecimal("salesPrice").toPlainString()).append("</p>")
                            .append("<button id=\"addToCart").append(id).append("\" onclick=\"Android.buttonAddToShopCart(")
                            .append(id).append(", 1, ").append(p.getIntValue("availableStore")).append(")\">加入购物车</button></div>");
                }
                break;
            }
            case "governmentService":
                body.append("<button id=\"openGuide\" onclick=\"Android.openFileX5('").append(c.url("/files/guide.txt"))
                        .append("')\">社保办理指南</button>");
                break;
            case "feedbackList":
                body.append("<button id=\"chooseImage\" onclick=\"Android.chooseImage()\">上传图片</button><div id=\"images\"></div>");
                script = "function reviewImage(urls){for(var i=0;i<urls.length;i++){var img=document.createElement('img');"
                        + "img.src=urls[i];document.getElementById('images').appendChild(img);}}";
                break;
            case "housing":
                for (JSONObject house : c.store.table("housingListings").toJavaList(JSONObject.class)) {
                    String businessId = house.getString("businessId");
                    body.append("<div class=\"house\"><p>").append(esc(house.getString("title"))).append("</p>")
                            .append("<button id=\"share").append(businessId).append("\" onclick=\"Android.methodShareRentAndSell('")
                            .append(JSON.toJSONString(query("businessId", businessId)).replace("\"", "&quot;"))
                            .append("')\">分享</button></div>");
                }
                break;
            case "preSaleList":
                for (JSONObject item : c.store.table("preSales").toJavaList(JSONObject.class)) {
                    String id = item.getString("preSaleId");
                    body.append("<div class=\"presale\"><p>").append(esc(item.getString("name"))).append(" ¥")
                            .append(item.getBigDecimal("price").toPlainString()).append("</p>");
                    if (user != null) {
                        JSONObject payment = webPayment(c, user, item);
                        if ("unpaid".equals(payment.getString("status"))) {
                            body.append("<button id=\"pay").append(id).append("\" onclick=\"Android.methodWechatOrAliPay('")
                                    .append(payPackage(payment).replace("\"", "&quot;")).append("')\">立即支付</button>");
                        } else {
                            body.append("<p>已支付</p>");
                        }
                    }
                    body.append("</div>");
                }
                body.append("<p id=\"payResult\"></p>");
                script = "function paymentResult(r){document.getElementById('payResult').innerText=r.message;}";
                break;
            case "vipCustomerHome":
                // the user's cards open their page; the usage history and the card mall follow
                for (JSONObject order : c.store.where("cardOrders", "customerId", c.query.get("customerId"))) {
                    if (order.getBooleanValue("paid")) {
                        String id = order.getString("vipCardId");
                        body.append("<p>").append(esc(order.getString("title"))).append("</p><button id=\"card").append(id)
                                .append("\" onclick=\"Android.cardDetailClick('").append(id).append("')\">查看卡片</button>");
                    }
                }
                body.append("<button id=\"orderHistory\" onclick=\"Android.orderHistoryClick()\">使用记录</button>")
                        .append("<button id=\"buyCard\" onclick=\"Android.methodBuyCard()\">购买会员卡</button>");
                break;
            case "walletHome":
            case "walletRecharge":
            case "walletPassword": {
                JSONObject wallet = user == null ? null : c.store.find("wallets", "customerId", user.get("customerId"));
                body.append("<p id=\"balance\">")
                        .append(wallet == null ? "尚未开通钱包" : "余额 ¥" + wallet.getBigDecimal("balance").toPlainString())
                        .append("</p>");
                break;
            }
            default:
                if (user != null) {
                    JSONObject community = StartAccountRoutes.userCommunity(c.store, user);
                    if (community != null) {
                        body.append("<p id=\"community\">").append(esc(community.getString("communityName"))).append("</p>");
                    }
                }
                break;
        }
        return html(title, body.toString(), script);
    }

    /** The user's payment for a pre-sale item, created unpaid the first time the page shows it. */
    private static JSONObject webPayment(Call c, JSONObject user, JSONObject item) {
        for (JSONObject p : c.store.where("webPayments", "customerId", user.get("customerId"))) {
            if (item.getString("preSaleId").equals(p.getString("preSaleId"))) {
                return p;
            }
        }
        JSONObject payment = new JSONObject(true);
        payment.put("payToken", "WP" + c.store.nextId("webPayments", "webPaymentId"));
        payment.put("webPaymentId", c.store.nextId("webPayments", "webPaymentId"));
        payment.put("customerId", user.getLongValue("customerId"));
        payment.put("preSaleId", item.getLongValue("preSaleId"));
        payment.put("amount", item.getBigDecimal("price"));
        payment.put("status", "unpaid");
        c.store.insert("webPayments", payment);
        return payment;
    }

    /** What the page hands the app to pay with Alipay. */
    private static String payPackage(JSONObject payment) {
        JSONObject alipay = new JSONObject(true);
        alipay.put("payInfo", "out_trade_no=" + payment.getString("payToken") + "&total_amount="
                + payment.getBigDecimal("amount").toPlainString());
        JSONObject pack = new JSONObject(true);
        pack.put("payToken", payment.getString("payToken"));
        pack.put("payTypeCode", "ALIPAY_APP");
        pack.put("alipayPay", alipay);
        return pack.toJSONString();
    }

    static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title>" + (script.isEmpty() ? "" : "<script>" + script + "</script>")
                + "</head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------- what the pages call

    /** Multipart imageFileList: keeps the picture and answers its URL. */
    private Object uploadImg(Call c) throws ApiException {
        c.user();
        Call.Upload upload = c.files.get("imageFileList");
        if (upload == null || upload.bytes.length == 0) {
            throw new ApiException(20105, "请选择图片");
        }
        JSONArray list = new JSONArray();
        JSONObject item = new JSONObject(true);
        item.put("url", c.save(upload));
        list.add(item);
        return list;
    }

    /** The share card of a rent/sell listing; the link carries the sharer's recommend code. */
    private Object rentSellShare(Call c) throws ApiException {
        JSONObject user = c.user();
        String businessId = c.require("businessId", "房源");
        JSONObject house = c.store.find("housingListings", "businessId", businessId);
        if (house == null) {
            throw new ApiException(20106, "房源不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("shareTitle", house.getString("title"));
        data.put("shareIcon", c.url(house.getString("img")));
        data.put("shareContent", house.getString("content"));
        data.put("shareImg", c.url(house.getString("img")));
        data.put("shareLink", pageUrl(c, "housing", query("businessId", businessId, "recommendCode", user.getString("recommendCode"))));
        data.put("recommendCode", user.getString("recommendCode"));
        return data;
    }

    // ------------------------------------------------------------------------ decoration orders

    /** The user's orders, newest first, DECORATION_PAGE_SIZE at a time after the cursor's order. */
    private Object decorationOrders(Call c) throws ApiException {
        JSONObject user = c.user();
        List<JSONObject> orders = new ArrayList<>(c.store.where("decorationOrders", "customerId", user.get("customerId")));
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("decorationOrderId")).reversed());
        String cursor = c.str("decorationOrderId");
        long after = Long.MAX_VALUE;
        if (cursor != null && !cursor.trim().isEmpty()) {
            try {
                after = Long.parseLong(cursor.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(20105, "decorationOrderId格式不正确");
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : orders) {
            if (order.getLongValue("decorationOrderId") < after && list.size() < DECORATION_PAGE_SIZE) {
                list.add(decorationBean(c, order));
            }
        }
        return list;
    }

    /** GET .../{decorationOrderId}: one of the user's orders. */
    private Object decorationOrder(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject order = c.store.find("decorationOrders", "decorationOrderId", c.param(0));
        if (order == null || !user.getString("customerId").equals(order.getString("customerId"))) {
            throw new ApiException(20106, "订单不存在");
        }
        return decorationBean(c, order);
    }

    static final String[] DECORATION_STATES = {"待支付", "已支付", "已取消"};

    /**
     * A decoration order as the app reads it (DecorationBean): project, house, community, contact,
     * state and amounts. Package-visible for the pay routes, whose pre-order answer for a
     * decoration order carries these fields too.
     */
    static JSONObject decorationBean(Call c, JSONObject order) {
        JSONObject project = c.store.find("decorationProjects", "houseProjectId", order.get("houseProjectId"));
        JSONObject house = c.store.find("houses", "houseId", order.get("houseId"));
        JSONObject community = house == null ? null : c.store.find("communities", "communityId", house.get("communityId"));
        JSONObject building = house == null ? null : c.store.find("buildings", "buildingId", house.get("buildingId"));
        int status = order.getIntValue("orderStatus");
        BigDecimal total = order.getBigDecimal("totalAmount");
        BigDecimal discount = order.getBigDecimal("discountAmount");
        JSONObject bean = new JSONObject(true);
        bean.put("decorationOrderId", order.getString("decorationOrderId"));
        bean.put("orderNo", order.getString("orderNo"));
        bean.put("orderStatus", status);
        bean.put("orderStatusInfo", status >= 0 && status < DECORATION_STATES.length ? DECORATION_STATES[status] : "");
        bean.put("payTypeInfo", order.getString("payTypeInfo") == null ? "" : order.getString("payTypeInfo"));
        bean.put("createTime", order.getString("createTime"));
        bean.put("communityName", community == null ? "" : community.getString("communityName"));
        bean.put("houseNo", (building == null ? "" : building.getString("buildingName")) + (house == null ? "" : house.getString("houseNo")));
        bean.put("consignee", order.getString("consignee"));
        bean.put("phone", order.getString("phone"));
        bean.put("projectName", project == null ? "" : project.getString("projectName"));
        bean.put("projectImg", project == null ? "" : c.url(project.getString("projectImg")));
        bean.put("houseProjectId", order.getString("houseProjectId"));
        bean.put("totalAmount", total);
        bean.put("discountAmount", discount);
        bean.put("finalAmount", total.subtract(discount));
        return bean;
    }
}
