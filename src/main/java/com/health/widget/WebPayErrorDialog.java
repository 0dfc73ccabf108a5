/*
 * Shows a full-screen dialog reporting a failed web payment, with the given content inserted into
 * a message whose emphasized phrase is colored. The constructor stores the content and a listener.
 * setBtnText must be called before the dialog is first shown to take effect, because onCreate
 * reads it. onCreate inflates the layout, fills the title, message and button labels, and wires
 * the buttons. Confirm dismisses and then calls confirm(), while cancel and the close icon dismiss
 * and then call cancel().
 */
package com.health.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.widget.dialog.DialogListener;
import com.utils.CMDimenUtils;
import com.utils.MethodUtils;

public class WebPayErrorDialog extends Dialog {

    private final String content;
    private final Context context;
    private Button cancelView;
    private Button okView;
    private final DialogListener updateUser;

    private String okButtonText;
    private String cancelButtonText;

    private boolean isSingleButton;
    private boolean showCancel = false;

    private String title;

    private String btnText = null;

    public WebPayErrorDialog(Context context, String content, DialogListener updateUser) {
        super(context, R.style.FullScreenBaseDialog);
        // Taps outside the dialog do not close it, so it cannot be dismissed that way without a
        // listener callback.
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.content = content;
        this.updateUser = updateUser;
        // No title is passed to the constructor, so the field is still null here and the default
        // hint string becomes the title.
        if (title == null || TextUtils.isEmpty(title)) {
            this.title = MethodUtils.getString(R.string.string_hint);
        } else {
            this.title = title;
        }
    }

    /**
     * Sets the confirm label and also makes the close icon visible.
     */
    public void setBtnText(String s) {
        btnText = s;
        showCancel = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webpay_error);
        try {

            okView = findViewById(R.id.btn_update);
            if (btnText != null)
                okView.setText(btnText);

            TextView txtContent = findViewById(R.id.txt_content);

            TextView txtTitle = findViewById(R.id.txt_title);
            cancelView = findViewById(R.id.btn_no_update);
            String sresult = MethodUtils.getString(R.string.web_pay_submit_fail, content);
            String weight = MethodUtils.getString(R.string.web_pay_submit_fail_weight);
            // Highlight the emphasized part of the failure message
            int start = sresult.indexOf(weight);
            // The span covers exactly the emphasized phrase, e.g. a 4-character phrase found at
            // index 10 colors indices 10 to 14, end exclusive.
            int end = start + weight.length();
            ForegroundColorSpan span = new ForegroundColorSpan(MethodUtils.getColor(R.color.failColor));
            SpannableString sb = new SpannableString(sresult);
            sb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Lets any clickable spans in the message respond to touches.
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());
            txtContent.setText(sb);
            final ImageView close = findViewById(R.id.close);
            // The close icon appears only after setBtnText has been called.
            if (!showCancel) {
                close.setVisibility(View.GONE);
            } else {
                close.setVisibility(View.VISIBLE);
            }
            if (isSingleButton) {
                cancelView.setVisibility(View.GONE);
                okView.setText("" + this.okButtonText);

            }
            if (null != this.okButtonText) {
                okView.setText("" + this.okButtonText);
            }
            if (null != this.cancelButtonText) {
                cancelView.setText("" + cancelButtonText);
            }
            // Without a title the title view is hidden, and the message gets 15dp side and 25dp
            // top margins to take its place.
            if (title == null || TextUtils.isEmpty(title)) {
                txtTitle.setVisibility(View.GONE);
                LinearLayout.LayoutParams
                        lp = (LinearLayout.LayoutParams) txtContent.getLayoutParams();
                lp.setMargins(CMDimenUtils.dp2px(context, 15), CMDimenUtils.dp2px(context, 25),
                        CMDimenUtils.dp2px(context, 15), 0);
                txtContent.setLayoutParams(lp);
            } else {
                txtTitle.setText(this.title);
            }
            okView.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                if (updateUser != null) {
                    updateUser.confirm();
                }
            });
            cancelView.setOnClickListener(v -> {
                dismiss();
                if (updateUser != null) {
                    updateUser.cancel();
                }
            });
            close.setOnClickListener(v -> {
                dismiss();
                if (updateUser != null) {
                    updateUser.cancel();
                }

            });

        } catch (Exception e) {
            // Any exception during setup is logged, and the remaining steps are skipped, which can
            // leave the buttons without click listeners.
            LogUtils.e(e.toString());
        }
    }

}
