package com.health.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.health.manage.R;

/**
 * Welcome notice for a user who has had no experience yet (UserModel.getIsHasExp() == 0).
 * MainActivity decides when it shows (at most once a day); the button only closes it.
 */
public class NewUserDialog extends Dialog {

    public NewUserDialog(Context context) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_user);
        findViewById(R.id.btn_new_user_ok).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
