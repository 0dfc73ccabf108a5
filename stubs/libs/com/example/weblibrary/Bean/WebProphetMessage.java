// Stand-in for the customer-chat SDK (com.example.weblibrary): a chat message handed to or by the
// SDK (preset messages for the chat screen, loaded chat records).
package com.example.weblibrary.Bean;

/**
 * The app only passes empty lists of these and reads none, so the stand-in's message has no
 * content.
 */
public class WebProphetMessage {
}
