/*
 * Runs a two-step account verification screen: a phone number or email is typed in or passed in,
 * optionally checked against the server, then a verification code is requested and the typed code
 * is submitted. initView reads the arguments from newInstance. checkType picks which pre-check
 * goSendCode runs, and each pre-check that passes ends in sendCode, whose success switches to the
 * code entry view with a 90-second resend countdown. The bizType, captcha id and token are written
 * into the shared RxHttpManager singleton before each request, then set or cleared after
 * verification depending on from. Results leave the screen as an EventBus post plus pop(), and a
 * sticky AuthSmsReSend event triggers a fresh send.
 */
package com.health.view.authcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.req.authercenter.AutherCenterSmsReq;
import com.health.base.model.req.user.BaseNewUserReq;
import com.health.base.model.resp.authcenter.AuthHandleEvent;
import com.health.base.model.resp.authcenter.AuthSmsReSend;
import com.health.base.model.resp.authcenter.AuthSmsWeb;
import com.health.base.model.resp.user.VerifyPhoneAndEmailExistsResp;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.http.model.ExtraData;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.inputCode.VerifyInputCodeView;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen that collects a phone or email, has a code sent to it and submits the code for the
 * business type given in its arguments.
 */
public class AutherCenterFragment extends BaseSupportFragment {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.layout_sms)
    View layout_sms;
    @BindView(R.id.layout_phoneemail)
    View layout_phoneemail;
    @BindView(R.id.cl_phone)
    View cl_phone;
    @BindView(R.id.cl_email)
    View cl_email;
    @BindView(R.id.inputtips)
    TextView inputtips;

    @BindView(R.id.layout_code)
    View codeView;
    /**
     * Not bound by annotation; it is looked up in initCodeView, so it stays null until a code has
     * been sent successfully at least once, and checkCode relies on that.
     */
    VerifyInputCodeView verify_code_view;

    /**
     * Business type sent both in request bodies and as an RxHttpManager setting on every call.
     */
    private String bizType;
    /**
     * Captcha id used for the RxHttpManager setting, not for the request body, which carries
     * WorkApp.getUuid() instead; replaced by onAuthSmsReSend.
     */
    private String captchId = "";
    /**
     * Overwritten from arguments in initView, so it can be null there if no token was passed; it
     * is only pushed to RxHttpManager when StringUtils.isEmptyOrNull reports it as non-empty.
     */
    private String token = "";

    @BindView(R.id.btn_next)
    Button btn;

    /**
     * Account kinds; these values are also sent as vType in code requests and passed to
     * BaseNewUserReq for the account checks.
     */
    public static final int PHONE = 1;
    public static final int EMAIL = 2;

    /**
     * Pre-check selectors used by goSendCode: NONE sends at once, EXIT requires the account not to
     * be registered, ACCOUNT requires it to belong to the current user, HASEXIT requires it to be
     * registered.
     */
    public final static int CHECKTYPE_NONE = -1;
    public final static int CHECKTYPE_EXIT = 0;
    public final static int CHECKTYPE_ACCOUNT = 1;
    public final static int CHECKTYPE_HASEXIT = 2;


    /**
     * Bundle keys written here must match the ones initView reads; note that from is stored under
     * "operatType" and titleStr under "name".
     */
    public static AutherCenterFragment newInstance(String bizType, int accountType,
                                                   String account, String titleStr, int checkType,
                                                   String captchId, String token,int from) {
        Bundle bundle = new Bundle();
        bundle.putString("type", bizType);
        bundle.putInt("accountType", accountType);
        bundle.putString("account", account);
        bundle.putString("name", titleStr);
        bundle.putInt("checkType", checkType);
        bundle.putString("captchid", captchId);
        bundle.putString("token", token);
        bundle.putInt("operatType", from);
        AutherCenterFragment fragment = new AutherCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Defaults used until initView replaces them from the arguments.
     */
    int currentType = PHONE;
    int checkType = CHECKTYPE_EXIT;
    /**
     * Flow variant: 2 selects the alternate send and check endpoints and the new-account hints, 1
     * hands the verified result to AuthSmsWeb, and any other value takes the default path.
     */
    int from = 0;

    /**
     * Account passed in by the caller; a '*' in it marks a masked value that the user must type in
     * full, while an unmasked value is filled in and sent automatically.
     */
    String tipsAccount;

    /**
     * Reads the arguments before building the views, because setupView and the button handlers
     * branch on currentType, checkType and from.
     */
    @Override
    protected void initView() {
        bizType = mBundle.getString("type");
        currentType = mBundle.getInt("accountType", PHONE);
        String title = mBundle.getString("name");
        captchId = mBundle.getString("captchid", "");
        tipsAccount = mBundle.getString("account");
        checkType = mBundle.getInt("checkType", CHECKTYPE_EXIT);
        token = mBundle.getString("token");
        from = mBundle.getInt("operatType",0);
        if (!StringUtils.isEmptyOrNull(title)) {
            setTitle(title);
        }

        // Global flag held true while this screen is alive; onDestroy and a successful
        // default-path verification set it back to false.
        WorkApp.authSmsIsOn = true;
        // Closes any progress dialog still showing when the screen opens.
        PDialogUtil.stopProgress();
        initSmsView();
    }

    private void initSmsView() {
        layout_sms.setVisibility(View.VISIBLE);
        setupView();
    }

    @Override
    protected void initToolbar(View rootView) {
        super.initToolbar(rootView);
        setBack();
    }

    /**
     * Stopping the timer here ends the interval subscription so its ticks no longer update
     * txt_resend after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        WorkApp.authSmsIsOn = false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Chooses the hint text, then builds the phone or email input; any currentType other than
     * EMAIL gets the phone view.
     */
    private void setupView() {
        // With a passed account, e.g. a masked "138****0000" for PHONE, the hint is change_phone
        // formatted with that value.
        if (!StringUtils.isEmptyOrNull(tipsAccount)) {
            if (currentType == PHONE) {
                inputtips.setText(MethodUtils.getString(R.string.change_phone, tipsAccount + ""));
            } else {
                inputtips.setText(MethodUtils.getString(R.string.change_email, tipsAccount + ""));
            }
            // An unmasked account is filled into the field and sent straight away, so its hint is
            // blanked.
            if (!tipsAccount.contains("*")) {
                inputtips.setText("");
            }
        } else {
            // With no passed account the hint names the current user's email if one is set,
            // otherwise their phone.
            if (!TextUtils.isEmpty(WorkApp.getUserMe().getEmail())) {
                inputtips.setText(MethodUtils.getString(R.string.change_email,
                        (TextUtils.isEmpty(WorkApp.getUserMe().getEmail()) ? "" : WorkApp.getUserMe().getEmail() + "")));
            }else{
                inputtips.setText(MethodUtils.getString(R.string.change_phone,
                        (TextUtils.isEmpty(WorkApp.getUserMe().getPhone()) ? "" : WorkApp.getUserMe().getPhone() + "")));
            }

            // In flow 2 without a passed account the hint asks for a new phone or email, and
            // checkType is forced to EXIT so that only an unregistered account can proceed.
            if(from ==2){
                checkType = CHECKTYPE_EXIT;
                if(currentType == PHONE){
                    inputtips.setText(MethodUtils.getString(R.string.change_phonen_newhint));
                } else {
                    inputtips.setText(MethodUtils.getString(R.string.change_mail_newhint));
                }
            }
        }

        if (currentType == EMAIL) {
            initEmailView();
        } else {
            initPhoneView();
        }
    }

    /**
     * Shows only the email row and wires its clear button, validation and next button.
     */
    private void initEmailView() {
        cl_phone.setVisibility(View.GONE);
        cl_email.setVisibility(View.VISIBLE);
        cl_email.findViewById(R.id.iv_delete_email).setOnClickListener(v -> {
            et_email.setText("");
        });

        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button tracks validity on every edit: enabled only while
                // StringUtils.checkEmail accepts the current text.
                if (StringUtils.checkEmail(s + "")) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sends the typed text through goSendCode, so the configured pre-check runs first.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSendCode(et_email.getText().toString());
            }
        });

        // With no account given the user types one. An unmasked account needs no typing, so the
        // field is locked, the clear button hidden and the code sent right away.
        if(!StringUtils.isEmptyOrNull(tipsAccount) && !tipsAccount.contains("*")){
            et_email.setText(tipsAccount);
            et_email.setFocusable(false);
            et_email.setFocusableInTouchMode(false);
            cl_email.findViewById(R.id.iv_delete_email).setVisibility(View.GONE);
            goSendCode(et_email.getText().toString());
        }
    }

    /**
     * Phone twin of initEmailView, using MethodUtils.isMobile for validation and the phone row's
     * clear button.
     */
    private void initPhoneView() {
        cl_email.setVisibility(View.GONE);
        cl_phone.setVisibility(View.VISIBLE);
        cl_phone.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            et_phone.setText("");
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-evaluates the whole text; the button is enabled only while
                // MethodUtils.isMobile accepts it.
                if (MethodUtils.isMobile(s + "")) {
                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSendCode(et_phone.getText().toString());
            }
        });

        // Same auto-fill and immediate send for an unmasked phone number as the email view does.
        if(!StringUtils.isEmptyOrNull(tipsAccount) && !tipsAccount.contains("*")){
            et_phone.setText(tipsAccount);
            et_phone.setFocusable(false);
            et_phone.setFocusableInTouchMode(false);
            cl_phone.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            goSendCode(et_phone.getText().toString());
        }
    }


    /**
     * Routes a send request to the pre-check chosen by checkType; any value outside the four
     * constants does nothing. For example with CHECKTYPE_EXIT and an unregistered number,
     * checkAccountExist gets isExits() false and calls sendCode.
     */
    private void goSendCode(String value) {
        if (checkType == CHECKTYPE_NONE) {
            sendCode(value, currentType);
        } else if (checkType == CHECKTYPE_EXIT) {
            checkAccountExist(value);
        } else if (checkType == CHECKTYPE_ACCOUNT) {
            checkAccountIsMine(value);
        } else if (checkType == CHECKTYPE_HASEXIT) {
            checkAccountNOExist(value);
        }
    }

    /**
     * Switches from the account input to the code input after a successful send and starts the
     * resend countdown; it runs again on every successful send, replacing the listeners.
     */
    private void initCodeView(String value, int phone) {
        codeView.setVisibility(View.VISIBLE);
        layout_phoneemail.setVisibility(View.GONE);
        TextView txtaccount = codeView.findViewById(R.id.txt_account);
        txtaccount.setText(MethodUtils.getString(R.string.haved_send_code, value));
        verify_code_view = codeView.findViewById(R.id.verify_code_view);
        verify_code_view.setOnCompleteListener(new VerifyInputCodeView.Listener() {
            @Override
            public void onComplete(String content) {
                // The full code is checked as soon as the input view reports completion; there is
                // no separate submit button.
                checkCode(content);
            }
        });
        // Resend re-runs goSendCode with the current field text, so the pre-check is repeated
        // rather than calling sendCode directly.
        txt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSendCode(getEtAccount().getText().toString());
            }
        });
        startTimer();
    }


    /**
     * Resend cooldown length in seconds.
     */
    private final int MAX_DIS = 90;
    /**
     * Remaining seconds; decremented by the timer and reset to MAX_DIS only when it reaches zero.
     */
    private int waitTime = MAX_DIS;
    private Subscription subscription;
    @BindView(R.id.txt_resend)
    TextView txt_resend;

    /**
     * Disables resend and counts down once per second on the main thread, since onNext updates the
     * view. interval(0, 1s) ticks immediately, so 90 shows first, then 89 at once, and waitTime
     * reaches 0 on the 90th tick, 89 seconds after start, when resend is enabled again and the
     * subscription stopped.
     */
    private void startTimer() {
        txt_resend.setText(MethodUtils.getString(R.string.get_code_wait, "" + waitTime));
        txt_resend.setEnabled(false);
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        waitTime--;
                        if (waitTime == 0) {
                            waitTime = MAX_DIS;
                            txt_resend.setText(R.string.send_getcode);
                            txt_resend.setEnabled(true);
                            stopTimer();

                        } else {
                            txt_resend.setText(MethodUtils.getString(R.string.get_code_wait, "" + waitTime));
                            txt_resend.setEnabled(false);
                        }
                    }
                });
    }


    /**
     * Nulling the subscription after unsubscribing makes later calls, such as the one in
     * onDestroy, do nothing.
     */
    private void stopTimer() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }


    /**
     * Submits the entered code with the current field value and account kind; the RxHttpManager
     * settings are set first so the check request carries them. Flow 2 calls authCheckCode2, all
     * others authCheckCode.
     */
    private void checkCode(String content) {
        AutherCenterSmsReq authTfaSmsReq = new AutherCenterSmsReq();
        authTfaSmsReq.setCaptchaId(WorkApp.getUuid());
        authTfaSmsReq.setBizType(bizType);
        authTfaSmsReq.setValue(getEtAccount().getText().toString());
        authTfaSmsReq.setvType(currentType);
        authTfaSmsReq.setvCode(content);

        RxHttpManager.getInstance().setBizType(bizType);
        RxHttpManager.getInstance().setxCaptchaId(captchId);
        if (!StringUtils.isEmptyOrNull(token)) {
            RxHttpManager.getInstance().setXToken(token);
        }
        // Keyboard is hidden and a progress dialog shown while the check runs; the failure
        // branches stop the dialog and reopen the keyboard for another try.
        MethodUtils.hideSoft(mActivity, verify_code_view.getmEditText());
        PDialogUtil.startProgress(mActivity);
        if(from == 2){
            userService.authCheckCode2(nameTag, authTfaSmsReq, new BaseHttpCallback<ExtraData>() {
                @Override
                public void onSuccess(ExtraData authTfaResp) {
                    super.onSuccess(authTfaResp);
                    // This local token shadows the field; the field keeps its old value and only
                    // RxHttpManager receives the new one.
                    String token = authTfaResp.getToken();
                    RxHttpManager.getInstance().setXToken(token);
                    RxHttpManager.getInstance().setBizType(bizType);
                    RxHttpManager.getInstance().setxCaptchaId(captchId);
                    // The screen is popped before the event is posted, so the receiver gets
                    // AuthHandleEvent with the verified response after this fragment has left.
                    pop();
                    EventBus.getDefault().post(new AuthHandleEvent(authTfaResp));
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, info);
                    verify_code_view.showSoft();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.timeout));
                    verify_code_view.showSoft();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } else {
            userService.authCheckCode(nameTag, authTfaSmsReq, new BaseHttpCallback<ExtraData>() {
                @Override
                public void onSuccess(ExtraData authTfaResp) {
                    super.onSuccess(authTfaResp);
                    String token = authTfaResp.getToken();
                    // Flow 1 clears the three RxHttpManager settings and instead passes token,
                    // captchaId and bizType as a JSON string, shaped like
                    // {"token":…,"captchaId":…,"bizType":…}, in an AuthSmsWeb event.
                    if (from == 1) {
                        try {
                            RxHttpManager.getInstance().setXToken("");
                            RxHttpManager.getInstance().setBizType("");
                            RxHttpManager.getInstance().setxCaptchaId("");

                            PDialogUtil.stopProgress();

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", token);
                            jsonObject.put("captchaId", captchId);
                            jsonObject.put("bizType", bizType);
                            EventBus.getDefault().post(new AuthSmsWeb(jsonObject.toString()));
                        } catch (Exception e) {

                        }
                        pop();
                    } else {
                        // Other flows keep the returned token in RxHttpManager, together with
                        // bizType and captcha id, for the requests that follow, and clear
                        // authSmsIsOn before leaving.
                        RxHttpManager.getInstance().setXToken(token);
                        RxHttpManager.getInstance().setBizType(bizType);
                        RxHttpManager.getInstance().setxCaptchaId(captchId);
                        WorkApp.authSmsIsOn = false;
                        pop();
                        EventBus.getDefault().post(new AuthHandleEvent(authTfaResp));
                    }
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, info);
                    verify_code_view.showSoft();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    PDialogUtil.stopProgress();
                    MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.timeout));
                    verify_code_view.showSoft();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

    /**
     * Asks the server to send a code to value for the given account kind; flow 2 calls
     * authSendCode2, all others authSendCode. On success the code view is shown for that value.
     */
    private void sendCode(String value, int type) {
        AutherCenterSmsReq authTfaSmsReq = new AutherCenterSmsReq();
        authTfaSmsReq.setCaptchaId(WorkApp.getUuid());
        authTfaSmsReq.setBizType(bizType);
        authTfaSmsReq.setValue(value);
        authTfaSmsReq.setvType(type);

        RxHttpManager.getInstance().setBizType(bizType);
        RxHttpManager.getInstance().setxCaptchaId(captchId);
        PDialogUtil.startProgress(mActivity);
        if (!StringUtils.isEmptyOrNull(token)) {
            RxHttpManager.getInstance().setXToken(token);
        }
        if(from == 2){
            userService.authSendCode2(nameTag, authTfaSmsReq, new BaseHttpCallback() {
                @Override
                public void onSuccess(Object authTfaResp) {
                    super.onSuccess(authTfaResp);
                    initCodeView(value, type);
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    MethodUtils.showToast(mActivity, info);
                    // The account checks disable the next button before calling here, so each
                    // failure path enables it again to allow a retry.
                    getBtnNext().setEnabled(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.timeout));
                    getBtnNext().setEnabled(true);
                }

                // Progress is stopped in onFinish instead of in each outcome branch.
                @Override
                public void onFinish() {
                    super.onFinish();
                    PDialogUtil.stopProgress();

                }
            });
        } else {
            userService.authSendCode(nameTag, authTfaSmsReq, new BaseHttpCallback() {
                @Override
                public void onSuccess(Object authTfaResp) {
                    super.onSuccess(authTfaResp);
                    initCodeView(value, type);
                }

                @Override
                public void onHttpFail(int code, String data, String info) {
                    super.onHttpFail(code, data, info);
                    MethodUtils.showToast(mActivity, info);
                    getBtnNext().setEnabled(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.timeout));
                    getBtnNext().setEnabled(true);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    PDialogUtil.stopProgress();
                }
            });
        }
    }

    /**
     * Field that holds the account for the current kind; any value other than PHONE maps to the
     * email field.
     */
    private EditText getEtAccount() {
        if (currentType == PHONE) {
            return et_phone;
        } else {
            return et_email;
        }
    }

    private Button getBtnNext() {
        return btn;
    }

    /**
     * One service instance per fragment, shared by all request methods.
     */
    UserServiceImpl userService = new UserServiceImpl();

    /**
     * Pre-check for CHECKTYPE_EXIT: the code is sent only when the server says the account is not
     * yet registered.
     */
    private void checkAccountExist(String text) {
        // Starts progress only if none is showing, since this can run right after another request
        // left one open.
        if (!PDialogUtil.isShowing()) {
            PDialogUtil.startProgress(mActivity);
        }
        getBtnNext().setEnabled(false);
        userService.acccountExist(getNameTag(), new BaseNewUserReq(currentType, text), new BaseHttpCallback<VerifyPhoneAndEmailExistsResp>() {

            @Override
            public void onSuccess(VerifyPhoneAndEmailExistsResp verifyPhoneAndEmailExistsResp) {
                super.onSuccess(verifyPhoneAndEmailExistsResp);
                if (verifyPhoneAndEmailExistsResp != null) {
                    // Registered account: the user is told and can edit the field again; in flow 2
                    // the screen also closes and the three RxHttpManager settings are cleared.
                    if (verifyPhoneAndEmailExistsResp.isExits()) {
                        PDialogUtil.stopProgress();
                        MethodUtils.showToast(mActivity, getStr(R.string.phone_is_exist));
                        getBtnNext().setEnabled(true);
                        MethodUtils.delayShowSoft(getEtAccount());
                        if (PDialogUtil.isShowing()) {
                            PDialogUtil.stopProgress();
                        }
                        if(from == 2){
                            pop();
                            RxHttpManager.getInstance().setBizType("");
                            RxHttpManager.getInstance().setxCaptchaId("");
                            RxHttpManager.getInstance().setXToken("");
                        }
                    } else {
                        sendCode(text, currentType);
                    }
                } else {
                    PDialogUtil.stopProgress();
                    getBtnNext().setEnabled(true);
                    MethodUtils.showToast(mActivity, getString(R.string.timeout));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
                getBtnNext().setEnabled(true);
                MethodUtils.delayShowSoft(getEtAccount());
                if (PDialogUtil.isShowing()) {
                    PDialogUtil.stopProgress();
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(mActivity, info);
                getBtnNext().setEnabled(true);
                MethodUtils.delayShowSoft(getEtAccount());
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

    /**
     * Pre-check for CHECKTYPE_HASEXIT, the inverse of checkAccountExist: the code is sent only
     * when the account is already registered.
     */
    private void checkAccountNOExist(String text) {
        if (!PDialogUtil.isShowing()) {
            PDialogUtil.startProgress(mActivity);
        }
        getBtnNext().setEnabled(false);
        userService.acccountExist(getNameTag(), new BaseNewUserReq(currentType, text), new BaseHttpCallback<VerifyPhoneAndEmailExistsResp>() {

            @Override
            public void onSuccess(VerifyPhoneAndEmailExistsResp verifyPhoneAndEmailExistsResp) {
                super.onSuccess(verifyPhoneAndEmailExistsResp);
                if (verifyPhoneAndEmailExistsResp != null) {
                    if (verifyPhoneAndEmailExistsResp.isExits()) {
                        sendCode(text, currentType);
                    } else {
                        PDialogUtil.stopProgress();
                        getBtnNext().setEnabled(true);
                        MethodUtils.showToast(mActivity, getString(R.string.phone_is_notexist));
                    }
                } else {
                    PDialogUtil.stopProgress();
                    getBtnNext().setEnabled(true);
                    MethodUtils.showToast(mActivity, getString(R.string.timeout));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
                getBtnNext().setEnabled(true);
                MethodUtils.delayShowSoft(getEtAccount());
                if (PDialogUtil.isShowing()) {
                    PDialogUtil.stopProgress();
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(mActivity, info);
                getBtnNext().setEnabled(true);
                MethodUtils.delayShowSoft(getEtAccount());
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


    /**
     * Pre-check for CHECKTYPE_ACCOUNT: the code is sent only when the server reports the account
     * as the current user's.
     */
    private void checkAccountIsMine(String text) {
        if (!PDialogUtil.isShowing()) {
            PDialogUtil.startProgress(mActivity);
        }
        getBtnNext().setEnabled(false);
        userService.acccountIsMine(getNameTag(), new BaseNewUserReq(currentType, text), new BaseHttpCallback<VerifyPhoneAndEmailExistsResp>() {

            @Override
            public void onSuccess(VerifyPhoneAndEmailExistsResp verifyPhoneAndEmailExistsResp) {
                super.onSuccess(verifyPhoneAndEmailExistsResp);
                if (verifyPhoneAndEmailExistsResp != null) {
                    if (verifyPhoneAndEmailExistsResp.isMine()) {
                        sendCode(text, currentType);
                    } else {
                        PDialogUtil.stopProgress();
                        getBtnNext().setEnabled(true);
                        // The rejection message matches the account kind being entered.
                        if (currentType == PHONE) {
                            MethodUtils.showToast(mActivity, getString(R.string.please_input_right_account_phone));
                        } else {
                            MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.please_input_right_account_email));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MethodUtils.showToast(mActivity, getString(R.string.timeout));
                getBtnNext().setEnabled(true);
                MethodUtils.delayShowSoft(getEtAccount());
                if (PDialogUtil.isShowing()) {
                    PDialogUtil.stopProgress();
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(mActivity, info);
                getBtnNext().setEnabled(true);
                MethodUtils.delayShowSoft(getEtAccount());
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


    /**
     * Layout that holds both the account input and the code input views toggled above.
     */
    @Override
    protected int getContentView() {
        return R.layout.fragment_auther;
    }

    /**
     * Sticky, so an AuthSmsReSend posted before this fragment subscribes is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAuthSmsReSend(AuthSmsReSend authSmsReSend) {
        // The sticky event is removed at once so the same event is not delivered again.
        EventBus.getDefault().removeStickyEvent(authSmsReSend);
        // Adopts the new captcha id and token, then sends directly with the current field text,
        // skipping the checkType pre-check.
        captchId = authSmsReSend.getCaptchId();
        token = authSmsReSend.getToken();
        sendCode(getEtAccount().getText().toString(), currentType);
    }


}
