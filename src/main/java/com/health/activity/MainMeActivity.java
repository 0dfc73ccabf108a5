package com.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.health.adapter.MeCardAdapter;
import com.health.base.activity.BaseSupportActivity;
import com.health.base.model.db.UserModel;
import com.health.config.ApplicateConfig;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.IntegralModel;
import com.health.model.resp.IntegralMainResp;
import com.health.model.resp.UnReadCountResp;
import com.health.model.resp.study.IntegralConfigList;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.me.ShadowTransformer;
import com.utils.ChatHelper;
import com.utils.CookieUtils;
import com.utils.LanguageUtils;
import com.utils.LocalDataProvider;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StatusBarUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

/**
 * Profile screen: cached user details, level cards from the integral config, and entries to the
 * other account pages.
 */
public class MainMeActivity extends BaseSupportActivity implements ShadowTransformer.OnSelectListener {

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layout_agent)
    LinearLayout layout_agent;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.layout_function_third)
    View layout_function_third;
    @BindView(R.id.imagemessage)
    ImageView imagemessage;

    private MeCardAdapter meCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private long mExitTime;

    UserServiceImpl mUserService = new UserServiceImpl();

    @Override
    protected void initView() {
        // Pads the top area by the status bar height so its content starts below the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        layout_top.setPadding(0, statusBarHeight, 0, 0);

    }

    @OnClick({R.id.what, R.id.layout_order, R.id.layout_shouyi, R.id.layout_addr, R.id.layout_my_invite,
            R.id.layout_feedback, R.id.layout_promotion, R.id.layout_report, R.id.layout_collect,
            R.id.layout_my_card, R.id.layout_checkcard, R.id.layout_news, R.id.image_invite, R.id.layout_equity,
            R.id.layout_integral, R.id.layout_agent, R.id.layout_about,R.id.layout_record,R.id.layout_account,R.id.layout_help})
    public void onViewClick(View view) {
        // A repeat tap on the same view within ViewClickUtil's interval is ignored, so one tap
        // opens one screen.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        // Only the web-page cases create this bundle; its "data" entry carries the page path.
        Bundle mBundle = null;
        switch (view.getId()) {
            case R.id.layout_order:
                mBundle = new Bundle();
                mBundle.putString("data", "/wellbing/index.html#/store/my-order");
                WebFlowActivity.startActivity("BaseWebFragment", this, mBundle);
                break;
            case R.id.layout_addr:
                mBundle = new Bundle();
                mBundle.putString("data", "/wellbing/index.html#/store/my-address");
                WebFlowActivity.startActivity("BaseWebFragment", this, mBundle);
                break;
            case R.id.layout_collect:
                mBundle = new Bundle();
                mBundle.putString("data", "/wellbing/index.html#/store/collection");
                WebFlowActivity.startActivity("BaseWebFragment", this, mBundle);
                break;
            case R.id.layout_equity:
                ToFragmentActivity.startActivity("EquityFragment", mActivity);
                break;
            case R.id.what:
                mBundle = new Bundle();
                mBundle.putString("data", "/wellbing/user-level.html");
                WebFlowActivity.startActivity("WebFragment", mActivity, mBundle);
                break;
            case R.id.layout_my_card:
                mBundle = new Bundle();
                mBundle.putString("data", "/wellbing/index.html#/my-coupon");
                WebFlowActivity.startActivity("BaseWebFragment", this, mBundle);
                break;
            case R.id.image_invite:
                mBundle = new Bundle();
                mBundle.putString("data", "/wellbing/index.html#/person/invitenew");
                ToFragmentFullScreenActivity.startActivity("BaseWebFragment", mActivity, mBundle);
                break;
            case R.id.layout_my_invite:
                ToFragmentActivity.startActivity("MyInviteFragment", mActivity);
                break;
            case R.id.layout_integral:
                ToFragmentActivity.startActivity("IntegalFragment", mActivity);
                break;
            case R.id.layout_feedback:
                ToFragmentActivity.startActivity("FeedBackFragment", this);
                break;
            case R.id.layout_news:
                ToFragmentActivity.startActivity("NewsListFragment", this);
                break;
            case R.id.layout_checkcard:
                ToFragmentActivity.startActivity("DetectionCardFragment", mActivity);
                break;
            case R.id.layout_shouyi:
                ToFragmentActivity.startActivity("InComeFragment", mActivity);
                break;
            case R.id.layout_record:
                ToFragmentActivity.startActivity("StudyRecordFragment", this);
                break;
            case R.id.layout_report:
                ToFragmentActivity.startActivity("MeReportFragment", mActivity);
                break;
            case R.id.layout_promotion:
                ToFragmentActivity.startActivity("PromotionFragment", mActivity);
                break;
            case R.id.layout_agent:
                // Agents open their detail page, big agents reach cash only with a non-empty
                // agency id, and everyone else gets the not-agent toast.
                if (WorkApp.getUserMe().isAgent()) {
                    ToFragmentActivity.startActivity("AgentDetailFragment", this);
                    return;
                } else if (WorkApp.getUserMe().isBigAgent()) {
                    if (StringUtils.isEmptyOrNull(WorkApp.getUserMe().getAgencyId())) {
                        MethodUtils.showToast(this, getStr(R.string.not_agent));
                    } else {
                        ToFragmentActivity.startActivity("CashFragmnent", this);
                    }
                } else {
                    MethodUtils.showToast(this, getStr(R.string.not_agent));
                }
                break;
            case R.id.layout_about:
                ToFragmentActivity.startActivity("AboutFragment", this);
                break;
            case R.id.layout_account:
                ToFragmentActivity.startActivity("MyAccountFragment",this);
                break;
            case R.id.layout_help:
                ChatHelper.getInstance().toVP53Chat(mActivity);
                break;
            default:
                break;
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        LogUtils.d("attachBaseContext");
        // The language is applied to the base context before it is attached, so every resource
        // this activity loads uses the stored language.
        super.attachBaseContext(new LanguageUtils().setLanguage(newBase, LocalDataProvider.getInstance().getLanguageCode()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached user at once; the requests below redraw when their answers arrive.
        refreshUser();
        getUserInfo();
        getConfig();
        getUnReadCount();
    }

    private boolean hasGetConfig;

    private void getUserInfo() {
        // No request is made when the stored login flag is false or absent.
        if (!WorkApp.getShare().getBoolean("isLogin", false)) {
            return;
        }
        mUserService.getUserInfo("", new BaseHttpCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                if (userModel != null) {
                    WorkApp.setUserMe(userModel);
                    refreshUser();
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
            }

            // Errors are dropped; the cached user stays on screen.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                PDialogUtil.stopProgress();
            }
        });
    }

    /**
     * Redraws the profile from WorkApp's cached user and rebuilds the level cards from the cached
     * config; runs on resume and after each successful user or config request.
     */
    private void refreshUser() {
        UserModel userModel = WorkApp.getUserMe();
        if (userModel != null) {
            name.setText(WorkApp.getUserMe().getCustomNickname());
            // An empty avatar URL skips loading and leaves the current image.
            if (!StringUtils.isEmptyOrNull(userModel.getCustomHeadimg())) {
                CookieUtils cookieUtils = new CookieUtils();
                // Sends the cookie for the avatar's host as a header with the avatar request.
                GlideUrl url = new GlideUrl(userModel.getCustomHeadimg(), new LazyHeaders.Builder()
                        .addHeader("Cookie", cookieUtils.getCookie(userModel.getCustomHeadimg()))
                        .build());
                Glide.with(mActivity).load(url).apply(new RequestOptions().error(
                        R.drawable.avatar_default).placeholder(
                        R.drawable.avatar_default).circleCrop()).into(icon);
            }
            integral.setText(userModel.getIntegral());
        }
        IntegralConfigList list = WorkApp.getIntegralConfigModels();
        // Without a config list the cards stay as they were; the profile above is still refreshed.
        if (list == null) {
            return;
        }
        // A new adapter and transformer replace the old ones on every call, so cards never pile up
        // across refreshes.
        meCardAdapter = new MeCardAdapter(this);
        for (int i = 0; i < list.getConfig().size(); i++) {
            IntegralModel integralModel = (IntegralModel) list.getConfig().get(i);
            meCardAdapter.addCardItem(integralModel);
        }
        mCardShadowTransformer = new ShadowTransformer(viewPager, meCardAdapter);
        viewPager.setAdapter(meCardAdapter);
        viewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps three pages on each side of the current card alive.
        viewPager.setOffscreenPageLimit(3);
        mCardShadowTransformer.setOnSelectListener(this);
        // the config list can arrive before any user is stored
        if (userModel != null) {
            // Levels count from 1 and pages from 0: level 3 selects the third card, index 2.
            viewPager.setCurrentItem(userModel.getLevel() - 1);
            // INVISIBLE keeps the row's space. Visibility checks isAgency, while the click handler
            // checks isAgent and isBigAgent.
            layout_agent.setVisibility(WorkApp.getUserMe().isAgency() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_me;
    }

    private void getConfig() {
        // Fetched once per activity instance, but the flag is set only on success, so a failed or
        // unfinished call is repeated on the next resume.
        if (hasGetConfig) {
            return;
        }
        mUserService.integralConfig("", new BaseHttpCallback<IntegralConfigList>() {
            @Override
            public void onSuccess(IntegralConfigList integralConfigList) {
                super.onSuccess(integralConfigList);
                hasGetConfig = true;
                WorkApp.setIntegralConfigModels(integralConfigList);
                refreshUser();
            }
        });
        // Runs whenever the config has not yet arrived; an empty or missing type list leaves the
        // stored types unchanged.
        mUserService.integal("", new BaseHttpCallback<IntegralMainResp>() {
            @Override
            public void onSuccess(IntegralMainResp integralMainResp) {
                super.onSuccess(integralMainResp);
                if (integralMainResp != null && integralMainResp.getIntegralType() != null && integralMainResp.getIntegralType().size() > 0) {
                    ApplicateConfig.setIntegralTypes(integralMainResp.getIntegralType());
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // mExitTime starts at 0, so the first press always shows the toast. A second press 1500 ms
        // later exits; one 2500 ms later shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            MethodUtils.showToast(mActivity, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            // Ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    @Override
    public void select(int pos) {

    }

    /**
     * Runs on every resume so the message icon follows the latest unread count.
     */
    private void getUnReadCount() {
        mUserService.unReadCount("", new BaseHttpCallback<UnReadCountResp>() {
            @Override
            public void onSuccess(UnReadCountResp unReadCountResp) {
                super.onSuccess(unReadCountResp);
                // Any positive count switches to the red message icon; zero or less shows the
                // plain one.
                if (unReadCountResp.getCount() > 0) {
                    imagemessage.setBackgroundResource(R.drawable.messagered);
                } else {
                    imagemessage.setBackgroundResource(R.drawable.message);
                }
            }
        });
    }
}
