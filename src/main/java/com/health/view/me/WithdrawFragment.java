/*
 * Lists an agency's withdrawal records as a paged, load-more list. initView sets startIndex to 1
 * before the base initView runs, then reads the agency id from the current user. The presenter
 * built in initPresenter turns each PageReq into an AgentDevelopDetailReq with type "pick" and
 * that agency id, calls cashDetail, and reports the outcome through loadSuccess or loadFail.
 * AgentWithdrawRecordAdapter draws the rows, with thin dividers between them.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.AgentWithdrawRecordAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.AgentDevelopModel;
import com.health.model.req.AgentDevelopDetailReq;
import com.health.model.resp.BasePageResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class WithdrawFragment extends LoadMoreViewFragment<AgentWithdrawRecordAdapter, ListContract.IListLoadMorePersenter, AgentDevelopModel> implements ListContract.IListLoadMoreView<AgentDevelopModel> {
    /**
     * Service used by the presenter for the cashDetail request.
     */
    UserServiceImpl userService = new UserServiceImpl();

    public static WithdrawFragment newInstance() {
        Bundle args = new Bundle();

        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Agency id copied from the logged-in user in initView and sent with every page request.
     */
    String agentId;

    @Override
    protected void initView() {
        // Set before super.initView, because getStartIndex below reads this field at call time, so
        // paging begins at 1.
        startIndex = 1;
        setTitle(R.string.withdraw_record);
        super.initView();

        agentId = WorkApp.getUserMe().getAgencyId();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with no rows; pages are added later through loadSuccess.
        return new AgentWithdrawRecordAdapter(null);
    }

    @Override
    protected void initPresenter() {
        // getStartIndex is overridden to read the fragment's startIndex each time it is asked.
        mPresenter = new BaseLoadMorePresenter(mActivity, this) {
            @Override
            public int getStartIndex() {
                return WithdrawFragment.this.startIndex;
            }

            @Override
            public void loadData(PageReq pageReq) {
                // super.loadData runs first; the request then copies the page number and size from
                // pageReq.
                super.loadData(pageReq);
                AgentDevelopDetailReq req = new AgentDevelopDetailReq();
                req.setPageNo(pageReq.getPageNo());
                req.setPageSize(pageReq.getPageSize());
                req.setAgencyId(agentId);
                req.setType("pick");
                userService.cashDetail(getNameTag(), req, new BaseHttpCallback<BasePageResp<AgentDevelopModel>>() {
                    @Override
                    public void onSuccess(BasePageResp<AgentDevelopModel> agentDevelopModelBasePageResp) {
                        super.onSuccess(agentDevelopModelBasePageResp);
                        // Results that arrive after the activity is gone are dropped, so no view
                        // is touched.
                        if (!activityIsSurvive())
                            return;
                        // A null response, null rows or an empty page all count as a quiet
                        // failure, with no error flag and no message. Otherwise the rows and the
                        // total count go to loadSuccess together with the request that asked for
                        // them.
                        if (agentDevelopModelBasePageResp != null && agentDevelopModelBasePageResp.getRows() != null && agentDevelopModelBasePageResp.getRows().size() > 0)
                            loadSuccess(pageReq, agentDevelopModelBasePageResp.getRows(), agentDevelopModelBasePageResp.getCount());
                        else
                            loadFail(false, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!activityIsSurvive())
                            return;
                        // Transport errors show the timeout string as the message.
                        loadFail(true, getStr(R.string.timeout));
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        if (!activityIsSurvive())
                            return;
                        // The info string of the failed response is shown, not data.
                        loadFail(true, info);
                    }
                });
            }

            @Override
            public void loadData() {

            }
        };
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    /**
     * Each row gets a divider of divider_normal height in the divider color; the float size is
     * cast to int, which drops any fraction.
     */
    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeProvider((int position, RecyclerView parent) -> (int) MethodUtils.getDimension(R.dimen.divider_normal))
                .colorProvider((int position, RecyclerView parent) -> MethodUtils.getColor(R.color.divider)).build();
    }
}
