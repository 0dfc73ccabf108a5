/*
 * Agent application intro page. initView disables the button and relabels it as coming soon.
 * onNewClick ignores fast repeat taps and otherwise replaces this page with AgentApplyFragment via
 * startWithPop.
 */
package com.health.view.me;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.utils.ViewClickUtil;

/**
 * 申请代理介绍
 */
public class AgentApplyIntroFragment extends BackFragment {

    @BindView(R.id.btn_submit)
    public Button btn_submit;

    public static AgentApplyIntroFragment newInstance() {
        Bundle bundle = new Bundle();
        AgentApplyIntroFragment fragment = new AgentApplyIntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setTitle(R.string.apply_agent);
        btn_submit.setText(R.string.coming_soon);
        // A disabled button receives no taps, so onNewClick is not reached from the button while
        // it stays disabled.
        btn_submit.setEnabled(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_agent_intro;
    }

    @OnClick(R.id.btn_submit)
    public void onNewClick(){
        if (ViewClickUtil.isFastDoubleClick(R.id.btn_submit)) {
            return;
        }
        startWithPop(AgentApplyFragment.newInstance());
    }
}
