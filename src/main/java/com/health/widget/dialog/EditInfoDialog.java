/*
 * Shows a one-field text-entry dialog and reports the outcome to an InfoDialogListener. Every
 * constructor leads into the ten-argument one, which only stores settings. onCreate builds and
 * wires the views from those settings, and show() then requests the soft keyboard for the field.
 * Pressing OK trims the input and checks it against the empty rule and the length bounds, then
 * calls confirm with the trimmed text or calls cancel and shows a toast. The cancel button and the
 * back key both call cancel.
 */
package com.health.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.utils.MethodUtils;
import com.utils.StringUtils;

public class EditInfoDialog extends Dialog {
    private Context context;
    private EditText mEdit_name;
    private InfoDialogListener listener;
    private String title;
    private String hint;
    /**
     * Every constructor overwrites this with tips when tips is not null.
     */
    private String toast = MethodUtils.getString(R.string.please_input_info);
    private boolean canIsNull = false;
    /**
     * Zero or below means no limit; minLenght follows the same rule.
     */
    private int maxLenght = -1;
    private int minLenght = -1;
    private String suffix;
    private String text;
    /**
     * Length of the leading part of the initial text to pre-select; any value outside 1..text
     * length puts the caret at the end instead.
     */
    private int selectPosition = 0;

    public EditInfoDialog(Context context, InfoDialogListener listener) {
        this(context, null, listener);
    }

    public EditInfoDialog(Context context, String text, InfoDialogListener listener) {
        this(context, text, null, listener);
    }

    public EditInfoDialog(Context context, String text, String title, InfoDialogListener listener) {
        this(context, text, title, null, null, listener);
    }

    public EditInfoDialog(Context context, String text, String title, String hint, String tips, InfoDialogListener listener) {
        this(context, text, title, hint, tips, listener, 0);
    }

    public EditInfoDialog(Context context, String text, String title, String hint, String tips, InfoDialogListener listener, int selectPosition) {
        this(context, text, title, hint, tips, -1, -1, false, selectPosition, listener);
    }

    public EditInfoDialog(Context context, String text, String title, String hint, String tips, InfoDialogListener listener, int selectPosition, String suffix) {
        this(context, text, title, hint, tips, -1, -1, false, selectPosition, listener);
        this.suffix = suffix;
    }

    public EditInfoDialog(Context context, String text, String title, String hint, String tips, int maxLenght, InfoDialogListener listener) {
        this(context, text, title, hint, tips, maxLenght, false, listener);
    }

    public EditInfoDialog(Context context, String text, String title, String hint, String tips, int maxLenght, InfoDialogListener listener, int selectPosition) {
        this(context, text, title, hint, tips, -1, maxLenght, false, selectPosition, listener);
    }

    public EditInfoDialog(Context context, String text, String title, String hint, String tips, int maxLenght, boolean canIsNull, InfoDialogListener listener) {
        this(context, text, title, hint, tips, -1, maxLenght, canIsNull, 0, listener);
    }

    /**
     * Only stores the arguments; the views are looked up in onCreate, so none of these values take
     * effect until the dialog is first shown.
     */
    public EditInfoDialog(Context context, String text, String title, String hint, String tips, int minLenght, int maxLenght, boolean canIsNull, int selectPosition, InfoDialogListener listener) {
        super(context);
        this.context = context;
        this.text = text;
        this.listener = listener;
        this.title = title;
        this.hint = hint;
        if (tips != null) {
            this.toast = tips;
        }
        this.minLenght = minLenght;
        this.maxLenght = maxLenght;
        this.canIsNull = canIsNull;
        this.selectPosition = selectPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_new);
        try {
            // setLayout(-1, -2) uses the MATCH_PARENT and WRAP_CONTENT values, giving full width
            // and a height that fits the content.
            final Window window = getWindow();
            //透明背景
            window.setBackgroundDrawable(new ColorDrawable(0));
            //设置布局大小
            window.setLayout(-1, -2);
            // Touches outside are ignored, so in this code the dialog closes only through the OK
            // button, the cancel button or the back key, and each of these notifies the listener.
            this.setCanceledOnTouchOutside(false);
            final Button btn_ok = findViewById(R.id.btn_ok);
            final TextView txt_cancel = findViewById(R.id.txt_cancel);
            final TextView txt_title = findViewById(R.id.txt_title);
            final ImageView iv_delete = findViewById(R.id.iv_delete);

            if (!StringUtils.isEmptyOrNull(title)) {
                txt_title.setText(title);
            }
            mEdit_name = findViewById(R.id.edit_name);
            if (!StringUtils.isEmptyOrNull(text)) {
                mEdit_name.setText(text);
                // Example: with text "Hello" and selectPosition 3, "Hel" is selected; with 0 or 7,
                // the caret goes after "o".
                if (selectPosition > 0 && selectPosition <= text.length()) {
                    mEdit_name.setSelection(0, selectPosition);
                } else {
                    mEdit_name.setSelection(text.length());
                }
            }
            if (!StringUtils.isEmptyOrNull(hint)) {
                mEdit_name.setHint(hint);
            }

            // The LengthFilter stops typing or pasting beyond maxLenght characters; setFilters
            // replaces any filters the layout declared.
            if (maxLenght > 0) {
                InputFilter inputFilter = new InputFilter.LengthFilter(maxLenght);
                mEdit_name.setFilters(new InputFilter[]{inputFilter});
            }

            // The dialog is dismissed before validation, so a rejected entry ends the dialog with
            // cancel() and a toast instead of staying open for correction.
            btn_ok.setOnClickListener(v -> {
                MethodUtils.hideSoft(context, mEdit_name);
                dismiss();
                String text = mEdit_name.getText().toString().trim();
                // The checks run in this order, so an empty entry still fails when canIsNull is
                // true and minLenght is positive. Example: with minLenght 2, the input " a " trims
                // to "a" of length 1, which gives cancel and the minimum-length toast.
                if (!canIsNull && TextUtils.isEmpty(text)) {
                    if (listener != null) {
                        listener.cancel();
                    }

                    MethodUtils.showToast(context, toast);
                } else if (minLenght > 0 && text.length() < minLenght) {
                    if (listener != null) {
                        listener.cancel();
                    }
                    MethodUtils.showToast(context, MethodUtils.getString(R.string.min_lenght_, minLenght));
                } else if (maxLenght > 0 && text.length() > maxLenght) {
                    if (listener != null) {
                        listener.cancel();
                    }
                    MethodUtils.showToast(context, MethodUtils.getString(R.string.max_lenght_, maxLenght));
                } else {
                    if (listener != null) {
                        // The listener gets the trimmed text, which can be empty only when
                        // canIsNull is true and no positive minimum is set.
                        listener.confirm(text);
                    }
                }
            });
            txt_cancel.setOnClickListener(v -> {
                MethodUtils.hideSoft(context, mEdit_name);
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            });
            // Clears the field without closing the dialog or notifying the listener.
            iv_delete.setOnClickListener(view -> mEdit_name.setText(""));
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so mEdit_name is assigned before the
        // keyboard request uses it.
        super.show();
        MethodUtils.delayShowSoft(mEdit_name);
    }

    /**
     * Has no effect before the first show, because the field is created in onCreate. It also
     * leaves the stored text that onCreate reads unchanged, and it puts the caret at the end.
     */
    public void setText(String name) {
        if (mEdit_name != null) {
            mEdit_name.setText(name);
            mEdit_name.setSelection(name.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener is told first, and the superclass handling then closes the dialog as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
