package com.health.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.health.backend.Backend;
import com.health.manage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start command (see README): starts the backend replacement on 127.0.0.1, points the
 * app at it with the health.server setting, and opens the manifest's launcher activity under
 * Robolectric as a person opening the app would: it shows the privacy terms, agrees to them, and
 * lands on the main screen. Each screen's name and texts are printed and a PNG of it is saved
 * under target/start/. Robolectric's TabHost does not start a tab's activity itself, so the
 * start does what the TabHost would: it starts the current tab's activity and shows it in the
 * tab content area.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.setProperty("health.server", backend.url());
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = open(launch);
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                show("Privacy terms (" + consent.getClass().getSimpleName() + ")", consent.getWindow().getDecorView(), "privacy");
                consent.findViewById(R.id.btn_ok).performClick();
            }
            Intent next = null;
            long end = System.currentTimeMillis() + 20000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
                Thread.sleep(20);
            }
            TabActivity main = (TabActivity) open(next);
            Activity tab = open(shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent());
            for (int i = 0; i < 150; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View tabContent = main.findViewById(android.R.id.tabcontent);
            View tabView = tab.getWindow().getDecorView();
            tabView.measure(View.MeasureSpec.makeMeasureSpec(tabContent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(tabContent.getHeight(), View.MeasureSpec.EXACTLY));
            tabView.layout(0, 0, tabContent.getWidth(), tabContent.getHeight());
            show(main.getClass().getSimpleName() + ", tab " + main.getTabHost().getCurrentTabTag() + " ("
                    + tab.getClass().getSimpleName() + ")", main.getWindow().getDecorView(), "main", tabView, tabContent);
        } finally {
            backend.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Prints the screen's name and visible texts, and saves it as target/start/NAME.png; an inner
     * view (the tab's activity) is drawn where its place in the screen is.
     */
    private static void show(String title, View root, String name, View... inner) throws IOException {
        StringBuilder texts = new StringBuilder();
        if (inner.length > 0) {
            collect(inner[0], texts);
        }
        collect(root, texts);
        System.out.println("SCREEN: " + title + "\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (inner.length > 0) {
            int[] at = new int[2];
            inner[1].getLocationInWindow(at);
            canvas.translate(at[0], at[1]);
            inner[0].draw(canvas);
        }
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
