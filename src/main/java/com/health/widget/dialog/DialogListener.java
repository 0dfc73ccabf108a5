/*
 * Callback pair for confirming or cancelling a dialog; neither callback carries data.
 */
package com.health.widget.dialog;

public interface DialogListener {
    /**
     * 确认
     */
    void confirm();

    /**
     * 取消
     */
    void cancel();
}
