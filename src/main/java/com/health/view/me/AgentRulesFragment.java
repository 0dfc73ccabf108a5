/*
 * Draws a table of development income rules from a list handed over in the arguments. newInstance
 * stores the list as a Serializable under "data"; initView reads it back and calls initUI. initUI
 * adds a header row plus one row per rule to the bound LinearLayout, three columns each, with
 * black separators between cells and under each row.
 */
package com.health.view.me;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.model.AgentDevelopRuleModel;
import com.utils.DisplayUtil;
import com.utils.MethodUtils;

import java.util.ArrayList;

public class AgentRulesFragment extends BackFragment {
    @BindView(R.id.table)
    public LinearLayout table;

    /**
     * Holds whatever list was passed in and may be null; it is read only by initUI.
     */
    ArrayList<AgentDevelopRuleModel> datas;

    public static AgentRulesFragment newInstance(ArrayList<AgentDevelopRuleModel> datas) {
        Bundle args = new Bundle();
        AgentRulesFragment fragment = new AgentRulesFragment();
        // The key must match the one read in initView.
        args.putSerializable("data", datas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_agent_rules;
    }

    @Override
    protected void initView() {
        setTitle(R.string.develop_income_rule);
        // Unchecked cast; it relies on newInstance having stored an ArrayList under this key.
        datas = (ArrayList<AgentDevelopRuleModel>) mBundle.getSerializable("data");
        initUI();
    }

    void initUI() {
        // With no rules, nothing is added, not even the header row.
        if (datas == null || datas.size() == 0) {
            return;
        }
        // One extra row for the header, e.g. 3 rules give 4 rows, where row 0 is the header and
        // row i shows rule i-1.
        int row = datas.size() + 1;
        int ver_padding = DisplayUtil.dip2px(mActivity, 8);
        int ver_mostPadding = DisplayUtil.dip2px(mActivity, 12);
        int column = 3;
        for (int i = 0; i < row; i++) {
            LinearLayout linearLayout = new LinearLayout(mActivity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Stays null for the header row, and every branch that reads it runs only when i is
            // not 0.
            AgentDevelopRuleModel model = null;
            if (i != 0) {
                model = datas.get(i - 1);
            }
            for (int j = 0; j < column; j++) {
                TextView textView = new TextView(mActivity);
                // Zero width with weight 1 makes the three columns share the row width equally.
                textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                String text = "";
                if (j == 0) {
                    if (i == 0) {
                        text = getStr(R.string.agent_rule_min);
                    } else {
                        text = model.getGte() + "";
                    }
                } else if (j == 1) {
                    if (i == 0) {
                        text = getStr(R.string.agent_rule_max);
                    } else {
                        // An upper bound of -1 is shown as an open-ended "∞".
                        if (model.getLt() == -1) {
                            text = "∞";
                        } else {
                            text = model.getLt() + "";
                        }
                    }
                } else if (j == 2) {
                    if (i == 0) {
                        text = getStr(R.string.agent_rule_mount);
                    } else {
                        text = model.getAmount() + "";
                    }
                }
                textView.setText(text);
                textView.setGravity(Gravity.CENTER);
                if (i == 0) {
                    textView.setTextColor(Color.BLACK);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    textView.setTextColor(MethodUtils.getColor(R.color.black20));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                // The infinity sign is enlarged to 16sp even in data rows, so it matches the
                // header size.
                if ("∞".equals(text)) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                // The header row gets 12dp of vertical padding and the data rows get 8dp.
                textView.setPadding(0, i == 0 ? ver_mostPadding : ver_padding, 0, i == 0 ? ver_mostPadding : ver_padding);
                linearLayout.addView(textView);
                //分隔线
                TextView separate = new TextView(mActivity);
                // A 4-pixel vertical bar follows every cell, including the last one, so each row
                // holds six children.
                separate.setLayoutParams(new LinearLayout.LayoutParams(4, LinearLayout.LayoutParams.MATCH_PARENT));
                separate.setBackgroundColor(Color.BLACK);
                linearLayout.addView(separate);
            }
            TextView line = new TextView(mActivity);
            // A 4-pixel horizontal rule goes under every row, including the header.
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4));
            line.setBackgroundColor(Color.BLACK);

            table.addView(linearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            table.addView(line);
        }
    }
}
