/*
 * About screen that shows the app version and a contact number. Taps go to the permission settings
 * page, web pages for the privacy policy and user agreement, a clipboard copy of the contact, or a
 * hidden option. Five quick taps on the logo open a confirm dialog; confirming deletes WebUtil's
 * files and then starts a version update check.
 */
package com.health.view.me;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.health.base.fragment.BackFragment;
import com.health.base.fragment.BaseWebFragment;
import com.health.config.UrlContants;
import com.health.manage.DownloadManager;
import com.health.manage.R;
import com.health.manage.UICallBackDao;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.WebUtil;

/**
 * 关于我们
 */
public class AboutFragment extends BackFragment {

    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.txt_qq)
    TextView txt_qq;

    /**
     * The same value is shown in txt_qq and copied by the contact row.
     */
    String qq = "123456789";//联系方式qq

    public static AboutFragment newInstance() {
        Bundle bundle = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setTitle(getStr(R.string.string_about));
        // The format string receives two values: the app's version name and the version held by
        // WebUtil.
        txt_version.setText(String.format(getStr(R.string._1_s_app_version_name),AppUtils.getAppVersionName(),WebUtil.singleton(mActivity).version));

        txt_qq.setText(qq);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_about;
    }

    @OnClick({R.id.layout_privacy_policy,R.id.toplogo,R.id.layout_contact,R.id.layout_privacy_text_yh,R.id.layout_policy_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_policy_set://权限管理
                start(PolicySetFragment.newInstatnce());
                break;
            case R.id.layout_privacy_policy://隐私政策
                start(BaseWebFragment.newInstance(UrlContants.getInstance().getPrivacy()));
                break;
            case R.id.layout_privacy_text_yh://用户协议
                start(BaseWebFragment.newInstance(UrlContants.getInstance().getUser_ant()));
                break;
            case R.id.toplogo://连续点击
                continuousClick();
                break;
            case R.id.layout_contact://点击复制qq到剪切板
                showToast(R.string.qq_is_copy);
                MethodUtils.copyClipboard(mActivity,qq);
                break;
            default:
        }
    }

    //打开隐藏选项的点击次数及间隔时长
    private final int CLICK_NUM = 5;
    private final int CLICK_INTERVER_TIME = 2000;
    private long lastClickTime = 0;
    private int clickNum = 0;
    /**
     * Counts logo taps in a row using uptime. The first tap finds lastClickTime at 0, takes the
     * else branch and sets clickNum to 1. Each later tap within 2000 ms of the previous one adds
     * 1, and the fifth resets both counters and opens the dialog. A tap after a longer gap sets
     * clickNum to 1 and lastClickTime to 0, so the tap after that is counted with no time check.
     */
    private void continuousClick()
    {
        long current = SystemClock.uptimeMillis();
        if (current  - lastClickTime > CLICK_INTERVER_TIME && lastClickTime != 0) {
            clickNum = 1;
            lastClickTime = 0;
        } else {
            lastClickTime = current;
            clickNum++;
            if (clickNum == CLICK_NUM) {
                clickNum = 0;
                lastClickTime = 0;
                // The counters are reset before the dialog opens, so after cancelling, five new
                // taps are needed.
                new ConfirmDialog(mActivity, MethodUtils.getString(R.string.string_hint),
                        MethodUtils.getString(R.string.confirm_deleteres),
                        new DialogListener() {
                            @Override
                            public void confirm() {
                                WebUtil.singleton(mActivity).deleteAllFile();
                                getUpdate();
                            }

                            @Override
                            public void cancel() {

                            }
                        }, true).show();

            }
        }
    }

    /**
     * 检查更新
     *
     */
    private void getUpdate() {
        // Only two callbacks act here: failure shows the message, and finish stops the PDialogUtil
        // progress indicator.
        DownloadManager downloadManager = new DownloadManager(mActivity, false, new UICallBackDao() {
            @Override
            public void onPermission() {

            }

            @Override
            public void onSuccess(long urlCode) {

            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onFininsh() {
                PDialogUtil.stopProgress();
            }

            @Override
            public void download(boolean stop) {
            }
        });
        downloadManager.updateVersion();
    }
}
