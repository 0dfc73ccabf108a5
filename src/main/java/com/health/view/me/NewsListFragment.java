/*
 * Shows a paged list of messages and lets the user open one, delete a message that is not a
 * broadcast by long press, or mark all messages read from a menu. An anonymous
 * BaseLoadMorePresenter built in initPresenter fetches each page through UserServiceImpl.msg. It
 * turns the PageReq page number and size into a MsgReq and hands the list and total count back
 * through loadSuccess, or reports loadFail. Tapping an item first sends a read request, then opens
 * a web page when the item's extra carries a non-empty URL, or otherwise a NewsDetailFragment
 * tagged with the msgType argument from newInstance. Delete and read-all both reload the list
 * through onRefresh on success, and the read-all menu item is shown only when the adapter holds
 * data.
 */
package com.health.view.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.NewsListAdapter;
import com.health.base.contact.ListContract;
import com.health.base.fragment.BaseWebFragment;
import com.health.base.model.NullResp;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.base.recycler.LoadMoreViewFragment;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.model.req.MsgIdReq;
import com.health.model.req.MsgReq;
import com.health.model.resp.BasePageResp;
import com.health.push.MsgItem;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.ViewClickUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 消息列表界面
 */

public class NewsListFragment extends LoadMoreViewFragment<NewsListAdapter, ListContract.IListLoadMorePersenter, MsgItem> implements ListContract.IListLoadMoreView<MsgItem> {

    /**
     * Used by the page loader, the read marker, the delete call and read-all; each call passes
     * getNameTag() as its first argument.
     */
    private UserServiceImpl mService = new UserServiceImpl();
    /**
     * Message type passed in under the "msgType" argument and read in initView; it is copied onto
     * opened items as a string, e.g. 2 becomes "2".
     */
    private int mMsgType = 0;

