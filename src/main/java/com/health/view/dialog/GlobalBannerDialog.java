/*
 * Popup carousel of banner images that reads the global banner list, shows cached copies of the
 * pictures and tells the listener which index was chosen. onCreate copies the image URLs in list
 * order, wires the arrows, close button and image tap, then calls refreshImage. refreshImage loads
 * the cached file for the current index, scales the view's height to the picture and hides arrows
 * at either end. When the list has exactly one banner it may also start a one-second countdown
 * that reports that banner automatically. Stopping the dialog cancels the listener and the timer.
 */
package com.health.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.health.base.model.resp.me.AllBannerResp;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.widget.dialog.InfoDialogListener;
import com.utils.ApkDownloadUtil;
import com.utils.DisplayUtil;
import com.utils.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GlobalBannerDialog extends Dialog {
    private final Context context;
    ImageView image;
    View left;
    View right;
    /**
     * Index shared by bannerPics and WorkApp.globalBanner; both are in the same order, so one
     * index addresses both.
     */
    int currentPosition = 0;
    private final InfoDialogListener listener;
    private List<String> bannerPics = new ArrayList<>();
    /**
     * Number of ticks after which the countdown reports the banner; set only when refreshImage
     * starts the countdown.
     */
    private int autoDownloadSecond;
    /**
     * Ticks elapsed in the current countdown, reset to 0 just before each countdown starts.
     */
    private int currentTime = 0;

    public GlobalBannerDialog(Context context, InfoDialogListener listener) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        // Back is consumed (true) after dismissing; any other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_globalbanner);
        List<AllBannerResp.BannerModel> globalBanner = WorkApp.globalBanner;
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        image = findViewById(R.id.image);


        // Order is kept so that currentPosition also indexes WorkApp.globalBanner in refreshImage.
        for (int i = 0; i < globalBanner.size(); i++) {
            String imgUrl = globalBanner.get(i).getImgUrl();
            bannerPics.add(imgUrl);
        }

        left.setOnClickListener(v -> {
            // The left arrow stops at 0. The right arrow has no bound here; refreshImage hides it
            // on the last picture so it can't be pressed past the end.
            if (!(currentPosition == 0))
                currentPosition--;
            refreshImage();
        });
        right.setOnClickListener(v -> {
            currentPosition++;
            refreshImage();
        });
        refreshImage();
        image.setOnClickListener(v -> {
            // The index is sent as decimal text, e.g. the second banner gives "1".
            listener.confirm(currentPosition + "");
            dismiss();
        });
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
        if (listener != null) {
            listener.cancel();
        }
        // Cancels any running countdown so that it can't report a banner after the dialog has
        // stopped.
        stopTimer();
    }

    private void refreshImage() {

        // getDir creates the private directory if it is absent; pictures are read from its
        // healthpic subfolder.
        String path = context.getDir("healthCache", Context.MODE_PRIVATE).getAbsolutePath();

        // The file name is the URL's String.hashCode plus ".jpg", so it can be negative, e.g.
        // "-123456.jpg".
        String picName = bannerPics.get(currentPosition).hashCode() + ".jpg";
        String pathName = path + "/healthpic/" + picName;
        System.out.println("图片地址:====" + pathName);
        // Null when the file is missing or can't be decoded; setImageBitmap(null) then clears the
        // view and the height is left alone.
        Bitmap localBitmap = getLoacalBitmap(pathName);
        image.setImageBitmap(localBitmap);
        if (localBitmap != null) {
            int width = localBitmap.getWidth();
            int height = localBitmap.getHeight();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Keeps the picture's aspect ratio at screen width minus two 58dp margins, using
            // integer division. Example: 1080px wide, margins of 174px each if dip2px gives that,
            // so 732px; a 750x300 bitmap gives 732*300/750 = 292.
            int viewHeight = (dm.widthPixels - DisplayUtil.dip2px(context, 58) * 2) * height / width;
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.height = viewHeight;
            image.setLayoutParams(layoutParams);
        }
        if (currentPosition == 0) {
            left.setVisibility(View.GONE);
        } else {
            left.setVisibility(View.VISIBLE);
        }
        // With one picture, both arrows end up hidden. With an empty list, index 0 is not size-1
        // (-1), so the size check below hides the right arrow instead.
        if (currentPosition == bannerPics.size() - 1) {
            right.setVisibility(View.GONE);
        } else {
            if (bannerPics.size() == 0) {
                right.setVisibility(View.GONE);
            } else {
                right.setVisibility(View.VISIBLE);
            }

        }
        // 只有一张图片的时候
        if (bannerPics.size() == 1) {
            // Auto-reporting is skipped entirely when the banner's app package is already
            // installed.
            String appPackageName = WorkApp.globalBanner.get(currentPosition).getAppPackageName();
            if (ApkDownloadUtil.singleton().isInstalled(appPackageName, context)) {
                return;
            } else {
                if (WorkApp.globalBanner.get(currentPosition).getAutoDownloadSeconds() > 0) {
                    String startTime = WorkApp.globalBanner.get(currentPosition).getStartTime();
                    String endTime = WorkApp.globalBanner.get(currentPosition).getEndTime();
                    if (!StringUtils.isEmptyOrNull(startTime) && !StringUtils.isEmptyOrNull(endTime)) {
                        String[] split = startTime.split(":");
                        String[] split1 = endTime.split(":");
                        // Times are read as "HH:mm:ss" and turned into seconds since midnight,
                        // e.g. "08:30:00" gives 8*3600+30*60+0 = 30600.
                        int startSecond = (new Integer(split[0]) * 60 * 60) + (new Integer(split[1]) * 60) + new Integer(split[2]);
                        int endSecond = (new Integer(split1[0]) * 60 * 60) + (new Integer(split1[1]) * 60) + new Integer(split1[2]);

                        // Uses the same clock format, so now is comparable with start and end in
                        // seconds.
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                        String format1 = format.format(new Date(System.currentTimeMillis()));
                        String[] split2 = format1.split(":");

                        int nowSecond = (new Integer(split2[0]) * 60 * 60) + (new Integer(split2[1]) * 60) + new Integer(split2[2]);
                        // The window is inclusive at both ends. If start is later than end (a
                        // window across midnight), no time of day matches.
                        if (startSecond <= nowSecond && nowSecond <= endSecond) {

                            autoDownloadSecond = WorkApp.globalBanner.get(currentPosition).getAutoDownloadSeconds();
                            // Restarting from 0 means every qualifying refresh waits the full
                            // autoDownloadSeconds again.
                            currentTime = 0;
                            // 开始秒针
                            countdown();
                        }
                    }
                }
            }
        }

    }

    private Subscription subscription;

    private void countdown() {
        // Cancels the previous subscription so that only one countdown ticks at a time.
        stopTimer();
        // The first tick comes after one second and then once a second. observeOn puts onNext on
        // the main thread, where currentTime and the listener are used.
        subscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentTime += 1;
                        // An exact match fires once, e.g. with 5 the report comes on the fifth
                        // tick, about five seconds in. The timer is stopped first so no later tick
                        // repeats it.
                        if (currentTime == autoDownloadSecond) {
                            stopTimer();
                            // Unlike an image tap, this report leaves the dialog open.
                            listener.confirm(currentPosition + "");
                        }

                    }
                });
    }

    private void stopTimer() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }


    /**
     * 加载本地图片
     */
    public Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream. A missing file throws FileNotFoundException, an
        // IOException, so the method returns null.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Paints bgColor over the whole area and then draws mBitmap on top, so transparent pixels show
     * the colour. The result is the same size but stored as ARGB_4444, four bits per channel.
     */
    public Bitmap getBitmapByBg(Bitmap mBitmap, int bgColor) {

        Bitmap newBitmap = Bitmap.createBitmap(
                mBitmap.getWidth(),
                mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas mCanvas = new Canvas(newBitmap);
        mCanvas.drawColor(bgColor);
        mCanvas.drawBitmap(mBitmap, 0, 0, new Paint());
        return newBitmap;

    }

}
