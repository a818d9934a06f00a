/*
 * Plain holder for three independent values: an int status, a prompt message and a night telephone
 * number, each with a getter and setter. No code here relates the status to the other two.
 */
package com.mimerel.dinggovern.response;

public class PropertyRepairJudgment{
    private String nightTelephone;

    /**
     * Defaults to 0 when not set.
     */
    private int status;
    private String promptMessage;

    public String getPromptMessage() {
        return promptMessage;
    }

    public void setPromptMessage(String promptMessage) {
        this.promptMessage = promptMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNightTelephone() {
        return nightTelephone;
    }

    public void setNightTelephone(String nightTelephone) {
        this.nightTelephone = nightTelephone;
    }
}
