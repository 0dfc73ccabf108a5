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
import org.robolectric.RuntimeEnvironment;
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
        // Cleared after the test too: the next test's application runs onCreate before @Before,
        // and must not read this test's state (a stored privacy consent starts initApp there).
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

    /** Opens the app and logs in through the login page that the Me tab opens. */
    protected MainActivity login(String phone, String password) {
        MainActivity main = openApp();
        Activity host = openLogin(main);
        View page = top(host, com.health.view.user.LoginFragment.class).getView();
        type(page, R.id.account, phone);
        type(page, R.id.password, password);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        click(page.findViewById(R.id.signin));
        waitFor("the login", () -> WorkApp.getShare().getBoolean("isLogin", false) && host.isFinishing());
        pass(500); // the next tap on the Me tab comes after the double-tap guard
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
                {"com.blankj.utilcode.util.Utils", "sApp"},
        };
        try {
            for (String[] f : fields) {
                java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            Class<?> clicks = Class.forName("com.utils.ViewClickUtil");
            java.lang.reflect.Field lastTime = clicks.getDeclaredField("lastClickTime");
            java.lang.reflect.Field lastId = clicks.getDeclaredField("lastClickId");
            lastTime.setAccessible(true);
            lastId.setAccessible(true);
            lastTime.setLong(null, 0);
            lastId.setInt(null, -1);
            WorkApp.vp53VistiorId = "";
            WorkApp.authSmsIsOn = false;
            WorkApp.globalBanner.clear();
            WorkApp.homeBanner.clear();
            WorkApp.topicBanner.clear();
            MainActivity.hasCreate = false;
            MainActivity.isCheckUpdate = false;
            com.health.base.fragment.BaseSupportFragment.isShowDialog = false;
            java.lang.reflect.Field open = com.health.manage.AllActivity.class.getDeclaredField("activities");
            open.setAccessible(true);
            ((java.util.List<?>) open.get(null)).clear();
            java.lang.reflect.Field sp = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            sp.setAccessible(true);
            ((java.util.Map<?, ?>) sp.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes to another app and comes back to the activity (finished pages end first). */
    protected void leaveAndReturn(Activity activity) {
        endFinished();
        showAgain(activity);
    }

    /** The pages opened over the activity have finished: it shows again and they end. */
    protected void returnTo(Activity activity) {
        showAgain(activity);
        endFinished();
    }

    private void showAgain(Activity activity) {
        android.app.Instrumentation ins = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        ins.callActivityOnPause(activity);
        ins.callActivityOnStop(activity);
        ins.callActivityOnRestart(activity);
        ins.callActivityOnStart(activity);
        ins.callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops and destroys the finished activities that the app still counts as open (AllActivity). */
    @SuppressWarnings("unchecked")
    private void endFinished() {
        android.app.Instrumentation ins = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        try {
            java.lang.reflect.Field field = com.health.manage.AllActivity.class.getDeclaredField("activities");
            field.setAccessible(true);
            for (Activity a : new java.util.ArrayList<>((java.util.List<Activity>) field.get(null))) {
                if (a.isFinishing() && !a.isDestroyed()) {
                    ins.callActivityOnPause(a);
                    ins.callActivityOnStop(a);
                    ins.callActivityOnDestroy(a);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown dialog of the type, or null. */
    protected static <D extends Dialog> D lastDialog(Class<D> type) {
        D found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** Waits for a dialog of the type to show; the clock moves on, so delayed steps run too. */
    protected <D extends Dialog> D waitForDialog(Class<D> type) {
        waitFor(type.getSimpleName(), () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            D d = lastDialog(type);
            return d != null && d.isShowing();
        });
        return lastDialog(type);
    }

    protected static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** Waits until a shown view under root displays exactly this text, and returns it. */
    protected View waitForText(View root, String text) {
        View[] found = new View[1];
        waitFor("\"" + text + "\" shown", () -> (found[0] = withText(root, text)) != null);
        return found[0];
    }

    /** The shown TextView under view that displays exactly this text, or null. */
    protected static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Passes the result a followed activity finished with back to the activity that started it. */
    protected void returnResult(Activity from, Activity started) {
        waitFor(started.getClass().getSimpleName() + " to finish", started::isFinishing);
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the login page as a user does: the Me tab needs a login, so MainActivity opens it. */
    protected Activity openLogin(MainActivity main) {
        click(main.findViewById(R.id.layout_navbar_5));
        Activity host = follow(main);
        top(host, com.health.view.user.LoginFragment.class);
        return host;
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

    /** Logs in with the demo account and opens the Me tab. */
    protected com.health.activity.MainMeActivity openMeTab() {
        return openMeTab(DEMO_PHONE);
    }

    /** Logs in with this seed account (the demo password) and opens the Me tab. */
    protected com.health.activity.MainMeActivity openMeTab(String phone) {
        return openTab(login(phone, DEMO_PASSWORD), "5", com.health.activity.MainMeActivity.class);
    }

    /** Lets time pass on the main looper, so delayed tasks (timers, long presses) run. */
    protected void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The view of a list row (adapter position), once it is laid out. */
    protected View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        View[] found = new View[1];
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (found[0] = holder == null ? null : holder.itemView) != null;
        });
        return found[0];
    }

    /**
     * Touches a list (or any view holding the target) where the view (a row, or a view in a row)
     * is: a tap, or a long press. The lists take their row taps from touches, not from clicks on
     * the rows.
     */
    protected void touch(View list, View target, boolean longPress) {
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            pass(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final java.util.Map<String, Activity> tabs = new java.util.HashMap<>();

    /**
     * The activity of a MainActivity tab. Robolectric's TabHost starts no tab content, so the
     * activity is started here from the intent the tab was given, once per tab as TabHost does.
     */
    protected Activity tab(MainActivity main, String tag) {
        return tabs.computeIfAbsent(tag, t -> start(((org.robolectric.shadows.ShadowTabHost.ShadowTabSpec)
                org.robolectric.shadow.api.Shadow.extract(shadowOf(main.getTabHost()).getSpecByTag(t))).getContentAsIntent()));
    }

    /** The backend's user with this phone number, or null. */
    protected com.health.backend.State.User user(String phone) {
        return backend.state.users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    /** Taps the row of a list (an AdapterView) that holds this view. */
    protected void clickRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of items of a list's BaseQuickAdapter. */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
