/*
 * Runs a customer-service chat session through VP53Manager. toVP53Chat shows a progress dialog,
 * logs in with the visitor id kept in WorkApp and starts a 30-second timeout at the same time.
 * Whichever comes first, a login callback or the timer's first tick, stops the other and closes
 * the dialog. A successful login stores the returned visitor id and opens the chat screen through
 * toVP53Activity. isLoadFinish links the first-load and login callbacks so chat history is
 * requested once an id is known. logOutChat quits the service and clears both the flag and the
 * stored id.
 */
package com.utils;

import android.app.Activity;
import android.graphics.Color;

import com.example.weblibrary.Bean.TitleTheme;
import com.example.weblibrary.Bean.WebProphetMessage;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.CallBack.ServiceCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.health.base.model.db.UserModel;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * @Description vp53对话辅助类
 */
public class ChatHelper {

    /**
     * Shared instance handed out by getInstance; the timeout subscription and isLoadFinish live on
     * it, so every caller sees the same session state.
     */
    private static ChatHelper chatHelper;

    /**
     * Pending timeout for the current login; null whenever no timer is running. It is set only by
     * countdown and cleared only by stopTimer.
     */
    private Subscription subscription;


    public static ChatHelper getInstance() {
        if (chatHelper == null) {
            synchronized (ChatHelper.class) {
                chatHelper = new ChatHelper();
            }
        }
        return chatHelper;
    }


    private ChatHelper() {
    }

    //退出对话
    public void logOutChat() {
        try {
            // The quit callbacks only log. The flag and the stored visitor id are reset as soon as
            // quitService returns, whatever the callbacks later report.
            VP53Manager.getInstance().quitService(new ServiceCallback() {

                @Override
                public void onQuitSuccess() {
                    LogUtils.d("退出对话成功");
                }

                @Override
                public void onQuitFailed() {
                    LogUtils.d("退出对话失败");
                }
            });
            isLoadFinish = false;
            WorkApp.setVp53VistiorId("");
        } catch (Exception e) {
            // Any exception from quitting is swallowed, so logging out never throws to the caller.
            e.getMessage();
        }
    }


    /**
     * Set by onLoadFinish when there is no stored visitor id, and by every successful login. It
     * stays true until logOutChat, and onLoginSuccess uses it to decide whether to request
     * history.
     */
    boolean isLoadFinish = false;

    public void toVP53Chat(Activity mActivity) {
        PDialogUtil.startProgress(mActivity, MethodUtils.getString(R.string.login_service_chat));
        // An empty id means this device has no visitor yet, so the service is expected to hand out
        // a new one in onLoginSuccess.
        String visitorId = WorkApp.getVp53VistiorId();
        VP53Manager.getInstance().loginService(visitorId, new LoginCallback() {
            /**
             * 首次登陆完成加载记录回调
             */
            @Override
            public void onLoadFinish() {
                LogUtils.d(" VP53Manager onLoadFinish");
                // With no stored id there is nothing to load yet, so only the flag is set and
                // onLoginSuccess loads history once it has the new id. With a stored id, history
                // is requested right away.
                if (StringUtils.isEmptyOrNull(visitorId)) {
                    isLoadFinish = true;
                } else {
                    VP53Manager.getInstance().loadChatList(visitorId, null);
                }
            }

            /**
             * @param visistorId 游客ID
             */
            @Override
            public void onLoginSuccess(String visistorId) {
                PDialogUtil.stopProgress();
                // Cancels the timeout so its failure toast cannot appear after a successful login.
                stopTimer();
                LogUtils.d(" VP53Manager onLoginSuccess:" + visistorId);
                // An empty id from the service leaves the stored id untouched.
                if (!StringUtils.isEmptyOrNull(visistorId)) {
                    WorkApp.setVp53VistiorId(visistorId);
                    // History is requested here only if onLoadFinish already ran. If it runs
                    // later, it sees the empty id captured above and only sets the flag.
                    if (isLoadFinish) {
                        VP53Manager.getInstance().loadChatList(visistorId, null);
                    }
                }
                // Re-reads the store so the chat opens with the stored id even when the service
                // returned an empty one.
                String vp53VistiorId = WorkApp.getVp53VistiorId();
                toVP53Activity(mActivity, vp53VistiorId);
                isLoadFinish = true;
            }

            @Override
            public void onLoginError(String printReason) {
                LogUtils.d(" VP53Manager onLoginError:" + printReason);
                PDialogUtil.stopProgress();
                // Stops the timer so a second failure toast does not follow this one.
                stopTimer();
                MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.login_service_chat_fail));
            }
        });
        // The timer starts after the login request. If no callback arrives within 30 seconds, the
        // dialog closes and the failure toast is shown.
        countdown(mActivity);
    }

    //倒计时
    private void countdown(Activity mActivity) {
        // Cancels any earlier timer so repeated calls leave only one timeout running.
        stopTimer();
        // The first tick comes 30 seconds after subscribing. It is delivered on the main thread
        // because it touches the dialog and shows a toast.
        subscription = Observable.interval(30, 30, TimeUnit.SECONDS)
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
                        // Unsubscribing on the first tick turns the repeating interval into a
                        // single timeout.
                        stopTimer();
                        PDialogUtil.stopProgress();
                        MethodUtils.showToast(mActivity, MethodUtils.getString(R.string.login_service_chat_fail));
                    }
                });
    }


    //取消倒计时
    private void stopTimer() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }


    /*
     *
     * 打开VP53在线咨询界面
     * */
    public void toVP53Activity(Activity mActivity, String visitorId) {
        // Nickname, phone and user id from the current user feed the visitor profile below.
        UserModel userModel = WorkApp.getUserMe();
        //整体配置
        VP53Manager.getInstance().getChatConfigManager()
                .setStatusBarColor(mActivity.getResources().getColor(R.color.white))
                .setToolbarVisible(true)
                .setTitleBackgroundColor(mActivity.getResources().getColor(R.color.white))
                .setTitleTheme(TitleTheme.black)
                .setTitleElevationHeight(1)
                .setRightChatTextColor(Color.WHITE)
                .setRightChatBubbleRadius(5.0)
                .setLeftChatTextColor(Color.BLACK)
                .setLeftChatBubbleRadius(5.0)
                .setRefreshingHeaderText("下拉刷新")
                .setRefreshingNoMoreHeaderText("没有更多消息啦")
                .setWelcomeText("欢迎您的咨询，期待为您服务")
                .apply();
        //配置访客信息
        VP53Manager.getInstance().getVisitorConfigManager("YOUR_VP53_ID", visitorId)
                .setCustomName(userModel.getCustomNickname()+",phone:"+(StringUtils.isEmptyOrNull(userModel.getPhone()) ? "" : userModel.getPhone()))
                .setPhone("")
                .setEmail("")
                .setQq(userModel.getUserId())
                .setWechat("")
                .setNotes("")
                .setCompany("")
                .setAddress("")
                .setCustomId("")
                .setCustomInfo("")
                .apply();
        // An empty list of messages is passed in, and the finish callback does nothing.
        List<WebProphetMessage> webProphetMessage = new ArrayList<>();
        VP53Manager.getInstance().startChatActivity("YOUR_VP53_ID", "", "", mActivity, webProphetMessage, new ChatActivityCallback() {
            @Override
            public void onChatActivityFinished() {

            }
        });
    }
}
