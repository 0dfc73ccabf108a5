/*
 * Shows a single on/off switch for personalised privacy. The setting is stored as the boolean
 * "policysetvalue" in WorkApp's shared store and counts as on when the key is absent. Tapping the
 * switch row flips the stored value, and refreshView then redraws the image from it.
 */
package com.health.view.me;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.manage.WorkApp;

/**
 * 隐私设置页面
 */
public class PolicySetFragment extends BackFragment {
    @BindView(R.id.switchimg)
    ImageView image;

    public static PolicySetFragment newInstatnce() {
        return new PolicySetFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_policyset;
    }

    @Override
    protected void initView() {
        setTitle("个性化隐私设置");
        refreshView();
    }

    /**
     * Uses the same default of true as onswitch, so both agree before the key is first written.
     */
    private void refreshView() {
        if (WorkApp.getShare().getBoolean("policysetvalue",true)) {
            image.setBackgroundResource(R.drawable.switch_open);
        } else {
            image.setBackgroundResource(R.drawable.switch_close);
        }
    }

    @OnClick(R.id.layout_swich)
    public void onswitch() {
        if (WorkApp.getShare().getBoolean("policysetvalue",true)) {
            WorkApp.getShare().put("policysetvalue",false);
        } else {
            WorkApp.getShare().put("policysetvalue",true);
        }
        refreshView();
    }
}
