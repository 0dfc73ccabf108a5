/*
 * Shows a rewarded video ad and, once the reward has been earned and the ad closed, sends the ad
 * id to the server to obtain an auth token. showVideoControl stores the callback, web flag and
 * extra data in fields that the later ad and HTTP callbacks read, so each call replaces the state
 * of the one before. A web caller receives the token, captcha id and biz type as a JSON string.
 * Otherwise they are set on the RxHttpManager singleton and announced through an AuthHandleEvent
 * on EventBus.
 */
package com.health.view.authcenter;

import android.app.Activity;
import android.content.Context;

import com.health.base.model.resp.authcenter.AuthHandleEvent;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.http.model.ExtraData;
import com.health.manage.R;
import com.health.model.req.IntegralVideoReq;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.widget.UICallBack;
import com.mob.adsdk.AdSdk;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AuthCenterHandle {
    /**
     * Set only by onReward and cleared at the start of each showVideoControl call; onAdClose
     * uploads only when it is true, so closing the ad before the reward sends nothing.
     */
    boolean isReward = false;
    boolean isWeb = false;
    UICallBack callBack;
    ExtraData extraData;

    public void showVideoControl(UserServiceImpl mService, Activity mActivity, String unitId, boolean isWeb, ExtraData extraData, UICallBack callBack) {
        // The progress started here is stopped by onAdShow, onAdClose or onError, whichever the ad
        // SDK calls.
        PDialogUtil.startProgress(mActivity);
        this.isReward = false;
        this.callBack = callBack;
        this.isWeb = isWeb;
        this.extraData = extraData;
        AdSdk.getInstance().loadRewardVideoAd(mActivity, unitId, false, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onAdLoad(String s) {
            }

            @Override
            public void onAdShow(String s) {
                PDialogUtil.stopProgress();
            }

            @Override
            public void onVideoComplete(String s) {
            }

            @Override
            public void onAdClick(String s) {
            }

            @Override
            public void onReward(String s) {
                isReward = true;
            }

            @Override
            public void onAdClose(String adId) {
                PDialogUtil.stopProgress();
                // The upload itself reads isWeb to choose how the token is delivered.
                if (isReward) {
                    if (isWeb)
                        uploadServiceControl(mService, adId, mActivity);
                    else
                        uploadServiceControl(mService, adId, mActivity);
                }
            }

            @Override
            public void onError(String adId, int code, String message) {
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity, message);
                // A web caller gets "0" so it hears about the failure; a native caller only sees
                // the toast with the SDK's message.
                if (isWeb)
                    callBack.handleCallBack("0");

            }

            @Override
            public void onVideoCached(String s) {

            }
        });
    }

    /**
     * Builds an IntegralVideoReq with the ad id and a fixed app id, then calls confirmAuthVideo.
     * When extraData is present, its captcha id and biz type are placed on RxHttpManager before
     * the request; without it, whatever values RxHttpManager already holds stay.
     */
    private void uploadServiceControl(UserServiceImpl userService, String pId, Context mActivity) {
        IntegralVideoReq integralAppVideoReq = new IntegralVideoReq();
        integralAppVideoReq.setAdId(pId);
        integralAppVideoReq.setAppid("YOUR_APP_ID");
        PDialogUtil.startProgress(mActivity);
        if (extraData != null) {
            RxHttpManager.getInstance().setxCaptchaId(extraData.getCaptchaId());
            RxHttpManager.getInstance().setBizType(extraData.getBizType());
        }
        userService.confirmAuthVideo("", integralAppVideoReq, new BaseHttpCallback<ExtraData>() {
            @Override
            public void onSuccess(ExtraData authTfaResp) {
                super.onSuccess(authTfaResp);
                PDialogUtil.stopProgress();
                if (isWeb) {
                    try {

                        // authVideo and newyearAD pass no extraData; the response's own ids go back then.
                        ExtraData ids = extraData != null ? extraData : authTfaResp;
                        JSONObject obj = new JSONObject();
                        // The token always comes from the response, even when the ids come from
                        // extraData.
                        obj.put("token", authTfaResp.getToken());
                        obj.put("captchaId", ids.getCaptchaId());
                        obj.put("bizType", ids.getBizType());
                        callBack.handleCallBack(obj.toString());
                    } catch (Exception e) {
                        // Any failure while building the JSON reports "0", the same value an ad
                        // error sends.
                        callBack.handleCallBack("0");
                    } finally {
                        // Runs after both outcomes, so in web mode the token, biz type and captcha
                        // id on RxHttpManager are empty again once the callback has run.
                        RxHttpManager.getInstance().setXToken("");
                        RxHttpManager.getInstance().setBizType("");
                        RxHttpManager.getInstance().setxCaptchaId("");
                    }

                } else {
                    // The native path keeps all three values on RxHttpManager and tells EventBus
                    // subscribers; nothing is cleared here.
                    RxHttpManager.getInstance().setXToken(authTfaResp.getToken());
                    RxHttpManager.getInstance().setxCaptchaId(authTfaResp.getCaptchaId());
                    RxHttpManager.getInstance().setBizType(authTfaResp.getBizType());
                    EventBus.getDefault().post(new AuthHandleEvent(authTfaResp));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On a network error or HTTP failure only a toast is shown; neither the callback
                // nor EventBus hears of it.
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.timeout));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                PDialogUtil.stopProgress();
                MethodUtils.showToast(mActivity, info);
            }
        });
    }
}
