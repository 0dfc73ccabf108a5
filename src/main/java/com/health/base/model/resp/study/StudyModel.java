/*
 * Holds one study list item whose type decides which field group is filled, while the detail
 * fields such as content stay empty until a detail response sets them. Each field is a plain value
 * behind a getter and setter with no checks or defaults, so fields outside the item's type stay
 * null, false or 0. Arrays and lists are kept by reference: a setter stores the caller's object
 * and the getter returns that same object, so a change made through either shows in both.
 */
package com.health.base.model.resp.study;

import com.health.base.model.resp.me.AllBannerResp;
import com.health.model.resp.study.PromotionActivityModel;
import com.health.model.resp.study.StudyColumeModel;
import com.health.model.resp.study.StudyQuestionOption;

import java.io.Serializable;
import java.util.List;

/**
 * One study item. type is "article" (title, preface, imgs, label, likeCount), "question" (qId
 * and question) or "abouttopic" (studyColumeModelList, built by the app). The detail call fills
 * content, readingSec, createdAt, source, sourceUrl, like and activity. bannerModel and showTitle
 * are set by the app only.
 */
public class StudyModel implements Serializable {

    private String id;
    private String type;
    private String title;
    private String preface;
    private String content;
    /**
     * Stored as given: an item without images can hold null rather than an empty array, so check
     * before reading its length.
     */
    private String[] imgs;
    private String[] label;
    /**
     * Text as the response gives it, so counting needs parsing first, for example "12" to 12, and
     * a value that is not a number fails that parse.
     */
    private String likeCount;
    private boolean like;
    /**
     * Both before the detail call fills it and when the response leaves it out, this is 0, so 0
     * alone cannot tell the two cases apart.
     */
    private int readingSec;
    private long createdAt;
    private String source;
    private String sourceUrl;
    private PromotionActivityModel activity;
    /**
     * Null on article and topic items, so read it only when type is "question".
     */
    private String qId;
    private QuestionBean question;
    /**
     * Null on items of any other type, so topic code checks type before reading it.
     */
    private List<StudyColumeModel> studyColumeModelList;
    /**
     * Reuses the banner type, so location, dailyShowCount and the time window keep the meaning
     * given in AllBannerResp.
     */
    private AllBannerResp.BannerModel bannerModel;
    /**
     * Starts false; only setShowTitle(true) makes it true.
     */
    private boolean showTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreface() {
        return preface;
    }

    public void setPreface(String preface) {
        this.preface = preface;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String[] getLabel() {
        return label;
    }

    public void setLabel(String[] label) {
        this.label = label;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getReadingSec() {
        return readingSec;
    }

    public void setReadingSec(int readingSec) {
        this.readingSec = readingSec;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public PromotionActivityModel getActivity() {
        return activity;
    }

    public void setActivity(PromotionActivityModel activity) {
        this.activity = activity;
    }

    /**
     * The accessors keep the field name qId as it stands, lower-case q included.
     */
    public String getqId() {
        return qId;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public List<StudyColumeModel> getStudyColumeModelList() {
        return studyColumeModelList;
    }

    public void setStudyColumeModelList(List<StudyColumeModel> studyColumeModelList) {
        this.studyColumeModelList = studyColumeModelList;
    }

    public AllBannerResp.BannerModel getBannerModel() {
        return bannerModel;
    }

    public void setBannerModel(AllBannerResp.BannerModel bannerModel) {
        this.bannerModel = bannerModel;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * A two-option question: option 0 is shown on the left, option 1 on the right.
     */
    public static class QuestionBean implements Serializable {

        private String title;
        private String label;
        /**
         * Size is not checked here, so reading both sides with get(0) and get(1) needs the list to
         * hold two entries first.
         */
        private List<StudyQuestionOption> option;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<StudyQuestionOption> getOption() {
            return option;
        }

        public void setOption(List<StudyQuestionOption> option) {
            this.option = option;
        }
    }
}
