/*
 * Holds the state of one return application: a numeric state, the applicant's name, an id, a
 * number and a description, all read and written through getters and setters.
 */
package com.mimerel.dinggovern.response;

public class ApplyForReturnApply {
    /**
     * Defaults to 0 when the JSON leaves it out; the shown code gives the values no meaning.
     */
    private int applyState;
    private String applyUserName;
    private String returnApplyId;
    private String returnApplyNo;

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getReturnApplyId() {
        return returnApplyId;
    }

    public void setReturnApplyId(String returnApplyId) {
        this.returnApplyId = returnApplyId;
    }

    public String getReturnApplyNo() {
        return returnApplyNo;
    }

    public void setReturnApplyNo(String returnApplyNo) {
        this.returnApplyNo = returnApplyNo;
    }

    public String getReturnApplyDesc() {
        return returnApplyDesc;
    }

    public void setReturnApplyDesc(String returnApplyDesc) {
        this.returnApplyDesc = returnApplyDesc;
    }

    /**
     * This field is declared after its accessors, which Java allows; it stays null until set.
     */
    private String returnApplyDesc;
}
