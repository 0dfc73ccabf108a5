/*
 * Adds a separate back-key callback to the confirm and cancel callbacks.
 */
package com.health.widget.dialog;

public interface KeyDownDialogListener extends DialogListener {
    /**
     * 点击返回键
     */
    void keyDownCancel();
}
