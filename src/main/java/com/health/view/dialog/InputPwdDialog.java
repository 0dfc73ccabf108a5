/*
 * Bottom sheet that collects a numeric code in a code-entry view and hands it to the listener as
 * an int. initView clears the field and asks for the soft keyboard. When the view reports a
 * finished code, the text is parsed, the sheet closes and success is called. If parsing fails, a
 * toast is shown and the field is cleared for another try.
 */
package com.health.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.manage.R;
import com.health.view.dialog.bottom.BaseFullBottomSheetFragment;
import com.jyn.vcview.VerificationCodeView;
import com.utils.MethodUtils;
import com.utils.ViewClickUtil;

import me.yokeyword.fragmentation.SupportActivity;

public class InputPwdDialog extends BaseFullBottomSheetFragment {
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;

    private SupportActivity context;
    private IntPwdListener onDialogListener;

    public InputPwdDialog() {
    }

    public InputPwdDialog(SupportActivity context, IntPwdListener onDialogListener) {
        this.context = context;
        this.onDialogListener = onDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.dialog_input_pwd, null);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    void initView() {
        // Clears any earlier entry and passes reSetCode's result to delayShowSoft so the keyboard
        // comes up after a delay.
        MethodUtils.delayShowSoft(verificationcodeview
                .reSetCode());

        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                try {
                    // Leading zeros are lost, e.g. "001234" becomes 1234. Text that isn't an int,
                    // or is beyond int range, throws and goes to the catch below.
                    int pwd = Integer.parseInt(content);
                    // The sheet is dismissed before the callback runs, so the listener acts with
                    // the sheet already closing.
                    dismiss();
                    if (onDialogListener != null) {
                        onDialogListener.success(pwd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MethodUtils.showToast(context, MethodUtils.getString(R.string.data_is_exception));
                    verificationcodeview.reSetCode();
                }

            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

    }

    @OnClick({R.id.bottom_layout})
    public void onViewClick(View view) {
        // Repeated fast taps on the same view id are ignored, so dismiss runs only once.
        if (ViewClickUtil.isFastDoubleClick(view.getId()))
            return;
        dismiss();
    }

    public void show() {
        // Needs the constructor that sets context; the millisecond tag makes each shown instance
        // distinct.
        show(context.getSupportFragmentManager(), System.currentTimeMillis() + "");
    }

    public interface IntPwdListener {
        void success(int pwd);

        void cancel();
    }

}
