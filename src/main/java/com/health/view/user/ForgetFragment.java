/*
 * Resets a forgotten password for a phone-number account using two server calls. A click on the
 * forget button checks the phone and the new password on the device. checkUserExit then asks the
 * server whether the account exists, and only a positive answer leads to reset, which sends the
 * new password and pops the page. One progress dialog spans both calls: checkUserExit opens it,
 * and each exit path of either callback closes it.
 */
package com.health.view.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.NullResp;
import com.health.base.model.req.user.BaseNewUserReq;
import com.health.base.model.req.user.ForgetReq;
import com.health.base.model.resp.user.VerifyPhoneAndEmailExistsResp;
import com.health.manage.R;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

/**
 * 忘记密码页面
 */
public class ForgetFragment extends BaseSupportFragment {
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;

    /**
     * One service instance handles both the existence check and the reset request.
     */
    private UserServiceImpl userService = new UserServiceImpl();

    public static ForgetFragment newInstance() {
        ForgetFragment fragment = new ForgetFragment();
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_forget;
    }

    @Override
    protected void initView() {
        setTitle("");

    }

    @Override
    protected void initToolbar(View mView) {
        super.initToolbar(mView);
        setBack();
    }

    @OnClick(R.id.forget)
    public void forget() {
        String phone = account.getText().toString();
        String passwoerd = password.getText().toString();
        // Checks run in order and stop at the first failure with a toast, so no network call
        // starts until both pass.
        if (!StringUtils.isPhone(phone)){
            MethodUtils.showToast(mActivity,getString(R.string.please_input_right_account_phone));
            return;
        }
        // The length bound is inclusive: a 7-character password is rejected, while an 8- or
        // 20-character one passes.
        if (StringUtils.isEmptyOrNull(passwoerd)||passwoerd.length()<8||passwoerd.length()>20) {
            MethodUtils.showToast(mActivity, getString(R.string.login_pwd_8));
            return;
        }
        checkUserExit();

    }
    private void reset(){
        ForgetReq req = new ForgetReq();
        req.setValue(account.getText().toString());
        // The password field text is sent only after passing through string2Sha1AndUpper, and the
        // phone is sent as typed.
        req.setPassword(MethodUtils.string2Sha1AndUpper(password.getText().toString()));
        userService.forget(nameTag, req, new BaseHttpCallback<NullResp>() {
            @Override
            public void onSuccess(NullResp loginAccountResp) {
                super.onSuccess(loginAccountResp);
                // This closes the dialog that checkUserExit opened; on success the page shows a
                // toast and pops back to the previous fragment.
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity,getString(R.string.login_reset_done));
                pop();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity, info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
            }
        });
    }
    private void checkUserExit() {
        // The dialog opened here stays open when the account exists, so reset's callbacks are the
        // ones that close it.
        PDialogUtil.startProgress(mActivity);
        BaseNewUserReq req = new BaseNewUserReq();
        req.setValue(account.getText().toString());
        userService.acccountExist(getNameTag(), req, new BaseHttpCallback<VerifyPhoneAndEmailExistsResp>() {
            @Override
            public void onSuccess(VerifyPhoneAndEmailExistsResp resp) {
                super.onSuccess(resp);
                if (resp!=null){
                    // Only an existing account continues to reset; a missing account or a null
                    // response closes the dialog and shows a toast instead.
                    if (resp.isExits()){
                        ForgetFragment.this.reset();
                    }else{
                        PDialogUtil.stopProgress();
                        MethodUtils.showToast(mActivity,getString(R.string.phone_is_notexist));

                    }
                }else{
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, getString(R.string.timeout));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
                // Closing is guarded by isShowing, so stopProgress is skipped when no dialog is
                // up.
                if (PDialogUtil.isShowing()) PDialogUtil.stopProgress();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(mActivity, info);
                if (PDialogUtil.isShowing()) PDialogUtil.stopProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
