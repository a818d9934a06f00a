/*
 * Records one card order with its id, title, final amount and creation time.
 */
package com.mimerel.dinggovern.response;

import java.math.BigDecimal;
import java.util.Date;

public class PersonNotesBean {
    private String cardOrderId;
    private String title;
    /**
     * A BigDecimal, null until set.
     */
    private BigDecimal finalAmount;
    /**
     * A mutable Date handed over by reference in both the getter and the setter, so changes to it
     * outside change this record.
     */
    private Date createTime;

    public String getCardOrderId() {
        return cardOrderId;
    }

    public void setCardOrderId(String cardOrderId) {
        this.cardOrderId = cardOrderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
