// Stand-in for the customer-chat SDK (com.example.weblibrary): a callback of VP53Manager.
package com.example.weblibrary.CallBack;

/** Told when the chat screen opened by VP53Manager.startChatActivity has closed. */
public interface ChatActivityCallback {
    void onChatActivityFinished();
}
