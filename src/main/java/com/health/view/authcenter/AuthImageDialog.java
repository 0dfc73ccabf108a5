/*
 * Full-screen dialog fragment that runs a graphic captcha through to a token. initData stores the
 * ExtraData with captcha id, biz type, captcha type and optional token, then after a short delay
 * requestImage fetches the captcha and hands it to the embedded AuthImageCheckView. The view's
 * answers come back as sticky EventBus events: a GetImageCodeTokenReq is encoded and sent to
 * checkImageData, and a CloseImageCode dismisses the dialog. A valid token is returned either as
 * JSON to a web callback or stored on RxHttpManager, then posted as an AuthHandleEvent; a failed
 * check fetches a new image. The fragment is registered with EventBus in onCreate and unregistered
 * in onDismiss.
 */
package com.health.view.authcenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.health.base.model.MinersUtils;
import com.health.base.model.imagecode.CloseImageCode;
import com.health.base.model.imagecode.GetImageCodeTokenReq;
import com.health.base.model.imagecode.IndentifyRes;
import com.health.base.model.imagecode.ValiImageCodeTokenReq;
import com.health.base.model.resp.authcenter.AuthHandleEvent;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.http.model.ExtraData;
import com.health.library.base.util.JsonHelpUtil;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.UICallBack;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AuthImageDialog extends DialogFragment {


    private AuthImageCheckView imageCheckView;
    private Context context;
    /**
     * Each dialog makes its own service, used for both the image request and the answer check.
     */
    private UserServiceImpl userService = new UserServiceImpl();

    /**
     * Set only by setIsWeb; while false, a valid token is kept on RxHttpManager rather than
     * returned to a callback.
     */
    private boolean isweb;
    private UICallBack callBackDao;
    private ExtraData extraData;

    public static AuthImageDialog newInstance() {
        AuthImageDialog fragment = new AuthImageDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Switches the dialog to web mode and stores the callback that checkImageData later hands the
     * JSON result to.
     */
    public void setIsWeb(UICallBack callBack) {
        this.isweb = true;
        this.callBackDao = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent background and MATCH_PARENT size let the dialog's layout cover the whole
        // screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(d);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_autherimage, container, false);
        context = getActivity();
        imageCheckView = view.findViewById(R.id.imagecheckview);
        // Stays invisible until the first image request answers; every requestImage callback makes
        // it visible.
        imageCheckView.setVisibility(View.INVISIBLE);
        imageCheckView.setRetryCallBack(new UICallBack() {
            @Override
            public void handleCallBack(Object resultCode) {
                // The retry restarts the progress, which requestImage's callbacks stop.
                PDialogUtil.startProgress(context);
                requestImage();
            }
        });


        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Paired with the registration in onCreate, so no captcha events reach the fragment after
        // it is dismissed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Works only after onCreateView has found imageCheckView.
     */
    public void setCodeRes(IndentifyRes codeModelRes, String pAccount, String bizType) {
        imageCheckView.setCodeRes(codeModelRes, pAccount, bizType);
    }

    /**
     * extraData must be non-null, since requestImage and checkImageData read it without checks.
     * The request waits 200 ms on a new thread and then runs on the UI thread; any exception
     * before that, such as a missing activity once the dialog has gone, is swallowed and no
     * request is made.
     */
    public void initData(ExtraData pSourceId) {
        extraData = pSourceId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PDialogUtil.startProgress(context);
                            requestImage();
                        }
                    });

                } catch (Exception e) {

                }
            }
        }).start();


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetImageCodeTokenReq(GetImageCodeTokenReq pData) {
        // Removed first so this sticky event is handled once and not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(GetImageCodeTokenReq.class);
        // A request with no code params is dropped without a check.
        if (pData.getCodeParam() != null) {
            // HTML escaping is off so characters such as < or = stay literal in the JSON that gets
            // encoded.
            Gson gson = JsonHelpUtil.formatGson().disableHtmlEscaping().create();
            // Scans the stored cookies cookie_key1 to cookie_key{size}, and the last one
            // containing the keyword wins. The key is the text from position keyword.length() up
            // to the first '.', or to the end when there is none. For example, with keyword "K",
            // the cookie "Kab.c" gives "ab". If no cookie matches, firstStr stays empty.
            String keyword = MinersUtils.getCookieKey();
            SharedPreferences sp = WorkApp.getContext().getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
            // With no stored cookies the count is 0 and the loop does not run.
            int size = sp.getInt("cookie_size", 0);
            String firstStr = "";
            for (int i = 1; i <= size; i++) {
                String cookie = sp.getString("cookie_key" + i, "");

                int index = cookie.indexOf(keyword);
                if (!StringUtils.isEmpty(cookie)) {
                    if (index != -1) {
                        firstStr = cookie.substring(keyword.length(), cookie.length());
                        firstStr = firstStr.indexOf(".") == -1 ? firstStr : firstStr.substring(0, firstStr.indexOf("."));
                    }
                }
            }
            // Phone UUID, code type, account and captcha type are copied from the view's request;
            // checkImageData then replaces the captcha type and adds the biz type from extraData.
            ValiImageCodeTokenReq codeTokenReq = new ValiImageCodeTokenReq();
            codeTokenReq.setPhoneUUID(pData.getPhoneUUID());
            codeTokenReq.setCodeType(pData.getCodeType());
            codeTokenReq.setAccount(pData.getAccount());
            codeTokenReq.setCaptchaType(pData.getCaptchaType());
            String codeParam = gson.toJson(pData.getCodeParam());
            // Only the JSON of the tap data is encoded, with firstStr passed as the first
            // argument.
            codeTokenReq.setCodeParam(MethodUtils.encode(firstStr, codeParam));
            checkImageData(codeTokenReq);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloseImageCode(CloseImageCode pData) {
        // Removed first for the same reason as the token request, then the dialog closes.
        EventBus.getDefault().removeStickyEvent(CloseImageCode.class);
        dismiss();
    }

    /**
     * Puts the captcha id, biz type and, when present, the token on RxHttpManager before asking
     * for a new image; a null token leaves any earlier token in place.
     */
    private void requestImage() {
        GetImageCodeTokenReq codeTokenReq = new GetImageCodeTokenReq();
        codeTokenReq.setCaptchaId(extraData.getCaptchaId());
        codeTokenReq.setBizType(extraData.getBizType());
        codeTokenReq.setPhoneUUID(WorkApp.getUuid());
        codeTokenReq.setCaptchaType(extraData.getCaptchaType());
        RxHttpManager.getInstance().setxCaptchaId(extraData.getCaptchaId());
        RxHttpManager.getInstance().setBizType(extraData.getBizType());
        if (extraData.getToken() != null) {
            RxHttpManager.getInstance().setXToken(extraData.getToken());
        }

        userService.authImageCode("", codeTokenReq, new BaseHttpCallback<IndentifyRes>() {
            @Override
            public void onSuccess(IndentifyRes indentifyRes) {
                super.onSuccess(indentifyRes);
                imageCheckView.setVisibility(View.VISIBLE);
                PDialogUtil.stopProgress();
                // The account is always empty here, and the biz type is the one from extraData.
                imageCheckView.setCodeRes(indentifyRes, "", codeTokenReq.getBizType());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                PDialogUtil.stopProgress();
                imageCheckView.setVisibility(View.VISIBLE);
                MethodUtils.showToast(context, MethodUtils.getString(R.string.timeout));
                // Passing null makes the view show its failure text, which the user can tap to
                // retry.
                imageCheckView.setCodeRes(null, "",codeTokenReq.getBizType());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                imageCheckView.setVisibility(View.VISIBLE);
                MethodUtils.showToast(context, info);
                imageCheckView.setCodeRes(null, "",codeTokenReq.getBizType());
            }
        });
    }

    /**
     * 验证图形验证码数据
     */
    public void checkImageData(ValiImageCodeTokenReq checkData) {
        // The view's captcha type is replaced and the biz type added from extraData, and
        // RxHttpManager gets the same values as in requestImage.
        PDialogUtil.startProgress(context);
        checkData.setCaptchaType(extraData.getCaptchaType());
        checkData.setBizType(extraData.getBizType());
        RxHttpManager.getInstance().setxCaptchaId(extraData.getCaptchaId());
        RxHttpManager.getInstance().setBizType(extraData.getBizType());
        if (extraData.getToken() != null) {
            RxHttpManager.getInstance().setXToken(extraData.getToken());
        }
        userService.authImageCheckCode("", checkData, new BaseHttpCallback<ExtraData>() {
            @Override
            public void onSuccess(ExtraData indentifyRes) {
                super.onSuccess(indentifyRes);
                // A null response or empty token only stops the progress; nothing is posted and
                // the dialog still closes below.
                if (indentifyRes == null || StringUtils.isEmptyOrNull(indentifyRes.getToken())) {
                    PDialogUtil.stopProgress();
                } else {
                    String token = indentifyRes.getToken();
                    if (isweb) {
                        PDialogUtil.stopProgress();
                        try {

                            // In web mode the shared values are cleared before the callback, so
                            // they are empty whether or not the JSON step succeeds.
                            RxHttpManager.getInstance().setXToken("");
                            RxHttpManager.getInstance().setBizType("");
                            RxHttpManager.getInstance().setxCaptchaId("");

                            JSONObject obj = new JSONObject();
                            obj.put("token", token);
                            obj.put("captchaId", extraData.getCaptchaId());
                            obj.put("bizType", extraData.getBizType());
                            // If building the JSON throws, the callback is skipped but the
                            // AuthHandleEvent below is still posted.
                            callBackDao.handleCallBack(obj.toString());
                        } catch (Exception e) {
                        }
                    } else {
                        // The native path leaves the new token and ids on RxHttpManager.
                        RxHttpManager.getInstance().setXToken(token);
                        RxHttpManager.getInstance().setxCaptchaId(extraData.getCaptchaId());
                        RxHttpManager.getInstance().setBizType(extraData.getBizType());
                    }
                    // Posted in both modes, with the whole response.
                    EventBus.getDefault().post(new AuthHandleEvent(indentifyRes));
                }
                // The answer may come after the screen went to the background.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable throwable) {
                // Any error toasts and fetches a fresh image, so the user answers a new picture;
                // the progress started by checkImageData is stopped by requestImage's callbacks.
                super.onError(throwable);
                MethodUtils.showToast(context, MethodUtils.getString(R.string.timeout));
                requestImage();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                // An HTTP failure shows the server's message and likewise loads a new image.
                MethodUtils.showToast(context, info);
                requestImage();
            }
        });
    }
}
