/*
 * Binds each report record to one item_report row. It shows the name, the card number after a
 * localized label, gender text, the type name, and the out time formatted with a Chinese
 * year-month-day pattern.
 */
package com.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.MyReportModel;
import com.utils.MethodUtils;
import com.utils.StringUtils;

import java.util.List;

public class ReportAdapter  extends BaseQuickAdapter<MyReportModel, CMViewHolder> {


    public ReportAdapter(List<MyReportModel> data) {
        super(R.layout.item_report, data);

    }

    @Override
    protected void convert(CMViewHolder helper, MyReportModel item) {
        helper.setText(R.id.username, item.getName())
                .setText(R.id.card, MethodUtils.getString(R.string.report_card) + ":"+item.getCardNo());

        // Only gender 1 shows the male string; every other value, including 0, shows the female
        // string.
        if(item.getGender()==1){
            helper.setText(R.id.sex, MethodUtils.getString(R.string.string_man));
        }else{
            helper.setText(R.id.sex, MethodUtils.getString(R.string.string_woman));
        }

        helper.setText(R.id.type, item.getTypeName());
        helper.setText(R.id.time, StringUtils.longToString(item.getOutAt(), "yyyy年MM月dd日"));
    }




}
