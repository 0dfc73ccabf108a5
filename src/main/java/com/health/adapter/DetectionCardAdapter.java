/*
 * Binds detection card entries into item_detection_card, one row per card. Each row shows the
 * holder's name, a description built from the detection_desc template with gender text and age,
 * and the ID number as returned by getHidIdNo.
 */
package com.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.base.adapter.CMViewHolder;
import com.health.manage.R;
import com.health.model.DetectionCardModel;
import com.utils.MethodUtils;

import java.util.List;

public class DetectionCardAdapter extends BaseQuickAdapter<DetectionCardModel, CMViewHolder> {

    public DetectionCardAdapter(List<DetectionCardModel> datas) {
        super(R.layout.item_detection_card, datas);
    }

    @Override
    protected void convert(CMViewHolder helper, DetectionCardModel item) {


        helper.setText(R.id.txt_name,item.getName())
                .setText(R.id.txt_desc,MethodUtils.getString(R.string.detection_desc,item.getGenderStr(),item.getAge()))
                .setText(R.id.txt_cardno_value,item.getHidIdNo());




    }
}
