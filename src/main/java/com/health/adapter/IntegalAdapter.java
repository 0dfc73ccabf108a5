/*
 * Binds integral history entries to item_integal, filling title, formatted time and amount. It
 * then shows a charge line only when the entry carries a non-zero charge.
 */
package com.health.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.IntegralDetailModel;
import com.utils.MethodUtils;
import com.utils.NumberUtils;
import com.utils.StringUtils;

import java.util.List;

public class IntegalAdapter extends BaseQuickAdapter<IntegralDetailModel, CMViewHolder> {

    public IntegalAdapter(List<IntegralDetailModel> datas) {
        super(R.layout.item_integal, datas);
    }

    @Override
    protected void convert(CMViewHolder helper, IntegralDetailModel item) {
        helper.setText(R.id.txt_title, item.getTitle())
                .setText(R.id.txt_time, StringUtils.longToString(item.getCreateDate(), "yyyy.MM.dd HH:mm"))
                .setText(R.id.txt_number, NumberUtils.getInstance().subZeroAndDot(item.getFormatInteral()));

        TextView tv = helper.getView(R.id.txt_charge);
        // Charge is text. Null or empty hides the line, and so does a value that parses to zero,
        // such as "0.00". A non-numeric value makes parseDouble throw NumberFormatException, which
        // the catch also turns into a hidden line.
        try {
            if (StringUtils.isEmptyOrNull(item.getCharge()) || Double.parseDouble(item.getCharge()) == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(MethodUtils.getString(R.string.charge, NumberUtils.getInstance().subZeroAndDot(item.getCharge())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv.setVisibility(View.GONE);
        }
    }
}
