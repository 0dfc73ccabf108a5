/*
 * Serializable result of an answer, holding the StudyQuestionOption entries with their counts, an
 * isRight flag and an integral value.
 */
package com.health.model.resp.study;

import java.io.Serializable;
import java.util.List;

public class StudyQuestionResult implements Serializable {
    private List<StudyQuestionOption> option;
    /**
     * 1 when the answer was right.
     */
    private int isRight;
    /**
     * A String rather than a number, so it is shown as given; isRight is an int and reads 0,
     * meaning not right, until set.
     */
    private String integral;

    public List<StudyQuestionOption> getOption() {
        return option;
    }

    public void setOption(List<StudyQuestionOption> option) {
        this.option = option;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
