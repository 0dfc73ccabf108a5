/*
 * Each setContentView overload first lets BottomSheetDialog build its sheet, then calls
 * installBehavior. That method swaps the sheet's behavior once and keeps the new one in
 * lockableBehavior. After that, getBehavior returns it and setCancelable also sets its hideable
 * flag. Before content is set, both fall back to the base class.
 */
package com.health.view.dialog.bottom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.manage.R;

/**
 * BottomSheetDialog whose sheet (R.id.design_bottom_sheet) gets a LockableBottomSheetBehavior in
 * place of the plain one, when the content is set. It keeps the dialog's behaviour: hideable when
 * cancelable, and cancelled once the sheet is hidden.
 */
public class LockBottomSheetDialog extends BottomSheetDialog {

    /**
     * Null until installBehavior has attached the behavior.
     */
    private LockableBottomSheetBehavior<FrameLayout> lockableBehavior;

    public LockBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        installBehavior();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        installBehavior();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        installBehavior();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Before content is set there is no lockable behavior yet, and only the base class applies
        // the flag.
        if (lockableBehavior != null) {
            lockableBehavior.setHideable(cancelable);
        }
    }

    /**
     * The sheet's behavior once the content is set; BottomSheetDialog's own calls (cancel, start)
     * go to it as well.
     */
    @NonNull
    @Override
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return lockableBehavior != null ? lockableBehavior : super.getBehavior();
    }

    private void installBehavior() {
        // This guard means repeated setContentView calls keep the first behavior and do not add a
        // second hide callback.
        if (lockableBehavior != null) {
            return;
        }
        FrameLayout sheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        // A behavior can only be set through CoordinatorLayout params; without a sheet or such
        // params the plain behavior stays.
        if (sheet == null || !(sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        BottomSheetBehavior<FrameLayout> original = super.getBehavior();
        LockableBottomSheetBehavior<FrameLayout> behavior = new LockableBottomSheetBehavior<>();
        // Copies hideable from the original, so a cancelable setting made before the content was
        // set carries over.
        behavior.setHideable(original.isHideable());
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet cancels the dialog, as the base dialog does with its own
                // behavior.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).setBehavior(behavior);
        // Stored only after the behavior is attached, so getBehavior never returns one that the
        // sheet lacks.
        lockableBehavior = behavior;
    }
}
