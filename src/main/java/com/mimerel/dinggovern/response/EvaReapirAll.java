/*
 * Groups the data for rating one repair job: a list of evaluation tags, a list of satisfaction
 * options, and three service scores for attitude, promptness and quality kept as strings.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class EvaReapirAll {
    /**
     * Both lists start empty so callers can iterate without a null check, unless a setter or the
     * JSON mapper replaces them with null.
     */
    private ArrayList<EvaReapirBean> evaluateTag = new ArrayList<>();
    private ArrayList<EvaReapirSatisfactionBean> satisfactionList=new ArrayList<>();
    /**
     * Stored as text, so any numeric handling must parse them first.
     */
    private String serviceAttitude;
    private String servicePromptly;
    private String serviceQuality;

    public ArrayList<EvaReapirSatisfactionBean> getSatisfactionList() {
        return satisfactionList;
    }

    public void setSatisfactionList(ArrayList<EvaReapirSatisfactionBean> satisfactionList) {
        this.satisfactionList = satisfactionList;
    }

    public ArrayList<EvaReapirBean> getEvaluateTag() {
        return evaluateTag;
    }

    public void setEvaluateTag(ArrayList<EvaReapirBean> evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public String getServicePromptly() {
        return servicePromptly;
    }

    public void setServicePromptly(String servicePromptly) {
        this.servicePromptly = servicePromptly;
    }

    public String getServiceQuality() {
        return serviceQuality;
    }

    public void setServiceQuality(String serviceQuality) {
        this.serviceQuality = serviceQuality;
    }
}
