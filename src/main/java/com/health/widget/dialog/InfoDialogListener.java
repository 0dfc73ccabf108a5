/*
 * Callbacks for EditInfoDialog: confirm receives the trimmed input, and cancel covers every other
 * exit.
 */
package com.health.widget.dialog;

public interface InfoDialogListener {
    void confirm(String info);

    void cancel();
}
