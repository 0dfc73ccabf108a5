package com.health.manage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.utils.MethodUtils;
import com.utils.StringUtils;

/**
 * Tells a logged-in user how many of their invitees are not activated yet, at most once a day
 * (it stores the day it was shown as "lastDataActivity", which MainActivity checks). "Activate
 * now" cancels the dialog, which the caller's cancel listener turns into the invite list; the
 * close button only dismisses it.
 */
public class ActivityTipDialog extends Dialog {
    private final int count;

    public ActivityTipDialog(Context context, int count, DialogInterface.OnCancelListener listener) {
        super(context, R.style.MyDialog);
        this.count = count;
        setOnCancelListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_tip);
        ((TextView) findViewById(R.id.txt_tip_content)).setText(MethodUtils.getString(R.string.activity_tip_content, count));
        findViewById(R.id.btn_tip_go).setOnClickListener(v -> cancel());
        findViewById(R.id.img_tip_close).setOnClickListener(v -> dismiss());
        WorkApp.getShare().saveDao("lastDataActivity", StringUtils.getYearMonthDay2(System.currentTimeMillis()));
    }
}
