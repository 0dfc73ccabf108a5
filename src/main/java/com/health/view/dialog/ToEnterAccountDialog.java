/*
 * Bottom-sheet dialog that shows an account total and three income figures passed in as strings.
 * The five-argument constructor stores them, onCreateView inflates the layout and binds the views,
 * and initView then writes the values. show opens the dialog through the stored activity's
 * fragment manager.
 */
package com.health.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.manage.R;
import com.health.view.dialog.bottom.BaseFullBottomSheetFragment;
import com.utils.MethodUtils;
import com.utils.NumberUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 转入账户
 */
public class ToEnterAccountDialog extends BaseFullBottomSheetFragment {

    @BindView(R.id.txt_all_account)
    public TextView txt_all_account;
    @BindView(R.id.txt_ring_income)
    public TextView txt_ring_income;
    @BindView(R.id.txt_agent_income)
    public TextView txt_agent_income;
    @BindView(R.id.txt_direct_drive)
    public TextView txt_direct_drive;

    private double all = 0;
    private SupportActivity context;
    String ring = "0";
    String agent = "0";
    String recommend = "0";

    public ToEnterAccountDialog() {
    }

    public ToEnterAccountDialog(SupportActivity context, String all,String ring,String agent,String recommend) {
        super();
        this.context = context;
        try {
            // A total that fails to parse, such as null or "abc", is only logged and all stays 0,
            // so the dialog shows zero instead of failing.
            this.all = Double.parseDouble(all);
        }catch (Exception e){
            e.printStackTrace();
        }
        this.ring = ring;
        this.agent = agent;
        this.recommend = recommend;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_to_enter_account, null);
        // Views must be bound before initView runs, since initView writes to the bound TextViews.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    void initView(){
        //总金额
        MethodUtils.setIncomeFormat(all,txt_all_account,"");

        //环变
        txt_ring_income.setText(NumberUtils.getInstance().subZeroAndDot(ring));
        //代理
        txt_agent_income.setText(NumberUtils.getInstance().subZeroAndDot(agent));
        //团队收益
        txt_direct_drive.setText(NumberUtils.getInstance().subZeroAndDot(recommend));
    }

    public void show() {
        // show needs the context from the five-argument constructor. The tag is the current time
        // in milliseconds, so tags from separate calls differ unless they fall in the same
        // millisecond.
        show(context.getSupportFragmentManager(), System.currentTimeMillis() + "");
    }
}
