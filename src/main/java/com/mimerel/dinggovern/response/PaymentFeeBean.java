/*
 * Models the data block of a fee-payment response: coupon choices, per-house payment lines,
 * available payment methods and amounts. PaymentFeeTools binds it as the payload type when
 * parsing, so fastjson fills these fields and the nested lists from one JSON object.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PaymentFeeBean {

    /**
     * discountAmount : 不可用，不影响支付
     * couponCustomerId : 优惠券客户ID
     * payTypeCode : 支付类别code,默认为空，支付类型，默认为微信支付
     * beforeReceiptNo : type等于1为缴费单号，type等于2为月
     * couponCustomers : [{"couponCustomerId":"优惠券客户ID","couponId":"优惠券ID","couponRemark":"优惠券名称","availableText":"有效期文本","canceledText":"到期文本","isAvailable":1},{"couponCustomerId":"优惠券客户ID","couponId":"优惠券ID","couponRemark":"优惠券名称","availableText":"有效期文本","canceledText":"到期文本","isAvailable":1}]
     * housePayments : [{"remark":"备注","houseRecordId":224134,"houseId":7919,"houseName":"5#105室"},{"remark":"支付备注","houseRecordId":9653,"houseId":666,"houseName":"二单元104"},{"remark":"备注","houseRecordId":224134,"houseId":7919,"houseName":"5#105室"}]
     * payTypes : [{"payTypeId":"支付类型Id","payTypeCode":"支付类型","isOnline":"是否需求要调取第三方","image":"预留字段","payName":"预留字段","isEnable":"预留字段","sortCode":"预留字段"}]
     * totalAmount : 15,421,436.10
     */

    private BigDecimal discountAmount;
    /**
     * The coupon id and payment type code are plain strings with no default, so they stay null
     * when the JSON omits them.
     */
    private String couponCustomerId;
    private String payTypeCode;
    private String beforeReceiptNo;
    /**
     * None of the three lists has an initializer, so each stays null until the parser or a setter
     * assigns it. Callers must check for null before iterating.
     */
    private ArrayList<CouponBean> couponCustomers;
    private ArrayList<PropertyPaymentBean> housePayments;
    /**
     * Reuses PayTypeList, so each payment method here carries its own isChecked flag for local
     * selection.
     */
    private ArrayList<PayTypeList> payTypes;
    /**
     * Both amounts are BigDecimal, so decimal cents stay exact. For example, 0.10 stays 0.10,
     * while a double would hold a binary approximation of 0.1.
     */
    private BigDecimal totalAmount;

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCouponCustomerId() {
        return couponCustomerId;
    }

    public void setCouponCustomerId(String couponCustomerId) {
        this.couponCustomerId = couponCustomerId;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getBeforeReceiptNo() {
        return beforeReceiptNo;
    }

    public void setBeforeReceiptNo(String beforeReceiptNo) {
        this.beforeReceiptNo = beforeReceiptNo;
    }

    public ArrayList<CouponBean> getCouponCustomers() {
        return couponCustomers;
    }

    public void setCouponCustomers(ArrayList<CouponBean> couponCustomers) {
        this.couponCustomers = couponCustomers;
    }

    public ArrayList<PropertyPaymentBean> getHousePayments() {
        return housePayments;
    }

    public void setHousePayments(ArrayList<PropertyPaymentBean> housePayments) {
        this.housePayments = housePayments;
    }

    public ArrayList<PayTypeList> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(ArrayList<PayTypeList> payTypes) {
        this.payTypes = payTypes;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
