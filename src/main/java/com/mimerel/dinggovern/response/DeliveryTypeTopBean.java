/*
 * Pairs one delivery mode from the server (its numeric mode, display name and a nested
 * DeliveryDesOutBean) with screen state: a checked flag and the DeliveryBottomAdapter bound to it.
 * Getters and setters only pass values through.
 */
package com.mimerel.dinggovern.response;

import com.mimerel.dinggovern.adapter.DeliveryBottomAdapter;

public class DeliveryTypeTopBean {
    /**
     * Both screen-state fields are transient, so serializers that honor the modifier leave them
     * out; isChecked starts false for every new instance.
     */
    private transient boolean isChecked = false;
    private transient DeliveryBottomAdapter delieryBottomAdapter;

    /**
     * Null until set, so callers must check it before reading the nested key/value pairs.
     */
    private DeliveryDesOutBean sendAndSelfPoint;
    private int distributionMode;
    private String distributionModeName;


    public DeliveryBottomAdapter getDelieryBottomAdapter() {
        return delieryBottomAdapter;
    }

    public void setDelieryBottomAdapter(DeliveryBottomAdapter delieryBottomAdapter) {
        this.delieryBottomAdapter = delieryBottomAdapter;
    }

    public DeliveryDesOutBean getSendAndSelfPoint() {
        return sendAndSelfPoint;
    }

    public void setSendAndSelfPoint(DeliveryDesOutBean sendAndSelfPoint) {
        this.sendAndSelfPoint = sendAndSelfPoint;
    }

    public int getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(int distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getDistributionModeName() {
        return distributionModeName;
    }

    public void setDistributionModeName(String distributionModeName) {
        this.distributionModeName = distributionModeName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
