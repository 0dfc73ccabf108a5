/*
 * Six public constructors delegate to one private constructor, which receives null for any title
 * or button text the caller omits and true for cancelable unless the caller passes it. onCreate
 * builds the view from these fields. A null or empty title hides the title view, and a null or
 * empty button text keeps the layout's own label. A null listener hides the Cancel button and its
 * divider. The window is sized to 80% of the screen width.
 */
package com.health.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.health.manage.R;
import com.health.widget.dialog.DialogListener;

/**
 * Centred dialog with an optional title, a message and Cancel / OK buttons. OK calls
 * listener.confirm(), Cancel calls listener.cancel(); either closes the dialog. Without a listener
 * it is a notice with only the OK button. A cancelable dialog also closes on back or an outside
 * tap, without calling the listener.
 */
public class ConfirmDialog extends Dialog {

    /**
     * All five fields are fixed at construction. Null is allowed for each of them and is handled
     * in onCreate.
     */
    private final String title;
    private final String content;
    private final String okText;
    private final String cancelText;
    private final DialogListener listener;

    /**
     * Message only: no title, the layout's button labels, cancelable.
     */
    public ConfirmDialog(Context context, String content, DialogListener listener) {
        this(context, null, content, null, null, listener, true);
    }

    /**
     * Message only, with the caller choosing whether back and outside taps close the dialog.
     */
    public ConfirmDialog(Context context, String content, DialogListener listener, boolean cancelable) {
        this(context, null, content, null, null, listener, cancelable);
    }

    public ConfirmDialog(Context context, String title, String content, DialogListener listener) {
        this(context, title, content, null, null, listener, true);
    }

    public ConfirmDialog(Context context, String title, String content, DialogListener listener, boolean cancelable) {
        this(context, title, content, null, null, listener, cancelable);
    }

    /**
     * Custom OK label only; the Cancel label stays the layout's.
     */
    public ConfirmDialog(Context context, String title, String content, DialogListener listener, boolean cancelable,
                         String okText) {
        this(context, title, content, okText, null, listener, cancelable);
    }

    /**
     * Both button labels custom, always cancelable.
     */
    public ConfirmDialog(Context context, String title, String content, String okText, String cancelText,
                         DialogListener listener) {
        this(context, title, content, okText, cancelText, listener, true);
    }

    /**
     * The one flag drives both setCancelable (back key) and setCanceledOnTouchOutside, so the two
     * always agree.
     */
    private ConfirmDialog(Context context, String title, String content, String okText, String cancelText,
                          DialogListener listener, boolean cancelable) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.listener = listener;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        TextView tvContent = findViewById(R.id.tv_confirm_content);
        TextView tvOk = findViewById(R.id.tv_confirm_ok);
        TextView tvCancel = findViewById(R.id.tv_confirm_cancel);

        // TextUtils.isEmpty is true for both null and "", so either hides the title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        // An empty okText leaves the OK label defined in the layout.
        if (!TextUtils.isEmpty(okText)) {
            tvOk.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // Without a listener there is nothing for Cancel to report, so it and the divider beside
        // it are removed.
        if (listener == null) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.v_confirm_button_divider).setVisibility(View.GONE);
        }

        // Each button dismisses first and then calls the listener, so the callback runs with the
        // dialog already closed.
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });

        Window window = getWindow();
        if (window != null) {
            // 80% of the screen width in pixels, truncated: a 1080 px screen gives 864 px.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
