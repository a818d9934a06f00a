/*
 * Holds one satisfaction choice: its numeric level, the label shown for it, and an int picked flag
 * that starts 0.
 */
package com.mimerel.dinggovern.response;

public class EvaReapirSatisfactionBean {
    private int satisfaction;
    private String satisfactionName;
    /**
     * 1 picked, 0 not.
     */
    private int isChecked;

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getSatisfactionName() {
        return satisfactionName;
    }

    public void setSatisfactionName(String satisfactionName) {
        this.satisfactionName = satisfactionName;
    }

    public int getIsChecked() {
        return isChecked;
    }

    /**
     * Takes 1 or 0; any other int is stored as given, and nothing here unpicks the other choices.
     */
    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
