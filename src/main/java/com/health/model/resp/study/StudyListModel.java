/*
 * A BasePageResp of StudyModel items; list or rows carry the items and count carries the total.
 */
package com.health.model.resp.study;

import com.health.base.model.resp.study.StudyModel;
import com.health.model.resp.BasePageResp;

public class StudyListModel extends BasePageResp<StudyModel> {
}
