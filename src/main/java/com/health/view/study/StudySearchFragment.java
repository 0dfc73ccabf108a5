/*
 * Search screen for study content, with a panel of past searches, hot keywords and topic columns
 * that is hidden once a search runs, and a paged result list below it. Search history is a list
 * stored under the "searchlist" key through WorkApp.getShare(), newest first. Hot keywords and
 * topic columns come from one studyHot request. Keyword labels are laid out in rows that wrap at
 * the screen width, and tapping one fills the search box and searches again. A search saves the
 * key, sets currentKey and restarts paging; page 0 fetches matching topic columns and then
 * articles, later pages fetch articles only, all filtered by currentKey.
 */
package com.health.view.study;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.activity.ToFragmentFullScreenActivity;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.model.resp.study.StudyModel;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.study.StudyListReq;
import com.health.model.resp.BasePageResp;
import com.health.model.resp.study.StudyColumeModel;
import com.health.model.resp.study.StudyHotModel;
import com.health.model.resp.study.StudyListModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.CookieUtils;
import com.utils.KeyboardUtils;
import com.utils.MethodUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索
 */
public class StudySearchFragment extends LoadMoreViewFragment<StudyAdapter, BaseLoadMorePresenter<StudySearchFragment, StudyModel>, StudyModel> implements ListContract.IListRefreshView<StudyModel> {


    /**
     * Tag set on every keyword label built by initItemView.
     */
    public static String SELECT = "select";
    public static String SELECTED = "selected";

