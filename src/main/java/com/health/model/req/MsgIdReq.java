/*
 * Serializable holder of one msgId string, given to the only constructor and changeable later
 * through its setter.
 */
package com.health.model.req;

import java.io.Serializable;

public class MsgIdReq implements Serializable {
    private String msgId;

    public MsgIdReq(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
