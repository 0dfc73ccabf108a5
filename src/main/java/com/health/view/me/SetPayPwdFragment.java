/*
 * Collects a numeric pay password in a code-entry view and, depending on the "type" argument,
 * sets, changes, resets or simply returns it. Each step of a flow is a new instance started for
 * result with AGAIN_INPUT: an optional old-password screen, a first entry, then a repeat entry
 * that is compared with firstData before the request is sent. After a successful request the final
 * screen returns RESULT_OK, and onFragmentResult makes each earlier screen pop itself and pass
 * RESULT_OK back in turn. Type 4 only returns the entered digits to its caller under "pwd".
 */
package com.health.view.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.base.model.NullResp;
import com.health.base.model.req.user.ChangePwdReq;
import com.health.base.model.req.user.ForgetReq;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.jyn.vcview.VerificationCodeView;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.ViewClickUtil;

/**
 * 设置支付密码页面
 */
public class SetPayPwdFragment extends BackFragment {

    @BindView(R.id.txt_second_title)
    public TextView txt_second_title;
    @BindView(R.id.txt_forget)
    public TextView txt_forget;
    @BindView(R.id.verificationcodeview)
    public VerificationCodeView verificationcodeview;

    /**
     * againInput marks the repeat-entry screen; inputOldPwd marks the screen asking for the
     * current password.
     */
    boolean againInput = false, inputOldPwd = false;
    /**
     * type selects the flow: 1 shows the set-success toast, 3 resets after a forgotten password, 4
     * is plain entry, and other values show the change toast. AGAIN_INPUT is the request code for
     * every follow-on screen.
     */
    int type = 1, AGAIN_INPUT = 10002;
    /**
     * Digits are kept as int after Integer.parseInt, so leading zeros are lost before hashing,
     * e.g. "012345" becomes 12345.
     */
    int firstData, oldPwd;
    String userAccount;
    UserServiceImpl userService = new UserServiceImpl();
    boolean inputPwd = false;//是否是支付页面

    public static SetPayPwdFragment newInstance(Bundle bundle) {
        SetPayPwdFragment fragment = new SetPayPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_input_pay_pwd;
    }

