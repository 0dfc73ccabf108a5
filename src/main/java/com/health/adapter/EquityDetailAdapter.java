/*
 * Lists equity detail entries in the item_integal layout. One adapter-wide type decides whether
 * every row reads as a gain or a spend.
 */
package com.health.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.EquityDetailModel;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.StringUtils;

import java.util.List;

public class EquityDetailAdapter extends BaseQuickAdapter<EquityDetailModel, CMViewHolder> {

    /**
     * 3 为获取，其他为 购买
     */
    private int type = 3;

    public EquityDetailAdapter(List<EquityDetailModel> datas) {
        super(R.layout.item_integal, datas);
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(CMViewHolder helper, EquityDetailModel item) {
        // With type 3 a row gets the add_equity title and a "+" prefix; any other value gives
        // buy_exercise and "-". For example, type 1 with integral 5 shows "-" followed by the
        // formatted 5.
        helper.setText(R.id.txt_title, MethodUtils.getString(type==3?R.string.add_equity:R.string.buy_exercise))
                .setText(R.id.txt_time, StringUtils.longToString(item.getCreateDate(), "yyyy.MM.dd HH:mm"))
                .setText(R.id.txt_number, (type == 3 ? "+" : "-") + NumberUtils.getInstance().subZeroAndDot(item.getIntegral()));

        // The charge line in this shared layout is hidden for every equity row.
        helper.getView(R.id.txt_charge).setVisibility(View.GONE);

    }
}
