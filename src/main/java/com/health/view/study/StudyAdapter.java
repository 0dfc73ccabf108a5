/*
 * Binds each StudyModel row of a list by looking up the row's layout_content view and letting a
 * single StudyItemView fill it. The type given to the constructor selects how that item view
 * renders.
 */
package com.health.view.study;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.base.model.resp.study.StudyModel;
import com.health.manage.R;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<StudyModel, BaseViewHolder> {

    private LayoutInflater inflater;
    private StudyItemView itemView;

    /**
     * One StudyItemView is built here from type and reused for every row that convert binds.
     */
    public StudyAdapter(int layoutResId, List<StudyModel> data,int type) {
        super(layoutResId, data);
        itemView = new StudyItemView(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyModel item) {
        View view = helper.getView(R.id.layout_content);
        itemView.refreshItemView(mContext, view, item);
    }
}
