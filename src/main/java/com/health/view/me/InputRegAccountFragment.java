/*
 * Takes a phone number and continues one of several account flows, chosen by the "type" argument,
 * with the "title" argument as page title. For a pay password reset it opens SetPayPwdFragment for
 * a result and closes itself when that screen reports success. For the second phone change it asks
 * the server whether the number is already registered. If the number is free, it saves it in
 * WorkApp.changePhoneNo and submits the change. The other types only set the subtitle or show a
 * toast.
 */
package com.health.view.me;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.base.fragment.BackFragment;
import com.health.base.model.req.user.BaseNewUserReq;
import com.health.base.model.resp.user.VerifyPhoneAndEmailExistsResp;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.req.ChangePhoneReq;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

/**
 * 输入手机号码或者注册账户
 */

public class InputRegAccountFragment extends BackFragment {
    /**
     * Values of the "type" argument that initView and btn_sumbit branch on.
     */
    public static final int SET_PAY_PWD = 1;
    public static final int CHANGE_PHONE_1 = 2;//更换手机号码一期
    public static final int CHANGE_PHONE_2 = 3;//更换手机号码二期
    public static final int RESET_PAY_PWD = 4;//找回支付密码



    /**
     * The caller's bundle is used as given; it must carry "title" and "type" for initView.
     */
    public static InputRegAccountFragment newInstance(Bundle bundle) {

        InputRegAccountFragment homeFragment = new InputRegAccountFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @BindView(R.id.account)
    public EditText account;

    @BindView(R.id.txt_second_title)
    public TextView txt_second_title;
    String title;
    /**
     * Request code that ties the SetPayPwdFragment result back to onFragmentResult.
     */
    int INPUT_PAY_PWD = 1003;
    int type;

    @Override
    protected void initView() {
        title = mBundle.getString("title");
        // A missing "type" key reads as 0, the Bundle default. That matches none of the constants,
        // so the layout's default subtitle stays.
        type = mBundle.getInt("type");
        MethodUtils.delayShowSoft(account);
        setTitle(title);
        // Both the first phone change and setting the pay password ask for the current number.
        if (CHANGE_PHONE_1 == type||SET_PAY_PWD==type) {
            txt_second_title.setText(R.string.please_input_cur_phone);
        }
        else if (CHANGE_PHONE_2 == type) {
            txt_second_title.setText(R.string.please_input_new_phone);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == INPUT_PAY_PWD) {
            // Once the password step succeeds, this screen closes too.
            if (resultCode == RESULT_OK) {
                backFragment(account);
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void btn_sumbit() {
        if (ViewClickUtil.isFastDoubleClick(R.id.btn_submit)) return;

        String strAccount = account.getText().toString().trim();
        // The input is trimmed first, so surrounding spaces do not fail the phone check; empty
        // input is caught before isPhone runs.
        if (StringUtils.isEmptyOrNull(strAccount) || !StringUtils.isPhone(strAccount)) {
            showToast(R.string.please_input_right_account_phone);
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        // Every branch builds the bundle with the same title. Only the reset branch adds the
        // account, plus a type value of 3 for the next screen.
        if (type == RESET_PAY_PWD) {
            bundle.putString("userAccount", strAccount);
            bundle.putInt("type", 3);
            startForResult(SetPayPwdFragment.newInstance(bundle), INPUT_PAY_PWD);
        }
        else if (type == CHANGE_PHONE_1) {
            // No request is made for this type; only a fixed message is shown.
            showToast("更换进入校验中心1");
        }
        else if (type == CHANGE_PHONE_2) {
            //验证手机号是否已经注册，注册了则无法更换该账号
            checkNoIsExit(strAccount);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_input_account;
    }

    private void checkNoIsExit(final String phone){
        // Each callback branch closes this dialog, except when the number is free. In that case a
        // second request starts without closing it here.
        PDialogUtil.startProgress(mActivity);
        //验证用户是否存在
        UserServiceImpl userService = new UserServiceImpl();
        // Asks whether the number already belongs to an account; the request is built from the
        // value 1 and the phone.
        userService.acccountExist(getNameTag(), new BaseNewUserReq(1, phone), new BaseHttpCallback<VerifyPhoneAndEmailExistsResp>() {
            @Override
            public void onSuccess(VerifyPhoneAndEmailExistsResp verify) {
                super.onSuccess(verify);

                // A null response body is treated like a timeout.
                if (verify != null) {
                    boolean isExist = verify.isExits();
                    // A number that is already registered cannot be taken, so the flow stops here
                    // with a message.
                    if (isExist) {
                        PDialogUtil.stopProgress();
                        MethodUtils.showToast(mActivity, getStr(R.string.phone_is_exist));
                    } else {

                        //保存手机号码
                        WorkApp.changePhoneNo = phone;
                        // The new number is stored app-wide before the change request is sent, so
                        // it is set even if that request fails.
                        new UserServiceImpl().changePhone(getNameTag(), new ChangePhoneReq(phone), new DealProgressAndToastHttpCallback(mActivity) {

                            @Override
                            public void onSuccess(Object baseResp) {
                                super.onSuccess(baseResp);
                                // On success the screen shows a confirmation and closes.
                                InputRegAccountFragment.this.showToast(R.string.change_phone_success);
                                InputRegAccountFragment.this.backFragment(account);
                            }
                        });

                    }
                } else {
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, getString(R.string.timeout));
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
                // Stops the dialog only if it is still showing; the same check guards the HTTP
                // failure path below.
                if (PDialogUtil.isShowing()) {
                    PDialogUtil.stopProgress();
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(mActivity, info);
                if (PDialogUtil.isShowing()) {
                    PDialogUtil.stopProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


        });
    }
}
