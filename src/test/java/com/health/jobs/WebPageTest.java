package com.health.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.health.base.fragment.BaseWebFragment;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.UpdateResDialog;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Web pages (BaseWebFragment) and their JS bridge: opening them and acting as a page would. */
@Config(shadows = WebPageTest.ScriptLog.class)
public abstract class WebPageTest extends AppTest {

    /** Keeps every script the app runs in a page; Robolectric's WebView keeps only the last. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** Opens the app and the store tab, which needs no login. */
    protected Activity storeTab() {
        MainActivity main = openApp();
        click(main.findViewById(R.id.layout_navbar_4));
        return tab(main, "4");
    }

    /** Installs the backend's web bundle through the update dialog that opening the app shows. */
    protected void installBundle() {
        Dialog[] update = new Dialog[1];
        waitFor("the update dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof UpdateResDialog && d.isShowing()) update[0] = d;
            }
            return update[0] != null;
        });
        click(update[0].findViewById(R.id.update));
        waitFor("the bundle", () -> update[0].findViewById(R.id.layout_success).isShown());
        click(update[0].findViewById(R.id.res_update_success));
    }

    protected BaseWebFragment page(Activity host) {
        return top(host, BaseWebFragment.class);
    }

    /** Sends the JSON (single quotes for double) as a page does, from the bridge's own thread. */
    protected void bridge(BaseWebFragment page, String json) {
        Object helper = shadowOf(page.webView).getJavascriptInterface("helper");
        Throwable[] failed = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                Method bridgeCmd = helper.getClass().getMethod("bridgeCmd", String.class);
                bridgeCmd.setAccessible(true);
                bridgeCmd.invoke(helper, json.replace('\'', '"'));
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failed[0] != null) throw new AssertionError(failed[0]);
        waitFor("the bridge", () -> true);
    }

    protected String url(BaseWebFragment page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /** The last script the app ran in the page. */
    protected String js(BaseWebFragment page) {
        return shadowOf(page.webView).getLastEvaluatedJavascript();
    }

    protected List<String> scripts(BaseWebFragment page) {
        return ((ScriptLog) Shadow.extract(page.webView)).scripts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
