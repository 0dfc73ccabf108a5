/*
 * Host activity that picks its root fragment from the "className" extra. Only
 * "StudyDetailFragment" is recognised, and any other name closes the activity at once. The static
 * starters put the name, plus an optional bundle, into the launch intent.
 */
package com.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.health.base.activity.BaseSupportActivity;
import com.health.view.study.StudyDetailFragment;

public class StudyActivity extends BaseSupportActivity {

    public static void startActivity(String className, Context mContext, Bundle data) {
        Intent intent = new Intent(mContext, StudyActivity.class);
        // The caller's bundle is added first, so the className written next replaces any className
        // key inside it.
        intent.putExtras(data);
        intent.putExtra("className", className);
        mContext.startActivity(intent);
    }

    public static void startActivity(String className, Context mContext) {
        Intent intent = new Intent(mContext, StudyActivity.class);
        intent.putExtra("className", className);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        String className = getIntent().getStringExtra("className");
        switch (className) {
            case "StudyDetailFragment":
                Bundle bundle = getIntent().getExtras();
                String from = bundle.getString("from");
                String type = bundle.getString("type");
                // With no "from" value, or an empty one, the detail fragment gets only "data".
                // Otherwise "from" and "type" are passed along as well.
                if (from == null || from.length() == 0) {
                    loadRootFragment(StudyDetailFragment.newInstance(bundle.getString("data")));
                } else {
                    loadRootFragment(StudyDetailFragment.newInstance(bundle.getString("data"), from, type));
                }
                break;
            // An unrecognised name would leave the activity with no fragment, so it finishes.
            default:
                finish();
                break;
        }
    }

}
