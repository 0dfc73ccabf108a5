/*
 * Starts a single host activity whose only content is one root fragment, picked by a string key.
 * Callers use one of the static startActivity helpers. These put the key under the "className"
 * extra and can also copy a Bundle of arguments into the same intent. When the base class builds
 * its fragments, initFragments reads the key back and maps it to a fragment factory in a switch.
 * It passes along any "data" or "msgType" argument the chosen fragment needs, and an unknown key
 * closes the activity instead.
 */
package com.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.health.base.activity.BaseSupportActivity;
import com.health.base.fragment.BaseWebFragment;
import com.health.push.MsgItem;
import com.health.view.me.AboutFragment;
import com.health.view.me.AgentApplyFragment;
import com.health.view.me.AgentApplyIntroFragment;
import com.health.view.me.AgentDetailDevelopFragment;
import com.health.view.me.AgentDetailFragment;
import com.health.view.me.CashFragment;
import com.health.view.me.DetectionCardFragment;
import com.health.view.me.EquityFragment;
import com.health.view.me.FeedBackFragment;
import com.health.view.me.InComeFragment;
import com.health.view.me.IntegalFragment;
import com.health.view.me.InviteFriendFragment;
import com.health.view.me.MeReportFragment;
import com.health.view.me.MyAccountFragment;
import com.health.view.me.MyInviteMainFragment;
import com.health.view.me.NewsDetailFragment;
import com.health.view.me.NewsListFragment;
import com.health.view.me.StudyRecordFragment;
import com.health.view.study.PromotionFragment;
import com.health.view.study.StudyDetailFragment;
import com.health.view.study.StudySearchFragment;
import com.health.view.user.ForgetFragment;
import com.health.view.user.LoginFragment;

/**
 * 单Activity 通过类名直接将它的Fragment显示出来, 额外的参数通过Bundle传进来
 */
public class ToFragmentActivity extends BaseSupportActivity {

    /**
     * With this overload the extras hold only "className". Cases that read "data" therefore
     * receive null, and NewsListFragment gets its default message type of 1.
     */
    public static void startActivity(String fragment, Context c) {
        Intent intent = new Intent(c, ToFragmentActivity.class);
        intent.putExtra("className", fragment);
        c.startActivity(intent);
    }

    /**
     * The bundle is copied first and "className" is written after it, so the fragment argument
     * replaces any "className" entry inside the bundle. Example:
     * startActivity("StudyDetailFragment", ctx, b) with b holding data="42" ends with both keys,
     * and the detail fragment receives "42".
     */
    public static void startActivity(String fragment, Context c, Bundle bundle) {
        Intent intent = new Intent(c, ToFragmentActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("className", fragment);
        c.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs the base setup before loading the root. The key must match a case label exactly,
     * including case. A missing key makes getStringExtra return null, and a switch on a null
     * String throws NullPointerException rather than reaching default.
     */
    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        String mRootFragment = getIntent().getStringExtra("className");
        switch (mRootFragment) {
            case "LoginFragment":
                loadRootFragment(LoginFragment.newInstance());
                break;
            // The key "MyInviteFragment" opens MyInviteMainFragment, so here the key and the class
            // name differ.
            case "MyInviteFragment":
                loadRootFragment(MyInviteMainFragment.newInstance());
                break;
            case "MeReportFragment":
                loadRootFragment(MeReportFragment.newInstance());
                break;
            case "InviteFriendFragment":
                loadRootFragment(InviteFriendFragment.newInstance());
                break;
            case "InComeFragment":
                loadRootFragment(InComeFragment.newInstance());
                break;
            // Callers must pass the key spelled "CashFragmnent"; the string "CashFragment" falls
            // to default and finishes the activity.
            case "CashFragmnent":
                loadRootFragment(CashFragment.newInstance());
                break;
            case "StudySearchFragment":
                loadRootFragment(StudySearchFragment.newInstance());
                break;
            case "FeedBackFragment":
                loadRootFragment(FeedBackFragment.newInstance());
                break;
            case "StudyDetailFragment":
                // getExtras() is non-null here because both helpers always set "className". The
                // "data" string is the argument handed to the detail fragment.
                loadRootFragment(StudyDetailFragment.newInstance(getIntent().getExtras().getString("data")));
                break;
            case "StudyRecordFragment":
                loadRootFragment(StudyRecordFragment.newInstance());
                break;
            case "AboutFragment":
                loadRootFragment(AboutFragment.newInstance());
                break;
            case "BaseWebFragment":
                loadRootFragment(BaseWebFragment.newInstance(getIntent().getExtras().getString("data")));
                break;
            case "PromotionFragment":
                loadRootFragment(PromotionFragment.newInstance());
                break;
            case "AgentApplyFragment":
                loadRootFragment(AgentApplyFragment.newInstance());
                break;
            case "AgentApplyIntroFragment":
                loadRootFragment(AgentApplyIntroFragment.newInstance());
                break;
            case "AgentDetailDevelopFragment":
                loadRootFragment(AgentDetailDevelopFragment.newInstance());
                break;
            case "AgentDetailFragment":
                loadRootFragment(AgentDetailFragment.newInstance());
                break;
            case "DetectionCardFragment":
                loadRootFragment(DetectionCardFragment.newInstance());
                break;
            case "EquityFragment":
                loadRootFragment(EquityFragment.newInstance());
                break;
            case "ForgetFragment":
                loadRootFragment(ForgetFragment.newInstance());
                break;
            case "IntegalFragment":
                loadRootFragment(IntegalFragment.newInstance());
                break;
            case "MyAccountFragment":
                loadRootFragment(MyAccountFragment.newInstatnce());
                break;
            case "NewsListFragment":
                // msgType falls back to 1 when the caller supplied no such int.
                loadRootFragment(NewsListFragment.newInstance(getIntent().getExtras().getInt("msgType",1)));
                break;
            case "NewsDetailFragment":
                // "data" must hold a serialized MsgItem. If another Serializable type is stored
                // under that key, the cast throws ClassCastException.
                loadRootFragment(NewsDetailFragment.newInstance((MsgItem) getIntent().getExtras().getSerializable("data")));
                break;
            default:
                // An unrecognised key ends the activity at once, without a root fragment.
                finish();
        }
    }
}
