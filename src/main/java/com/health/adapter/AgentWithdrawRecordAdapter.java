/*
 * Renders withdrawal records, reusing AgentDevelopModel, into item_agent_withdraw. Each row fills
 * string templates with the creation date, card number and charge. It also shows the amount after
 * a yuan sign, plus the state text the model provides.
 */
package com.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.AgentDevelopModel;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.StringUtils;

import java.util.List;

public class AgentWithdrawRecordAdapter extends BaseQuickAdapter<AgentDevelopModel, CMViewHolder> {

    public AgentWithdrawRecordAdapter(List<AgentDevelopModel> datas) {
        super(R.layout.item_agent_withdraw, datas);
    }

    @Override
    protected void convert(CMViewHolder helper, AgentDevelopModel item) {

        // The state label comes straight from getStateString, so no colour or badge is chosen per
        // state here.
        helper.setText(R.id.txt_time, MethodUtils.getString(R.string.withdraw_time, StringUtils.longToString(item.getCreateDate(), "yyyy-MM-dd")))
                .setText(R.id.txt_develop_income, "￥"+NumberUtils.getInstance().subZeroAndDot(item.getAmount()))
                .setText(R.id.txt_cardno, MethodUtils.getString(R.string.withdraw_cardno, item.getCardNo()))
                .setText(R.id.txt_state, item.getStateString())
                .setText(R.id.txt_charge, MethodUtils.getString(R.string.withdraw_charge, NumberUtils.getInstance().subZeroAndDot(item.getCharge())));

    }
}
