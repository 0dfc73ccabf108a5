/*
 * Shows a load-more list of StudyModel items for one StudyTypeModel without pull-to-refresh.
 * newInstance stores the type in the arguments. initView reads it back, and the StudyPresenter
 * created in initPresenter gets it through getStudyType. Network failures go to the base class
 * handling. Any other failure clears the list and shows a custom empty view.
 */
package com.health.view.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.model.resp.study.StudyModel;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.model.resp.study.StudyTypeModel;
import com.health.widget.MultiStateView;
import com.utils.MethodUtils;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class StudyFragment extends LoadMoreViewFragment<StudyAdapter, StudyContract.IPrenster
        , StudyModel> implements StudyContract.IView {

    private StudyTypeModel studyTypeModel;

    /**
     * The type travels as a Serializable under "data", the key initView reads.
     */
    public static StudyFragment newInstance(StudyTypeModel studyModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", studyModel);
        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Assigned before super.initView, so the value is already set when the base class's setup
        // runs; paging for this list starts at 1.
        startIndex = 1;
        super.initView();
        mRecyclerView.setBackgroundColor(MethodUtils.getColor(R.color.white));
        // Stays null until initView runs, so getStudyType returns null if it is called earlier.
        studyTypeModel = (StudyTypeModel) mBundle.getSerializable("data");

    }

    @Override
    public StudyTypeModel getStudyType() {
        return studyTypeModel;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new StudyAdapter(R.layout.view_study_item, null, 0);
    }


    @Override
    protected int getContentView() {
        return R.layout.refresh_fragment_notoolbar;
    }

    @Override
    protected boolean isSupportRefresh() {
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudyPresenter(mActivity, this);
    }

    @Override
    public void loadFail(boolean isNetError, String msg) {
        if (isNetError) {
            super.loadFail(isNetError, msg);
        } else {
            // A fresh empty view is inflated on each non-network failure, with the add button
            // hidden and the divider made invisible but still taking space.
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.list_empty, null);
            contentView.findViewById(R.id.txt_add).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_line).setVisibility(View.INVISIBLE);
            ((TextView) contentView.findViewById(R.id.txt_desc)).setText(R.string.no_record);
            // Cleared so stale items from an earlier page do not remain behind the empty state.
            mAdapter.getData().clear();
            mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            mMultiStateView.setViewForState(contentView, MultiStateView.ViewState.EMPTY);
            loadFinish();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Separates items with a 10dp transparent gap and no side margins, so rows are spaced
        // rather than divided by a visible line.
        return new HorizontalDividerItemDecoration.Builder(mActivity).
                size((int) MethodUtils.getDimension(R.dimen.dp_10)).color(MethodUtils.getColor(R.color.transparent)).
                margin(0).build();
    }
}
