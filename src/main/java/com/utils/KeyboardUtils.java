/*
 * Detects whether the soft keyboard is open by measuring how much of the window's bottom is
 * hidden, and hides it through the input method service.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * True when the soft keyboard covers more than a quarter of the activity's window.
     */
    public static boolean isOpen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int height = decorView.getHeight();
        // A view not yet laid out reports height 0, so answer false instead of measuring.
        if (height == 0) {
            return false;
        }
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // The hidden part must exceed a quarter: height 2000 with visible bottom 1200 hides 800,
        // above 500, so true.
        return height - visible.bottom > height / 4;
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
