package com.health.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.backend.Backend;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.WorkApp;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host here: the backend replacement on 127.0.0.1, the server setting
 * pointing the app at it, and activities started from the manifest's launcher as a person
 * opening the app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected WorkApp app;

    @Before
    public void startBackend() {
        resetStatics();
        backend = Backend.start();
        System.setProperty("health.server", backend.url());
        app = (WorkApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The next test's application is created before @Before: with the singletons of this
        // test (e.g. the consent stored in its preferences) it would start initialised.
        resetStatics();
    }

    /** Runs the main looper until the condition holds; network replies come from other threads. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity of the manifest. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another one, and starts that one. */
    protected <T extends Activity> T follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Opens the app, agrees to the privacy terms and arrives at MainActivity. */
    protected MainActivity openApp() {
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.btn_ok).performClick();
        }
        return follow(splash);
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment on top of the activity's Fragmentation stack, once it is there. */
    @SuppressWarnings("unchecked")
    protected <F extends SupportFragment> F top(Activity activity, Class<F> type) {
        SupportFragment[] found = new SupportFragment[1];
        waitFor(type.getSimpleName() + " on top", () -> {
            found[0] = ((SupportActivity) activity).getTopFragment();
            return type.isInstance(found[0]) && found[0].getView() != null;
        });
        return (F) found[0];
    }

    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the app and logs in through the login page that the login bar opens. */
    protected MainActivity login(String phone, String password) {
        MainActivity main = openApp();
        click(main.findViewById(R.id.ll_login));
        Activity host = follow(main);
        View page = top(host, com.health.view.user.LoginFragment.class).getView();
        type(page, R.id.account, phone);
        type(page, R.id.password, password);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        click(page.findViewById(R.id.signin));
        waitFor("the login", () -> WorkApp.getShare().getBoolean("isLogin", false) && host.isFinishing());
        return main;
    }

    protected static final String DEMO_PHONE = "13800138000";
    protected static final String DEMO_PASSWORD = "demo1234";

    /**
     * Robolectric makes a new application for every test but keeps the classes, so the app's
     * singletons and static caches of an earlier test in the same JVM are cleared here.
     */
    private void resetStatics() {
        String[][] fields = {
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {"com.health.library.base.http.manager.RxHttpManager", "instance"},
                {"com.utils.WebUtil", "util"},
                {"com.utils.CMPersistentUtils", "instance"},
                {"com.utils.PDialogUtil", "progressDialog"},
                {"com.utils.ChatHelper", "chatHelper"},
                {"com.utils.LocalDataProvider", "instance"},
                {"com.health.config.UrlContants", "instance"},
                {"com.example.weblibrary.Manager.VP53Manager", "instance"},
                {"com.health.manage.WorkApp", "userMe"}, {"com.health.manage.WorkApp", "uuid"},
                {"com.health.manage.WorkApp", "studyTypeList"}, {"com.health.manage.WorkApp", "integralConfigModels"},
                {"com.health.manage.WorkApp", "mainPageBanner"}, {"com.health.manage.WorkApp", "globlbannerCount"},
                {"com.health.manage.WorkApp", "cacheSourceVersion"}, {"com.health.manage.WorkApp", "lastSplashAdTime"},
                {"com.health.manage.WorkApp", "splashUrl"}, {"com.health.manage.WorkApp", "splashBannerModel"},
                {"com.health.manage.WorkApp", "deviceToken"}, {"com.health.manage.WorkApp", "scheme"},
        };
        try {
            for (String[] f : fields) {
                java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            WorkApp.vp53VistiorId = "";
            WorkApp.authSmsIsOn = false;
            WorkApp.globalBanner.clear();
            WorkApp.homeBanner.clear();
            WorkApp.topicBanner.clear();
            MainActivity.hasCreate = false;
            MainActivity.isCheckUpdate = false;
            com.health.base.fragment.BaseSupportFragment.isShowDialog = false;
            java.lang.reflect.Field clickTime = com.utils.ViewClickUtil.class.getDeclaredField("lastClickTime");
            clickTime.setAccessible(true);
            clickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a bottom tab of MainActivity. Robolectric's LocalActivityManager makes no tab content,
     * so, as the TabHost would, the test starts the tab's activity once the tab is selected.
     */
    protected <T extends Activity> T openTab(MainActivity main, String tag, Class<T> type) {
        int[] bars = {R.id.layout_navbar_1, R.id.layout_navbar_2, R.id.layout_navbar_3, R.id.layout_navbar_4, R.id.layout_navbar_5};
        click(main.findViewById(bars[Integer.parseInt(tag) - 1]));
        waitFor("tab " + tag, () -> tag.equals(main.getTabHost().getCurrentTabTag()));
        return Robolectric.buildActivity(type, new Intent(main, type)).setup().get();
    }

    /** The row at this position of a list, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of items of a list's BaseQuickAdapter. */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps a row as a finger does: the lists take row taps from touch events, not from clicks. */
    protected void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
