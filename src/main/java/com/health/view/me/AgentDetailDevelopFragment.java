/*
 * Shows an agent's income as a paged list under a header that holds the withdrawable balance and a
 * withdrawal form. Each paged load sends two requests: cashOutIndex fetches a summary that is
 * stored in agentDevelopResp and redrawn through header.refreshHeader, and cashDetail fetches one
 * page of "income" entries for loadSuccess or loadFail. The header enables its form only when the
 * withdrawable amount reaches the minimum. Submitting validates the fields, builds a WithdrawReq,
 * and asks for confirmation. The request is then sent either directly or after a pay-password
 * screen whose result arrives through onFragmentResult. A successful withdrawal clears the form
 * and calls onRefresh.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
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
import com.health.model.req.AgentDevelopReq;
import com.health.model.req.WithdrawReq;
import com.health.model.resp.AgentDevelopResp;
import com.health.model.resp.BasePageResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.MultiStateView;
import com.health.widget.dialog.DialogListener;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class AgentDetailDevelopFragment
        extends LoadMoreViewFragment<AgentDevelopAdapter, ListContract.IListLoadMorePersenter, AgentDevelopModel>
        implements ListContract.IListLoadMoreView<AgentDevelopModel>
{
    /**
     * Shared by the summary and page requests in the presenter and by the header's withdrawal
     * call.
     */
    UserServiceImpl userService = new UserServiceImpl();
    String agentId;
    /**
     * Set in initView; the load callbacks call header.refreshHeader() directly, so it must exist
     * before any response arrives.
     */
    Header header;
    /**
     * Latest summary from a successful cashOutIndex. Failed requests leave it unchanged, and it is
     * null until the first success, which checkState shows as the failure text.
     */
    AgentDevelopResp agentDevelopResp;
    /**
     * Request code passed to startForResult for the pay-password screen and matched again in
     * onFragmentResult.
     */
    int INPUT_PAY_PWD = 10002;
    public static AgentDetailDevelopFragment newInstance()
    {
        Bundle args = new Bundle();
        AgentDetailDevelopFragment fragment = new AgentDetailDevelopFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentView()
    {
        return R.layout.fragment_agent_detail_develop;
    }
    @Override
    protected void initView()
    {
        // Page numbering starts at 1; the presenter hands this value back through getStartIndex.
        startIndex = 1;
        setTitle(R.string.develop_income_title);
        super.initView();
        // Read once here and reused in the summary, page and withdrawal requests.
        agentId = WorkApp.getUserMe().getAgencyId();
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_agent_detail_develop_header,null,false);
        header = new Header(headerView);
        // Added as an adapter header so the form scrolls together with the income rows.
        mAdapter.addHeaderView(headerView);
        mMultiStateView.setViewForState(R.layout.activity_empty_agent, MultiStateView.ViewState.EMPTY, false);
        mMultiStateView.setViewForState(R.layout.activity_error_agent, MultiStateView.ViewState.ERROR, false);
        // Once the header has been measured, the state view's top margin is set to the header's
        // height, so the empty or error layout appears below the header instead of covering it.
        // For example, a 600px header gives topMargin 600.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener () {
            @Override
            public void onGlobalLayout() {
                // 防止再一次调用此方法 这个方法会多次调用
                headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 底层父布局是FrameLayout类型
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mMultiStateView.getLayoutParams();
                param.topMargin = headerView.getMeasuredHeight();
                mMultiStateView.setLayoutParams(param);
            }
        });
    }

    @Override
    protected void menuClick(View v)
    {
        super.menuClick(v);
        // The repeat-click check runs after super.menuClick, so only this fragment's own handling
        // is skipped.
        if(ViewClickUtil.isFastDoubleClick(v.getId())){
            return;
        }
        if(v.getId()== R.id.item_menu_withdraw_record){
            start(WithdrawFragment.newInstance());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // Reacts only to the pay-password screen returning RESULT_OK; the password comes back as
        // an int under the key "pwd".
        if(requestCode == (INPUT_PAY_PWD) && resultCode == RESULT_OK){
            int pwd = data.getInt("pwd");
            if(header != null){
                header.withdraw(pwd);
            }
        }
    }

    @Override
    protected int getMenuLayoutResId()
    {
        return R.layout.menu_withdraw;
    }


    @Override
    protected BaseQuickAdapter initAdapter(){
        // The adapter starts without data; rows arrive through loadSuccess.
        return new AgentDevelopAdapter(null);

    }
    @Override
    protected void initPresenter(){
        mPresenter = new BaseLoadMorePresenter(mActivity,this)
        {
            @Override
            public int getStartIndex()
            {
                return AgentDetailDevelopFragment.this.startIndex;
            }

            @Override
            public void loadData(PageReq pageReq)
            {
                super.loadData(pageReq);
                AgentDevelopReq infoReq = new AgentDevelopReq();
                infoReq.setAgencyId(agentId);
                userService.cashOutIndex(getNameTag(), infoReq, new BaseHttpCallback<AgentDevelopResp>()
                {
                    @Override
                    public void onSuccess(AgentDevelopResp agentDevelopResp)
                    {
                        super.onSuccess(agentDevelopResp);
                        if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                        {
                            return;
                        }
                        AgentDetailDevelopFragment.this.agentDevelopResp = agentDevelopResp;
                        // The error and failure branches below also call refreshHeader, so the
                        // header is redrawn from whatever summary is kept, and a null summary
                        // gives the disabled failure state.
                        header.refreshHeader();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                        {
                            return;
                        }
                        header.refreshHeader();
                    }

                    @Override
                    public void onHttpFail(int code, String data, String info)
                    {
                        super.onHttpFail(code, data, info);
                        if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                        {
                            return;
                        }
                        header.refreshHeader();
                    }
                });
                // 加载body
                AgentDevelopDetailReq req = new AgentDevelopDetailReq();
                // Page number and size come straight from the base presenter's PageReq.
                req.setPageNo(pageReq.getPageNo());
                req.setPageSize(pageReq.getPageSize());
                req.setAgencyId(agentId);
                // The type "income" limits the detail list to income entries.
                req.setType("income");
                userService
                        .cashDetail(AgentDetailDevelopFragment.this.getNameTag(),req,
                                new BaseHttpCallback<BasePageResp<AgentDevelopModel>>()
                                {
                                    @Override
                                    public void onSuccess(BasePageResp<AgentDevelopModel> aAgencyModelBasePageResp)
                                    {
                                        super.onSuccess(aAgencyModelBasePageResp);
                                        if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                                        {
                                            return;
                                        }
                                        // A null response, null rows and zero rows all take the
                                        // same path, loadFail(false, null), with no error message.
                                        // A later page that comes back empty ends up here as well.
                                        if (aAgencyModelBasePageResp == null || aAgencyModelBasePageResp.getRows() == null || aAgencyModelBasePageResp.getRows().size() <= 0)
                                        {
                                            loadFail(false, null);
                                        }
                                        else
                                        {
                                            // The response's count goes to loadSuccess together
                                            // with the page and its rows.
                                            loadSuccess(pageReq,
                                                    aAgencyModelBasePageResp.getRows(),
                                                    aAgencyModelBasePageResp.getCount());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e)
                                    {
                                        super.onError(e);
                                        if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                                        {
                                            return;
                                        }
                                        // Any thrown error is reported with the timeout text,
                                        // whatever its cause.
                                        String err = AgentDetailDevelopFragment.this.getStr(R.string.timeout);
                                        loadFail(true, err);
                                    }

                                    @Override
                                    public void onHttpFail(int code, String data, String info)
                                    {
                                        super.onHttpFail(code, data, info);
                                        if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                                        {
                                            return;
                                        }
                                        // The server's info text becomes the error message.
                                        loadFail(true, info);
                                    }
                                });
            }


            @Override
            public void loadData(){
            }
        };
    }
    @Override
    protected void initToolbar(View view){
        super.initToolbar(view);
        super.setBack();
    }
    @Override
    protected RecyclerView.ItemDecoration initItemDecoration()
    {

        // Both providers give the same result for every position, a dp_0 thickness and a
        // transparent color, so the dividers only add the side margins.
        return new HorizontalDividerItemDecoration.Builder(mActivity).marginResId(R.dimen.item_margin_right_left).
                sizeProvider((position, parent) -> (int) ((position != 0) ? MethodUtils.getDimension(R.dimen.dp_0) :
                        MethodUtils.getDimension(R.dimen.dp_0))).
                colorProvider((position, parent) -> (position != 0) ? MethodUtils.getColor(
                        R.color.transparent) : MethodUtils.getColor(R.color.transparent)).build();
    }
    /**
     * Inner class, so it reads the fragment's agentDevelopResp, agentId and userService directly.
     * checkState sets the form's state from the summary, btn_submit validates the form and asks
     * for confirmation, and withdraw sends the request.
     */
    class Header  {
        /**
         * Built by btn_submit and read later by withdraw, which can run after the pay-password
         * screen returns; withdraw depends on btn_submit having set it first.
         */
        WithdrawReq req;
        @BindView(R.id.et_name)
        public EditText et_name;
        @BindView(R.id.et_bank)
        public EditText et_bank;
        @BindView(R.id.et_idcard)
        public EditText et_idcard;
        @BindView(R.id.et_phone)
        public EditText et_phone;
        @BindView(R.id.btn_submit)
        public Button btn_submit;
        @BindView(R.id.txt_can_withdraw_value)
        public TextView txt_can_withdraw_value;
        @BindView(R.id.txt_withdraw_value)
        public TextView txt_withdraw_value;
        @BindView(R.id.txt_detail_title)
        public TextView txt_detail_title;
        public Header(View headerView) {
            ButterKnife.bind(this, headerView);
        }
        /**
         * Toggles editing and both kinds of focus together, so a disabled field cannot be focused
         * by touch either.
         */
        void setState(boolean can, EditText editText, String str){
            editText.setEnabled(can);
            editText.setFocusable(can);
            editText.setFocusableInTouchMode(can);
        }
        /**
         * The form opens only when the parsed withdrawable amount is at least the minimum.
         * Example: withdrawable "50" with min 100 shows the withdraw_money_ismin text built from
         * min, and a disabled form. Withdrawable "150" shows the normal withdraw text and enables
         * everything. If the text cannot be parsed, with stays 0, which falls below any positive
         * minimum.
         */
        void checkState(){
            String withdraw = getStr(R.string.withdraw);
            boolean ischeckMin = false;
            if(agentDevelopResp == null){
                withdraw = getStr(R.string.withdraw_info_fail);
            }else{
                double with = 0;
                try {
                    with = Double.parseDouble(agentDevelopResp.getWithdrawable());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (with < agentDevelopResp.getMin()) {
                    // The minimum is turned into a string before formatting because subZeroAndDot
                    // takes text.
                    withdraw = MethodUtils.getString(R.string.withdraw_money_ismin, NumberUtils.getInstance().subZeroAndDot(agentDevelopResp.getMin() + ""));
                } else {
                    ischeckMin = true;
                }
            }
            btn_submit.setText(withdraw);
            // The value texts are only written when a summary exists; otherwise they keep what was
            // shown before.
            if(agentDevelopResp != null){
                txt_can_withdraw_value.setText(NumberUtils.getInstance().subZeroAndDot(agentDevelopResp.getWithdrawable()));
                txt_withdraw_value.setText(MethodUtils.getString(R.string.edittext_number,
                        NumberUtils.getInstance().subZeroAndDot(agentDevelopResp.getWithdrawned()),
                        NumberUtils.getInstance().subZeroAndDot(agentDevelopResp.getCumulative())));
            }
            if(ischeckMin){
                btn_submit.setEnabled(true);
                setState(true, et_name, getStr(R.string.input_name));
                setState(true, et_bank, getStr(R.string.please_input_withdraw_bank));
                setState(true, et_idcard, getStr(R.string.input_idcard));
                setState(true, et_phone, getStr(R.string.please_input_withdraw_phone));
            }else{
                btn_submit.setEnabled(false);
                setState(false, et_name, "");
                setState(false, et_bank, "");
                setState(false, et_idcard, "");
                setState(false, et_phone, "");
            }
        }
        /**
         * The single entry point the load callbacks use to redraw the header.
         */
        void refreshHeader(){
            checkState();
        }
        @OnClick(R.id.txt_develop_help)
        void txt_develop_help(){
            // The repeat-click guard is keyed by this view's id.
            if(ViewClickUtil.isFastDoubleClick(R.id.txt_develop_help))
                return;
            // The rules open only once a summary has loaded; before that the tap does nothing.
            if(agentDevelopResp != null){
                start(AgentRulesFragment.newInstance(agentDevelopResp.getRules()));
            }
        }
        @OnClick(R.id.btn_submit)
        void btn_submit(){
            if(ViewClickUtil.isFastDoubleClick(R.id.btn_submit))
                return;
            // Inputs are trimmed, so whitespace alone counts as empty.
            String name = et_name.getText().toString().trim();
            String bank = et_bank.getText().toString().trim();
            String card = et_idcard.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            // Fields are checked in order. The first invalid one shows its toast, gets the soft
            // keyboard and stops the submit.
            if(StringUtils.isEmptyOrNull(name)){
                showToast(R.string.input_name);
                MethodUtils.delayShowSoft(et_name);
                return;
            }
            if(StringUtils.isEmptyOrNull(bank)){
                showToast(R.string.please_right_withdraw_bank);
                MethodUtils.delayShowSoft(et_bank);
                return;
            }
            // The ID number must be exactly 18 characters; a 17-character entry is rejected here.
            if(StringUtils.isEmptyOrNull(card) || card.length() != 18){
                showToast(R.string.please_input_id_card_right);
                MethodUtils.delayShowSoft(et_idcard);
                return;
            }
            if(StringUtils.isEmptyOrNull(phone) || !StringUtils.isPhone(phone)){
                showToast(R.string.please_right_withdraw_phone);
                MethodUtils.delayShowSoft(et_phone);
                return;
            }
            req = new WithdrawReq();
            req.setName(name);
            // The bank field's value is sent as the card number.
            req.setCardNo(bank);
            req.setIdNo(card);
            req.setPhone(phone);
            req.setAgencyId(agentId);
            double with = 0;
            double charge = 0;
            try {
                // A withdrawable or charge text that cannot be parsed leaves the value at 0.
                with = Double.parseDouble(agentDevelopResp.getWithdrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                charge = Double.parseDouble(agentDevelopResp.getCharge());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The amount is capped at max, and the fee is charge times the capped amount. Example:
            // withdrawable 500, max 300 and charge 0.01 give an amount of 300 and a fee of 3.0.
            double counts = charge * (with > agentDevelopResp.getMax() ? agentDevelopResp.getMax() : with);
            // The dialog shows the capped amount, the maximum and the computed fee.
            new ConfirmDialog(mActivity, getStr(R.string.please_confirm_account_title), MethodUtils.getString(R.string.please_confirm_account,
                    NumberUtils.getInstance().subZeroAndDot((with > agentDevelopResp.getMax() ? agentDevelopResp.getMax() : with) + ""),
                    NumberUtils.getInstance().subZeroAndDot(agentDevelopResp.getMax() + ""),
                    NumberUtils.getInstance().subZeroAndDot(counts + ""))
                    , new DialogListener()
            {
                @Override
                public void confirm()
                {
                    // Users with a pay password enter it on SetPayPwdFragment, opened with type 4
                    // under INPUT_PAY_PWD. The result returns through onFragmentResult to
                    // withdraw(pwd); users without one withdraw right away with -1.
                    if(WorkApp.getUserMe().isHasPayPwd()){
                        Bundle requestArgs = new Bundle();
                        requestArgs.putString("title", getStr(R.string.withdraw));
                        requestArgs.putInt("type", 4);
                        startForResult(SetPayPwdFragment.newInstance(requestArgs), INPUT_PAY_PWD);
                    }else{
                        withdraw(-1);
                    }
                }

                @Override
                public void cancel()
                {

                }
            }).show();
        }
        /**
         * A pwd of -1 means no password, so the request goes out without one. Any other value is
         * turned into its decimal string and passed through string2Sha1AndUpper before it is set
         * on req.
         */
        void withdraw(int pwd){
            // The progress dialog starts before the request, and the callback is given mActivity
            // as well.
            PDialogUtil.startProgress(mActivity);
            if(pwd != -1){
                req.setPwd(MethodUtils.string2Sha1AndUpper(pwd + ""));
            }
            userService
                    .toCashOut(getNameTag(),req, new DealProgressAndToastHttpCallback(mActivity)
                    {
                        @Override
                        public void onSuccess(Object object)
                        {
                            super.onSuccess(object);
                            if (!AgentDetailDevelopFragment.this.activityIsSurvive())
                            {
                                return;
                            }
                            // 提现申请成功，请耐心等到审核通過
                            et_bank.setText("");
                            et_phone.setText("");
                            et_idcard.setText("");
                            et_name.setText("");
                            // onRefresh reloads the list, and each load also fetches the summary
                            // again, so the header picks up the new balance.
                            AgentDetailDevelopFragment.this.showToast(R.string.apply_withdraw_success);
                            AgentDetailDevelopFragment.this.onRefresh();
                        }
                    });
        }
    }

}
