// Stand-in for the customer-chat SDK (com.example.weblibrary): a callback of VP53Manager.
package com.example.weblibrary.CallBack;

/** Told whether VP53Manager.quitService ended the session. */
public interface ServiceCallback {
    void onQuitSuccess();

    void onQuitFailed();
}
