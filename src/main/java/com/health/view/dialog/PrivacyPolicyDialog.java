/*
 * Full-screen consent dialog for the privacy terms. It stores the user's answer as the boolean
 * "isAgressPrivacy" in the app's shared store. Both content views open the tapped document in a
 * web page. OK or Cancel records the choice, closes the dialog and reports it. Static helpers read
 * that flag: checkAgress shows this dialog when consent is missing, and checkAgressToast only
 * shows a toast. Touching outside and the back key do nothing, so one of the two buttons has to
 * close it.
 */
package com.health.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.health.base.activity.WebViewActivity;
import com.health.config.UrlContants;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.widget.PrivacyTextView;
import com.utils.MethodUtils;
import com.utils.ViewClickUtil;

//隐私权声明对话框
public class PrivacyPolicyDialog extends Dialog {
    OnFinishListener mListener;
    private Context context;

    public PrivacyPolicyDialog(Context context, OnFinishListener listener) {
        super(context, R.style.FullScreenBaseDialog);
        this.context = context;
        // A tap outside can't close it, so an answer is always recorded through OK or Cancel.
        setCanceledOnTouchOutside(false);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        ((PrivacyTextView) findViewById(R.id.dialog_privacy_content1)).setOnPrivacyListener(
                new PrivacyTextView.OnPrivacyListener() {
                    @Override
                    public void onPrivacyClick(String mPrivacyName, String mPrivacyHtml) {
                        // Rapid repeated taps are ignored so that the same document isn't opened
                        // twice.
                        if (ViewClickUtil.isFastDoubleClick()) return;
                        showPrivacy(context, mPrivacyName, mPrivacyHtml);
                    }

                    @Override
                    public void onCheckBoxClick(boolean isCheckedd) {
                    }
                });

        ((PrivacyTextView) findViewById(R.id.dialog_privacy_content2)).setOnPrivacyListener(
                new PrivacyTextView.OnPrivacyListener() {
                    @Override
                    public void onPrivacyClick(String mPrivacyName, String mPrivacyHtml) {
                        if (ViewClickUtil.isFastDoubleClick()) return;
                        showPrivacy(context, mPrivacyName, mPrivacyHtml);
                    }

                    @Override
                    public void onCheckBoxClick(boolean isCheckedd) {
                    }
                });

        // If a button is missing from the layout, the null lookup throws, the error is logged and
        // neither button is wired.
        try {
            findViewById(R.id.btn_ok).setOnClickListener(v -> {
                // The flag is stored before the callback, so a listener that calls isAgress()
                // already sees true.
                setAgress(true);
                dismiss();
                if (mListener != null) {
                    mListener.onFinish(true);
                }
            });

            findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                // Cancel actively stores false, overwriting any earlier true.
                setAgress(false);
                dismiss();
                if (mListener != null) {
                    mListener.onFinish(false);
                }
            });

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }


    /**
     * 没有勾选用户协议加弹窗提示的方法
     */
    public static boolean checkAgressToast(Context context) {
        if (!isAgress()) {
            MethodUtils.showToast(context,
                    MethodUtils.getString(R.string.privacy_text_all_noclick_tip));
            return false;
        }
        return true;
    }

    /**
     * 公用的方法
     */
    public static boolean checkAgress(Context context, OnFinishListener listener) {
        // Returns false at once and shows the dialog; the caller learns the answer later through
        // listener.onFinish.
        if (!isAgress()) {
            new PrivacyPolicyDialog(context, listener).show();
            return false;
        }
        return true;
    }

    /**
     * The second webViewUrl put replaces the first, so the web page receives mPrivacyHtml.
     * mPrivacyName is not sent.
     */
    public static void showPrivacy(Context context, String mPrivacyName, String mPrivacyHtml) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webViewUrl", UrlContants.getInstance().getPrivacy());
        intent.putExtra("backToReset", false);
        intent.putExtra("webViewUrl", mPrivacyHtml);
        context.startActivity(intent);
    }

    public static boolean isAgress() {
        // Defaults to false, so a user who has never answered counts as not agreed.
        return WorkApp.getShare().getBoolean("isAgressPrivacy", false);
    }

    public static void setAgress(boolean isCheckedd) {
        WorkApp.getShare().put("isAgressPrivacy", isCheckedd);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the dialog stays until a button is pressed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnFinishListener {
        /**
         * 同意结果
         * @param isAgress
         */
        void onFinish(boolean isAgress);
    }
}
