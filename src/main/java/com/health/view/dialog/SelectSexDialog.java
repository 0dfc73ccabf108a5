/*
 * Bottom sheet with two choices and a cancel area. Tapping a choice sends that option's visible
 * label to the listener, tapping the bottom area sends onCancel, and either way the sheet closes.
 * dismiss is overridden so that onDismiss fires before the sheet goes away. Quick repeat taps on
 * the same view are ignored.
 */
package com.health.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.manage.R;
import com.health.view.dialog.bottom.BaseFullBottomSheetFragment;
import com.utils.ViewClickUtil;

import me.yokeyword.fragmentation.SupportActivity;

public class SelectSexDialog extends BaseFullBottomSheetFragment {

    private SupportActivity context;
    private OnActionClickListener onDialogListener;

    public SelectSexDialog() {
    }

    public SelectSexDialog(SupportActivity context, OnActionClickListener onDialogListener) {
        this.context = context;
        this.onDialogListener = onDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_select_sex, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick({R.id.txt_man, R.id.txt_woman, R.id.bottom_layout})
    public void onViewClick(View view) {
        // Debounce per view id: a second fast tap on the same option is dropped.
        if (ViewClickUtil.isFastDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.txt_man:
            case R.id.txt_woman:
                // Both options send their visible text, trimmed, so the value depends on the label
                // in the layout and not on the id.
                TextView txt = (TextView) view;
                if (onDialogListener != null) {
                    onDialogListener.onSelect(txt.getText().toString().trim());
                }
                break;
            case R.id.bottom_layout:
                if (onDialogListener != null) {
                    onDialogListener.onCancel();
                }
                break;
        }
        // Every handled tap closes the sheet, so the listener gets onSelect or onCancel first and
        // then onDismiss.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void dismiss() {
        // This runs on every dismiss call, including ones from onViewClick, so onDismiss always
        // comes after onSelect or onCancel.
        if (onDialogListener != null) {
            onDialogListener.onDismiss();
        }
        super.dismiss();
    }

    public void show() {
        // Needs the constructor that sets context; the millisecond tag makes each shown instance
        // distinct.
        show(context.getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

    public interface OnActionClickListener {
        void onSelect(String sex);

        void onDismiss();

        void onCancel();
    }
}
