/*
 * Signs a user in with a phone number and password. signin checks the phone, an 8 to 20 character
 * password and the agreement checkbox, then sends a LoginReq that carries device and app details.
 * On a non-null reply it stores the user, marks the login in the shared store, broadcasts a web
 * refresh, finishes the host activity and posts a sticky LogoutEvent(false). The forget and regist
 * buttons only push ForgetFragment or SignUpFragment on top of this page.
 */
package com.health.view.user;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.db.UserModel;
import com.health.base.model.req.user.LoginReq;
import com.health.event.LogoutEvent;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;
import com.utils.WebUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginFragment extends BaseSupportFragment {
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.txt_protocol_title)
    TextView txtProtocolTitle;

    private UserServiceImpl userService = new UserServiceImpl();

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        setTitle(getStr(R.string.login_signin));

        // Ties the protocol title text to the agreement checkbox, which signin later requires to
        // be checked.
        MethodUtils.setAgress(this,txtProtocolTitle,mCheckBox);

    }

    @Override
    protected void initToolbar(View mView) {
        super.initToolbar(mView);
        setBack();
    }

    @OnClick(R.id.forget)
    public void forget() {
        start(ForgetFragment.newInstance());
    }

    @OnClick(R.id.regist)
    public void regitst() {
        start(SignUpFragment.newInstance());
    }

    @OnClick(R.id.signin)
    public void signin() {
        String phone = account.getText().toString();
        String passwoerd = password.getText().toString();
        if (!StringUtils.isPhone(phone)) {
            MethodUtils.showToast(mActivity, getString(R.string.please_input_right_account_phone));
            return;
        }
        // The bound is inclusive, so passwords of 8 to 20 characters pass.
        if (StringUtils.isEmptyOrNull(passwoerd) || passwoerd.length() < 8 || passwoerd.length() > 20) {
            MethodUtils.showToast(mActivity, getString(R.string.please_input_right_pwd));
            return;
        }
        // The agreement check comes last, so phone and password errors are shown before the
        // consent reminder.
        if (!mCheckBox.isChecked()) {
            showToast(R.string.privacy_text_all_noclick_tip);
            return;
        }

        LoginReq req = new LoginReq();
        req.setvType(1);
        req.setDeviceToken(WorkApp.deviceToken);
        req.setOsType(2);
        // The device label is the model plus the SDK version; for example, model X1 on SDK 33
        // gives "X1-sdk:33".
        req.setMobileName(MethodUtils.getModel()+"-sdk:"+MethodUtils.getSDKVersion());
        req.setDeviceKey(WorkApp.getUuid());
        req.setAppVersion(MethodUtils.getAppVersionName());
        req.setPhone(account.getText().toString());
        // The password is sent only after string2Sha1AndUpper, and the phone is read again from
        // the field instead of reusing the checked local value.
        req.setPassword(MethodUtils.string2Sha1AndUpper(password.getText().toString()));
        req.setResourceVersionCode(WebUtil.singleton(mActivity).versioncode);
        // The dialog opened here is closed first in onSuccess, onHttpFail and onError, before any
        // other handling.
        PDialogUtil.startProgress(mActivity);
        userService.login(nameTag, req, new BaseHttpCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel loginAccountResp) {
                super.onSuccess(loginAccountResp);
                PDialogUtil.stopProgress();
                // A null body counts as a failed login even though the HTTP call returned
                // successfully.
                if (loginAccountResp != null) {
                    WorkApp.setUserMe(loginAccountResp);
                    WorkApp.getShare().put("isLogin",true);
                    mActivity.sendBroadcast(new Intent("com.ywy.health.refreshweb"));
                    activityFinish();
                    // Posted sticky so that subscribers registering after the activity finishes
                    // still receive this event.
                    EventBus.getDefault().postSticky(new LogoutEvent(false));
                } else {
                    MethodUtils.showToast(mActivity,MethodUtils.getString(R.string.login_fail));
                }

            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity,info);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.timeout));
            }
        });
    }
}
