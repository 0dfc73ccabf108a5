// Stand-in for the customer-chat SDK (com.example.weblibrary): a callback of VP53Manager.
package com.example.weblibrary.CallBack;

import com.example.weblibrary.Bean.WebProphetMessage;

import java.util.List;

/** Gets the chat records that VP53Manager.loadChatList loads. */
public interface ChatListCallback {
    void onChatList(List<WebProphetMessage> messages);
}
