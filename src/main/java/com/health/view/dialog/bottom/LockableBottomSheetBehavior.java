package com.health.view.dialog.bottom;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The behavior that LockBottomSheetDialog puts on its sheet, so that
 * BaseFullBottomSheetFragment's cast of LockableBottomSheetBehavior.from(sheet) holds.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public LockableBottomSheetBehavior() {
        super();
    }
}
