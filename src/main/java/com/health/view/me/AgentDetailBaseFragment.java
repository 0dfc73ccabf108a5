/*
 * A pull-to-refresh list of AgentIncomeModel rows. RefreshFragment uses the adapter, the divider
 * and the presenter built here. The presenter's loadData asks UserServiceImpl.agency for the
 * agency summary, passes its list15Day to loadSuccess, and otherwise reports through loadFail.
 * Each callback first checks that the activity still exists, so a reply that arrives after leaving
 * the screen changes nothing.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.AgentIncomeAdapter;
import com.health.base.contact.ListContract;
import com.health.base.presenter.BaseRefreshPresenter;
import com.health.base.recycler.RefreshFragment;
import com.health.manage.R;
import com.health.model.AgentIncomeModel;
import com.health.model.resp.AgentMainResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * The agent's base income, one row a day, from the agency summary (AgentDetailFragment's base
 * card opens it).
 */
public class AgentDetailBaseFragment extends RefreshFragment<AgentIncomeAdapter, BaseRefreshPresenter<AgentDetailBaseFragment, AgentIncomeModel>, AgentIncomeModel> implements ListContract.IListRefreshView<AgentIncomeModel> {
    /**
     * One service instance per fragment, used by every loadData call.
     */
    UserServiceImpl userService = new UserServiceImpl();

    /**
     * Takes no arguments; the bundle is empty.
     */
    public static AgentDetailBaseFragment newInstance() {
        Bundle args = new Bundle();
        AgentDetailBaseFragment fragment = new AgentDetailBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.agent_base_income);
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with no data; rows arrive through loadSuccess.
        return new AgentIncomeAdapter(null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BaseRefreshPresenter<AgentDetailBaseFragment, AgentIncomeModel>(mActivity, this) {
            @Override
            public void loadData() {
                // getNameTag is passed along with the request as its tag.
                userService.agency(getNameTag(), new BaseHttpCallback<AgentMainResp>() {
                    @Override
                    public void onSuccess(AgentMainResp resp) {
                        super.onSuccess(resp);
                        // Drops the reply if the activity is gone, before any view is touched.
                        if (!activityIsSurvive()) {
                            return;
                        }
                        // A null response, a null list and an empty list all go to loadFail with
                        // false and no message, unlike the two failure paths, which pass true and
                        // a message.
                        if (resp == null || resp.getList15Day() == null || resp.getList15Day().isEmpty()) {
                            loadFail(false, null);
                        } else {
                            loadSuccess(resp.getList15Day());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (activityIsSurvive()) {
                            // Any thrown error shows the timeout string, whatever the exception
                            // was.
                            loadFail(true, getStr(R.string.timeout));
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        if (activityIsSurvive()) {
                            // A failure reply shows the server's info text.
                            loadFail(true, info);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Every row gets the same divider size and colour, read from resources.
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeProvider((int position, RecyclerView parent) -> (int) MethodUtils.getDimension(R.dimen.divider_normal))
                .colorProvider((int position, RecyclerView parent) -> MethodUtils.getColor(R.color.divider)).build();
    }
}
