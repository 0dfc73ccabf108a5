// Stand-in for the customer-chat SDK (com.example.weblibrary): colour theme of the chat screen's
// title bar.
package com.example.weblibrary.Bean;

public enum TitleTheme {
    /** Dark title text and icons. */
    black
}
