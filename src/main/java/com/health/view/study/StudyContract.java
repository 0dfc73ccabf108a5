/*
 * Declares the presenter and view contracts for a paged, load-more study list. The view also
 * supplies the StudyTypeModel whose articles are being listed.
 */
package com.health.view.study;

import com.health.base.contact.ListContract;
import com.health.base.model.resp.study.StudyModel;
import com.health.model.resp.study.StudyTypeModel;

public interface StudyContract {

    interface IPrenster extends ListContract.IListLoadMorePersenter {

    }

    interface IView extends ListContract.IListLoadMoreView<StudyModel> {

        StudyTypeModel getStudyType();
    }
}
