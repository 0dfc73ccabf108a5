/*
 * Serializable holder of one articleId string, which is null until set.
 */
package com.health.model.resp.study;

import java.io.Serializable;

public class PromotionToGetModel implements Serializable {
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
