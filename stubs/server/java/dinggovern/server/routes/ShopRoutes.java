// Backend stand-in for the app's server (not available): shop routes (goods, product pages, cart,
// confirm pages, payment by pay token, pick-up points, orders, returns, VIP cards, property fees).
package dinggovern.server.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dinggovern.server.ApiException;
import dinggovern.server.Area;
import dinggovern.server.Call;
import dinggovern.server.RouteTable;
import dinggovern.server.Store;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Tables: shopBanners, products, carts (customerId, productId, productCount, selectState),
 * orderDrafts (a confirm page's beforeOrderNo), payTokens (kind order/card/receipt, paid),
 * orders (with details), selfMentions, returnApplies, vipCardShops, vipCards, cardOrders,
 * vipUseRecords, housePayments, receipts, payTypes, wallets. Nothing here ever pays: a pay token
 * is paid only when a test sets its "paid" field in the store.
 */
public class ShopRoutes implements Area {

    static final int PAGE_SIZE = 10;
    /** The pay-state answer of an unpaid order, receipt or card order. */
    static final int UNPAID = 20849;
    static final String PRODUCT_PAGE = "/shop/productPage";

    @Override
    public void register(RouteTable t) {
        t.post("getShopHome", this::shopHome);
        t.post("getProductWebPage", this::productPage);
        t.post("getShopProductWebPage", this::shopProductPage);
        t.post("getSpecialPavilionProductWebPage", this::shopProductPage);
        t.get("getVillageFarmProductWebPage", this::shopProductPage);
        t.get("getRqCodeData", this::rqCodeData);
        t.rawPage(PRODUCT_PAGE, this::productHtml);
        t.post("saveOrUpdateCart", this::saveOrUpdateCart);
        t.post("getCartShopInfo", this::cartShopInfo);
        t.post("deleteByProductIds", this::deleteByProductIds);
        t.post("cartConfirmOrderPage", c -> confirm(c, "cart"));
        t.post("productConfirmOrderPage", c -> confirm(c, "product"));
        t.post("orderDetailConfirmOrderPage", c -> confirm(c, "order"));
        t.post("batchProductConfirmOrder", c -> confirm(c, "batch"));
        t.post("cartConfirmOrder", c -> confirm(c, "cart"));
        t.post("productConfirmOrder", c -> confirm(c, "product"));
        t.post("orderDetailConfirmOrder", c -> confirm(c, "order"));
        t.post("walletCheck", this::walletCheck);
        t.get("payToken", this::payToken);
        t.post("submitOrderAndPaymentForCart", this::submitOrder);
        t.post("submitOrderAndPayment", this::submitOrder);
        t.post("paymentProduct", this::submitOrder);
        t.get("orderStates", c -> payState(c, "order"));
        t.post("getSelfMentionVoPage", this::selfMentions);
        t.post("getOrderList", this::orderList);
        t.get("getOrderDetail", this::orderDetail);
        t.post("cancelOrder", this::cancelOrder);
        t.post("confirmReceipt", this::confirmReceipt);
        t.post("getOrderDetailsByOrderNo", this::orderDetailsForReturn);
        t.post("returnProductsByOrder", this::returnProducts);
        t.post("getReturnApplyDetail", this::returnApplyDetail);
        t.post("cancelReturnApply", this::cancelReturnApply);
        t.post("getVipCardMenuList", this::vipCardMenu);
        t.get("getPayVipCardById", this::vipCard);
        t.get("getPayVipCardDetailById", this::vipCardDetail);
        t.post("submitVipCardOrders", this::submitVipCardOrder);
        t.get("getCardOrderPaymentState", c -> payState(c, "card"));
        t.post("getVipCardOrderListWebPage", this::cardOrders);
        t.post("getVipCustomerRecordList", this::vipUseRecords);
        t.post("getHousePaymentListPage", this::housePayments);
        t.post("getNewBeforeReceiptNo", this::newBeforeReceipt);
        t.get("getReceiptPayToken", this::receiptPayToken);
        t.post("saveReceiptAndPay", this::saveReceiptAndPay);
        t.get("getReceiptStatus", c -> payState(c, "receipt"));
        t.post("getReceiptList", this::receiptList);
        t.get("getReceiptDetailList", this::receiptDetail);
    }

    // ------------------------------------------------------------------ goods and product pages

    private Object shopHome(Call c) throws ApiException {
        c.user();
        String shopInfoId = c.require("shopInfoId", "店铺");
        JSONObject data = new JSONObject(true);
        JSONArray banners = new JSONArray();
        for (JSONObject b : c.store.where("shopBanners", "shopInfoId", shopInfoId)) {
            JSONObject banner = copy(b);
            banner.put("imgUrl", c.url(b.getString("imgUrl")));
            banners.add(banner);
        }
        data.put("broadcastings", banners);
        JSONArray products = new JSONArray();
        for (JSONObject p : c.store.where("products", "shopInfoId", shopInfoId)) {
            if (p.getIntValue("isPutSale") == 1) {
                products.add(product(c, p));
            }
        }
        data.put("products", products);
        return data;
    }

    private static JSONObject product(Call c, JSONObject p) {
        JSONObject product = copy(p);
        product.put("logoImg", c.url(p.getString("logoImg")));
        product.put("storeInfo", "库存" + p.getIntValue("availableStore") + p.getString("productUnit"));
        return product;
    }

    private JSONObject productOf(Store store, Object productId) throws ApiException {
        JSONObject p = store.find("products", "productId", productId);
        if (p == null) {
            throw new ApiException(20601, "商品不存在");
        }
        return p;
    }

    private Object productPage(Call c) throws ApiException {
        c.user();
        JSONObject p = productOf(c.store, c.require("productId", "商品"));
        return c.url(PRODUCT_PAGE + "/" + p.getString("productId"));
    }

    /** The shop's (or the pavilion's, or the farm's) product page: its first product on sale. */
    private Object shopProductPage(Call c) throws ApiException {
        c.user();
        String shopInfoId = c.str("shopInfoId");
        for (int i = 0; i < c.store.table("products").size(); i++) {
            JSONObject p = c.store.table("products").getJSONObject(i);
            if (p.getIntValue("isPutSale") == 1 && (shopInfoId == null || shopInfoId.equals(p.getString("shopInfoId")))) {
                return c.url(PRODUCT_PAGE + "/" + p.getString("productId"));
            }
        }
        throw new ApiException(20601, "暂无商品");
    }

    /** A scanned link: ?shopInfoId=..&productId=.. */
    private Object rqCodeData(Call c) throws ApiException {
        c.user();
        JSONObject p = productOf(c.store, c.require("productId", "商品"));
        return c.url(PRODUCT_PAGE + "/" + p.getString("productId"));
    }

    /** The product page; its buttons call the app's script interface "Android". */
    private String productHtml(Call c) {
        JSONObject p = c.params.isEmpty() ? null : c.store.find("products", "productId", c.params.get(0));
        if (p == null) {
            return html("商品不存在", "");
        }
        String id = p.getString("productId");
        int store = p.getIntValue("availableStore");
        return html(p.getString("productFullName"),
                "<p>" + esc(p.getString("specification")) + "</p><p>￥" + p.getBigDecimal("salesPrice").toPlainString()
                        + "/" + esc(p.getString("productUnit")) + "</p><p>库存" + store + "</p>"
                        + "<button onclick=\"Android.buttonAddToShopCart(" + id + ",1," + store + ")\">加入购物车</button>"
                        + "<button onclick=\"Android.buttonBuyNow(" + id + ",1," + store + ")\">立即购买</button>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------------------- the cart

    private List<JSONObject> cartOf(Call c, String customerId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.where("carts", "customerId", customerId)) {
            rows.add(row);
        }
        return rows;
    }

    private JSONObject cartRow(Call c, String customerId, String productId) {
        for (JSONObject row : cartOf(c, customerId)) {
            if (productId.equals(row.getString("productId"))) {
                return row;
            }
        }
        return null;
    }

    /** Sets the product's count in the cart (a new product is selected); 0 removes it. */
    private Object saveOrUpdateCart(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        String productId = c.require("productId", "商品");
        int count = c.integer("productCount", 1);
        JSONObject p = productOf(c.store, productId);
        if (p.getIntValue("isPutSale") != 1) {
            throw new ApiException(20602, "商品已下架");
        }
        if (count > p.getIntValue("availableStore")) {
            throw new ApiException(20603, "库存不足");
        }
        JSONObject row = cartRow(c, customerId, productId);
        if (count <= 0) {
            if (row != null) {
                c.store.table("carts").remove(row);
            }
            return null;
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("customerId", Long.valueOf(customerId));
            row.put("productId", Long.valueOf(productId));
            row.put("selectState", 1);
            c.store.insert("carts", row);
        }
        row.put("productCount", count);
        return null;
    }

    /**
     * The cart by shop. The ids sent as selected / unselected set each product's selection first;
     * shops outside the user's community are area limited.
     */
    private Object cartShopInfo(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        String shopInfoId = c.str("shopInfoId");
        applySelection(c, customerId, c.body.getJSONArray("selectedProductIds"), 1);
        applySelection(c, customerId, c.body.getJSONArray("unselectedProductIds"), 0);
        JSONArray available = new JSONArray();
        JSONArray limited = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        boolean all = true;
        boolean any = false;
        for (JSONObject shop : c.store.table("shops").toJavaList(JSONObject.class)) {
            JSONArray products = new JSONArray();
            boolean shopAll = true;
            BigDecimal shopTotal = BigDecimal.ZERO;
            for (JSONObject row : cartOf(c, customerId)) {
                JSONObject p = c.store.find("products", "productId", row.get("productId"));
                if (p == null || !shop.getString("shopInfoId").equals(p.getString("shopInfoId"))) {
                    continue;
                }
                JSONObject item = product(c, p);
                boolean buyable = p.getIntValue("isPutSale") == 1 && p.getIntValue("availableStore") > 0;
                item.put("productCount", row.getIntValue("productCount"));
                item.put("selectState", buyable ? row.getIntValue("selectState") : 2);
                item.put("isSupportBuyInSide", buyable ? 1 : 0);
                if (!buyable) {
                    item.put("isSaleInfo", "商品已售罄");
                }
                if (buyable && row.getIntValue("selectState") == 1) {
                    shopTotal = shopTotal.add(p.getBigDecimal("salesPrice").multiply(BigDecimal.valueOf(row.getIntValue("productCount"))));
                } else if (buyable) {
                    shopAll = false;
                }
                products.add(item);
            }
            if (products.isEmpty()) {
                continue;
            }
            JSONObject out = new JSONObject(true);
            out.put("shopInfoId", shop.getString("shopInfoId"));
            out.put("shopName", shop.getString("shopName"));
            out.put("reductionFreightInfo", shop.getString("reductionFreightInfo"));
            out.put("isFreeFreight", shop.getIntValue("isFreeFreight"));
            out.put("isReductionFreight", shop.getIntValue("isReductionFreight"));
            out.put("products", products);
            boolean local = shopInfoId != null && shopInfoId.equals(shop.getString("shopInfoId"));
            if (local) {
                out.put("storeSelectState", shopAll ? 1 : 0);
                available.add(out);
                total = total.add(shopTotal);
                all &= shopAll;
                any = true;
            } else {
                out.put("storeSelectState", 2);
                out.put("isAreaLimited", 1);
                out.put("areaLimitedInfo", "超出配送范围");
                limited.add(out);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("availableShopInfo", available);
        data.put("areaLimitedShopInfo", limited);
        data.put("shopCartSelectState", any && all ? 1 : 0);
        data.put("selectProductTotalAmount", total);
        return data;
    }

    private void applySelection(Call c, String customerId, JSONArray ids, int state) {
        if (ids == null) {
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            JSONObject row = cartRow(c, customerId, ids.getString(i));
            if (row != null) {
                row.put("selectState", state);
            }
        }
    }

    private Object deleteByProductIds(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        List<String> ids = ids(c, "productIds");
        if (ids.isEmpty()) {
            throw new ApiException(20105, "请选择商品");
        }
        for (String id : ids) {
            JSONObject row = cartRow(c, customerId, id);
            if (row != null) {
                c.store.table("carts").remove(row);
            }
        }
        return null;
    }

    /** A list field sent as a JSON array or as "a,b". */
    private static List<String> ids(Call c, String name) {
        List<String> ids = new ArrayList<>();
        Object value = c.body.get(name);
        if (value instanceof JSONArray) {
            for (Object o : (JSONArray) value) {
                ids.add(String.valueOf(o));
            }
        } else {
            String text = c.str(name);
            if (text != null) {
                for (String part : text.replace("[", "").replace("]", "").split(",")) {
                    if (!part.trim().isEmpty()) {
                        ids.add(part.trim());
                    }
                }
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- confirm page and paying

    /**
     * A confirm page: the products (from the cart's selection, one product, a batch, or an
     * unpaid order) by shop, with delivery modes, the pay types and the amounts; the older checkout
     * reads the products as one productList. The draft is kept under its beforeOrderNo (a given
     * one is kept).
     */
    private Object confirm(Call c, String origin) throws ApiException {
        JSONObject user = c.user();
        String customerId = user.getString("customerId");
        JSONArray lines = new JSONArray();
        String orderNo = null;
        JSONObject order = null;
        if ("cart".equals(origin)) {
            for (String id : ids(c, "productIds")) {
                JSONObject row = cartRow(c, customerId, id);
                if (row != null) {
                    lines.add(line(id, row.getIntValue("productCount")));
                }
            }
        } else if ("product".equals(origin)) {
            lines.add(line(c.require("productId", "商品"), c.integer("productCount", 1)));
        } else if ("batch".equals(origin)) {
            JSONArray products = c.body.getJSONArray("products");
            for (int i = 0; products != null && i < products.size(); i++) {
                lines.add(line(products.getJSONObject(i).getString("productId"), products.getJSONObject(i).getIntValue("productCount")));
            }
        } else {
            JSONObject decoration = c.store.find("decorationOrders", "orderNo", c.require("orderNo", "订单号"));
            if (decoration != null) {
                return confirmDecoration(c, user, decoration);
            }
            order = ownOrder(c, c.require("orderNo", "订单号"));
            if (order.getIntValue("orderState") != 0) {
                throw new ApiException(20851, "订单不是待支付状态");
            }
            orderNo = order.getString("orderNo");
            for (JSONObject d : order.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
                lines.add(line(d.getString("productId"), d.getIntValue("productCount")));
            }
        }
        if (lines.isEmpty()) {
            throw new ApiException(20105, "请选择商品");
        }
        String beforeOrderNo = c.str("beforeOrderNo");
        JSONObject draft = beforeOrderNo == null || beforeOrderNo.isEmpty() ? null : c.store.find("orderDrafts", "beforeOrderNo", beforeOrderNo);
        if (draft == null) {
            draft = new JSONObject(true);
            draft.put("beforeOrderNo", "BO" + System.nanoTime());
            draft.put("customerId", user.getLong("customerId"));
            c.store.insert("orderDrafts", draft);
        }
        draft.put("origin", origin);
        draft.put("orderNo", orderNo);
        draft.put("communityId", c.str("communityId"));
        draft.put("lines", lines);

        JSONArray shops = new JSONArray();
        JSONArray productList = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        for (JSONObject shop : c.store.table("shops").toJavaList(JSONObject.class)) {
            JSONArray products = new JSONArray();
            BigDecimal shopTotal = BigDecimal.ZERO;
            for (JSONObject l : lines.toJavaList(JSONObject.class)) {
                JSONObject p = productOf(c.store, l.getString("productId"));
                if (!shop.getString("shopInfoId").equals(p.getString("shopInfoId"))) {
                    continue;
                }
                if (l.getIntValue("productCount") > p.getIntValue("availableStore")) {
                    throw new ApiException(20603, p.getString("productFullName") + "库存不足");
                }
                JSONObject item = product(c, p);
                item.put("productCount", l.getIntValue("productCount"));
                products.add(item);
                shopTotal = shopTotal.add(p.getBigDecimal("salesPrice").multiply(BigDecimal.valueOf(l.getIntValue("productCount"))));
            }
            if (products.isEmpty()) {
                continue;
            }
            productList.addAll(products);
            JSONObject out = new JSONObject(true);
            out.put("shopInfoId", shop.getString("shopInfoId"));
            out.put("shopName", shop.getString("shopName"));
            out.put("products", products);
            JSONObject sent = sentFor(c, shop.getString("shopInfoId"), order);
            int sendType = sent != null && sent.getIntValue("sendType") == 2 ? 2 : 1;
            JSONArray modes = new JSONArray();
            modes.add(mode(1, "到店自提", selfMention(c, sent == null ? null : sent.getString("selfMentionId"))));
            modes.add(mode(2, "配送上门", null));
            out.put("distributionModeVoList", modes);
            out.put("distributionMode", sendType);
            out.put("distributionModeInfo", sendType == 1 ? "到店自提" : "配送上门");
            BigDecimal shopFreight = shop.getIntValue("isFreeFreight") == 1 ? BigDecimal.ZERO : shop.getBigDecimal("freight");
            out.put("freight", shopFreight);
            out.put("isAreaLimited", 0);
            out.put("tips", sent == null || sent.getString("tips") == null ? "" : sent.getString("tips"));
            shops.add(out);
            total = total.add(shopTotal);
            freight = freight.add(shopFreight);
        }
        draft.put("totalAmount", total);
        draft.put("freightAmount", freight);
        draft.put("finalAmount", total.add(freight));
        JSONObject data = new JSONObject(true);
        data.put("beforeOrderNo", draft.getString("beforeOrderNo"));
        data.put("isToPay", 1);
        data.put("isSubmitOrder", 1);
        JSONObject house = c.store.find("houseCustomers", "customerId", customerId);
        data.put("houseCustomerId", house == null ? "" : house.getString("houseCustomerId"));
        JSONObject address = consigneeAddress(c, customerId, c.str("consigneeAddressId"));
        data.put("consigneeAddressId", address == null ? "" : address.getString("consigneeAddressId"));
        data.put("receiptAddress", address == null ? "" : address.getString("consigneeAddress"));
        draft.put("receiptAddress", address == null ? "" : address.getString("consigneeAddress"));
        data.put("userName", user.getString("trueName"));
        data.put("userPhone", user.getString("phone"));
        JSONArray[] coupons = coupons(c, user, total);
        JSONObject coupon = coupon(c, user, total, c.str("couponCustomerId") == null && order != null ? order.getString("couponCustomerId") : c.str("couponCustomerId"));
        data.put("couponCustomerId", coupon == null ? "" : coupon.getString("couponCustomerId"));
        data.put("totalAmount", total);
        data.put("freightAmount", freight);
        data.put("discountAmount", discount(coupon));
        data.put("finalAmount", total.add(freight).subtract(discount(coupon)));
        data.put("payTypeCode", "ALIPAY_APP");
        data.put("payTypes", payTypes(c));
        data.put("payTypeList", payTypes(c));
        data.put("shopList", shops);
        data.put("productList", productList);
        data.put("couponUsableList", coupons[0]);
        data.put("couponDisableList", coupons[1]);
        return data;
    }

    /**
     * The shop's entry of the request's sendTypeParamList {shopInfoId, tips, sendType, selfMentionId},
     * else the unpaid order's own choice (null for none).
     */
    private static JSONObject sentFor(Call c, String shopInfoId, JSONObject order) {
        JSONArray sent = c.body.getJSONArray("sendTypeParamList");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            if (shopInfoId.equals(sent.getJSONObject(i).getString("shopInfoId"))) {
                return sent.getJSONObject(i);
            }
        }
        return order;
    }

    /** The pick-up point of that id, else the first one. */
    private static JSONObject selfMention(Call c, String selfMentionId) {
        JSONObject point = selfMentionId == null ? null : c.store.find("selfMentions", "selfMentionId", selfMentionId);
        return point != null || c.store.table("selfMentions").isEmpty() ? point : c.store.table("selfMentions").getJSONObject(0);
    }

    /**
     * The user's unused, unexpired coupons: [0] those the amount reaches the threshold
     * (couponLowAmount) of, [1] the others.
     */
    static JSONArray[] coupons(Call c, JSONObject user, BigDecimal amount) {
        JSONArray[] lists = {new JSONArray(), new JSONArray()};
        for (JSONObject coupon : UserCenterRoutes.coupons(c, user, 0)) {
            lists[amount.compareTo(coupon.getBigDecimal("couponLowAmount")) >= 0 ? 0 : 1].add(coupon);
        }
        return lists;
    }

    /** The coupon of that couponCustomerId when it is usable for the amount, else null. */
    static JSONObject coupon(Call c, JSONObject user, BigDecimal amount, String couponCustomerId) {
        for (JSONObject coupon : coupons(c, user, amount)[0].toJavaList(JSONObject.class)) {
            if (coupon.getString("couponCustomerId").equals(couponCustomerId)) {
                return coupon;
            }
        }
        return null;
    }

    static BigDecimal discount(JSONObject coupon) {
        return coupon == null ? BigDecimal.ZERO : coupon.getBigDecimal("couponAmount");
    }

    /**
     * The pay data of an unpaid decoration order, beside the order's own fields; its draft
     * carries no products.
     */
    private Object confirmDecoration(Call c, JSONObject user, JSONObject decoration) throws ApiException {
        if (!user.getString("customerId").equals(decoration.getString("customerId"))) {
            throw new ApiException(20853, "订单不存在");
        }
        if (decoration.getIntValue("orderStatus") != 0) {
            throw new ApiException(20851, "订单不是待支付状态");
        }
        BigDecimal total = decoration.getBigDecimal("totalAmount");
        BigDecimal discount = decoration.getBigDecimal("discountAmount") == null ? BigDecimal.ZERO : decoration.getBigDecimal("discountAmount");
        JSONObject draft = new JSONObject(true);
        draft.put("beforeOrderNo", "BO" + System.nanoTime());
        draft.put("customerId", user.getLong("customerId"));
        draft.put("origin", "decoration");
        draft.put("orderNo", decoration.getString("orderNo"));
        draft.put("lines", new JSONArray());
        draft.put("totalAmount", total);
        draft.put("freightAmount", BigDecimal.ZERO);
        draft.put("finalAmount", total.subtract(discount));
        c.store.insert("orderDrafts", draft);
        JSONObject data = WebPageRoutes.decorationBean(c, decoration);
        data.put("beforeOrderNo", draft.getString("beforeOrderNo"));
        JSONObject house = c.store.find("houseCustomers", "customerId", user.getString("customerId"));
        data.put("houseCustomerId", house == null ? "" : house.getString("houseCustomerId"));
        data.put("totalAmount", total);
        data.put("discountAmount", discount);
        data.put("finalAmount", total.subtract(discount));
        data.put("payTypeCode", "ALIPAY_APP");
        data.put("payTypes", payTypes(c));
        data.put("couponCustomers", coupons(c, user, total)[0]);
        return data;
    }

    private static JSONObject line(String productId, int count) {
        JSONObject l = new JSONObject(true);
        l.put("productId", productId);
        l.put("productCount", count);
        return l;
    }

    private static JSONObject mode(int mode, String name, JSONObject self) {
        JSONObject m = new JSONObject(true);
        m.put("distributionMode", mode);
        m.put("distributionModeName", name);
        JSONObject point = new JSONObject(true);
        if (self != null) {
            point.put("selfMentionId", self.getIntValue("selfMentionId"));
            point.put("selfMentionKey", "自提点");
            point.put("selfMentionValue", self.getString("selfMentionName"));
            point.put("timeKey", "自提时间");
            point.put("timeValue", self.getString("pickTime"));
        } else {
            point.put("timeKey", "送达时间");
            point.put("timeValue", "下单后次日送达");
        }
        m.put("sendAndSelfPoint", point);
        return m;
    }

    /**
     * The user's receipt address (the user center's consigneeAddresses): the one asked for, else
     * the default, else the first; null when the user has none.
     */
    private static JSONObject consigneeAddress(Call c, String customerId, String wanted) {
        JSONObject first = null;
        for (JSONObject a : c.store.where("consigneeAddresses", "customerId", customerId)) {
            if (wanted != null && wanted.equals(a.getString("consigneeAddressId"))) {
                return a;
            }
            if (first == null || a.getIntValue("isDefault") == 1 && first.getIntValue("isDefault") != 1) {
                first = a;
            }
        }
        return first;
    }

    private static JSONArray payTypes(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject t : c.store.table("payTypes").toJavaList(JSONObject.class)) {
            JSONObject type = copy(t);
            type.put("image", c.url(t.getString("image")));
            list.add(type);
        }
        return list;
    }

    /**
     * 20000 when the user's wallet holds the amount of the order (or receipt; the card screen
     * sends no number: nothing to hold); 22004 without a wallet, 22002 when it holds too little.
     */
    private Object walletCheck(Call c) throws ApiException {
        JSONObject user = c.user();
        String no = c.str("beforeOrderNo");
        JSONObject draft = c.store.find("orderDrafts", "beforeOrderNo", no);
        JSONObject receipt = c.store.find("receipts", "beforeReceiptNo", no);
        BigDecimal amount = draft != null ? draft.getBigDecimal("finalAmount")
                : receipt != null ? receipt.getBigDecimal("totalAmount") : BigDecimal.ZERO;
        JSONObject wallet = c.store.find("wallets", "customerId", user.getString("customerId"));
        if (wallet == null) {
            throw new ApiException(22004, "您还未开通钱包，是否现在开通？");
        }
        if (wallet.getBigDecimal("balance").compareTo(amount) < 0) {
            throw new ApiException(22002, "钱包余额不足，是否去充值？");
        }
        return null;
    }

    private String newPayToken(Call c, String kind, String ref) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject row = new JSONObject(true);
        row.put("payToken", token);
        row.put("kind", kind);
        row.put("ref", ref);
        row.put("paid", false);
        c.store.insert("payTokens", row);
        return token;
    }

    private Object payToken(Call c) throws ApiException {
        c.user();
        JSONObject draft = c.store.find("orderDrafts", "beforeOrderNo", c.param(0));
        if (draft == null) {
            throw new ApiException(20850, "预订单不存在");
        }
        return newPayToken(c, "order", draft.getString("beforeOrderNo"));
    }

    /**
     * Makes the draft an unpaid order (or takes the unpaid order it was made from), takes the
     * ordered products off the cart, and answers what the chosen pay type needs. Nothing is paid.
     */
    private Object submitOrder(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject draft = c.store.find("orderDrafts", "beforeOrderNo", c.require("beforeOrderNo", "订单号"));
        if (draft == null) {
            throw new ApiException(20850, "预订单不存在");
        }
        String payTypeCode = c.require("payTypeCode", "支付方式");
        JSONObject token = c.store.find("payTokens", "payToken", c.require("payToken", "支付令牌"));
        if (token == null || !draft.getString("beforeOrderNo").equals(token.getString("ref"))) {
            throw new ApiException(20852, "支付令牌无效");
        }
        if ("91DGJ".equals(payTypeCode) && (c.str("password") == null || c.str("password").isEmpty())) {
            throw new ApiException(22003, "请输入支付密码");
        }
        if ("decoration".equals(draft.getString("origin"))) {
            JSONObject decoration = c.store.find("decorationOrders", "orderNo", draft.getString("orderNo"));
            JSONObject coupon = coupon(c, user, draft.getBigDecimal("totalAmount"), c.str("couponCustomerId"));
            decoration.put("payToken", token.getString("payToken"));
            decoration.put("couponCustomerId", coupon == null ? null : coupon.getString("couponCustomerId"));
            return payAnswer(token.getString("payToken"), payTypeCode, draft.getBigDecimal("finalAmount").subtract(discount(coupon)));
        }
        JSONObject order = draft.getString("orderNo") == null ? null : c.store.find("orders", "orderNo", draft.getString("orderNo"));
        if (order == null) {
            order = newOrder(c, user, draft);
        }
        JSONObject coupon = coupon(c, user, order.getBigDecimal("totalAmount"), c.str("couponCustomerId"));
        order.put("couponCustomerId", coupon == null ? null : coupon.getString("couponCustomerId"));
        order.put("discountAmount", discount(coupon));
        order.put("finalAmount", order.getBigDecimal("totalAmount").add(order.getBigDecimal("freight")).subtract(discount(coupon)));
        order.put("payToken", token.getString("payToken"));
        JSONObject pay = c.store.find("payTypes", "payTypeCode", payTypeCode);
        order.put("payTypeInfo", pay == null ? payTypeCode : pay.getString("payName"));
        return payAnswer(token.getString("payToken"), payTypeCode, order.getBigDecimal("finalAmount"));
    }

    private JSONObject newOrder(Call c, JSONObject user, JSONObject draft) throws ApiException {
        JSONObject order = new JSONObject(true);
        long id = c.store.nextId("orders", "orderId");
        order.put("orderId", id);
        order.put("orderNo", "DD" + (100000 + id));
        order.put("beforeOrderNo", draft.getString("beforeOrderNo"));
        order.put("customerId", user.getLong("customerId"));
        order.put("orderSource", "4");
        order.put("orderState", 0);
        order.put("createTime", now());
        order.put("consignee", user.getString("trueName"));
        order.put("phone", user.getString("phone"));
        order.put("address", c.str("receiptAddress") == null || c.str("receiptAddress").isEmpty() ? draft.getString("receiptAddress") : c.str("receiptAddress"));
        JSONArray sendTypes = c.body.getJSONArray("sendTypeParamList");
        int sendType = sendTypes != null && !sendTypes.isEmpty() ? sendTypes.getJSONObject(0).getIntValue("sendType") : c.integer("sendType", 1);
        order.put("sendType", sendType == 0 ? 1 : sendType);
        order.put("accessCode", String.valueOf(100000 + (id * 7919) % 900000));
        order.put("tips", sendTypes != null && !sendTypes.isEmpty() ? sendTypes.getJSONObject(0).getString("tips") : c.str("tips"));
        order.put("selfMentionId", sendTypes != null && !sendTypes.isEmpty() ? sendTypes.getJSONObject(0).getString("selfMentionId") : c.str("selfMentionId"));
        order.put("totalAmount", draft.getBigDecimal("totalAmount"));
        order.put("freight", draft.getBigDecimal("freightAmount"));
        order.put("discountAmount", BigDecimal.ZERO);
        order.put("finalAmount", draft.getBigDecimal("finalAmount"));
        JSONArray details = new JSONArray();
        long detailId = 0;
        for (JSONObject o : c.store.table("orders").toJavaList(JSONObject.class)) {
            for (JSONObject d : o.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
                detailId = Math.max(detailId, d.getLongValue("detailId"));
            }
        }
        for (JSONObject l : draft.getJSONArray("lines").toJavaList(JSONObject.class)) {
            JSONObject p = productOf(c.store, l.getString("productId"));
            JSONObject d = new JSONObject(true);
            d.put("detailId", ++detailId);
            d.put("productId", p.getLongValue("productId"));
            d.put("productFullName", p.getString("productFullName"));
            d.put("productName", p.getString("productFullName"));
            d.put("logoImg", p.getString("logoImg"));
            d.put("specification", p.getString("specification"));
            d.put("productUnit", p.getString("productUnit"));
            d.put("salesPrice", p.getBigDecimal("salesPrice"));
            d.put("productCount", l.getIntValue("productCount"));
            details.add(d);
            p.put("availableStore", p.getIntValue("availableStore") - l.getIntValue("productCount"));
            if ("cart".equals(draft.getString("origin"))) {
                JSONObject row = cartRow(c, user.getString("customerId"), p.getString("productId"));
                if (row != null) {
                    c.store.table("carts").remove(row);
                }
            }
        }
        order.put("orderDetails", details);
        c.store.insert("orders", order);
        draft.put("orderNo", order.getString("orderNo"));
        return order;
    }

    private static JSONObject payAnswer(String token, String payTypeCode, BigDecimal amount) {
        JSONObject data = new JSONObject(true);
        data.put("payToken", token);
        data.put("payTypeCode", payTypeCode);
        if ("ALIPAY_APP".equals(payTypeCode)) {
            JSONObject alipay = new JSONObject(true);
            alipay.put("payInfo", "out_trade_no=" + token + "&total_amount=" + amount.toPlainString());
            data.put("alipayPay", alipay);
        } else if ("WECHAT_APP".equals(payTypeCode)) {
            JSONObject wechat = new JSONObject(true);
            wechat.put("appid", "YOUR_WECHAT_APP_ID");
            wechat.put("partnerid", "0000000000");
            wechat.put("prepayid", "wx" + token);
            wechat.put("noncestr", token.substring(0, 16));
            wechat.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wechat.put("pkg", "Sign=WXPay");
            wechat.put("sign", token.substring(16).toUpperCase());
            data.put("wechatPay", wechat);
        }
        return data;
    }

    /**
     * GET .../{payToken}/1: 20000 once the token is paid (only a test sets "paid"); the order,
     * receipt or card order it pays then takes its paid state. Else 20849.
     */
    private Object payState(Call c, String kind) throws ApiException {
        c.user();
        JSONObject token = c.store.find("payTokens", "payToken", c.param(0));
        if (token == null || !kind.equals(token.getString("kind"))) {
            throw new ApiException(20852, "支付令牌无效");
        }
        if (!token.getBooleanValue("paid")) {
            throw new ApiException(UNPAID, "订单未支付");
        }
        String time = now();
        if ("order".equals(kind)) {
            for (JSONObject order : c.store.where("orders", "payToken", token.getString("payToken"))) {
                if (order.getIntValue("orderState") == 0) {
                    order.put("orderState", 11);
                    order.put("payTime", time);
                }
            }
        } else if ("card".equals(kind)) {
            for (JSONObject order : c.store.where("cardOrders", "payToken", token.getString("payToken"))) {
                order.put("paid", true);
                order.put("createTime", time);
            }
        } else {
            for (JSONObject receipt : c.store.where("receipts", "payToken", token.getString("payToken"))) {
                if (!receipt.getBooleanValue("paid")) {
                    receipt.put("paid", true);
                    receipt.put("payTime", time);
                    for (String id : receipt.getString("housePaymentIds").split(",")) {
                        JSONObject fee = c.store.find("housePayments", "housePaymentId", id.trim());
                        if (fee != null) {
                            fee.put("receiptId", receipt.get("receiptId"));
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // --------------------------------------------------------------------------- pick-up points

    private Object selfMentions(Call c) throws ApiException {
        c.user();
        int page = c.integer("pagination", 1);
        List<JSONObject> all = c.store.table("selfMentions").toJavaList(JSONObject.class);
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JSONObject p = new JSONObject(true);
            p.put("selfMentionId", all.get(i).getString("selfMentionId"));
            p.put("selfMentionName", all.get(i).getString("selfMentionName"));
            p.put("areaFullName", all.get(i).getString("areaFullName"));
            list.add(p);
        }
        return pageOf(list, page, all.size());
    }

    private static JSONObject pageOf(JSONArray list, int page, int count) {
        int pages = (count + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONObject data = new JSONObject(true);
        data.put("dataList", list);
        data.put("dataCount", count);
        data.put("pagination", page);
        data.put("paginationCount", pages);
        data.put("nextPagination", page >= 1 && page < pages ? page + 1 : 0);
        return data;
    }

    // ---------------------------------------------------------------------------------- orders

    private JSONObject ownOrder(Call c, String orderNo) throws ApiException {
        JSONObject order = c.store.find("orders", "orderNo", orderNo);
        if (order == null || !c.user().getString("customerId").equals(order.getString("customerId"))) {
            throw new ApiException(20853, "订单不存在");
        }
        return order;
    }

    /** The user's orders of a source, newest first, PAGE_SIZE after the orderId cursor. */
    private Object orderList(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        String source = c.str("orderSource") == null ? "4" : c.str("orderSource");
        String state = c.str("orderState") == null ? "" : c.str("orderState");
        String cursor = c.str("orderId");
        long before = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : c.store.where("orders", "customerId", customerId)) {
            int s = o.getIntValue("orderState");
            boolean inTab = state.isEmpty()
                    || ("0".equals(state) && s == 0)
                    || ("11".equals(state) && s >= 10 && s < 20)
                    || ("20".equals(state) && s == 20);
            if (source.equals(o.getString("orderSource")) && inTab && o.getLongValue("orderId") < before) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("orderId")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject o : orders.subList(0, Math.min(PAGE_SIZE, orders.size()))) {
            list.add(orderView(c, o));
        }
        return list;
    }

    private JSONObject orderView(Call c, JSONObject o) {
        JSONObject view = copy(o);
        view.remove("payToken");
        int s = o.getIntValue("orderState");
        view.put("orderStateInfo", s == 0 ? "待支付" : s == 10 ? "待发货" : s < 20 ? "待收货" : s == 20 ? "已完成" : "已取消");
        JSONArray details = new JSONArray();
        for (JSONObject d : o.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
            JSONObject dv = copy(d);
            dv.put("logoImg", c.url(d.getString("logoImg")));
            details.add(dv);
        }
        view.put("orderDetails", details);
        JSONObject apply = null;
        for (JSONObject a : c.store.where("returnApplies", "orderNo", o.getString("orderNo"))) {
            if (a.getIntValue("applyState") != 5) {
                apply = new JSONObject(true);
                apply.put("applyState", a.getIntValue("applyState"));
                apply.put("returnApplyId", a.getString("returnApplyId"));
                apply.put("returnApplyNo", a.getString("returnApplyNo"));
                apply.put("returnApplyDesc", a.getString("returnApplyDesc"));
                apply.put("applyUserName", o.getString("consignee"));
            }
        }
        view.put("returnApply", apply);
        return view;
    }

    private Object orderDetail(Call c) throws ApiException {
        return orderView(c, ownOrder(c, c.param(0)));
    }

    private Object cancelOrder(Call c) throws ApiException {
        JSONObject order = ownOrder(c, c.require("orderNo", "订单号"));
        int s = order.getIntValue("orderState");
        if (s != 0 && s != 10) {
            throw new ApiException(20854, "订单当前状态不能取消");
        }
        order.put("orderState", 30);
        for (JSONObject d : order.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
            JSONObject p = c.store.find("products", "productId", d.get("productId"));
            if (p != null) {
                p.put("availableStore", p.getIntValue("availableStore") + d.getIntValue("productCount"));
            }
        }
        return null;
    }

    private Object confirmReceipt(Call c) throws ApiException {
        JSONObject order = ownOrder(c, c.require("orderNo", "订单号"));
        int s = order.getIntValue("orderState");
        if (s < 10 || s >= 20) {
            throw new ApiException(20855, "订单当前状态不能确认收货");
        }
        order.put("orderState", 20);
        return null;
    }

    // --------------------------------------------------------------------------------- returns

    private Object orderDetailsForReturn(Call c) throws ApiException {
        JSONObject order = ownOrder(c, c.require("orderNo", "订单号"));
        JSONObject data = new JSONObject(true);
        data.put("applyInfo", "请选择要退的商品，说明原因并上传照片");
        JSONArray list = new JSONArray();
        for (JSONObject d : order.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
            JSONObject item = copy(d);
            item.put("logoImg", c.url(d.getString("logoImg")));
            JSONObject apply = applyOfDetail(c, order.getString("orderNo"), d.getString("detailId"));
            // isCancel 1: the product can be returned; 0 with the reason why not
            item.put("isCancel", apply == null ? 1 : 0);
            item.put("cancelReason", apply == null ? "" : "已申请退货");
            item.put("isCheckedApply", 0);
            list.add(item);
        }
        data.put("orderDetailList", list);
        return data;
    }

    private JSONObject applyOfDetail(Call c, String orderNo, String detailId) {
        for (JSONObject a : c.store.where("returnApplies", "orderNo", orderNo)) {
            if (a.getIntValue("applyState") != 5 && ("," + a.getString("orderDetailIds") + ",").contains("," + detailId + ",")) {
                return a;
            }
        }
        return null;
    }

    /** Multipart: orderDetailIds "a, b", returnApplyDesc, imgFiles; answers the return number. */
    private Object returnProducts(Call c) throws ApiException {
        JSONObject order = ownOrder(c, c.require("orderNo", "订单号"));
        if (order.getIntValue("orderState") < 10 || order.getIntValue("orderState") > 20) {
            throw new ApiException(20856, "订单当前状态不能申请退货");
        }
        List<String> ids = ids(c, "orderDetailIds");
        if (ids.isEmpty()) {
            throw new ApiException(20105, "请选择要退的商品");
        }
        String desc = c.require("returnApplyDesc", "退货原因");
        BigDecimal amount = BigDecimal.ZERO;
        for (String id : ids) {
            JSONObject detail = null;
            for (JSONObject d : order.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
                if (id.equals(d.getString("detailId"))) {
                    detail = d;
                }
            }
            if (detail == null) {
                throw new ApiException(20857, "商品不在此订单中");
            }
            if (applyOfDetail(c, order.getString("orderNo"), id) != null) {
                throw new ApiException(20858, "商品已申请退货");
            }
            amount = amount.add(detail.getBigDecimal("salesPrice").multiply(BigDecimal.valueOf(detail.getIntValue("productCount"))));
        }
        JSONArray images = new JSONArray();
        for (Call.Upload upload : c.uploads("imgFiles")) {
            JSONObject img = new JSONObject(true);
            img.put("imgUrl", c.save(upload));
            images.add(img);
        }
        long id = c.store.nextId("returnApplies", "returnApplyId");
        JSONObject apply = new JSONObject(true);
        apply.put("returnApplyId", id);
        apply.put("returnApplyNo", "TH" + (100000 + id));
        apply.put("orderNo", order.getString("orderNo"));
        apply.put("orderDetailIds", String.join(",", ids));
        apply.put("applyState", 0);
        apply.put("returnApplyDesc", desc);
        apply.put("returnAmount", amount);
        apply.put("imgList", images);
        apply.put("createTime", now());
        c.store.insert("returnApplies", apply);
        return apply.getString("returnApplyNo");
    }

    private JSONObject ownApply(Call c) throws ApiException {
        JSONObject apply = c.store.find("returnApplies", "returnApplyNo", c.require("returnApplyNo", "申请单号"));
        if (apply == null) {
            throw new ApiException(20859, "退货申请不存在");
        }
        ownOrder(c, apply.getString("orderNo"));
        return apply;
    }

    private static final String[] APPLY_STATES = {"审核中", "审核通过", "退款中", "已退款", "已拒绝", "已撤销"};

    private Object returnApplyDetail(Call c) throws ApiException {
        JSONObject apply = ownApply(c);
        JSONObject order = ownOrder(c, apply.getString("orderNo"));
        JSONObject data = new JSONObject(true);
        data.put("returnApplyNo", apply.getString("returnApplyNo"));
        data.put("orderNo", apply.getString("orderNo"));
        data.put("applyState", apply.getIntValue("applyState"));
        data.put("applyStateInfo", APPLY_STATES[apply.getIntValue("applyState")]);
        data.put("createTime", apply.getString("createTime"));
        data.put("updateTime", apply.getString("updateTime") == null ? apply.getString("createTime") : apply.getString("updateTime"));
        data.put("refundType", "原路退回");
        data.put("returnApplyDesc", apply.getString("returnApplyDesc"));
        data.put("totalSalePrice", apply.getBigDecimal("returnAmount"));
        data.put("disAmount", BigDecimal.ZERO);
        data.put("returnAmount", apply.getBigDecimal("returnAmount"));
        JSONArray details = new JSONArray();
        List<String> ids = java.util.Arrays.asList(apply.getString("orderDetailIds").split(","));
        for (JSONObject d : order.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
            if (ids.contains(d.getString("detailId"))) {
                JSONObject item = copy(d);
                item.put("logoImg", c.url(d.getString("logoImg")));
                details.add(item);
            }
        }
        data.put("detailVoList", details);
        data.put("imgList", apply.getJSONArray("imgList"));
        return data;
    }

    private Object cancelReturnApply(Call c) throws ApiException {
        JSONObject apply = ownApply(c);
        if (apply.getIntValue("applyState") != 0) {
            throw new ApiException(20860, "申请已处理，不能撤销");
        }
        apply.put("applyState", 5);
        apply.put("updateTime", now());
        return null;
    }

    // -------------------------------------------------------------------------------- VIP cards

    private Object vipCardMenu(Call c) throws ApiException {
        c.user();
        String communityId = c.require("communityId", "小区");
        int page = c.integer("pagination", 1);
        List<JSONObject> shops = new ArrayList<>();
        for (JSONObject s : c.store.table("vipCardShops").toJavaList(JSONObject.class)) {
            if (communityId.equals(s.getString("communityId"))) {
                shops.add(s);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(shops.size(), page * PAGE_SIZE); i++) {
            JSONObject s = shops.get(i);
            JSONObject out = new JSONObject(true);
            out.put("shopInfoId", s.getIntValue("shopInfoId"));
            out.put("shopCodeAndInfoName", s.getString("shopName"));
            JSONArray cards = new JSONArray();
            for (JSONObject card : c.store.where("vipCards", "shopInfoId", s.getString("shopInfoId"))) {
                JSONObject cv = new JSONObject(true);
                cv.put("vipCardId", card.getString("vipCardId"));
                cv.put("title", card.getString("title"));
                cv.put("cardImg", c.url(card.getString("cardImg")));
                cv.put("salesPrice", card.getBigDecimal("salesPrice"));
                cards.add(cv);
            }
            out.put("vipCardList", cards);
            list.add(out);
        }
        return pageOf(list, page, shops.size());
    }

    private Object vipCard(Call c) throws ApiException {
        c.user();
        JSONObject card = c.store.find("vipCards", "vipCardId", c.param(0));
        if (card == null) {
            throw new ApiException(20870, "会员卡不存在");
        }
        JSONObject data = copy(card);
        data.put("cardImg", c.url(card.getString("cardImg")));
        data.put("shopInfoImg", c.url(card.getString("shopInfoImg")));
        data.put("payTypeList", payTypes(c));
        return data;
    }

    /** A card the user holds, with its uses counted from the user's use records of that card. */
    private Object vipCardDetail(Call c) throws ApiException {
        JSONObject data = (JSONObject) vipCard(c);
        int used = 0;
        for (JSONObject r : c.store.where("vipUseRecords", "customerId", c.user().getString("customerId"))) {
            used += data.getString("vipCardId").equals(r.getString("vipCardId")) ? 1 : 0;
        }
        data.put("useAmount", used);
        data.put("residueCount", data.getIntValue("mostUseAmount") - used);
        return data;
    }

    private Object submitVipCardOrder(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject card = c.store.find("vipCards", "vipCardId", c.require("vipCardId", "会员卡"));
        if (card == null) {
            throw new ApiException(20870, "会员卡不存在");
        }
        String payTypeCode = c.require("payTypeCode", "支付方式");
        if ("91DGJ".equals(payTypeCode)) {
            walletPay(c, user, card.getBigDecimal("salesPrice"));
        }
        long id = c.store.nextId("cardOrders", "cardOrderId");
        String token = newPayToken(c, "card", String.valueOf(id));
        JSONObject order = new JSONObject(true);
        order.put("cardOrderId", id);
        order.put("customerId", user.getLong("customerId"));
        order.put("vipCardId", card.getLong("vipCardId"));
        order.put("title", card.getString("title"));
        order.put("finalAmount", card.getBigDecimal("salesPrice"));
        order.put("payToken", token);
        order.put("paid", false);
        c.store.insert("cardOrders", order);
        return payAnswer(token, payTypeCode, card.getBigDecimal("salesPrice"));
    }

    /** The wallet never pays here: no wallet, or too little in it. */
    private static void walletPay(Call c, JSONObject user, BigDecimal amount) throws ApiException {
        JSONObject wallet = c.store.find("wallets", "customerId", user.getString("customerId"));
        if (wallet == null) {
            throw new ApiException(22004, "您还未开通钱包，是否现在开通？");
        }
        if (wallet.getBigDecimal("balance").compareTo(amount) < 0) {
            throw new ApiException(22002, "钱包余额不足，是否去充值？");
        }
    }

    /** The user's paid card orders, newest first, after the cardOrderId cursor. */
    private Object cardOrders(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        String cursor = c.str("cardOrderId");
        long before = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : c.store.where("cardOrders", "customerId", customerId)) {
            if (o.getBooleanValue("paid") && o.getLongValue("cardOrderId") < before) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("cardOrderId")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject o : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) {
            JSONObject out = new JSONObject(true);
            out.put("cardOrderId", o.getString("cardOrderId"));
            out.put("title", o.getString("title"));
            out.put("finalAmount", o.getBigDecimal("finalAmount"));
            out.put("createTime", o.getString("createTime"));
            list.add(out);
        }
        return list;
    }

    private Object vipUseRecords(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        String cursor = c.str("vipUseRecordId");
        long before = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : c.store.where("vipUseRecords", "customerId", customerId)) {
            if (r.getLongValue("vipUseRecordId") < before) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("vipUseRecordId")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject r : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) {
            JSONObject out = new JSONObject(true);
            out.put("vipUseRecordId", r.getString("vipUseRecordId"));
            JSONObject order = c.store.find("orders", "orderNo", r.getString("orderNo"));
            out.put("orderNo", r.getString("orderNo"));
            out.put("orderStateInfo", order == null ? "" : orderView(c, order).getString("orderStateInfo"));
            out.put("finalAmount", order == null ? BigDecimal.ZERO : order.getBigDecimal("finalAmount"));
            JSONArray images = new JSONArray();
            if (order != null) {
                for (JSONObject d : order.getJSONArray("orderDetails").toJavaList(JSONObject.class)) {
                    images.add(c.url(d.getString("logoImg")));
                }
            }
            out.put("productImg", images);
            list.add(out);
        }
        return list;
    }

    // ---------------------------------------------------------------------------- property fees

    /** The room's fees not yet paid (no room: the user's first), after the housePaymentId cursor. */
    private Object housePayments(Call c) throws ApiException {
        JSONObject user = c.user();
        String houseId = c.str("houseId");
        if (houseId == null || houseId.isEmpty()) {
            JSONObject hc = c.store.find("houseCustomers", "customerId", user.getString("customerId"));
            if (hc == null) {
                throw new ApiException(20882, "请先认证房屋");
            }
            houseId = hc.getString("houseId");
        }
        String cursor = c.str("housePaymentId");
        long after = cursor == null || cursor.isEmpty() ? 0 : Long.parseLong(cursor);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : c.store.where("housePayments", "houseId", houseId)) {
            if (f.get("receiptId") == null && f.getLongValue("housePaymentId") > after) {
                rows.add(f);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("housePaymentId")));
        JSONArray list = new JSONArray();
        for (JSONObject f : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) {
            list.add(feeView(c, f));
        }
        return list;
    }

    private static JSONObject feeView(Call c, JSONObject f) {
        JSONObject out = copy(f);
        JSONObject house = c.store.find("houses", "houseId", f.get("houseId"));
        JSONObject community = house == null ? null : c.store.find("communities", "communityId", house.get("communityId"));
        JSONObject building = house == null ? null : c.store.find("buildings", "buildingId", house.get("buildingId"));
        out.put("communityName", community == null ? "" : community.getString("communityName"));
        out.put("houseNo", (building == null ? "" : building.getString("buildingName")) + (house == null ? "" : house.getString("houseNo")));
        out.put("finalAmount", f.getBigDecimal("payAmount"));
        return out;
    }

    private Object newBeforeReceipt(Call c) throws ApiException {
        JSONObject user = c.user();
        List<String> ids = ids(c, "housePaymentIds");
        if (ids.isEmpty()) {
            throw new ApiException(20105, "请选择缴费项目");
        }
        JSONArray fees = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids) {
            JSONObject f = c.store.find("housePayments", "housePaymentId", id);
            if (f == null || f.get("receiptId") != null) {
                throw new ApiException(20880, "缴费项目不存在或已缴");
            }
            fees.add(feeView(c, f));
            total = total.add(f.getBigDecimal("payAmount"));
        }
        long id = c.store.nextId("receipts", "receiptId");
        JSONObject receipt = new JSONObject(true);
        receipt.put("receiptId", id);
        receipt.put("receiptNo", "SF" + (100000 + id));
        receipt.put("beforeReceiptNo", "BR" + System.nanoTime());
        receipt.put("customerId", user.getLong("customerId"));
        receipt.put("housePaymentIds", String.join(",", ids));
        receipt.put("totalAmount", total);
        receipt.put("paid", false);
        c.store.insert("receipts", receipt);
        JSONObject data = new JSONObject(true);
        data.put("beforeReceiptNo", receipt.getString("beforeReceiptNo"));
        data.put("housePayments", fees);
        data.put("payTypes", payTypes(c));
        data.put("payTypeCode", "ALIPAY_APP");
        data.put("couponCustomers", coupons(c, user, total)[0]);
        data.put("couponCustomerId", "");
        data.put("discountAmount", BigDecimal.ZERO);
        data.put("totalAmount", total);
        return data;
    }

    private JSONObject ownReceipt(Call c, String key, String value) throws ApiException {
        JSONObject receipt = c.store.find("receipts", key, value);
        if (receipt == null || !c.user().getString("customerId").equals(receipt.getString("customerId"))) {
            throw new ApiException(20881, "缴费单不存在");
        }
        return receipt;
    }

    private Object receiptPayToken(Call c) throws ApiException {
        JSONObject receipt = ownReceipt(c, "beforeReceiptNo", c.param(0));
        return newPayToken(c, "receipt", receipt.getString("beforeReceiptNo"));
    }

    private Object saveReceiptAndPay(Call c) throws ApiException {
        JSONObject user = c.user();
        JSONObject receipt = ownReceipt(c, "beforeReceiptNo", c.require("beforeReceiptNo", "缴费单"));
        String payTypeCode = c.require("payTypeCode", "支付方式");
        JSONObject token = c.store.find("payTokens", "payToken", c.require("payToken", "支付令牌"));
        if (token == null || !receipt.getString("beforeReceiptNo").equals(token.getString("ref"))) {
            throw new ApiException(20852, "支付令牌无效");
        }
        JSONObject coupon = coupon(c, user, receipt.getBigDecimal("totalAmount"), c.str("couponCustomerId"));
        BigDecimal amount = receipt.getBigDecimal("totalAmount").subtract(discount(coupon));
        if ("91DGJ".equals(payTypeCode)) {
            walletPay(c, user, amount);
        }
        receipt.put("couponCustomerId", coupon == null ? null : coupon.getString("couponCustomerId"));
        receipt.put("discountsAmount", discount(coupon));
        receipt.put("finalAmount", amount);
        receipt.put("payToken", token.getString("payToken"));
        JSONObject pay = c.store.find("payTypes", "payTypeCode", payTypeCode);
        receipt.put("payTypeInfo", pay == null ? payTypeCode : pay.getString("payName"));
        return payAnswer(token.getString("payToken"), payTypeCode, amount);
    }

    /** The user's paid receipts, newest first, after the receiptId cursor. */
    private Object receiptList(Call c) throws ApiException {
        String customerId = c.user().getString("customerId");
        String cursor = c.str("receiptId");
        long before = cursor == null || cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : c.store.where("receipts", "customerId", customerId)) {
            if (r.getBooleanValue("paid") && r.getLongValue("receiptId") < before) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("receiptId")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject r : rows.subList(0, Math.min(PAGE_SIZE, rows.size()))) {
            JSONObject out = new JSONObject(true);
            out.put("receiptId", r.getString("receiptId"));
            out.put("receiptNo", r.getString("receiptNo"));
            out.put("receiptTypeInfo", "物业费");
            out.put("payTypeInfo", r.getString("payTypeInfo"));
            out.put("payTime", r.getString("payTime"));
            out.put("totalAmount", r.getBigDecimal("totalAmount"));
            list.add(out);
        }
        return list;
    }

    private Object receiptDetail(Call c) throws ApiException {
        JSONObject r = ownReceipt(c, "receiptId", c.param(0));
        if (!r.getBooleanValue("paid")) {
            throw new ApiException(20881, "缴费单不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("receiptNo", r.getString("receiptNo"));
        data.put("payTypeInfo", r.getString("payTypeInfo"));
        data.put("payTime", r.getString("payTime"));
        data.put("totalAmount", r.getBigDecimal("totalAmount"));
        data.put("discountsAmount", r.getBigDecimal("discountsAmount") == null ? BigDecimal.ZERO : r.getBigDecimal("discountsAmount"));
        data.put("finalAmount", r.getBigDecimal("finalAmount") == null ? r.getBigDecimal("totalAmount") : r.getBigDecimal("finalAmount"));
        JSONArray fees = new JSONArray();
        for (String id : r.getString("housePaymentIds").split(",")) {
            JSONObject f = c.store.find("housePayments", "housePaymentId", id);
            if (f != null) {
                JSONObject view = feeView(c, f);
                view.put("receiptNo", r.getString("receiptNo"));
                fees.add(view);
            }
        }
        data.put("detailList", fees);
        return data;
    }

    private static JSONObject copy(JSONObject row) {
        return JSON.parseObject(row.toJSONString(), com.alibaba.fastjson.parser.Feature.OrderedField);
    }
}
