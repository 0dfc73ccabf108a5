/*
 * Serializable holder of what a tip dialog shows: a title, an icon id, a showPosition int, a list
 * of TipModel entries, and two optional MyReportModel parts, Kang06 and Kang21. Each TipModel is
 * itself Serializable and holds a title, a tip and a content string. The tips list is created with
 * the object, while the other references stay null until set.
 */
package com.health.model.resp;

import com.health.model.MyReportModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Content of a report tip dialog: a title, an icon and the tip paragraphs.
 */
public class ReportTipModel implements Serializable {
    private String title;
    /**
     * Drawable resource id; 0 for none.
     */
    private int icon;
    /**
     * An int with no range checked here; it reads 0 until set.
     */
    private int showPosition;
    /**
     * Starts as an empty list, so tips can be added at once.
     */
    private List<TipModel> tips = new ArrayList<>();
    /**
     * Either of these two may stay null, and nothing here requires one of them to be set.
     */
    private MyReportModel.Kang06 kang06Model;
    private MyReportModel.Kang21 kang21Model;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }

    public List<TipModel> getTips() {
        return tips;
    }

    /**
     * Replaces the list outright, so passing null undoes the empty-list start and getTips could
     * then return null.
     */
    public void setTips(List<TipModel> tips) {
        this.tips = tips;
    }

    public MyReportModel.Kang06 getKang06Model() {
        return kang06Model;
    }

    public void setKang06Model(MyReportModel.Kang06 kang06Model) {
        this.kang06Model = kang06Model;
    }

    public MyReportModel.Kang21 getKang21Model() {
        return kang21Model;
    }

    public void setKang21Model(MyReportModel.Kang21 kang21Model) {
        this.kang21Model = kang21Model;
    }

    /**
     * Static, so a TipModel can be created without an enclosing ReportTipModel.
     */
    public static class TipModel implements Serializable {
        private String title;
        private String tip;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
