package com.mimerel.dinggovern.response;

/**
 * The body of a push message; only its extra part is read.
 */
public class UmengNotifyMessageBean {
    private UmengNotifyInsideExtra extra;

    public UmengNotifyInsideExtra getExtra() {
        return extra;
    }

    public void setExtra(UmengNotifyInsideExtra extra) {
        this.extra = extra;
    }
}