    @Override
    protected void initView() {
        String title = mBundle.getString("title");
        // Type defaults to 1. oldPwd is read only for types other than 3 and 4, and -1 means no
        // old password has been entered yet.
        type = mBundle.getInt("type", 1);
        if (type == 3) {
            userAccount = mBundle.getString("userAccount");
        } else if (type == 4) {
            //输入支付密码
            inputPwd = true;
        } else {
            oldPwd = mBundle.getInt("oldPwd", -1);
        }

        if(inputPwd){
            txt_second_title.setText(R.string.input_pay_pwd);
            txt_forget.setVisibility(View.GONE);
        }else{
            againInput = mBundle.getBoolean("againInput", false);
            // A type 2 flow without an old password asks for it first, and only that screen shows
            // the forget link.
            if (type == 2 && oldPwd == -1) {
                inputOldPwd = true;
                txt_second_title.setText(R.string.please_input_old_pwd);
            } else if (againInput) {
                txt_second_title.setText(R.string.please_again_input_pay_pwd);
                firstData = mBundle.getInt("firstData");
            }
            if (inputOldPwd) {
                txt_forget.setVisibility(View.VISIBLE);
            } else {
                txt_forget.setVisibility(View.GONE);
            }
        }
        setTitle(title);
        MethodUtils.delayShowSoft(verificationcodeview.reSetCode());

        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            // Runs once all digits are entered. A parse failure or any other exception shows the
            // data error toast and clears the code view.
            @Override
            public void onComplete(View view, String content) {
                int data;
                try {
                    data = Integer.parseInt(content);
                    Bundle bundle = new Bundle();
                    // Type 4 pops this screen and hands the number back as "pwd" without
                    // contacting the server.
                    if(inputPwd){
                        bundle.putInt("pwd", data);
                        backFragment(verificationcodeview);
                        setFragmentResult(Activity.RESULT_OK, bundle);
                    }else{
                        // After the old password is entered, the next screen starts with oldPwd
                        // set, so it skips the old-password prompt and asks for the first entry.
                        if (inputOldPwd) {
                            bundle.putInt("oldPwd", data);
                            bundle.putInt("type", type);
                            bundle.putString("title", title);
                            startForResult(newInstance(bundle), AGAIN_INPUT);
                        } else if (!againInput) {
                            //重复输入相同密码
                            bundle.putString("title", title);
                            // The first entry travels to the repeat screen together with the
                            // account, type and oldPwd, so the final request can be built there.
                            bundle.putInt("firstData", data);
                            bundle.putString("userAccount", userAccount);
                            bundle.putInt("type", type);
                            bundle.putBoolean("againInput", true);
                            bundle.putInt("oldPwd", oldPwd);
                            startForResult(newInstance(bundle), AGAIN_INPUT);
                        } else {
                            //和第一次输入相同，请求
                            if (data == firstData) {
                                LogUtils.d("pay pwd confirmed, type " + type);
                                // Type 3 sends a reset request with the signed-in user's account
                                // and the digits passed through MethodUtils.string2Sha1AndUpper.
                                if (type == 3) {
                                    ForgetReq forgetReq = new ForgetReq();
                                    forgetReq.setValue(WorkApp.getUserMe().getAccount());
                                    forgetReq.setPassword(MethodUtils.string2Sha1AndUpper(data + ""));
                                    userService.resetPayPwd(nameTag, forgetReq, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
                                        @Override
                                        public void onSuccess(NullResp baseBean) {
                                            super.onSuccess(baseBean);
                                            PDialogUtil.stopProgress();
                                            showToast(R.string.reset_pay_pwd_success);
                                            backFragment(txt_second_title);
                                            setFragmentResult(Activity.RESULT_OK, new Bundle());
                                        }
                                    });
                                } else {
                                    PDialogUtil.startProgress(mActivity);
                                    ChangePwdReq changePwdReq = new ChangePwdReq();
                                    // The old password is sent only when one was collected; a
                                    // first-time set, with oldPwd -1, sends only the new password.
                                    if (oldPwd != -1) {
                                        changePwdReq.setoPwd(MethodUtils.string2Sha1AndUpper(oldPwd + ""));
                                    }
                                    changePwdReq.setnPwd(MethodUtils.string2Sha1AndUpper(data + ""));
                                    userService.changePayPwd(getNameTag(), changePwdReq, new DealProgressAndToastHttpCallback<NullResp>(mActivity) {
                                        @Override
                                        public void onSuccess(NullResp baseBean) {
                                            super.onSuccess(baseBean);
                                            if (type == 1) {
                                                showToast(R.string.set_pay_pwd_success);
                                            } else {
                                                showToast(R.string.change_pay_pwd_success);
                                            }
                                            // After success, the cached user record is replaced
                                            // with one whose hasPayPwd is true.
                                            WorkApp.setUserMe(WorkApp.getUserMe().setHasPayPwd(true));
                                            backFragment(txt_second_title);
                                            setFragmentResult(Activity.RESULT_OK, new Bundle());
                                        }
                                    });
                                }

                            } else {
                                // A mismatch keeps the user on the repeat screen and clears the
                                // code for another try.
                                showToast(R.string.two_input_is_difference);
                                verificationcodeview.reSetCode();
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.data_is_exception);
                    verificationcodeview.reSetCode();
                }
            }
        });
    }

    /**
     * The forget link replaces this screen with a type 3 reset flow through startWithPop.
     */
    @OnClick(R.id.txt_forget)
    public void onViewClick() {
        if (ViewClickUtil.isFastDoubleClick(R.id.txt_forget)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", getStr(R.string.reset_pay_pwd));
        bundle.putInt("type", 3);
        startWithPop(SetPayPwdFragment.newInstance(bundle));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Passes success back up the chain: when a follow-on screen finishes with RESULT_OK, this
        // one pops and reports RESULT_OK to its own caller. For example, the old-password,
        // first-entry and repeat screens all close after one success.
        if (requestCode == AGAIN_INPUT) {
            if (resultCode == Activity.RESULT_OK) {
                backFragment(txt_second_title);
                setFragmentResult(Activity.RESULT_OK, new Bundle());
            }
        }
    }
}
