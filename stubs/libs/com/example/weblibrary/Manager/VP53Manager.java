// Stand-in for the customer-chat SDK (com.example.weblibrary): VP53Manager, its entry point. No
// chat service is reached: init and login always succeed, there are no chat records, and the chat
// screen is the stand-in's Activity.ChatActivity.
package com.example.weblibrary.Manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.weblibrary.Activity.ChatActivity;
import com.example.weblibrary.Bean.WebProphetMessage;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.ChatListCallback;
import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.CallBack.ServiceCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Callbacks are posted to the main thread, so they arrive after the call has returned. */
public class VP53Manager {

    private static VP53Manager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ChatConfigManager chatConfigManager = new ChatConfigManager();

    private VP53Manager() {
    }

    public static synchronized VP53Manager getInstance() {
        if (instance == null) {
            instance = new VP53Manager();
        }
        return instance;
    }

    public void initSDK(String arg, String id, boolean debug, Context context, InitCallback callback) {
        mainHandler.post(callback::onInitSuccess);
    }

    /**
     * Logs the visitor in: onLoadFinish, then onLoginSuccess with the same visitor id, or with a
     * new one when visitorId is empty.
     */
    public void loginService(String visitorId, LoginCallback callback) {
        String id = visitorId == null || visitorId.isEmpty() ? UUID.randomUUID().toString() : visitorId;
        mainHandler.post(() -> {
            callback.onLoadFinish();
            callback.onLoginSuccess(id);
        });
    }

    /** There are no chat records: a non-null callback gets an empty list. */
    public void loadChatList(String visitorId, ChatListCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onChatList(new ArrayList<>()));
        }
    }

    public ChatConfigManager getChatConfigManager() {
        return chatConfigManager;
    }

    public VisitorConfigManager getVisitorConfigManager(String id, String visitorId) {
        return new VisitorConfigManager();
    }

    /**
     * Opens the chat screen with the given title. The preset messages are not shown, and the
     * third argument (empty in the app) is not used.
     */
    public void startChatActivity(String id, String title, String extra, Activity activity,
                                  List<WebProphetMessage> messages, ChatActivityCallback callback) {
        ChatActivity.start(activity, title, callback);
    }

    /** Ends the session: an open chat screen is closed. */
    public void quitService(ServiceCallback callback) {
        mainHandler.post(() -> {
            ChatActivity.finishOpen();
            callback.onQuitSuccess();
        });
    }
}
