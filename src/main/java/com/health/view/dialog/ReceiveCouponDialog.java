/*
 * Centered popup that shows one coupon's name, amount and expiry date and lets the user open its
 * page. onCreate fills the text views from the coupon response and wires the use and close
 * buttons. resp has to be non-null because its fields are read right away.
 */
package com.health.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.health.activity.WebFlowActivity;
import com.health.manage.R;
import com.health.model.resp.CouponResp;
import com.utils.StringUtils;

public class ReceiveCouponDialog extends Dialog {
    private final Context context;
    private CouponResp resp;

    public ReceiveCouponDialog(Context context, CouponResp resp) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.resp = resp;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        // Back dismisses the dialog and is consumed; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receivecoupon);
        findViewById(R.id.use).setOnClickListener(v -> {


            Bundle bundle = new Bundle();
            // The coupon URL travels under the key "data" to the web flow screen, which is opened
            // on "BaseWebFragment".
            bundle.putString("data",  resp.getUrl());
            WebFlowActivity.startActivity("BaseWebFragment", context, bundle);

            // Closes after launching, so the popup isn't left behind the web page.
            dismiss();

        });
        TextView amount = findViewById(R.id.amount);
        TextView name = findViewById(R.id.name);
        TextView time = findViewById(R.id.time);
        name.setText(resp.getRemark());
        // The cost goes through stringToKillZero and is shown after a yuan sign.
        amount.setText("￥" + StringUtils.stringToKillZero(resp.getCost()));
        // getExpireAt is formatted as a yyyy-MM-dd date after the "valid until" label.
        time.setText("有效期至:" + StringUtils.longToString(resp.getExpireAt(), "yyyy-MM-dd"));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER_VERTICAL);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