    /**
     * Stores msgType in the arguments Bundle under "msgType", where initView reads it back through
     * mBundle.
     */
    public static NewsListFragment newInstance(int msgType) {
        Bundle bundle = new Bundle();
        NewsListFragment fragment = new NewsListFragment();
        bundle.putInt("msgType", msgType);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void initPresenter() {
        // The presenter is an anonymous subclass so it can reach this fragment's mService and
        // startIndex directly.
        mPresenter = new BaseLoadMorePresenter<NewsListFragment, MsgItem>(mActivity, this) {
            @Override
            public int getStartIndex() {
                // Page numbering follows the fragment's startIndex, which initView sets to 1
                // before super.initView runs.
                return NewsListFragment.this.startIndex;
            }

            @Override
            public void loadData(final PageReq pageReq) {
                super.loadData(pageReq);
                // Maps the page request onto the message request: page size becomes limit and page
                // number becomes page.
                MsgReq req = new MsgReq();
                req.setLimit(pageReq.getPageSize());
                req.setPage(pageReq.getPageNo());

                mService.msg(getNameTag(), req, new BaseHttpCallback<BasePageResp<MsgItem>>() {
                    @Override
                    public void onSuccess(BasePageResp<MsgItem> resp) {
                        // Results are dropped unless canUsePresenter() is true, and a null
                        // response is ignored entirely, so neither loadSuccess nor loadFail runs
                        // for it.
                        if (canUsePresenter() && resp != null) {
                            LogUtils.i("pageReq: " + pageReq.getPageNo() + ", " + resp.getCount());
                            // A null or empty list goes to the single-argument loadSuccess(null),
                            // e.g. a page 3 request returning zero items. Otherwise the list and
                            // the server's total count go to the paged overload along with the
                            // request.
                            if (resp.getList() == null || resp.getList().size() <= 0) {
                                loadSuccess(null);
                            } else {
                                loadSuccess(pageReq, resp.getList(), resp.getCount());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (canUsePresenter()) {
                            // A transport error shows the timeout string both as a toast and as
                            // the load-fail message.
                            getView().showToast(R.string.timeout);
                            loadFail(true, MethodUtils.getString(R.string.timeout));
                        }
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info) {
                        // A server-side failure shows the server's info text instead of a fixed
                        // string.
                        super.onHttpFail(code, data, info);
                        if (canUsePresenter()) {
                            getView().showToast(info);
                            loadFail(true, info);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Progress is stopped in onFinish so it ends whichever success or failure
                        // path ran, but only while canUsePresenter() holds.
                        if (canUsePresenter()) {
                            PDialogUtil.stopProgress();
                        }
                    }
                });
            }
        };
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // The adapter starts with a null list; items arrive only through the presenter's load
        // results.
        return new NewsListAdapter(null);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup already sees page numbering starting at 1.
        startIndex = 1;
        super.initView();
        mRecyclerView.setBackgroundColor(MethodUtils.getColor(R.color.whiteSix));
        setTitle(R.string.titie_message);

        // mBundle holds the arguments from newInstance; a missing key yields 0, the same as the
        // field's default.
        mMsgType = mBundle.getInt("msgType");
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    /**
     * Positions with no item and items of item type 1 are ignored. Any other message is marked
     * read first, then opened: a non-null extra with a non-empty URL opens BaseWebFragment, while
     * a null extra or an empty URL opens NewsDetailFragment with msgType set from mMsgType.
     */
    @Override
    public void onItemClick(NewsListAdapter adapter, View view, int position, final MsgItem model) {
        super.onItemChildClick(adapter, view, position, model);
        // The item is read again from the adapter by position rather than taken from the model
        // parameter, and a null result ends the method.
        final MsgItem msgModel = mAdapter.getItem(position);
        if (msgModel == null) {
            return;
        }
        if (msgModel.getItemType() == 1) {
            return;
        }
        // The read request is sent before navigation and is not waited on; its callbacks take no
        // action, so navigation goes ahead whatever the outcome.
        read(msgModel);

        if (msgModel.getMsgExtra() == null) {
            msgModel.setMsgType(String.valueOf(mMsgType));
            start(NewsDetailFragment.newInstance(msgModel));
        } else {
            if (!TextUtils.isEmpty(msgModel.getMsgExtra().getUrl())) {
                start(BaseWebFragment.newInstance(msgModel.getMsgExtra().getUrl()));
            } else {
                msgModel.setMsgType(String.valueOf(mMsgType));
                start(NewsDetailFragment.newInstance(msgModel));
            }
        }
    }

    /**
     * Sends a read request for the message id; null input returns at once.
     */
    public void read(MsgItem msgModel) {
        if (msgModel == null) {
            return;
        }
        mService.read(getNameTag(), new MsgIdReq(msgModel.getMsgId()), new BaseHttpCallback<NullResp>() {
            @Override
            public void onSuccess(NullResp baseBean) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
            }
        });
    }


    /**
     * A long press offers deletion through a confirmation dialog. No dialog appears for item type
     * 1 or for messages whose type equals "BROADCAST" in any letter case, e.g. "broadcast".
     */
    @Override
    public void onItemLongClick(NewsListAdapter adapter, View view, int position, final MsgItem model) {
        super.onItemChildLongClick(adapter, view, position, model);
        final MsgItem msgModel = mAdapter.getItem(position);
        if (msgModel == null) {
            return;
        }
        if (msgModel.getItemType() == 1) {
            return;
        }
        if (!"BROADCAST".equalsIgnoreCase(msgModel.getType())) {
            //官网公告 不能删除
            new ConfirmDialog(mActivity, MethodUtils.getString(R.string.news_delete_msg), new DialogListener() {
                @Override
                public void confirm() {
                    // Confirming starts the delete; cancelling does nothing.
                    deleteSingle(msgModel);
                }

                @Override
                public void cancel() {

                }
            }, true).show();
        }

    }

    /**
     * 删除单个消息
     */
    void deleteSingle(final MsgItem model) {
        // Progress starts here and is stopped in onFinish only while the activity survives. On
        // success the whole list reloads through onRefresh rather than just the one row being
        // removed.
        PDialogUtil.startProgress(mActivity);
        mService.deleteMsg(getNameTag(), new MsgIdReq(model.getMsgId()), new BaseHttpCallback<NullResp>() {
            @Override
            public void onSuccess(NullResp baseBean) {
                if (activityIsSurvive()) {
                    onRefresh();
                    showToast(R.string.news_delete_success);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (activityIsSurvive()) {
                    showToast(R.string.network_error);
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                if (activityIsSurvive()) {
                    showToast(info);
                }
            }

            @Override
            public void onFinish() {
                if (activityIsSurvive()) {
                    PDialogUtil.stopProgress();
                }
            }
        });
    }


    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Zero size and zero margin, so the divider takes no space between rows.
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .margin(0)
                .size(0).build();

    }

    @Override
    protected void menuClick(View view) {
        super.menuClick(view);
        // Returns early when ViewClickUtil.isFastDoubleClick reports a repeat tap on this view id.
        if(ViewClickUtil.isFastDoubleClick(view.getId())){
            return;
        }
        // Only the read-all item is handled here; on success the list reloads through onRefresh
        // and a success toast is shown.
        if (view.getId() == R.id.item_menu_all_read) {
            PDialogUtil.startProgress(mActivity);
            mService.readAll(getNameTag(), new BaseHttpCallback<NullResp>() {
                @Override
                public void onSuccess(NullResp baseBean) {
                    if (activityIsSurvive()) {
                        onRefresh();
                        showToast(R.string.string_success);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (activityIsSurvive()) {
                        showToast(R.string.timeout);
                    }
                }

                @Override
                public void onFinish() {
                    PDialogUtil.stopProgress();
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    if (activityIsSurvive()) {
                        showToast(info);
                    }
                }
            });

        }
    }

    @Override
    protected void setMenuVisible() {
        super.setMenuVisible();
        // With no menu layout there is nothing to toggle.
        if (mLayoutMenu == null) {
            return;
        }
        TextView rightMenu1 = mLayoutMenu.findViewById(R.id.item_menu_all_read);
        if (rightMenu1 != null) {
            // Read-all is hidden when the adapter or its data is null or empty, e.g. GONE for 0
            // items and VISIBLE for 1.
            rightMenu1.setVisibility(mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getMenuLayoutResId() {
        // Supplies the layout holding the read-all item that setMenuVisible looks up.
        return R.layout.menu_news_list;
    }
}
