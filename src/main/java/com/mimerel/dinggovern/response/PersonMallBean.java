/*
 * Holds one card on sale: its id, title, image address and sale price, each stored and returned as
 * given.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;

public class PersonMallBean {
    private String vipCardId;
    private String title;
    private String cardImg;
    /**
     * An exact BigDecimal price. It is null until set, so callers doing arithmetic or formatting
     * must check first.
     */
    private BigDecimal salesPrice;

    public String getVipCardId() {
        return vipCardId;
    }

    public void setVipCardId(String vipCardId) {
        this.vipCardId = vipCardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }
}
