/*
 * Shows a full-screen, centred dialog that collects a verification code and sends it, together
 * with the business type and captcha id from the ExtraData passed to initData, to the user
 * service. onCreateView wires the code input so that a complete entry calls requestUpload.
 * requestUpload first copies those values onto the shared RxHttpManager instance, then sends the
 * request. On success the result goes one of two ways: if a callback was set it receives a JSON
 * string, otherwise the new token is stored on RxHttpManager and an AuthHandleEvent is posted.
 * requestUpload reads extraData, so initData must run before the user finishes entering a code.
 */
package com.health.view.authcenter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.health.base.fragment.BaseWebFragment;
import com.health.base.model.req.authercenter.AuthCenterTfaReq;
import com.health.base.model.resp.authcenter.AuthHandleEvent;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.http.model.ExtraData;
import com.health.manage.R;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.UICallBack;
import com.health.widget.inputCode.VerifyInputCodeView;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AuthTfaDialog extends DialogFragment {
    /**
     * Set from getActivity() in onCreateView; used for the progress dialog and for toasts in the
     * request callbacks.
     */
    private Context context;

    /**
     * When non-null, a successful result is handed here as JSON instead of being written to
     * RxHttpManager and posted on the EventBus.
     */
    private UICallBack callBack;
    private ExtraData extraData;
    private UserServiceImpl userService = new UserServiceImpl();

    private VerifyInputCodeView verifyInputCodeView;

    public static AuthTfaDialog newInstance() {
        Bundle args = new Bundle();
        AuthTfaDialog fragment = new AuthTfaDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so getDialog() and getWindow() can be used
        // here to size and place it.
        Window win = getDialog().getWindow();
        // 这是设置window在屏幕的位置, 居中
        WindowManager.LayoutParams params = win
                .getAttributes();
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        win.setBackgroundDrawable(new ColorDrawable(0));
        // 设置充满屏幕
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authertfa, container, false);
        // Closing by this button dismisses without calling the callback or posting any event.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            this.dismiss();
        });
        context = getActivity();
        verifyInputCodeView = view.findViewById(R.id.verify_code_view);
        // Every complete entry sends a new request with the entered text as the TFA token.
        verifyInputCodeView.setOnCompleteListener(new VerifyInputCodeView.Listener() {
            @Override
            public void onComplete(String content) {
                requestUpload(content);
            }
        });
        view.findViewById(R.id.tfa_service).setOnClickListener(v -> {
            StringBuilder url = new StringBuilder();
            url.append("spread/lord.html#/serviceTfa");
            // Posted as sticky so that a subscriber registering after this dialog is dismissed
            // still receives the web fragment.
            EventBus.getDefault().postSticky(BaseWebFragment.newInstance(url.toString(), ""));
            this.dismiss();
        });
        return view;
    }

    /**
     * 初始化参数
     *
     * @param extraData 参数
     */
    public void initData(ExtraData extraData, UICallBack callBack) {
        //先清除加载
        PDialogUtil.stopProgress();
        //开始处理
        this.extraData = extraData;
        // Whether this is null decides which success branch requestUpload takes.
        this.callBack = callBack;
    }


    private void requestUpload(String code) {
        PDialogUtil.startProgress(context);
        AuthCenterTfaReq authCenterTfaReq = new AuthCenterTfaReq();
        authCenterTfaReq.setBizType(extraData.getBizType());
        authCenterTfaReq.setCaptchaId(extraData.getCaptchaId());
        authCenterTfaReq.setTfaToken(code);
        // The captcha id, business type and, when present, the token are set on the shared manager
        // before the call is made.
        RxHttpManager.getInstance().setxCaptchaId(extraData.getCaptchaId());
        RxHttpManager.getInstance().setBizType(extraData.getBizType());
        // A null token leaves the manager's token as it was.
        if (extraData.getToken() != null) {
            RxHttpManager.getInstance().setXToken(extraData.getToken());
        }
        userService.authTfaCode("", authCenterTfaReq, new BaseHttpCallback<ExtraData>() {
            @Override
            public void onSuccess(ExtraData authTfaResp) {
                super.onSuccess(authTfaResp);
                // The progress started in requestUpload is stopped in onSuccess, onError and
                // onHttpFail; onFinish does not touch it.
                PDialogUtil.stopProgress();
                if (callBack != null) {
                    // The JSON carries the token from the response and the captcha id and business
                    // type from the input, e.g. {"token":"t1","captchaId":"c9","bizType":"b2"}.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("token", authTfaResp.getToken());
                        jsonObject.put("captchaId", extraData.getCaptchaId());
                        jsonObject.put("bizType", extraData.getBizType());
                        callBack.handleCallBack(jsonObject.toString());
                    } catch (Exception e) {
                    }
                    // The answer may come after the screen went to the background.
                    dismissAllowingStateLoss();
                } else {
                    // The token from the response replaces the one set before the request, so
                    // later calls on the manager use it.
                    RxHttpManager.getInstance().setXToken(authTfaResp.getToken());
                    RxHttpManager.getInstance().setxCaptchaId(extraData.getCaptchaId());
                    RxHttpManager.getInstance().setBizType(extraData.getBizType());
                    EventBus.getDefault().post(new AuthHandleEvent(authTfaResp));
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //处理错误
                PDialogUtil.stopProgress();
                // Every thrown error shows the same timeout message, whatever its type.
                MethodUtils.showToast(context, MethodUtils.getString(R.string.timeout));
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                //处理错误
                PDialogUtil.stopProgress();
                // For an HTTP failure, the server's info text is shown as it is.
                MethodUtils.showToast(context, info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
