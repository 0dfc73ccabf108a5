/*
 * Shows the user's income summary above a paged list of income records, with two header tabs that
 * switch which list is loaded. The inner Header owns the header views. Its tab handlers restyle
 * the tabs and report "0" or "1" through a callback, which the fragment stores in type before
 * forcing a refresh from page 1. Every presenter load sends two requests: one for the summary
 * amounts shown in the header, and one for the page of rows picked by type, which ends in
 * loadSuccess or loadFail. The shared fields incomeModel, type and pageNo tie these steps
 * together.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.AgentDevelopAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.AgentDevelopModel;
import com.health.model.req.AgentDevelopDetailReq;
import com.health.model.req.WithdrawReq;
import com.health.model.resp.BasePageResp;
import com.health.model.resp.IncomeModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.MultiStateView;
import com.health.widget.UICallBack;
import com.utils.MethodUtils;
import com.utils.ViewClickUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class InComeFragment extends LoadMoreViewFragment<AgentDevelopAdapter, ListContract.IListLoadMorePersenter, AgentDevelopModel>
implements ListContract.IListLoadMoreView<AgentDevelopModel> {
    /**
     * Last summary received; it stays null until the first successful income response and is not
     * cleared by later failures.
     */
    IncomeModel incomeModel;
    /**
     * Agency id of the signed-in user, read once in initView and sent only with the type "1" list
     * request.
     */
    String agentId;
    UserServiceImpl userService = new UserServiceImpl();

    Header header;
    /**
     * Selected tab: "0" for the first and "1" for the second. Any value other than "1" loads the
     * incomedetail list.
     */
    private String type = "0";
    int INPUT_PAY_PWD = 10002;

    public static InComeFragment newInstance() {
        Bundle args = new Bundle();

        InComeFragment fragment = new InComeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView() {
        // Page numbers start at 1; the presenter reads this field through getStartIndex.
        startIndex = 1;
        setTitle("我的收益");
        super.initView();
        // Read once here, so a change to the user's agency after the screen opens is not picked
        // up.
        agentId = WorkApp.getUserMe().getAgencyId();
        // Inflated without a parent because the adapter adds it as a header view below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_income_header,null, false);
        header = new Header(view, new UICallBack() {
            @Override
            public void handleCallBack(Object o) {
                // Stores the tab and resets to page 1 before autoRefresh, so the refresh loads the
                // first page of the newly chosen list.
                type = o.toString();
                pageNo = 1;
                mSwipeRefreshLayout.autoRefresh();
            }
        });
        mAdapter.addHeaderView(view);
        // The empty and error states use agent-specific layouts instead of the defaults.
        mMultiStateView.setViewForState(R.layout.activity_empty_agent, MultiStateView.ViewState.EMPTY, false);
        mMultiStateView.setViewForState(R.layout.activity_error_agent, MultiStateView.ViewState.ERROR, false);
        // Runs once, after the header's first layout pass. It unregisters itself at once, then
        // pushes the state view down by the header's measured height so the empty or error view
        // sits below the header instead of over it. The cast requires the state view's layout
        // params to be FrameLayout params.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMultiStateView.getLayoutParams();
                layoutParams.topMargin = view.getMeasuredHeight();
                mMultiStateView.setLayoutParams(layoutParams);
            }
        });
        mRecyclerView.setBackgroundColor(MethodUtils.getColor(R.color.whiteSix));
    }

    /**
     * Not static, so it reads and writes the fragment's pageNo and incomeModel and calls the
     * fragment's start and getResources.
     */
    class Header {
        WithdrawReq req;
        UICallBack callBack;
        Header(View header, UICallBack callBack) {
            ButterKnife.bind(this, header);
            this.callBack = callBack;
        };
        @BindView(R.id.layout1)
        View layout1;
        @BindView(R.id.layout2)
        View layout2;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.amount)
        public TextView amount;
        @BindView(R.id.amount1)
        public TextView amount1;
        @BindView(R.id.amount2)
        public TextView amount2;

        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.text2)
        public TextView text2;

        @BindView(R.id.btn_submit)
        public Button btn_submit;

        @OnClick(R.id.btn_submit)
        void btn_submit() {
            if (ViewClickUtil.isFastDoubleClick(R.id.btn_submit)) {
                return;
            }
            start(CashFragment.newInstance());
        }
        @OnClick(R.id.layout1)
        void clickLayout1() {
            pageNo=1;
            line2.setVisibility(View.INVISIBLE);
            text2.setTextSize(2,12);
            text1.setTextSize(2,16);
            line1.setVisibility(View.VISIBLE);
            text1.setTextColor(getResources().getColor(R.color.main_green));
            text2.setTextColor(getResources().getColor(R.color.input_text));
            callBack.handleCallBack("0");
        }
        @OnClick(R.id.layout2)
        void clickLayout2() {
            pageNo=1;
            line1.setVisibility(View.INVISIBLE);
            text1.setTextSize(2,12);
            text2.setTextSize(2,16);
            line2.setVisibility(View.VISIBLE);
            text2.setTextColor(getResources().getColor(R.color.main_green));
            text1.setTextColor(getResources().getColor(R.color.input_text));
            callBack.handleCallBack("1");
        }

        void checkState() {
            // income data may not have loaded yet, e.g. after a failed request
            if (incomeModel == null) {
                return;
            }
            // Each amount is shown exactly as the model returns it, after a ￥ prefix, with no
            // number formatting.
            amount.setText("￥"+incomeModel.getWithdrawable());
            amount1.setText("￥"+incomeModel.getCumulative());
            amount2.setText("￥"+incomeModel.getWillGet());
        }
        /**
         * Called after every summary response, success or failure. The amounts change only when a
         * model is present, but the second tab's visibility is always reset from the user's agency
         * flag.
         */
        void refreshHeader() {
            checkState();
            // For users who are not agencies the second tab is set to GONE rather than INVISIBLE,
            // so it also gives up its space in the layout.
            if (WorkApp.getUserMe().isAgency()) {
                layout2.setVisibility(View.VISIBLE);
            } else {
                layout2.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Starts with no data; rows arrive later through loadSuccess.
        return new AgentDevelopAdapter(null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BaseLoadMorePresenter<InComeFragment, AgentDevelopModel>
                (mActivity, this) {
            @Override
            public int getStartIndex() {
                return InComeFragment.this.startIndex;
            }

            @Override
            public void loadData() {

            }


            @Override
            public void loadData(final PageReq pageReq) {
                // The base loadData runs first. Then both requests are sent without waiting on
                // each other, so the header and the list can update in either order.
                super.loadData(pageReq);
                //请求我的收益
                userService.income(getNameTag(),new BaseHttpCallback<IncomeModel>() {
                    @Override
                    public void onSuccess(IncomeModel entity) {
                        super.onSuccess(entity);
                        // Each callback returns early once the activity is gone, so no view is
                        // touched after that point.
                        if (!activityIsSurvive()) return;
                        incomeModel = entity;
                        header.refreshHeader();
                    }
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (!activityIsSurvive()) return;
                        // Refreshes with the last stored model, so any previous amounts stay on
                        // screen.
                        header.refreshHeader();
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        if (!activityIsSurvive()) return;
                        header.refreshHeader();
                    }
                });

                // Exact string match: "1" means the second tab, and everything else falls to the
                // incomedetail branch.
                if (type.equals("1")) {
                    AgentDevelopDetailReq agentDevelopDetailReq = new AgentDevelopDetailReq();
                    agentDevelopDetailReq.setPageNo(pageReq.getPageNo());
                    agentDevelopDetailReq.setPageSize(pageReq.getPageSize());
                    // Only this branch sends the agency id and the fixed type "income".
                    agentDevelopDetailReq.setAgencyId(agentId);
                    agentDevelopDetailReq.setType("income");
                    userService.cashDetail(InComeFragment.this.getNameTag(), agentDevelopDetailReq, new BaseHttpCallback<BasePageResp<AgentDevelopModel>>() {

                        @Override
                        public void onSuccess(BasePageResp<AgentDevelopModel> result) {
                            super.onSuccess(result);
                            if (!activityIsSurvive()) return;
                            // A null response, null rows or zero rows all go to loadFail(false,
                            // null). The error paths instead pass true with a message.
                            if (result != null && result.getRows() != null && result.getRows().size() > 0) {

                                // Passes the original page request, the rows and the server's
                                // total count.
                                loadSuccess(pageReq, result.getRows(), result.getCount());
                            } else {
                                //加载失败
                                loadFail(false, null);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (activityIsSurvive()) {
                                //加载失败
                                String msg = getStr(R.string.timeout);
                                // Network errors show the generic timeout text; onHttpFail below
                                // passes the server's info instead.
                                loadFail(true, msg);
                            }
                        }

                        @Override
                        public void onHttpFail(int code, String data, String info) {
                            super.onHttpFail(code, data, info);
                            if (activityIsSurvive()) {
                                loadFail(true, info);
                            }
                        }
                    });
                } else {
                    // The type "0" request carries only paging values; no agency id is set.
                    AgentDevelopDetailReq agentDevelopDetailReq = new AgentDevelopDetailReq();
                    agentDevelopDetailReq.setPageNo(pageReq.getPageNo());
                    agentDevelopDetailReq.setPageSize(pageReq.getPageSize());
                    userService.incomedetail(InComeFragment.this.getNameTag(), agentDevelopDetailReq, new BaseHttpCallback<BasePageResp<AgentDevelopModel>>() {

                        @Override
                        public void onSuccess(BasePageResp<AgentDevelopModel> result) {
                            super.onSuccess(result);
                            if (!activityIsSurvive()) return;
                            // Same empty-result handling as the agency branch above.
                            if (result != null && result.getRows() != null && result.getRows().size() > 0) {

                                loadSuccess(pageReq, result.getRows(), result.getCount());
                            } else {
                                //加载失败
                                loadFail(false, null);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (activityIsSurvive()) {
                                //加载失败
                                String msg = getStr(R.string.timeout);
                                loadFail(true, msg);
                            }
                        }

                        @Override
                        public void onHttpFail(int code, String data, String info) {
                            super.onHttpFail(code, data, info);
                            if (activityIsSurvive()) {
                                loadFail(true, info);
                            }
                        }
                    });
                }

            }
        };
    }

    @Override
    protected void initToolbar(View rootView) {
        super.initToolbar(rootView);
        // Adds the back action after the base toolbar setup has run.
        setBack();
    }



    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Every position uses the dp_0 dimension and a transparent color; the position tests pick
        // the same values on both sides.
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .marginResId(R.dimen.item_margin_right_left)
                .sizeProvider((int position, RecyclerView parent) -> {
                    return (int) (position != 0 ? MethodUtils.getDimension(R.dimen.dp_0) : MethodUtils.getDimension(R.dimen.dp_0));
                })
                .colorProvider((int position, RecyclerView parent) -> {
                    if (position != 0)
                        return MethodUtils.getColor(R.color.transparent);
                    else return MethodUtils.getColor(R.color.transparent);
                })
                .build();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_agent_detail_develop;
    }
}
