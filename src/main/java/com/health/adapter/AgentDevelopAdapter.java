/*
 * Binds AgentDevelopModel rows into the item_income layout, which holds two alternative
 * sub-layouts. convert picks one per row. Rows without a sku show a development record: the date
 * plus a text built from the amount and sell-out figure. Rows with a sku show an order record with
 * buyer, timestamp, sku, reward and a coloured state badge.
 */
package com.health.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.AgentDevelopModel;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.StringUtils;

import java.util.List;

public class AgentDevelopAdapter extends BaseQuickAdapter<AgentDevelopModel, CMViewHolder> {

    public AgentDevelopAdapter(List<AgentDevelopModel> datas) {
        super(R.layout.item_income, datas);
    }

    @Override
    protected void convert(CMViewHolder helper, AgentDevelopModel item) {
        // Both visibilities are set on every bind because a recycled holder may still show the
        // other sub-layout from an earlier row.
        if (StringUtils.isEmptyOrNull(item.getSku())) {
            helper.getView(R.id.layout_income).setVisibility(View.GONE);
            helper.getView(R.id.layout_agent).setVisibility(View.VISIBLE);
            // The amount is concatenated with "" so that subZeroAndDot receives it as text before
            // it fills the develop_income_value template.
            helper.setText(R.id.txt_time, StringUtils.longToString(item.getCreateDate(), "yyyy-MM-dd"))
                    .setText(R.id.txt_income, MethodUtils.getString(R.string.develop_income_value, NumberUtils.getInstance().subZeroAndDot(item.getAmount() + ""), item.getSellOut()));
        } else {
            helper.getView(R.id.layout_income).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_agent).setVisibility(View.GONE);
            helper.setText(R.id.income_name, item.getBuyerName()).
                    setText(R.id.income_time, StringUtils.longToString(item.getCreateAt(), "yyyy-MM-dd HH:mm:ss"))
                    .setText(R.id.sku, item.getSku())
                    .setText(R.id.income_amount, "￥" + item.getReward());

            TextView tv = helper.getView(R.id.income_state);

            // States 0 and 2 share the red style and 1 uses green. Any other state leaves the
            // text, colour and background as the recycled view last had them.
            if (item.getState() == 0) {
                tv.setText("未确认收货");
                tv.setTextColor(MethodUtils.getColor(R.color.main_red));
                tv.setBackgroundResource(R.drawable.bg_income1);
            } else if (item.getState() == 1) {
                tv.setText("已确认收货");
                tv.setTextColor(MethodUtils.getColor(R.color.main_green));
                tv.setBackgroundResource(R.drawable.bg_income2);
            } else if (item.getState() == 2) {
                tv.setText("已取消订单");
                tv.setTextColor(MethodUtils.getColor(R.color.main_red));
                tv.setBackgroundResource(R.drawable.bg_income1);
            }
        }


    }
}
