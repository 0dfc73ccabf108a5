/*
 * Registers a new account from a phone number, a password, a chosen city and an optional invite
 * code. next checks the form and calls checkUserExit, which asks the server whether the phone is
 * already taken. Only a free number leads to regist, which sends the registration and, on success,
 * stores the user as logged in and closes the activity. The invite code can be typed or filled
 * from a QR scan. The city comes back from CityFragment through onFragmentResult, which also sets
 * the cityCode that regist sends. A progress dialog opened in checkUserExit stays up across both
 * requests.
 */
package com.health.view.user;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.activity.WebFlowActivity;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.db.UserModel;
import com.health.base.model.req.user.BaseNewUserReq;
import com.health.base.model.req.user.RegistReq;
import com.health.base.model.resp.user.VerifyPhoneAndEmailExistsResp;
import com.health.event.LogoutEvent;
import com.health.event.RegistSuccess;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.city.CityFragment;
import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.utils.LocationUtil;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面
 */
public class SignUpFragment extends BaseSupportFragment {
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.invitecode)
    EditText invitecode;
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.txt_protocol_title)
    TextView txtProtocolTitle;


    private UserServiceImpl userService = new UserServiceImpl();

    /**
     * These are request codes: SCAN_ADD is matched in onActivityResult, and SELECT_CITY is passed
     * to CityFragment and matched in onFragmentResult.
     */
    private static final int SCAN_ADD = 1009;
    private static final int SELECT_CITY = 1013;
    /**
     * Set only together with the city label in onFragmentResult, and it stays null until a city
     * with a non-empty code is picked.
     */
    private String cityCode;


    public static SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_signup;
    }

    @Override
    protected void initView() {
        setTitle(getStr(R.string.login_signup));
        // Looks up the last known location and hands it to LocationUtil.getCity; nothing from
        // either call is stored in this fragment.
        Location location = LocationUtil.getLastKnownLocation(mActivity);
        LocationUtil.getCity(mActivity, location);

        MethodUtils.setAgress(this, txtProtocolTitle, mCheckBox);
    }

    @Override
    protected void initToolbar(View mView) {
        super.initToolbar(mView);
        setBack();
    }

    @OnClick(R.id.next)
    public void next() {
        String phone = account.getText().toString();
        // Only the password is trimmed for checking; the phone goes to isPhone as typed.
        String passwoerd = password.getText().toString().trim();
        if (!StringUtils.isPhone(phone)) {
            MethodUtils.showToast(mActivity, getString(R.string.please_input_right_account_phone));
            return;
        }
        // Checks run phone, then city, then password length (8 to 20 inclusive), then the
        // agreement checkbox, and each one stops at its failure with a toast.
        if (city.getText().toString().length() == 0) {
            MethodUtils.showToast(mActivity, getString(R.string.string_city_hint));
            return;
        }
        if (StringUtils.isEmptyOrNull(passwoerd) || passwoerd.length() < 8 || passwoerd.length() > 20) {
            MethodUtils.showToast(mActivity, getString(R.string.login_pwd_8));
            return;
        }

        if (!mCheckBox.isChecked()) {
            showToast(R.string.privacy_text_all_noclick_tip);
            return;
        }
        checkUserExit();

    }

    /**
     * Launches the scanner with the config below; its result comes back through the MNScanCallback
     * and not through this fragment's onActivityResult.
     */
    @OnClick(R.id.scan)
    public void scan() {
        //设置参数
        MNScanConfig scanConfig = new MNScanConfig
                .Builder()

                //扫描成功是否震动
                .isShowVibrate(true)
                //扫描成功是否发出提示音
                .isShowBeep(true)
                //是否显示选择图片按钮
                .isShowPhotoAlbum(true)
                //是否显示闪光灯按钮
                .isShowLightController(true)
                //设置扫码框下的提示文字
                .setScanHintText("请扫码")
                //设置扫码框下的提示文字的颜色
                .setScanHintTextColor("#0000ff")
                //设置扫码框下的提示文字的大小
                .setScanHintTextSize(14)
                //设置扫描颜色
                .setScanColor("#0000ff")
                //支持用户屏幕缩放焦距
                .setSupportZoom(true)
                //设置扫码区域外的背景颜色
                .setBgColor("")
                //网格扫描线的列数
                .setGridScanLineColumn(30)
                //网格扫描线的高度
                .setGridScanLineHeight(300)
                //是否全屏扫描
                .setFullScreenScan(true)
                //设置扫码框宽度的比例
                .setScanFrameSizeScale(0.7f)
                .builder();

        //调用扫码页面
        MNScanManager.startScan(mActivity, scanConfig, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Result codes other than the three labelled cases are ignored.
                switch (resultCode) {
                    case 0://扫码成功返回
                        // Only the first decoded value is used, and an empty list leaves the
                        // invite field unchanged.
                        ArrayList<String> result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                        if (result.size() > 0) {
                            String qcodeUrl = result.get(0);

                            // For example, with "xicode=AB12CD9", indexOf gives 1, idx becomes 7
                            // and the code becomes "AB12CD"; text without "icode" is copied into
                            // the field whole.
                            if (qcodeUrl.contains("icode")) {

                                // 跳过 "icode" 及其后的一个分隔符
                                int idx = qcodeUrl.indexOf("icode") + 6;

                                // Both ends are clamped to the length, so a short tail such as
                                // "icode=AB" yields "AB", and a string ending right after "icode"
                                // yields an empty code.
                                qcodeUrl = qcodeUrl.substring(Math.min(idx, qcodeUrl.length()), Math.min(idx + 6, qcodeUrl.length()));


                            }
                            invitecode.setText(qcodeUrl);
                        }
                        break;
                    case 1://扫码错误返回
                        String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                        showToast(error);
                        break;
                    case 2:  //取消扫码
                        showToast("取消扫码");
                        break;
                }
            }
        });
    }

    /**
     * 获得扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Handles results delivered to the fragment itself under SCAN_ADD, reading the single
        // "scanCode" extra instead of the scanner callback's list.
        if (requestCode == SCAN_ADD) {
            if (resultCode == RESULT_OK) {// 如果扫描成功
                String scanCode = intent.getStringExtra("scanCode");
                if (scanCode.contains("icode")) {

                    int idx = scanCode.indexOf("icode") + 6;

                    // Uses the same six-character cut as the scanner callback, without clamping to
                    // the string length.
                    scanCode = scanCode.substring(idx, idx + 6);


                }
                invitecode.setText(scanCode);
            }
        }
    }

    private void checkUserExit() {
        PDialogUtil.startProgress(mActivity);
        BaseNewUserReq req = new BaseNewUserReq();
        req.setValue(account.getText().toString());
        // The invite code goes with the existence check only when the field is not empty.
        if (invitecode.getText().toString().length() > 0) {
            req.setInviteCode(invitecode.getText().toString());
        }
        userService.acccountExist(getNameTag(), req, new BaseHttpCallback<VerifyPhoneAndEmailExistsResp>() {
            @Override
            public void onSuccess(VerifyPhoneAndEmailExistsResp resp) {
                super.onSuccess(resp);
                if (resp != null) {
                    // This is the inverse of the password-reset check: an existing phone stops
                    // here, and only an unregistered one continues to regist with the dialog still
                    // open.
                    if (resp.isExits()) {
                        PDialogUtil.stopProgress();
                        MethodUtils.showToast(mActivity, getString(R.string.phone_is_exist));
                    } else {
                        SignUpFragment.this.regist();

                    }
                } else {
                    // A null body is handled like a failed request and shown as a timeout.
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, getString(R.string.timeout));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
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


    private void regist() {
        //清空 token、验证码及业务类型
        RxHttpManager.getInstance().setXToken("");
        RxHttpManager.getInstance().setxCaptchaId("");
        RxHttpManager.getInstance().setBizType("");

        RegistReq req = new RegistReq();
        req.setPhone(account.getText().toString());
        req.setPassword(MethodUtils.string2Sha1AndUpper(password.getText().toString()));
        req.setDeviceKey(WorkApp.getUuid());
        req.setAppVersion(MethodUtils.getAppVersionName());
        // Here osType goes as the string "2".
        req.setOsType("2");
        // cityCode comes from onFragmentResult, while next checks only that the city label is
        // non-empty.
        req.setCityCode(cityCode);
        // Mobile name and device name get the same model-plus-SDK label, for example "X1-sdk:33".
        req.setMobileName(MethodUtils.getModel() + "-sdk:" + MethodUtils.getSDKVersion());
        req.setDeviceName(MethodUtils.getModel() + "-sdk:" + MethodUtils.getSDKVersion());
        if (invitecode.getText().toString().length() > 0) {
            req.setInviteCode(invitecode.getText().toString());
        }
        userService.regist(nameTag, req, new BaseHttpCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel resp) {
                super.onSuccess(resp);
                // The dialog is closed before the null check, so a null body ends with only the
                // registfaiil toast.
                if (PDialogUtil.isShowing()) PDialogUtil.stopProgress();
                if (resp != null) {
                    PDialogUtil.stopProgress();
                    WorkApp.setUserMe(resp);
                    WorkApp.getShare().put("isLogin", true);
                    // Unlike login, registration also stores the phone as lastLoginAccount.
                    WorkApp.getShare().put("lastLoginAccount", account.getText().toString());

                    EventBus.getDefault().postSticky(new LogoutEvent(false));
                    mActivity.sendBroadcast(new Intent("com.ywy.health.refreshweb"));
                    activityFinish();
                    // Both events are posted sticky, so subscribers that register after
                    // activityFinish still receive them.
                    EventBus.getDefault().postSticky(new RegistSuccess());
                } else {
                    MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.registfaiil));
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(mActivity, info);
                if (PDialogUtil.isShowing()) PDialogUtil.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
                if (PDialogUtil.isShowing()) PDialogUtil.stopProgress();
            }

        });
    }

    @OnClick(R.id.ll_city)
    public void selectCity() {
        // The keyboard is hidden before the city picker opens, and the picker's answer arrives in
        // onFragmentResult under SELECT_CITY.
        MethodUtils.hideSoft(mActivity, account);
        Bundle bundle = new Bundle();
        bundle.putString("title", getStr(R.string.select_city));
        startForResult(CityFragment.newInstance(bundle), SELECT_CITY);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        LogUtils.i("==onFragmentResult requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (data != null) {
            switch (requestCode) {
                case SELECT_CITY:
                    String cityName = data.getString("cityName");
                    String cityCode = data.getString("cityCode");
                    // Both name and code must be non-empty; otherwise the previous city label and
                    // cityCode are kept.
                    boolean bHavaCity = !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode);
                    if (bHavaCity) {
                        this.city.setText(cityName);
                        this.cityCode = cityCode;
                    }


                    break;
            }
        }
    }

    public void agreement() {
        Bundle bundle = new Bundle();
        // Opens the user service agreement page in WebFlowActivity, passing its relative path
        // under the "data" key.
        bundle.putString("data", "/wellbing/user-service-ag.html");
        WebFlowActivity.startActivity("", mActivity, bundle);
    }


}
