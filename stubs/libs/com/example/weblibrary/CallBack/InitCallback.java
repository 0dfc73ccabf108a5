// Stand-in for the customer-chat SDK (com.example.weblibrary): a callback of VP53Manager.
package com.example.weblibrary.CallBack;

/** Told whether VP53Manager.initSDK worked. */
public interface InitCallback {
    void onInitSuccess();

    void onInitError(String error);
}
