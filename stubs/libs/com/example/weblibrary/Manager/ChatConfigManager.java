// Stand-in for the customer-chat SDK (com.example.weblibrary): the look of the chat screen.
package com.example.weblibrary.Manager;

import android.graphics.Color;

import com.example.weblibrary.Bean.TitleTheme;

/**
 * Got from VP53Manager.getChatConfigManager; the settings hold for chat screens opened later. The
 * stand-in's screen shows the service's side only, with no history to pull down, so the settings
 * for the visitor's bubbles and the pull-to-refresh texts are accepted and not kept. Its title
 * text is always dark, the look of {@link TitleTheme#black}.
 */
public class ChatConfigManager {

    private Integer statusBarColor;
    private boolean toolbarVisible = true;
    private int titleBackgroundColor = Color.WHITE;
    private int titleElevationHeight;
    private int leftChatTextColor = Color.BLACK;
    private double leftChatBubbleRadius;
    private String welcomeText;

    ChatConfigManager() {
    }

    public ChatConfigManager setStatusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public ChatConfigManager setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
        return this;
    }

    public ChatConfigManager setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
        return this;
    }

    public ChatConfigManager setTitleTheme(TitleTheme theme) {
        return this;
    }

    /** @param height title bar elevation in dp */
    public ChatConfigManager setTitleElevationHeight(int height) {
        titleElevationHeight = height;
        return this;
    }

    public ChatConfigManager setRightChatTextColor(int color) {
        return this;
    }

    public ChatConfigManager setRightChatBubbleRadius(double radius) {
        return this;
    }

    public ChatConfigManager setLeftChatTextColor(int color) {
        leftChatTextColor = color;
        return this;
    }

    /** @param radius corner radius of the service's bubbles in dp */
    public ChatConfigManager setLeftChatBubbleRadius(double radius) {
        leftChatBubbleRadius = radius;
        return this;
    }

    public ChatConfigManager setRefreshingHeaderText(String text) {
        return this;
    }

    public ChatConfigManager setRefreshingNoMoreHeaderText(String text) {
        return this;
    }

    /** Text of the service's first bubble on the chat screen. */
    public ChatConfigManager setWelcomeText(String text) {
        welcomeText = text;
        return this;
    }

    /** The settings take effect as they are made; this only ends the chain. */
    public void apply() {
    }

    /** Null when the app set none: the status bar is then left as the theme has it. */
    public Integer getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isToolbarVisible() {
        return toolbarVisible;
    }

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public int getTitleElevationHeight() {
        return titleElevationHeight;
    }

    public int getLeftChatTextColor() {
        return leftChatTextColor;
    }

    public double getLeftChatBubbleRadius() {
        return leftChatBubbleRadius;
    }

    public String getWelcomeText() {
        return welcomeText;
    }
}
