/*
 * Bottom-sheet dialog that shows one total-income amount. The constructor parses the total into a
 * double, and onCreateView inflates the layout, binds the view field and then has initView format
 * that number into the text view. show() attaches the sheet through the activity's fragment
 * manager.
 */
package com.health.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.manage.R;
import com.health.view.dialog.bottom.BaseFullBottomSheetFragment;
import com.utils.MethodUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class AllIncomeDialog extends BaseFullBottomSheetFragment {
    @BindView(R.id.txt_all_account)
    public TextView txt_all_account;

    /**
     * Stays 0 when the constructor's text can't be parsed: "abc" or null both throw, the exception
     * is caught, and 0 is shown.
     */
    private double all = 0;
    String ring = "0";
    String agent = "0";
    String recommend = "0";
    private SupportActivity context;
    public AllIncomeDialog() {
    }

    public AllIncomeDialog(SupportActivity context, String all, String ring, String agent, String recommend) {
        this.context = context;
        try {
            this.all = Double.parseDouble(all);
        }catch (Exception e){
            e.printStackTrace();
        }
        this.ring = ring;
        this.agent = agent;
        this.recommend = recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_all_income, null);
        // Binding has to come before initView, otherwise txt_all_account is still null when the
        // amount is written into it.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    void initView() {

        MethodUtils.setIncomeFormat(all, txt_all_account, "");
    }

    public void show() {
        // Needs the constructor that sets context. The tag is the current time in milliseconds, so
        // each call gets its own tag.
        show(context.getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

}
