/*
 * Shows one study topic column: a header with the column's background image, name, article count
 * and like count, and a paged list of that column's articles. The column arrives as a serialized
 * StudyColumeModel under the "data" key. initView reads it into currentModel and draws the header.
 * Every page request then sends currentModel's id, so currentModel must be set before the first
 * load.
 */
package com.health.view.study;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.model.resp.study.StudyModel;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.model.req.study.StudyListReq;
import com.health.model.resp.study.StudyColumeModel;
import com.health.model.resp.study.StudyListModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.CookieUtils;
import com.utils.MethodUtils;

import java.util.List;

public class StudyTopicFragment extends LoadMoreViewFragment<StudyAdapter, BaseLoadMorePresenter<StudyTopicFragment, StudyModel>, StudyModel> implements ListContract.IListRefreshView<StudyModel> {

    @BindView(R.id.topbg)
    ImageView topbg;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.topcontent)
    TextView topcontent;


    UserServiceImpl userService = new UserServiceImpl();
    /**
     * Set in initView from the "data" entry; read by refreshView and by each page request.
     */
    StudyColumeModel currentModel;

    /**
     * Stores the column in the arguments under "data", the key initView reads back.
     */
    public static StudyTopicFragment newInstance(StudyColumeModel model) {

        StudyTopicFragment fragment = new StudyTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast relies on the "data" entry being a StudyColumeModel, as both newInstance and
        // the search screen's topic tiles put it.
        currentModel = (StudyColumeModel) mBundle.getSerializable("data");
        refreshView();

    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        StudyAdapter studyAdapter = new StudyAdapter(R.layout.view_study_item, null, 0);
        return studyAdapter;
    }

    private void refreshView() {
        // The background is loaded with the cookie for its URL in a Cookie header, and
        // default_icon shows while loading and on failure.
        Glide.with(mActivity)
                .load(new GlideUrl(currentModel.getBg(), new LazyHeaders.Builder()
                        .addHeader("Cookie", new CookieUtils().getCookie(currentModel.getBg()))
                        .build()
                ))
                .apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon))
                .into(topbg);
        top_title.setText(currentModel.getName());
        // Same count text as the topic tiles on the search screen: article count, label, two
        // spaces, like count, label.
        topcontent.setText(currentModel.getArticleCount() + MethodUtils.getString(R.string.study_content) + "  " + currentModel.getLikeCount() + MethodUtils.getString(R.string.dianzan));
    }

    @OnClick(R.id.goback)
    public void goback() {
        backFragment(topbg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BaseLoadMorePresenter(mActivity, StudyTopicFragment.this) {
            @Override
            public int getStartIndex() {
                return startIndex;
            }

            @Override
            public void loadData(PageReq pageReq) {
                super.loadData(pageReq);
                // Unlike the search list, no key is set; the request is filtered by the column id
                // only.
                StudyListReq req = new StudyListReq();
                req.setPageNo(pageReq.getPageNo());
                req.setPageSize(pageReq.getPageSize());
                req.setColumnId(currentModel.getId());
                userService.studyList(getNameTag(), req, new BaseHttpCallback<StudyListModel>() {
                    @Override
                    public void onSuccess(StudyListModel dataModel) {
                        super.onSuccess(dataModel);
                        // Rows are handed on as received, with no title flag or leading item
                        // added.
                        List<StudyModel> mdata = dataModel.getRows();
                        loadSuccess(mdata);
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        // HTTP failures show the server's info text; other errors show the timeout
                        // string.
                        loadFail(true, info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errString = MethodUtils.getString(R.string.timeout);
                        loadFail(true, errString);
                    }
                });
            }

            // Left empty; loading goes through loadData(PageReq).
            @Override
            public void loadData() {

            }

        };
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_studytopic;
    }


}
