/*
 * Callback contract through which a caller receives arbitrary result data.
 */
package com.health.widget;

@SuppressWarnings("unused")
public interface UICallBack {
    void handleCallBack(Object data);
}
