/*
 * Holds how a suggestion was handled: who solved it, when it finished, what was done, and the
 * handling interval. All four fields are Strings, so the times come in and go out as text, and any
 * parsing or arithmetic on them happens outside this class.
 */
package com.mimerel.dinggovern.response;

public class SuggestionHandleVo {
    private String solveCustomerName;
    private String finishTime;
    private String solveContent;
    private String handleTime;//从接受到处理的时间间隔


    public String getSolveCustomerName() {
        return solveCustomerName;
    }

    public void setSolveCustomerName(String solveCustomerName) {
        this.solveCustomerName = solveCustomerName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getSolveContent() {
        return solveContent;
    }

    public void setSolveContent(String solveContent) {
        this.solveContent = solveContent;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }
}
