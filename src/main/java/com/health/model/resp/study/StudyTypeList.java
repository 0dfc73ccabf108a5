/*
 * Serializable wrapper of a list of StudyTypeModel entries under the name list, which is null
 * until set.
 */
package com.health.model.resp.study;

import java.io.Serializable;
import java.util.List;

public class StudyTypeList implements Serializable {
    private List<StudyTypeModel> list;

    public List<StudyTypeModel> getList() {
        return list;
    }

    public void setList(List<StudyTypeModel> list) {
        this.list = list;
    }
}