    /**
     * Container that refreshHistory rebuilds with the history labels.
     */
    @BindView(R.id.layout_history)
    LinearLayout layout_history;
    /**
     * Container for the hot keyword labels filled by getHotData.
     */
    @BindView(R.id.layout_hot)
    LinearLayout layout_hot;
    /**
     * Query sent with every page request. It starts empty and changes only in gosearch, so
     * load-more pages keep the last searched key even after the box is edited.
     */
    private String currentKey = "";
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.layout_searchcontent)
    ScrollView layout_searchcontent;
    @BindView(R.id.text_hottitle)
    TextView text_hottitle;
    @BindView(R.id.text_topic)
    TextView text_topic;
    @BindView(R.id.layout_topic)
    LinearLayout layout_topic;
    /**
     * Header of the history section, hidden while the stored history is empty.
     */
    @BindView(R.id.history_top)
    View history_top;
    /**
     * Set in initView; initItemView and initTopic inflate with it, so they need initView to have
     * run first.
     */
    private LayoutInflater inflater;
    private StudyAdapter studyAdapter;


    UserServiceImpl userService = new UserServiceImpl();

    public static StudySearchFragment newInstance() {

        return new StudySearchFragment();
    }

    /**
     * Result rows use the view_study_item layout and start with no data.
     */
    @Override
    protected BaseQuickAdapter initAdapter() {
        StudyAdapter studyAdapter = new StudyAdapter(R.layout.view_study_item, null, 0);
        return studyAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        inflater = LayoutInflater.from(mActivity);
        // Any editor action from the keyboard runs a search, except the key-up half of a hardware
        // key press. Returning false lets the default handling of that action run as well.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                gosearch();
                return false;
            }
        });
        // History is read from local storage and shows at once, while hot data arrives later in a
        // network callback.
        refreshHistory();
        getHotData();
    }

    /**
     * Re-reads the stored history and rebuilds its labels; history_top is shown only when at least
     * one entry exists.
     */
    private void refreshHistory() {
        List<String> mDatas = getSearchData();
        if (mDatas.size() == 0) {
            history_top.setVisibility(View.GONE);
        } else {
            history_top.setVisibility(View.VISIBLE);
        }
        initItemView(layout_history, mDatas);
    }

    @OnClick(R.id.layout_back)
    public void goBack() {
        backFragment(et_search);
    }

    /**
     * Overwrites the stored history with an empty list, then redraws, which hides history_top.
     */
    @OnClick(R.id.layout_del)
    public void layout_del() {
        clearSearch();
        refreshHistory();
    }

    /**
     * Reached from the search button, the keyboard action and any keyword label. An empty key is
     * not saved to history but still runs a search with an empty currentKey.
     */
    @OnClick(R.id.gosearch)
    public void gosearch() {

        String key = et_search.getText().toString();
        if (key.length() > 0) {
            addSearchData(key);
            refreshHistory();
        }
        // Paging restarts from the first page; the presenter's getStartIndex reads this value.
        startIndex = 0;
        currentKey = key;
        KeyboardUtils.hideKeyboard(mActivity, et_search);
        // Hides the history and hot panel so the result list is visible.
        layout_searchcontent.setVisibility(View.GONE);
        onRefresh();

    }


    /**
     * 创建搜索词标签，按屏幕宽度换行
     */
    private void initItemView(LinearLayout containView, List<String> mDatas) {
        // Replaces all children of containView with one views_searchselect root whose contentview
        // holds the rows of labels.
        containView.removeAllViews();
        View viewRoot = inflater.inflate(R.layout.views_searchselect, null);
        containView.addView(viewRoot);
        LinearLayout contentview = viewRoot.findViewById(R.id.contentview);
        // Running width of the labels in the current row, compared with the full display width in
        // pixels rather than the container's width.
        int lineWith = 0;
        int totalwith;
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        totalwith = displayMetrics.widthPixels;
        LinearLayout hor_layout = null;
        for (int i = 0; i < mDatas.size(); i++) {
            // Line breaks are removed from the label text, and a click searches for that stripped
            // text.
            String s1 = mDatas.get(i).replaceAll("\n", "");
            // The first row is created only when there is at least one item, so an empty list
            // leaves just the empty root.
            if (i == 0) {
                View horView = inflater.inflate(R.layout.views_searchselect_hor, null);
                contentview.addView(horView);
                hor_layout = horView.findViewById(R.id.layout_hor);
            }
            View itemView = inflater.inflate(R.layout.views_searchselect_item, null);
            TextView tv_item = itemView.findViewById(R.id.item);
            tv_item.setText(s1);
            tv_item.setTag(SELECT);
            // The label is measured before it is attached, which gives its natural width.
            int viewLength = getViewWidth(itemView);
            tv_item.setOnClickListener((v) -> {
                et_search.setText(s1);
                gosearch();
            });
            lineWith = lineWith + viewLength;
            // Example with a 1080 px display and labels 400, 500 and 300 px wide: 400 and then 900
            // fit the first row, 1200 exceeds 1080, so a new row starts and lineWith resets to
            // 300.
            if (lineWith > totalwith) {
                View horView = inflater.inflate(R.layout.views_searchselect_hor, null);
                contentview.addView(horView);
                hor_layout = horView.findViewById(R.id.layout_hor);
                lineWith = viewLength;
            }
            hor_layout.addView(itemView);

        }


    }

    /**
     * 获取控件的宽度
     */
    protected int getViewWidth(View view) {
        // With both dimensions UNSPECIFIED, the view takes whatever size its content asks for, and
        // the measured width is read right after.
        int w2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w2, h2);
        return view.getMeasuredWidth();
    }


    /**
     * Returns the stored list when it has entries, otherwise a new empty list, so callers never
     * get null.
     */
    private LinkedList<String> getSearchData() {
        LinkedList<String> data = new LinkedList<>();
        LinkedList data2 = WorkApp.getShare().getDao("searchlist", LinkedList.class);
        if (data2 != null && data2.size() > 0) {
            return data2;
        } else {
            return data;
        }
    }

    /**
     * 保存搜索记录
     */
    private void addSearchData(String key) {
        // Moves a repeated key to the front instead of adding it twice: stored [a, b] plus key b
        // becomes [b, a], and a new key c then gives [c, b, a].
        LinkedList data = WorkApp.getShare().getDao("searchlist", LinkedList.class);
        if (data == null) {
            data = new LinkedList();
        }
        if (data.contains(key)) {
            data.remove(key);
        }
        data.add(0, key);
        WorkApp.getShare().saveDao("searchlist", data);
    }

    /**
     * 清除搜索记录
     */
    private void clearSearch() {
        // An empty list is saved instead of removing the key; getSearchData treats an empty list
        // the same as no data.
        LinkedList data = new LinkedList();
        WorkApp.getShare().saveDao("searchlist", data);
    }

    /**
     * 获取热点数据
     */
    private void getHotData() {
        // One response fills both the hot keyword labels and the topic grid.
        userService.studyHot(nameTag, new BaseHttpCallback<StudyHotModel>() {
            @Override
            public void onSuccess(StudyHotModel dataModel) {
                super.onSuccess(dataModel);
                List<String> mDatas = new ArrayList<>();
                // Copies the keys array into a list for initItemView.
                for (int i = 0; i < dataModel.getKeys().length; i++) {
                    mDatas.add(dataModel.getKeys()[i]);
                }
                // The hot and topic titles are only made visible here, each when its data is
                // non-empty.
                if (mDatas.size() > 0) {
                    text_hottitle.setVisibility(View.VISIBLE);
                }
                initItemView(layout_hot, mDatas);
                if (dataModel.getColumes().size() > 0) {
                    text_topic.setVisibility(View.VISIBLE);
                }
                initTopic(dataModel);
            }
        });
    }

    /**
     * Lays the topic columns out two per row from views_studytopic_hor. Even indexes inflate a new
     * row and fill its left slot; odd indexes fill the right slot of the row just made. With three
     * columns, the second row has only its left slot filled.
     */
    private void initTopic(StudyHotModel dataModel) {
        layout_topic.removeAllViews();
        LinearLayout hor_layout = null;
        ImageView imageView = null;
        TextView title = null;
        TextView content = null;
        View parent = null;
        for (int i = 0; i < dataModel.getColumes().size(); i++) {
            StudyColumeModel model = (StudyColumeModel) dataModel.getColumes().get(i);
            if (i % 2 == 0) {
                View horView = inflater.inflate(R.layout.views_studytopic_hor, null);
                layout_topic.addView(horView);
                hor_layout = horView.findViewById(R.id.layout_hor);
                imageView = hor_layout.findViewById(R.id.topic1image);
                title = hor_layout.findViewById(R.id.top1title);
                content = hor_layout.findViewById(R.id.top1content);
                parent = hor_layout.findViewById(R.id.topic1);
            } else {
                imageView = hor_layout.findViewById(R.id.topic2image);
                title = hor_layout.findViewById(R.id.topic2title);
                content = hor_layout.findViewById(R.id.topic2content);
                parent = hor_layout.findViewById(R.id.topic2);
            }
            // The current cookie for the image's host is sent as a header with the image request.
            // The same icon serves as placeholder and error image.
            Glide.with(mActivity)
                    .load(new GlideUrl(model.getBg(), new LazyHeaders.Builder()
                            .addHeader("Cookie", new CookieUtils().getCookie(model.getBg()))
                            .build()
                    ))
                    .apply(new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon))
                    .into(imageView);
            title.setText(model.getName());
            // Article count and like count, each followed by its label string, separated by two
            // spaces.
            content.setText(model.getArticleCount() + MethodUtils.getString(R.string.study_content) + "  " + model.getLikeCount() + MethodUtils.getString(R.string.dianzan));
            // The column is passed under the "data" key, which StudyTopicFragment reads its model
            // from, and that fragment is opened by name in a full-screen activity.
            parent.setOnClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", model);
                ToFragmentFullScreenActivity.startActivity("StudyTopicFragment", mActivity, bundle);
            });
        }
    }


    @Override
    protected void initPresenter() {
        // Anonymous presenter that pages through search results for currentKey.
        mPresenter = new BaseLoadMorePresenter(mActivity, StudySearchFragment.this) {
            @Override
            public int getStartIndex() {
                return startIndex;
            }

            @Override
            public void loadData(PageReq pageReq) {
                super.loadData(pageReq);

                // Page 0 first asks for topic columns that match the key, so the column block can
                // lead the list; later pages go straight to the article list.
                if (pageReq.getPageNo() == 0) {
                    loadColumn(pageReq);
                } else {
                    loadlist(pageReq, null);
                }

            }

            // Whatever the outcome, loadlist runs next. It gets a column bundle when matches were
            // found and null otherwise, so a failed column request still shows articles.
            private void loadColumn(PageReq pageReq) {
                StudyListReq req = new StudyListReq();
                req.setKey(currentKey);
                userService.studyColumnList(getNameTag(), req, new BaseHttpCallback<BasePageResp<StudyColumeModel>>() {
                    @Override
                    public void onSuccess(BasePageResp<StudyColumeModel> dataModel) {
                        super.onSuccess(dataModel);
                        if (dataModel.getList().size() == 0) {
                            loadlist(pageReq, null);
                        } else {
                            // The matching columns are wrapped in one StudyModel of type
                            // "abouttopic" with its title shown, which becomes the first row.
                            StudyModel model = new StudyModel();
                            model.setType("abouttopic");
                            model.setShowTitle(true);
                            model.setStudyColumeModelList(dataModel.getList());
                            loadlist(pageReq, model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadlist(pageReq, null);
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        loadlist(pageReq, null);
                    }
                });
            }

            private void loadlist(PageReq pageReq, StudyModel studymodel) {
                StudyListReq req = new StudyListReq();
                req.setPageNo(pageReq.getPageNo());
                req.setPageSize(pageReq.getPageSize());
                req.setKey(currentKey);
                // The article search always sends column id "-1", while StudyTopicFragment sends
                // the real id of its column.
                req.setColumnId("-1");
                userService.studyList(getNameTag(), req, new BaseHttpCallback<StudyListModel>() {
                    @Override
                    public void onSuccess(StudyListModel dataModel) {
                        super.onSuccess(dataModel);
                        // On the first page, the first article is flagged to show its title.
                        if (pageReq.getPageNo() == 0 && dataModel.getRows().size() > 0) {
                            ((StudyModel) dataModel.getRows().get(0)).setShowTitle(true);
                        }
                        // The column bundle, if any, goes before the articles, so page 0 can hold
                        // one more item than the page size.
                        List<StudyModel> mdata = new ArrayList<>();
                        if (studymodel != null) {
                            mdata.add(studymodel);
                        }
                        mdata.addAll(dataModel.getRows());
                        loadSuccess(mdata);
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        super.onHttpFail(code, data, info);
                        // Both failure paths report through loadFail(true, ...): an HTTP failure
                        // passes the server's info text, any other error passes the timeout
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

            // The no-argument load is left empty; all loading goes through loadData(PageReq).
            @Override
            public void loadData() {

            }

        };
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_studysearch;
    }


}
