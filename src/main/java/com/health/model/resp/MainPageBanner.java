/*
 * Response for the main page: carousel banners, text announcements, a block of card-status flags,
 * ad timing and count settings, and a vote status. Banner, TextAnnouncement and CardStatus are
 * static nested classes, so each can be built without a MainPageBanner instance. Every accessor
 * only stores or returns a field. The lists are handed back as they are held, not copied.
 */
package com.health.model.resp;

import java.util.List;

public class MainPageBanner {

    private List<Banner> banner;//轮播图地址

    private List<TextAnnouncement> textAnnouncements;

    private CardStatus cardStatus;

    /**
     * Both intervals are longs with no unit applied here. They read 0 when not sent.
     */
    private long adLoadingInterval; // 广告浮窗显示时间

    private long adIndexInterval; // 广告悬浮时间

    /**
     * An int that reads 0 when it is not set.
     */
    private int adIndexMax; // 广告最大次数

    public List<TextAnnouncement> getTextAnnouncements() {
        return textAnnouncements;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    /**
     * This getter comes before the voteStatus field it returns. Field order in the source has no
     * effect on the result.
     */
    public int getVoteStatus() {
        return voteStatus;
    }

    //竞猜活动
    private int voteStatus;

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public void setAdLoadingInterval(long adLoadingInterval) {
        this.adLoadingInterval = adLoadingInterval;
    }

    public void setAdIndexInterval(long adIndexInterval) {
        this.adIndexInterval = adIndexInterval;
    }

    public void setAdIndexMax(int adIndexMax) {
        this.adIndexMax = adIndexMax;
    }

    public long getAdLoadingInterval() {
        return adLoadingInterval;
    }

    public long getAdIndexInterval() {
        return adIndexInterval;
    }

    public int getAdIndexMax() {
        return adIndexMax;
    }

    public void setTextAnnouncements(List<TextAnnouncement> textAnnouncements) {
        this.textAnnouncements = textAnnouncements;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /**
     * Sets the cardStatus field read by getCardStatus. The setter's name is spelled as shown, so
     * callers must use that exact name.
     */
    public void setCardStaus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public static class TextAnnouncement {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * A banner has an image URL, a value string and an int type. This class does not link the
     * value to the type.
     */
    public static class Banner {
        private String imgUrl;
        private String value;
        private int    type;

        public int getType() {
            return type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getValue() {
            return value;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The five flags have no access modifier, so code in the same package can read and write them
     * directly. Each reads 0 when not set.
     */
    public static class CardStatus {
        int task;
        int treasure;
        int miner;
        int shop;
        int guess;

        public int getGuess() {
            return guess;
        }

        public int getTask() {
            return task;
        }

        public int getTreasure() {
            return treasure;
        }

        public int getMiner() {
            return miner;
        }

        public int getShop() {
            return shop;
        }

        public void setTask(int task) {
            this.task = task;
        }

        public void setTreasure(int treasure) {
            this.treasure = treasure;
        }

        public void setMiner(int miner) {
            this.miner = miner;
        }

        public void setShop(int shop) {
            this.shop = shop;
        }

        public void setGuess(int guess) {
            this.guess = guess;
        }
    }
}
