package com.mimerel.dinggovern.response;

/**
 * Constant order carries no meaning. ordinal() matches none of the numeric state codes.
 */
public enum OrderStatus {//5申请售后 6 部分退货 7 交易关闭 8 订单完成 9 已评价
    /**1待付款 2待发货  3待收货 4待自提(待核销)  6 部分退货 7 交易关闭  8.订单完成 9 已评价*/
    COMPLETED,//代表  8.订单完成 9 已评价
    ACTIVE,//代表 1待付款 2待发货  3待收货 4待自提(待核销) 5申请售后
    INACTIVE//5申请售后 6 部分退货 7 交易关闭

}
