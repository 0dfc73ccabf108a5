// Stand-in for the customer-chat SDK (com.example.weblibrary): a callback of VP53Manager.
package com.example.weblibrary.CallBack;

/**
 * Told the outcome of VP53Manager.loginService. On success onLoadFinish (the visitor's chat
 * records are loaded) comes before onLoginSuccess.
 */
public interface LoginCallback {
    void onLoadFinish();

    /** @param visitorId the visitor id of the session; a new one when the login gave none */
    void onLoginSuccess(String visitorId);

    void onLoginError(String reason);
}
