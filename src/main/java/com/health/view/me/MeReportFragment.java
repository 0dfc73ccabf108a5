/*
 * Shows the user's report records as a paged load-more list and opens a report's detail fragment
 * when a row is tapped. The base LoadMoreViewFragment drives the list through the adapter from
 * initAdapter and the presenter from initPresenter. The presenter's loadData(PageReq) fetches one
 * page from UserServiceImpl.reportList and passes the rows to loadSuccess, or a message to
 * loadFail. getReportData takes another path: it fetches a report's detail and opens it in a
 * WebFlowActivity, with the JSON URL-encoded into the page address.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.activity.WebFlowActivity;
import com.health.adapter.ReportAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.health.model.req.study.StudyDetailReq;
import com.health.model.resp.BasePageResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 报告记录
 */
public class MeReportFragment extends LoadMoreViewFragment<ReportAdapter
        , BaseLoadMorePresenter<MeReportFragment, MyReportModel>
        , MyReportModel> implements ListContract.IListRefreshView<MyReportModel> {

    /**
     * A single service instance is shared by the paged list requests and the detail request.
     */
    private UserServiceImpl userService = new UserServiceImpl();

    /**
     * An empty arguments bundle is still attached, so getArguments returns a non-null Bundle.
     */
    public static MeReportFragment newInstance() {
        Bundle bundle = new Bundle();
        MeReportFragment fragment = new MeReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.me_report);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter starts with no data (a null list); rows arrive only through the presenter's
        // loadSuccess.
        return new ReportAdapter(null);
    }

    @Override
    protected void initPresenter() {
        // Anonymous presenter. getStartIndex returns the fragment's own startIndex field, and only
        // the paged loadData overload issues a request.
        mPresenter = new BaseLoadMorePresenter(mActivity, this) {
            @Override
            public int getStartIndex() {
                return MeReportFragment.this.startIndex;
            }

            @Override
            public void loadData(PageReq pageReq) {
                // super runs first, then the request is sent; the results arrive asynchronously in
                // the callback below.
                super.loadData(pageReq);
                loadlist(pageReq);
            }

            // The no-argument loadData is deliberately left empty, so no request is made through
            // it.
            @Override
            public void loadData() {

            }

            private void loadlist(PageReq pageReq){
                // nameTag is sent with every request. On success, the page's rows go straight to
                // loadSuccess; both failure paths call loadFail with true and a message.
                userService.reportList(MeReportFragment.this.nameTag,pageReq,new BaseHttpCallback<BasePageResp<MyReportModel>>(){
                    @Override
                    public void onSuccess(BasePageResp<MyReportModel> myReportModelBasePageResp) {
                        super.onSuccess(myReportModelBasePageResp);
                        List<MyReportModel> list = myReportModelBasePageResp.getRows();
                        loadSuccess(list);
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        loadFail(true,info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any thrown error, not only a timeout, is reported with the timeout text.
                        String timeoutText = MethodUtils.getString(R.string.timeout);
                        loadFail(true,timeoutText);
                    }
                });
            }
        };
    }

    @Override
    public void onItemClick(ReportAdapter adapter, View view, int position, MyReportModel item) {
        super.onItemChildClick(adapter, view, position, item);
        // A null item ends the click without navigating; otherwise the detail fragment is opened
        // with the item's id.
        if(item == null){return;}
        start(MeReportDetailFragment.newInstance(item.getId()));
    }

    /**
     * Shows a progress dialog and requests the report detail. Each of the three callback outcomes
     * stops the dialog before doing anything else.
     */
    private void getReportData(String id){
        StudyDetailReq req = new StudyDetailReq();
        req.setId(id);
        PDialogUtil.startProgress(mActivity);
        userService.reportDetail(nameTag, req, new BaseHttpCallback<Object>() {
            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
                PDialogUtil.stopProgress();
                Bundle bundle = new Bundle();
                // data stays empty if the response text is not a JSON object or encoding fails, so
                // the page then opens with an empty param.
                String data = "";
                try {
                    // Parsing and re-serialising requires a JSON object before URL-encoding; for
                    // example, {"a":1} becomes %7B%22a%22%3A1%7D.
                    String sjson =  new JSONObject(s.toString()).toString();
                    data = URLEncoder.encode(sjson,"UTF-8");
                }catch (Exception e){}
                bundle.putString("data", "/wellbing/index.html#/testing-result?param=" + data);
                WebFlowActivity.startActivity("", mActivity, bundle);
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                showToast(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PDialogUtil.stopProgress();
                showToast(MethodUtils.getString(R.string.timeout));
            }
        });
    }

    @Override
    protected void initToolbar(View container) {
        super.initToolbar(container);
        setBack();
    }

    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Every row gets a transparent divider sized by the dp_16 dimension, so the divider shows
        // only as spacing between rows.
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeProvider((position, parent) -> (int) MethodUtils.getDimension(R.dimen.dp_16))
                .colorProvider((position, parent) -> MethodUtils.getColor(R.color.transparent))
                .build();
    }
}
