/*
 * Shows each agent income entry in the item_agent_income layout as its grant date and a
 * "+"-prefixed charge, formatted by subZeroAndDot.
 */
package com.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.AgentIncomeModel;
import com.utils.NumberUtils;

import java.util.List;

public class AgentIncomeAdapter extends BaseQuickAdapter<AgentIncomeModel, CMViewHolder> {

    /**
     * Text appended after every amount. It starts empty, so rows show "+" followed by the
     * formatted charge and nothing after it.
     */
    String suffix = "";

    public AgentIncomeAdapter(List<AgentIncomeModel> datas) {
        super(R.layout.item_agent_income, datas);
    }

    @Override
    protected void convert(CMViewHolder helper, AgentIncomeModel item) {

        helper.setText(R.id.txt_time, item.getGrantDate())
                .setText(R.id.txt_income, "+" + NumberUtils.getInstance().subZeroAndDot(item.getCharge()) + suffix);

    }
}
