package com.health.push;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One message of the message list, also passed in a Bundle ("data", "MsgItem"), so it and
 * msgExtra must stay Serializable. isRead 1 means read; type "BROADCAST" is an announcement that
 * cannot be deleted; createDate is in milliseconds. A msgExtra with a url opens that page.
 */
public class MsgItem implements Serializable, MultiItemEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Row type for NewsListAdapter: 1 is a date header, 2 a message. Messages from the server
     * carry no type, so it starts at 2.
     */
    private int itemType = 2;
    private String msgId;
    private String msgType;
    private String type;
    private String msgTitle;
    private String msgInfo;
    private String contentDetails;
    private long createDate;
    private int isRead;
    private PushRespEvent.ExtraBean msgExtra;
    private boolean select;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(String contentDetails) {
        this.contentDetails = contentDetails;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public PushRespEvent.ExtraBean getMsgExtra() {
        return msgExtra;
    }

    public void setMsgExtra(PushRespEvent.ExtraBean msgExtra) {
        this.msgExtra = msgExtra;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
