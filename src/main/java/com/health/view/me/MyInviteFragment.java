/*
 * Shows one paged list of the user's invitees and lets the user activate them one at a time or in
 * a batch. The boolean argument picks the list: not-activated invitees when false, activated ones
 * when true. The anonymous presenter from initPresenter requests pages through
 * UserServiceImpl.inviteList and passes the rows to loadSuccess or loadFail, while txt_top shows
 * the total count outside edit mode. Activation puts the inactive user IDs into the shared userIds
 * field and asks for confirmation in a dialog. It may then collect a pay password from a screen
 * started on the parent fragment, whose result comes back through onFragmentResult, and finally
 * sends the request in toActive.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.MyInviteAdapter;
import com.health.base.contact.ListContract;
import com.health.base.fragment.BaseSelectFragment;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseLoadMorePresenter;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.MyInviteModel;
import com.health.model.req.MyInviteReq;
import com.health.model.req.ToActiveReq;
import com.health.model.resp.BasePageResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyInviteFragment extends BaseSelectFragment<MyInviteAdapter, BaseLoadMorePresenter<MyInviteFragment,
        MyInviteModel>, MyInviteModel> implements ListContract.IListLoadMoreView<MyInviteModel> {
    @BindView(R.id.txt_top)
    public TextView txt_top;
    UserServiceImpl userService=new UserServiceImpl();
    /**
     * Which tab this instance serves: true lists activated invitees, false lists not-activated
     * ones; it goes into every page request and blocks edit mode when true.
     */
    boolean isActive=false;
    /**
     * The flag is stored in the arguments bundle under the key "data" and read back in initView.
     */
    public static MyInviteFragment newInstance(boolean isActive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("data", isActive);
        MyInviteFragment myInitFragment = new MyInviteFragment();
        myInitFragment.setArguments(bundle);
        return myInitFragment;
    }
    @Override
    protected void initView() {
        // Page numbering starts at 1; it is set before super.initView() so anything the base class
        // does there already sees it, and getStartIndex in the presenter returns this value.
        startIndex=1;
        super.initView();
        isActive = mBundle.getBoolean("data");
    }
    @Override
    protected BaseQuickAdapter initAdapter() {
        return new MyInviteAdapter(null);
    }
    @Override
    protected void initPresenter() {
        mPresenter = new BaseLoadMorePresenter<MyInviteFragment, MyInviteModel>(mActivity, this) {
            @Override
            public int getStartIndex() {
                return startIndex;
            }
            @Override
            public void loadData(PageReq pageReq) {
                MyInviteReq myInviteReq = new MyInviteReq();
                myInviteReq.setActive(isActive);
                myInviteReq.setPageNo(pageReq.getPageNo());
                myInviteReq.setPageSize(pageReq.getPageSize());
                userService.inviteList(getNameTag(), myInviteReq, new BaseHttpCallback<BasePageResp<MyInviteModel>>() {
                    @Override
                    public void onSuccess(BasePageResp<MyInviteModel> myInviteModelBasePageResp) {
                        super.onSuccess(myInviteModelBasePageResp);
                        try {
                            // The response can arrive after the screen has gone, so in that case
                            // no view is touched.
                            if (!MyInviteFragment.this.activityIsSurvive()) {
                                return;
                            }
                            // A non-empty page shows the header with the server's total count
                            // (hidden while the adapter is editing) and hands the rows plus that
                            // total to loadSuccess for paging.
                            if (myInviteModelBasePageResp != null &&
                                    myInviteModelBasePageResp.getList() != null &&
                                    myInviteModelBasePageResp.getList().size() > 0) {
                                txt_top.setVisibility(!mAdapter.isEdit() ? View.VISIBLE : View.GONE);
                                txt_top.setText(MethodUtils.getString(R.string.my_invite_top,
                                        myInviteModelBasePageResp.getCount()));
                                loadSuccess(pageReq, myInviteModelBasePageResp.getList(),
                                        myInviteModelBasePageResp.getCount());
                            } else {
                                // A null or empty page is reported as a failure without error or
                                // message, and the header is hidden because there is no count to
                                // show.
                                loadFail(false, null);
                                txt_top.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!MyInviteFragment.this.activityIsSurvive()) {
                            return;
                        }
                        txt_top.setVisibility(View.GONE);
                        // Transport errors show the generic timeout text, while onHttpFail below
                        // shows the info text from the server.
                        String errMsg = MyInviteFragment.this.getStr(R.string.timeout);
                        loadFail(true, errMsg);
                    }
                    @Override
                    public void onHttpFail(int code, String data, final String info) {
                        super.onHttpFail(code, data, info);
                        if (!MyInviteFragment.this.activityIsSurvive()) {
                            return;
                        }
                        txt_top.setVisibility(View.GONE);
                        loadFail(true, info);
                    }
                });
            }
        };
    }
    @Override
    protected RecyclerView.ItemDecoration initItemDecoration() {
        // Dividers take their side margins from item_margin_right_left and their size and colour
        // from the dp_0 and transparent resources.
        return new HorizontalDividerItemDecoration.Builder(mActivity)
                .marginResId(R.dimen.item_margin_right_left)
                .sizeProvider((position, parent) -> (int) MethodUtils.getDimension(R.dimen.dp_0))
                .colorProvider((position, parent) -> MethodUtils.getColor(R.color.transparent))
                .build();
    }
    @Override
    public void onItemChildClick(MyInviteAdapter adapter, View view, int position,
                                 MyInviteModel item) {
        super.onItemChildClick(adapter, view, position, item);
        // Only the row's activate button reacts; an invitee whose isActive is 1 is ignored, and
        // any other goes through the same confirmation flow as a batch of one.
        if (view.getId() == R.id.btn_activate) {
            if(item.getIsActive()==1){
                LogUtils.d("已激活不处理");
                return;
            }
            List<MyInviteModel> myInviteModels = new ArrayList<>();
            myInviteModels.add(item);
            toActivateToServer(myInviteModels);
        }
    }
    /**
     * Batch entry point called by MyInviteMainFragment's edit toolbar; it activates whatever rows
     * are selected in the adapter.
     */
    public void toActivateToServer() {
        List<MyInviteModel> myInviteModelList = mAdapter.getSelect();
        toActivateToServer(myInviteModelList);
    }
    /**
     * Request code that ties the pay-password screen's result back to this flow in
     * onFragmentResult.
     */
    int INPUT_PAY_PWD = 10002;
    /**
     * IDs waiting for activation, kept in a field because the pay-password step returns later
     * through onFragmentResult, which reads them.
     */
    List<String> userIds = new ArrayList<>();
    void toActivateToServer(List<MyInviteModel> myInviteModelList) {
        // Cleared first so that IDs from an earlier attempt never carry over into this one.
        userIds.clear();
        if (myInviteModelList == null || myInviteModelList.size() == 0) {
            showToast(R.string.please_select);
            return;
        }
        int userSize = myInviteModelList.size();
        // Both numbers in the dialog come from the full list passed in, at one per item; for
        // example, three selected rows give 3 and 3, even if some of them are already active.
        int needScore = userSize * 1;
        // Only rows with isActive 0 are collected; selecting three rows where one has isActive 1
        // leaves two IDs.
        for (MyInviteModel myInviteModel : myInviteModelList) {
            if (myInviteModel.getIsActive() == 0) {
                userIds.add(myInviteModel.getUserId());
            }
        }
        if (userIds == null || userIds.size() == 0) {
            showToast(R.string.is_active_no_select);
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, getStr(R.string.confirm_activate),
                MethodUtils.getString(R.string.confirm_activate_tip,
                        userSize, needScore), new DialogListener() {
            @Override
            public void confirm() {
                // With a pay password, the password screen (type 4) is started on the parent,
                // which must be a BaseSupportFragment, and its result is forwarded back here;
                // without one, activation runs at once with -1 meaning no password.
                if(WorkApp.getUserMe().isHasPayPwd()){
                    Bundle bundle=new Bundle();
                    bundle.putString("title", getStr(R.string.active_friend));
                    bundle.putInt("type", 4);
                    ((BaseSupportFragment)(getParentFragment())).startForResult(SetPayPwdFragment.newInstance(bundle),INPUT_PAY_PWD);
                }else {
                    toActive(userIds,-1);
                }
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        LogUtils.d("isa:"+isActive);
        // -1 is Android's RESULT_OK value; only then is the "pwd" int read and sent together with
        // the IDs still held in userIds.
        if(requestCode==INPUT_PAY_PWD&&resultCode==-1){
            int pwd=data.getInt("pwd");
            toActive(userIds,pwd);

        }
    }

    /**
     * pwd -1 means no password is attached; otherwise its decimal text is SHA-1 hashed and
     * upper-cased, so 123456 is hashed as the string "123456".
     */
    void toActive(List<String> userIds,int pwd){
        PDialogUtil.startProgress(mActivity);
        ToActiveReq toActiveReq = new ToActiveReq(userIds);
        if(pwd!=-1){
            toActiveReq.setPayPwd(MethodUtils.string2Sha1AndUpper(pwd+""));
        }
        userService.active(getNameTag(), toActiveReq, new
                DealProgressAndToastHttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        MyInviteFragment.this.showToast(R.string.active_success);
                        MyInviteFragment.this.enterEdit(false);
                        MyInviteFragment.this.onRefresh();
                    }
                });

    }

    @Override
    public void onItemLongClick(MyInviteAdapter adapter, View view, int position,
                                MyInviteModel item) {
        super.onItemLongClick(adapter, view, position, item);
        // Multi-select edit mode is only offered on the not-activated tab, and only once the
        // presenter exists.
        if (mPresenter != null&&!isActive) {
            enterEdit(true);
        }
    }

    @Override
    public void enterEdit(boolean flag) {
        super.enterEdit(flag);
        if (flag) {
            txt_top.setVisibility(View.GONE);
        } else {
            txt_top.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_my_invite;
    }
}
