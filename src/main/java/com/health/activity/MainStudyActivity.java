/*
 * Main study screen. It shows one tab and pager page per study category. The screen is built first
 * from the category list cached in WorkApp, then rebuilt when the server returns a different list.
 * On start it also acts once on any pending splash banner or splash URL. Both are consumed even
 * when the user is not logged in. A sticky StudyBack event drives a "press again to exit" rule
 * with a two-second window. The EventBus registration is paired with onDestroy.
 */
package com.health.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.health.base.activity.BaseSupportActivity;
import com.health.base.model.resp.me.AllBannerResp;
import com.health.event.StudyBack;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.resp.study.StudyTypeList;
import com.health.model.resp.study.StudyTypeModel;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.study.StudyFragment;
import com.utils.ApkDownloadUtil;
import com.utils.LanguageUtils;
import com.utils.LocalDataProvider;
import com.utils.MethodUtils;
import com.utils.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainStudyActivity extends BaseSupportActivity {

    @BindView(R.id.layout_top)
    LinearLayout layout_top;

    @BindView(R.id.tab_title)
    TabLayout tabLayout;

    @BindView(R.id.viewpager2)
    ViewPager2 viewPager2;

    // 记录手机系统按钮返回上次点击的时间
    private long mExitTime;

    private UserServiceImpl service = new UserServiceImpl();

    /**
     * Replaced each time initLayout builds the tabs.
     */
    private TabLayoutMediator mediator;

    @Override
    protected int getContentView() {
        return R.layout.activity_study;
    }

    @Override
    protected void initView() {
        // Registered before the layout is built. A sticky StudyBack posted earlier is delivered as
        // soon as registration happens.
        EventBus.getDefault().register(this);
        int statusbarheight = StatusBarUtil.getStatusBarHeight(mActivity);
        // Pushes the top bar down by the status bar height, so its content sits below the system
        // status bar.
        layout_top.setPadding(0, statusbarheight, 0, 0);
        // Builds the tabs right away from the cached list, if there is one. getTypeList then
        // rebuilds them only when the server data differs.
        initLayout();

        getTypeList();

        // The splash banner is acted on only for a logged-in user. It is cleared either way, so it
        // is never replayed on a later start.
        if (WorkApp.splashBannerModel != null) {
            SharedPreferences share = WorkApp.getShare();
            boolean isLogin = share.getBoolean("isLogin", false);
            if (isLogin) {
                AllBannerResp.BannerModel bannerModel = WorkApp.splashBannerModel;
                ApkDownloadUtil.singleton().goDownload(MainStudyActivity.this, bannerModel);
            }
            WorkApp.splashBannerModel = null;
        }

        // Same consume-once rule for the splash URL, which is opened in a web flow page only when
        // the user is logged in.
        if (WorkApp.splashUrl != null) {
            SharedPreferences share = WorkApp.getShare();
            boolean isLogin = share.getBoolean("isLogin", false);
            if (isLogin) {
                Bundle bundle = new Bundle();
                bundle.putString("data", WorkApp.splashUrl);
                WebFlowActivity.startActivity("BaseWebFragment", MainStudyActivity.this, bundle);
            }
            WorkApp.splashUrl = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        LogUtils.d("attachBaseContext");
        // Wraps the base context with the saved language code, so the resources of this activity
        // follow the app's language setting.
        super.attachBaseContext(new LanguageUtils().setLanguage(newBase, LocalDataProvider.getInstance().getLanguageCode()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initLayout() {
        StudyTypeList typeList = WorkApp.getStudyTypeList();
        // With no cached list, or an empty one, the pager is left without an adapter until the
        // server answer arrives.
        if (typeList == null || typeList.getList().size() == 0) {
            return;
        }
        List<StudyTypeModel> modelList = typeList.getList();

        // Turns off pager state saving, so that on re-creation the pages are rebuilt from the
        // current list instead of being restored.
        viewPager2.setSaveEnabled(false);
        // The adapter captures this call's modelList. A later call to initLayout installs a new
        // adapter over the new list.
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return StudyFragment.newInstance(modelList.get(position));
            }

            @Override
            public int getItemCount() {
                return modelList.size();
            }
        });

        // Gives each tab a centred TextView as its custom view. The page-change callback below
        // depends on that to cast getCustomView.
        mediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                TextView textView = new TextView(MainStudyActivity.this);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(modelList.get(position).getName());
                tab.setCustomView(textView);
            }

        });
        mediator.attach();

        // Colours the selected tab main_green and all other tabs warmGrey whenever the current
        // page changes.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int tabCount = tabLayout.getTabCount();
                for (int i=0; i<tabCount; i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    TextView textView = (TextView)tab.getCustomView();
                    if (tab.getPosition() == position) {
                        textView.setTextColor(MethodUtils.getColor(R.color.main_green));
                    }else {
                        textView.setTextColor(MethodUtils.getColor(R.color.warmGrey));
                    }
                }
            }
        });
    }

    @OnClick(R.id.layout_search)
    public void goSearch() {
        ToFragmentActivity.startActivity("StudySearchFragment", mActivity);
    }

    @OnClick(R.id.layout_promotion)
    public void goPromotion() {
        //推广
        ToFragmentActivity.startActivity("PromotionFragment", mActivity);
    }

    private void getTypeList() {
        String client = "";
        service.studyAllType(client, new BaseHttpCallback<StudyTypeList>() {
            @Override
            public void onSuccess(StudyTypeList typeList) {
                super.onSuccess(typeList);
                StudyTypeList localTypeList = WorkApp.getStudyTypeList();
                if (localTypeList == null) {
                    WorkApp.setStudyTypeList(typeList);
                    initLayout();
                }else {
                    Gson gson = new Gson();
                    String serverModelString = gson.toJson(typeList);
                    String localModelString = gson.toJson(localTypeList);
                    if (!serverModelString.equals(localModelString)) {
                        WorkApp.setStudyTypeList(typeList);
                        initLayout();
                    }
                }
            }
        });
    }

    /**
     * Sticky, so a back event posted before registration is still received. It runs on the main
     * thread because it shows a toast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStudyBack(StudyBack postBack) {
        // Removed at once so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(postBack);
        // 如果两次按键时间间隔大于2秒，则不退出
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            MethodUtils.showToast(mActivity, "再按一次退出程序");
            // 更新mExitTime
            mExitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

}
