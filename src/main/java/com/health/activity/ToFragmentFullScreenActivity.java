/*
 * Works like the regular fragment host but knows only two keys, and each takes its argument from
 * the "data" extra. One opens a topic screen given a serialized column model, the other the web
 * fragment created without its toolbar. startActivity puts the key under "className", copying an
 * optional Bundle first so the key wins over any entry with the same name.
 */
package com.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.health.base.activity.BaseSupportActivity;
import com.health.base.fragment.BaseWebFragment;
import com.health.model.resp.study.StudyColumeModel;
import com.health.view.study.StudyTopicFragment;

/**
 * 单Activity 通过类名直接将它的Fragment显示出来, 额外的参数通过Bundle传进来
 */
public class ToFragmentFullScreenActivity extends BaseSupportActivity {

    public static void startActivity(String fragment, Context c) {
        Intent intent = new Intent(c, ToFragmentFullScreenActivity.class);
        intent.putExtra("className", fragment);
        c.startActivity(intent);
    }

    public static void startActivity(String fragment, Context c, Bundle bundle) {
        Intent intent = new Intent(c, ToFragmentFullScreenActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("className", fragment);
        c.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        String mRootFragment = getIntent().getStringExtra("className");
        // As in the regular host, a null key throws NullPointerException on the switch, and an
        // unknown key finishes the activity.
        switch (mRootFragment) {
            case "StudyTopicFragment":
                loadRootFragment(StudyTopicFragment.newInstance((StudyColumeModel) getIntent().getExtras().getSerializable("data")));
                break;
            case "BaseWebFragment":
                loadRootFragment(BaseWebFragment.newInstanceWithoutToolBar(getIntent().getExtras().getString("data"), 0));
                break;
            default:
                finish();
        }
    }
}
