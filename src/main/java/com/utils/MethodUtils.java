package com.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.health.activity.WebFlowActivity;
import com.health.base.fragment.BaseWebFragment;
import com.health.base.model.resp.me.AllBannerResp;
import com.health.config.UrlContants;
import com.health.library.base.util.LogUtils;
import com.health.manage.WorkApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Small helpers used all over the app. Resource look-ups go through the application context
 * (WorkApp.getContext()).
 */
public class MethodUtils {
    private static final String TAG = "MethodUtils";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Size of the WeChat share thumbnail; WeChat refuses thumbnails over 32 KB.
     */
    private static final int WX_THUMB_SIZE = 120;

    // ---------------------------------------------------------------- resources

    public static String getString(int resId, Object... formatArgs) {
        Context context = WorkApp.getContext();
        if (formatArgs == null || formatArgs.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(WorkApp.getContext(), resId);
    }

    /**
     * The dimension in pixels.
     */
    public static float getDimension(int resId) {
        return WorkApp.getContext().getResources().getDimension(resId);
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- toast, views, keyboard

    /**
     * A short toast; an empty message shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context ctx = context != null ? context : WorkApp.getContext();
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * VISIBLE when visible, GONE otherwise.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Puts a drawable beside the text: position 0 left, 1 top, 2 right, 3 bottom. Resource id 0
     * removes the drawables.
     */
    public static void setTextDrawable(TextView textView, int drawableId, int position) {
        if (textView == null) {
            return;
        }
        Drawable drawable = drawableId == 0 ? null : ContextCompat.getDrawable(textView.getContext(), drawableId);
        setTextDrawable(textView, drawable, position);
    }

    /**
     * As above with the drawable itself; null removes the drawables.
     */
    public static void setTextDrawable(TextView textView, Drawable drawable, int position) {
        if (textView == null) {
            return;
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(position == 0 ? drawable : null, position == 1 ? drawable : null,
                position == 2 ? drawable : null, position == 3 ? drawable : null);
    }

    /**
     * Focuses the field and opens the soft keyboard for it 300 ms later, once the screen is laid
     * out.
     */
    public static void delayShowSoft(View view) {
        if (view == null) {
            return;
        }
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    public static void hideSoft(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Makes the two 《…》 parts of the agreement line links: the first opens the user agreement,
     * the second the privacy policy. The check box starts unticked, so consent is always given
     * on this screen.
     */
    public static void setAgress(SupportFragment fragment, TextView textView, CheckBox checkBox) {
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        String text = textView.getText().toString();
        SpannableString span = new SpannableString(text);
        String[] urls = {UrlContants.getInstance().getUser_ant(), UrlContants.getInstance().getPrivacy()};
        int from = 0;
        for (String url : urls) {
            int start = text.indexOf('《', from);
            int end = start < 0 ? -1 : text.indexOf('》', start);
            if (end < 0) {
                break;
            }
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    fragment.start(BaseWebFragment.newInstance(url));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + 1;
        }
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // ---------------------------------------------------------------- numbers and text

    /**
     * At most two decimals, cut (not rounded) and without trailing zeros: 12.5 gives "12.5",
     * 3.456 gives "3.45", 8.0 gives "8".
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * Shows an amount as formatDouble does, followed by unit, with the decimals smaller than the
     * whole number: "12.5" is drawn with ".5" at 60 % size.
     */
    public static void setIncomeFormat(double value, TextView textView, String unit) {
        if (textView == null) {
            return;
        }
        String number = formatDouble(value);
        String text = number + (unit == null ? "" : unit);
        int dot = number.indexOf('.');
        SpannableString span = new SpannableString(text);
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(0.6f), dot, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * As setIncomeFormat(double, ...); a null or non-numeric value shows as 0.
     */
    public static void setIncomeFormat(String value, TextView textView, String unit) {
        double number = 0;
        try {
            number = Double.parseDouble(value);
        } catch (Exception e) {
            LogUtils.w(TAG, "not an amount: " + value);
        }
        setIncomeFormat(number, textView, unit);
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Number of pages that total items fill: 25 items at 10 per page give 3.
     */
    public static int getTotalPage(int pageSize, int total) {
        if (pageSize <= 0 || total <= 0) {
            return 0;
        }
        return (total + pageSize - 1) / pageSize;
    }

    /**
     * SHA-1 of the UTF-8 text as 40 upper-case hex digits (the password digest the server
     * expects).
     */
    public static String string2Sha1AndUpper(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts the captcha answer: AES/ECB/PKCS5Padding with the UTF-8 bytes of key (cut or
     * padded with zero bytes to 16), the result in Base64 without line breaks. With an empty key
     * the text is sent as it is.
     */
    public static String encode(String key, String text) {
        if (TextUtils.isEmpty(key) || text == null) {
            return text;
        }
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, "encode failed: " + e.getMessage());
            return text;
        }
    }

    // ---------------------------------------------------------------- images

    /**
     * The bitmap as JPEG in Base64 without line breaks.
     */
    public static String bitmap2String(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 image data, with or without a "data:image/...;base64," prefix; null when
     * it is not an image.
     */
    public static Bitmap base64toBitmap(String base64) throws IOException {
        String data = base64;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ---------------------------------------------------------------- app and device

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = WorkApp.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 0 without a connection, 1 on Wi-Fi, 2 on any other network.
     */
    @SuppressWarnings("deprecation")
    public static int getCurNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * Whether WeChat (com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The session cookies that the HTTP layer stored in "cookie_share" (cookie_key1 to
     * cookie_key{cookie_size}), as "name=value" pairs joined by ';'.
     */
    public static String getCookie(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
        int size = sp.getInt("cookie_size", 0);
        StringBuilder cookie = new StringBuilder();
        for (int i = 1; i <= size; i++) {
            String entry = sp.getString("cookie_key" + i, "");
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            if (cookie.length() > 0) {
                cookie.append(';');
            }
            cookie.append(entry);
        }
        return cookie.toString();
    }

    /**
     * Writes the steps collected in WorkApp.transferLog to the log, under type and the name of
     * the caller.
     */
    public static void uploadLogStr(String type, String from) {
        StringBuilder sb = new StringBuilder();
        sb.append(type).append(" from ").append(from);
        for (String line : WorkApp.transferLog) {
            sb.append('\n').append(line);
        }
        LogUtils.i(TAG, sb.toString());
    }

    // ---------------------------------------------------------------- banners and sharing

    /**
     * Opens what a tapped banner advertises: its link page in WebFlowActivity, else its app
     * package (opened or fetched through ApkDownloadUtil); a banner with neither opens nothing.
     */
    public static void handleBanner(AllBannerResp.BannerModel model, Context context) {
        if (model == null || context == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.getLinkUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("data", model.getLinkUrl());
            WebFlowActivity.startActivity("BaseWebFragment", context, bundle);
        } else if (!TextUtils.isEmpty(model.getAppPackageName())) {
            ApkDownloadUtil.singleton().goDownload(context, model);
        } else {
            LogUtils.i(TAG, "banner without target: " + model.getImgUrl());
        }
    }

    /**
     * Shares a web page to WeChat through the app's registered API: scene 1 to the moments
     * timeline, anything else to a chat. thumb may be null.
     */
    public static void shareWxWeb(Context context, String title, String description, String url, int scene, Bitmap thumb) {
        if (WorkApp.getInstance() == null || WorkApp.getInstance().api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            Bitmap small = Bitmap.createScaledBitmap(thumb, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
            msg.setThumbImage(small);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WorkApp.getInstance().api.sendReq(req);
    }

    /**
     * Offers the picture file at path to the apps that accept an image (ACTION_SEND). The file
     * goes through the media store, so the receiving app gets a content address it may read.
     */
    public static void shareImage(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        Uri uri = null;
        try {
            String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
            if (inserted != null) {
                uri = Uri.parse(inserted);
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "media store: " + e.getMessage());
        }
        if (uri == null) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            LogUtils.w(TAG, "share image: " + e.getMessage());
        }
    }
}
