package com.health.push;

import java.io.Serializable;

/**
 * A push payload as parsed from its JSON text: body holds what was shown, extra where it leads.
 */
public class PushRespEvent implements Serializable {

    private BodyBean body;
    private ExtraBean extra;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class BodyBean implements Serializable {

        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * A non-empty url opens a web page; otherwise msgId and msgType open the message detail.
     */
    public static class ExtraBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String url;
        private String msgId;
        private String msgType;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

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
    }
}
