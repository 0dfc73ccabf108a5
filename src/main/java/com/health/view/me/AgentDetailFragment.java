/*
 * Shows the signed-in user's regional agency summary. initView writes the nickname, then sends two
 * independent requests through one UserServiceImpl, with no ordering between them. The agency
 * response stores the agent model and city rates in fields and calls refreshHeader to fill the
 * city, income and equity texts. The cash-out index response writes the cumulative amount, with a
 * large integer part and small decimals, plus yesterday's gain. cardClick opens the base or
 * development detail screens; the development one opens only after the agent model with an agency
 * id has loaded.
 */
package com.health.view.me;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.AgentModel;
import com.health.model.EquityModel;
import com.health.model.req.AgentDevelopReq;
import com.health.model.resp.AgentDevelopResp;
import com.health.model.resp.AgentMainResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

import java.util.List;

/**
 * 代理
 */
public class AgentDetailFragment extends BackFragment {
    @BindView(R.id.txt_income_number)
    public TextView txt_income_number;
    @BindView(R.id.txt_basic_come_number)
    public TextView txt_basic_come_number;

    @BindView(R.id.txt_develop_value)
    public TextView txt_develop_value;
    @BindView(R.id.txt_develop_number)
    public TextView txt_develop_number;


    @BindView(R.id.txt_receive)
    public TextView txt_receive;

    @BindView(R.id.txt_area)
    public TextView txt_area;
    @BindView(R.id.txt_not_to_all_value)
    public TextView txt_not_to_all_value;
    @BindView(R.id.txt_name)
    public TextView txt_name;
    @BindView(R.id.txt_equity_detail2)
    public TextView txt_equity_detail2;
    @BindView(R.id.txt_equity_detail1)
    public TextView txt_equity_detail1;
    @BindView(R.id.layout_base)
    public ConstraintLayout layout_base;


    /**
     * Attaches an empty argument Bundle; the fragment takes no parameters.
     */
    public static AgentDetailFragment newInstance() {
        Bundle args = new Bundle();
        AgentDetailFragment fragment = new AgentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_agent_detail;
    }

    /**
     * Shared by both requests in initView, each tagged with getNameTag().
     */
    UserServiceImpl userService = new UserServiceImpl();

    @Override
    protected void initView() {
        setTitle(R.string.title_area_agent);
        txt_name.setText(WorkApp.getUserMe().getCustomNickname());
        userService.agency(getNameTag(),new DealProgressAndToastHttpCallback<AgentMainResp>(mActivity){
            @Override
            public void onSuccess(AgentMainResp resp) {
                // The base callback runs first, before any view work below.
                super.onSuccess(resp);
                // A response can arrive after the screen has gone, so views are only touched while
                // activityIsSurvive reports true.
                if (!activityIsSurvive()){
                    return;
                }
                if (resp != null){
                    // Stored in fields rather than passed along because refreshHeader and
                    // cardClick both read them later.
                    agentModel = resp.getUser();
                    cRate = resp.getCityCRate();
                    rdRate = resp.getCityRDRate();
                    refreshHeader();
                } else {
                    // A null body leaves the header at its layout defaults and only shows the
                    // timeout toast.
                    showToast(R.string.timeout);
                }
            }
        });
        AgentDevelopReq req = new AgentDevelopReq();
        // Keyed by the logged-in user's agency id.
        req.setAgencyId(WorkApp.getUserMe().getAgencyId());
        userService.cashOutIndex(getNameTag(),req, new BaseHttpCallback<AgentDevelopResp>(){
            @Override
            public void onSuccess(AgentDevelopResp resp) {
                super.onSuccess(resp);
                if (!activityIsSurvive()){
                    return;
                }
                if (resp != null){
                    // A null or non-numeric cumulative value makes parseDouble throw, so the
                    // display falls back to a formatted zero.
                    double value = 0.d;
                    try {
                        value = Double.parseDouble(resp.getCumulative());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String pay = MethodUtils.formatDouble(value);
                    String pay1 = "￥" + pay;
                    // The split point for the two text sizes is the first dot. For example,
                    // "￥12.50" gives index 3, so "￥12" is large and ".50" is small; without a dot
                    // the whole string is large.
                    int index = pay1.indexOf(".");
                    if (index == -1) {
                        index = pay1.length();
                    }
                    SpannableString spannableString = new SpannableString(pay1);
                    // The false flag makes both sizes raw pixels, not density-independent units.
                    spannableString.setSpan(new AbsoluteSizeSpan(90, false), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(35, false), index, pay1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txt_develop_number.setText(spannableString);

                    // Yesterday's gain is shown with a leading "+" after subZeroAndDot trims it.
                    txt_develop_value.setText("+" + NumberUtils.getInstance().subZeroAndDot(resp.getYesterdayGet()));
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (!activityIsSurvive()){

                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                if (!activityIsSurvive()){

                }
            }
        });
    }

    /**
     * Filled only by the agency response; they stay 0 and null until it succeeds.
     */
    double cRate;
    double rdRate;
    AgentModel agentModel;
    void refreshHeader(){
        // Called only after a non-null response, but the user object inside it can still be null,
        // which leaves the header untouched.
        if (agentModel == null) {
            return;
        }
        txt_area.setText(MethodUtils.getString(R.string.agent_city, agentModel.getCityName(), agentModel.getEfficacyDate(), agentModel.getLoseEfficacyDate()));
        MethodUtils.setIncomeFormat(agentModel.getInterest(),txt_income_number,"");

        txt_not_to_all_value.setText("+" + NumberUtils.getInstance().subZeroAndDot(agentModel.getYesCharge()));
        // The rate goes through string concatenation first, e.g. 0.05 becomes "0.05", before
        // subZeroAndDot formats it.
        txt_equity_detail1.setText(MethodUtils.getString(R.string.string_equity_detail_1, NumberUtils.getInstance().subZeroAndDot((cRate + ""))));
        txt_equity_detail2.setText(R.string.string_equity_detail_2);
    }


    @OnClick({R.id.card_base,R.id.txt_income_number, R.id.card_deve, R.id.txt_develop_number})
    public void cardClick(View view) {
        // Repeated taps on the same view id within the utility's window are dropped.
        if (ViewClickUtil.isFastDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.txt_income_number:
            case R.id.card_base:
                // The income amount and the base card lead to the same screen, with no data
                // precondition.
                start(AgentDetailBaseFragment.newInstance());
                break;
            case R.id.card_deve:
            case R.id.txt_develop_number:
                // The development screen needs the agency response to have delivered an agent with
                // a non-empty agency id; earlier taps do nothing.
                if (agentModel != null && !StringUtils.isEmptyOrNull(agentModel.getAgencyId())) {
                    start(InComeFragment.newInstance());
                }
                break;
        }
    }


    /**
     * Binds EquityModel items to item_agent_equity rows: name, detail and a position index.
     */
    class QuityAdapter extends BaseQuickAdapter<EquityModel, CMViewHolder> {
        public QuityAdapter(List<EquityModel> data) {
            super(R.layout.item_agent_equity, data);
        }

        @Override
        protected void convert(CMViewHolder helper, EquityModel item) {
            // The index shows the position with a "0" prefix, e.g. position 3 shows as "03".
            helper.setText(R.id.txt_equity_name, item.getName())
                    .setText(R.id.txt_equity_detail, item.getDetail())
                    .setText(R.id.txt_equity_index, "0" + item.getPosition());
        }
    }
}
