/*
 * Loads pages of study items for the list screen and feeds them to the shared load-more base
 * class. loadData picks one of three endpoints from the view's current study type: liked items,
 * history, or the general list, which is filtered by column id when a type is present. All three
 * success callbacks go through loadSuccessData, which updates paging state, merges rows into
 * mData, may attach a random topic banner on the first page, and tells the view whether more pages
 * can load. HTTP failures pass the server text to mView.loadFail, and other errors pass the
 * timeout string.
 */
package com.health.view.study;

import android.app.Activity;

import com.health.base.model.PageReq;
import com.health.base.model.resp.me.AllBannerResp;
import com.health.base.model.resp.study.StudyModel;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.study.StudyListReq;
import com.health.model.resp.study.StudyListModel;
import com.health.model.resp.study.StudyTypeModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;

import java.util.List;
import java.util.Random;

public class StudyPresenter extends BaseLoadMorePresenter<StudyContract.IView, StudyModel> implements StudyContract.IPrenster {
    /**
     * One service instance is reused for every request this presenter makes.
     */
    private UserServiceImpl userService = new UserServiceImpl();

    public StudyPresenter(Activity activity, StudyContract.IView view) {
        super(activity, view);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void loadData(final PageReq pageReq) {
        super.loadData(pageReq);
        StudyListReq req = new StudyListReq();
        req.setPageNo(pageReq.getPageNo());
        req.setPageSize(pageReq.getPageSize());
        req.setTimeStamp(System.currentTimeMillis());
        StudyTypeModel studyTypeModel = mView.getStudyType();
        // The liked flag is checked before history, so a type with both flags set loads liked
        // items. Both branches return early and skip the column filter.
        if (studyTypeModel != null && studyTypeModel.isZan()) {
            userService.studylikeList(getNameTag(), req, new BaseHttpCallback<StudyListModel>() {
                @Override
                public void onSuccess(StudyListModel o) {
                    super.onSuccess(o);
                    loadSuccessData(pageReq, o.getRows(), o.getCount());
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    mView.loadFail(true, info);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.loadFail(true, MethodUtils.getString(R.string.timeout));
                }
            });
            return;
        } else if (studyTypeModel != null && studyTypeModel.isHistory()) {
            userService.studyHistoryList(getNameTag(), req, new BaseHttpCallback<StudyListModel>() {
                @Override
                public void onSuccess(StudyListModel o) {
                    super.onSuccess(o);
                    loadSuccessData(pageReq, o.getRows(), o.getCount());
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    mView.loadFail(true, info);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.loadFail(true, MethodUtils.getString(R.string.timeout));
                }
            });
            return;
        }
        // Without a study type no column id is set, and the request goes out unfiltered.
        if (studyTypeModel != null) {
            req.setColumnId(studyTypeModel.getId());
        }
        System.out.println("study/columnId===" + req.getColumnId());
        userService.studyList(getNameTag(), req, new BaseHttpCallback<StudyListModel>() {
            @Override
            public void onSuccess(StudyListModel o) {
                super.onSuccess(o);
                loadSuccessData(pageReq, o.getRows(), o.getCount());
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                mView.loadFail(true, info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.loadFail(true, MethodUtils.getString(R.string.timeout));
            }
        });
    }

    @Override
    public boolean hasLoadMore() {
        // pageNo and totalPage are both written by loadSuccessData. After page 2 of 3 this returns
        // true, and after page 3 it returns false.
        return pageNo < totalPage;
    }

    private void loadSuccessData(PageReq pageReq, List<StudyModel> appDatas, int count) {
        // Returns without touching the view or data when canUsePresenter() is false.
        if (!canUsePresenter()) return;
        try {
            pageNo = pageReq.getPageNo();
            if (appDatas != null && appDatas.size() > 0) {
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) mData.clear();
                // Uses the presenter's pageSize field rather than the size in pageReq.
                totalPage = MethodUtils.getTotalPage(pageSize, count);
                getView().setTotalNum(count, totalPage);
                mData.addAll(appDatas);
                StudyTypeModel studyTypeModel = mView.getStudyType();
                // A banner is attached only on page 1, only when a study type is set and more than
                // six items are loaded, and then to the item at index 1. The pick from the
                // app-wide WorkApp.topicBanner list is random on each load.
                if (pageNo == 1 && studyTypeModel != null) {
                    List<AllBannerResp.BannerModel> list = WorkApp.topicBanner;
                    if (list != null && list.size() > 0 && mData.size() > 6) {
                        Random random = new Random();
                        AllBannerResp.BannerModel resp = list.get(random.nextInt(list.size()));
                        mData.get(1).setBannerModel(resp);
                    }
                }
                // showContent receives the whole accumulated list, not just the new page.
                if (mData.size() > 0) {
                    ((StudyContract.IView) getView()).showContent(mData);
                } else {
                    loadFail(false, "");
                }
                // On page 1, load-more is enabled only if a full page came back. With pageSize 10
                // and 7 rows, load-more is completed instead. Later pages always call
                // loadMoreComplete.
                if (pageNo == 1) {
                    if (appDatas.size() >= pageSize) getView().enableLoadMore();
                    else getView().loadMoreComplete();
                } else {
                    getView().loadMoreComplete();
                }
            } else {
                // A null or empty page resets totalPage to 0 and reports an empty result with flag
                // false, on any page number.
                totalPage = 0;
                getView().setTotalNum(0, totalPage);
                loadFail(false, "");
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            loadFail(true, "");
        }
    }
}
