/*
 * Serializable holder of an array of key strings and a list of StudyColumeModel entries.
 */
package com.health.model.resp.study;

import java.io.Serializable;
import java.util.List;

public class StudyHotModel implements Serializable {
    /**
     * An array, so getKeys hands out the stored array itself and any change to it shows here.
     */
    private String[] keys;
    private List<StudyColumeModel> columes;

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public List<StudyColumeModel> getColumes() {
        return columes;
    }

    public void setColumes(List<StudyColumeModel> columes) {
        this.columes = columes;
    }
}
