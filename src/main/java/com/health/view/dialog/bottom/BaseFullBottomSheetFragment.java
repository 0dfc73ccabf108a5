/*
 * Base bottom-sheet dialog fragment built on a LockBottomSheetDialog with a transparent style. In
 * onStart it finds the sheet view and keeps its LockableBottomSheetBehavior. When a subclass
 * returns true from fullHeight, it sizes the sheet to the screen height minus a top offset. It
 * then expands the sheet and turns a hide gesture into a dismiss. Subclasses can react to state
 * changes by overriding onStateChanged, and callers can register a SingleActionCallBack whose
 * onDismiss runs after each dismissal.
 */
package com.health.view.dialog.bottom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.health.manage.R;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set only in onStart, so it is null before the dialog first starts; setPeekHeight checks for
     * that.
     */
    private LockableBottomSheetBehavior<FrameLayout> behavior;
    private int topOffset = 0;
    protected SingleActionCallBack singleActionCallBack;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new LockBottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        //打开时隐藏软键盘
        getDialog().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The cast holds because onCreateDialog always returns a LockBottomSheetDialog. If the
        // sheet view is not found, no behavior, sizing or callback is set.
        FrameLayout bottomSheet = ((LockBottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            behavior = (LockableBottomSheetBehavior<FrameLayout>) LockableBottomSheetBehavior.from(bottomSheet);
            if (fullHeight()) {
                // 获取到底部控制的View 设置高度
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                layoutParams.height = getHeight();

                behavior.setPeekHeight(getHeight());
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            getBehavior().setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    //回调
                    BaseFullBottomSheetFragment.this.onStateChanged(bottomSheet, newState);
                    // A swipe that hides the sheet dismisses the fragment, then the behavior is
                    // put back to collapsed rather than left hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        BaseFullBottomSheetFragment.this.dismiss();
                        getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    public void setPeekHeight(int height) {
        if (null != behavior) {
            behavior.setPeekHeight(height);
        }
    }

    /**
     * Returns the display height minus topOffset: a 2400-pixel display with topOffset 200 gives
     * 2200. With no context or no window manager it falls back to 1920, and the offset is not
     * subtracted.
     */
    public int getHeight() {
        int screenHeight = 1920;
        if (getContext() != null) {
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                display.getSize(point);
                return point.y - getTopOffset();
            }
        }
        return screenHeight;
    }

    public int getTopOffset() {
        return topOffset;
    }

    /**
     * Read by getHeight during onStart, so it must be set before the dialog starts to affect
     * sizing.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Subclasses return true to make onStart set the sheet height and peek height from getHeight.
     */
    protected boolean fullHeight() {
        return false;
    }


    public LockableBottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public BaseFullBottomSheetFragment setSingleActionCallBack(SingleActionCallBack singleActionCallBack) {
        this.singleActionCallBack = singleActionCallBack;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback is optional; with none set, dismissal does only the base handling.
        if (null != singleActionCallBack) {
            singleActionCallBack.onDismiss();
        }
    }

    /**
     * 抽出来的接口
     */
    public interface SingleActionCallBack {

        void onAction();

        void onDismiss();
    }

    protected void onStateChanged(@NonNull View bottomSheet, int newState) {
    }
}
