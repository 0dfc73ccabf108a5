/*
 * Shows the promotion list as a paged load-more list and opens an item when it is tapped. The
 * presenter turns each PageReq into a StudyListReq with page number and size, calls promotionList,
 * and passes the rows to loadSuccess or a message to loadFail. A tap opens PromotionDetailFragment
 * when the item has no path, and otherwise opens the path in WebFlowActivity through
 * BaseWebFragment.
 */
package com.health.view.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.activity.WebFlowActivity;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.model.req.study.StudyListReq;
import com.health.model.resp.BasePageResp;
import com.health.model.resp.study.PromotionModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.StringUtils;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 活动列表页面
 */
public class PromotionFragment extends LoadMoreViewFragment<PromotionAdapter, BaseLoadMorePresenter<PromotionFragment, PromotionModel>, PromotionModel> implements ListContract.IListRefreshView<PromotionModel>{

    /**
     * Refresh container from the layout; initView only changes its background to whiteSix.
     */
    @BindView(R.id.cl_refresh)
    View cl_refresh;

    UserServiceImpl userService = new UserServiceImpl();

    public static PromotionFragment newInstance() {
        Bundle args = new Bundle();
        PromotionFragment fragment = new PromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Here the base setup runs before the title is set, the reverse of WithdrawFragment, which
        // must set startIndex before its base setup.
        super.initView();
        setTitle(R.string.study_promotion);
        cl_refresh.setBackgroundColor(MethodUtils.getColor(R.color.whiteSix));
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Rows use views_promotion_item; the data starts empty and is filled through loadSuccess.
        return new PromotionAdapter(R.layout.views_promotion_item,null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BaseLoadMorePresenter<PromotionFragment, PromotionModel>(mActivity, this) {
            @Override
            public int getStartIndex() {
                // Read at call time; unlike in WithdrawFragment, startIndex keeps the base class
                // value here.
                return PromotionFragment.this.startIndex;
            }

            @Override
            public void loadData(PageReq pageReq) {
                super.loadData(pageReq);
                // The request carries only the page number and size, with no filter.
                loadlist(pageReq);
            }

            private void loadlist(PageReq pageReq){
                StudyListReq studyListReq = new StudyListReq();
                studyListReq.setPageNo(pageReq.getPageNo());
                studyListReq.setPageSize(pageReq.getPageSize());
                userService.promotionList(PromotionFragment.this.nameTag, studyListReq, new BaseHttpCallback<BasePageResp<PromotionModel>>() {
                    @Override
                    public void onSuccess(BasePageResp<PromotionModel> promotionModelBasePageResp) {
                        super.onSuccess(promotionModelBasePageResp);
                        List<PromotionModel> list = promotionModelBasePageResp.getRows();
                        // Only the rows are passed on, without the request or a total count,
                        // unlike WithdrawFragment.
                        loadSuccess(list);
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        // The info string of the failed response is shown as the message.
                        loadFail(true,info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors show the timeout string as the message.
                        loadFail(true,MethodUtils.getString(R.string.timeout));
                    }
                });
            }

        };
    }

    @Override
    public void onItemClick(PromotionAdapter adapter, View view, int position, PromotionModel data) {
        super.onItemChildClick(adapter, view, position, data);
        if(data == null) return ;
        // An empty or null path opens the native detail page. Otherwise the path goes under key
        // "data" to the web page host.
        if(StringUtils.isEmptyOrNull(data.getPath())){
            start(PromotionDetailFragment.newInstance(data));
        }else{
            //跳转H5页面
            Bundle bd = new Bundle();
            bd.putString("data",data.getPath());
            WebFlowActivity.startActivity("BaseWebFragment", mActivity,bd);
        }
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    /**
     * Rows are separated by a dp_1 gap drawn in transparent color, so it works as spacing rather
     * than a visible line.
     */
    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .sizeProvider((int position, RecyclerView parent) -> (int) MethodUtils.getDimension(R.dimen.dp_1))
                .colorProvider((int position, RecyclerView parent) -> MethodUtils.getColor(R.color.transparent)).build();
    }
}
