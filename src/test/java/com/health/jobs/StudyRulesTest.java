/*
 * Tests the auth centre's screens that the web page's bridge opens (the email code screen, the
 * picture check and the two-step check) and the study tab's rules for columns, guest reading and
 * promotions. Each auth test sends a JSON command through `bridge`, drives the screen, and reads
 * the page's callback through `answer`. `answer` relies on `pageScript`, which `onCodeAnswer`
 * captures from EventBus once `bridge` has registered the test. Timing is controlled by idling the
 * main looper and, for the resend countdown, by a `TestScheduler` put in place of RxJava's
 * computation scheduler.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;

import com.health.activity.MainShopActivity;
import com.health.activity.MainStudyActivity;
import com.health.backend.State;
import com.health.base.fragment.BaseWebFragment;
import com.health.base.model.resp.authcenter.AuthSmsWeb;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.view.authcenter.AuthImageDialog;
import com.health.view.authcenter.AuthTfaDialog;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.study.PromotionDetailFragment;
import com.health.view.study.PromotionFragment;
import com.health.view.study.StudyDetailFragment;
import com.health.widget.inputCode.VerifyInputCodeView;
import com.utils.PDialogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** J15, the auth centre's screens and their checks as the web pages open them; the rules of the study jobs. */
public class StudyRulesTest extends AppTest {
    /**
     * The web page found by the latest `bridge` call; `onCodeAnswer` and `answer` read its
     * shadow's evaluated scripts.
     */
    private BaseWebFragment web;
    /** The script the page got from the code screen (the page runs another as it shows again). */
    private String pageScript;

    /** J15: the code screen takes a valid email only, sends a code, waits 90 s to resend, and checks the code. */
    @Test
    public void codeScreenVerifiesAnEmailForTheWebPage() throws Exception {
        // A virtual clock only moves when the test advances it, so the 90 s countdown can be
        // checked second by second without real waiting.
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup returns the virtual clock until the `finally` block
        // resets the hooks, so later tests get RxJava's normal schedulers again.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            MainShopActivity shop = openTab(openApp(), "4", MainShopActivity.class);
            // The `captchaId` is the masked account given by the page; the screen still asks for a
            // full email to be typed.
            bridge(shop, "{'cmd':'authsms','param':{'bizType':'bindEmail','captchaId':'d***@health.test','captchaCheckType':-1,'cbn':'onCode'}}");
            View page = top(shop, AutherCenterFragment.class).getView();
            View next = page.findViewById(R.id.btn_next);
            // An address whose domain has no dot must keep the Next button disabled; the following
            // address with a dot enables it.
            type(page, R.id.et_email, "demo@health");
            assertFalse(next.isEnabled());
            type(page, R.id.et_email, "demo@health.test");
            assertTrue(next.isEnabled());
            click(next);
            waitFor("the code field", () -> page.findViewById(R.id.layout_code).isShown());
            assertEquals("A verification code was sent to demo@health.test", text(page, R.id.txt_account));
            TextView resend = page.findViewById(R.id.txt_resend);
            // `triggerActions` runs only the work already due at the current virtual time, so the
            // first tick shows 89 s without the clock having moved.
            waitFor("the countdown", () -> {
                clock.triggerActions();
                return resend.getText().toString().equals("Resend in 89 s");
            });
            // `other` changes every digit, so this code can never match the one the backend sent.
            enterCode(page, other(backend.lastSmsCode("demo@health.test")));
            waitFor("the refusal", () -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
            // Starting from 89 s, 88 ticks leave 89 − 88 = 1 s, which the next assertions expect
            // along with a still disabled resend button.
            for (int i = 0; i < 88; i++) { // a tick a second, each taken by the main thread
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Resend in 1 s", resend.getText().toString());
            assertFalse(resend.isEnabled());
            // The 90th second ends the countdown: the text switches back and the button is enabled
            // again.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Resend code", resend.getText().toString());
            assertTrue(resend.isEnabled());
            click(resend);
            // Two stored codes mean the resend reached the backend: one for the first send, one
            // for this one.
            waitFor("a second code", () -> backend.state.smsCodes.size() == 2);
            enterCode(page, backend.lastSmsCode("demo@health.test"));
            // The token in the page's callback must exist in the backend's token map with the
            // business type the page asked for.
            assertEquals("bindEmail", backend.state.tokens.get(answer("onCode").getString("token")).bizType);
            // Asserts that the web page is on top again once the code screen has finished.
            top(shop, BaseWebFragment.class);
        } finally {
            RxJavaHooks.reset();
        }
    }

    /**
     * J15: the picture check, whole inside its card on a narrow screen, refuses boxes tapped out
     * of order with a new picture, and passes them in order, also with a picture cookie that has
     * no period and an answer that comes while the app is in the background.
     */
    @Test
    @Config(qualifiers = "w360dp")
    public void pictureCheckPassesWithTheBoxesTappedInOrder() throws Exception {
        // The `w360dp` qualifier gives a narrow screen, where the picture must still fit within
        // its card.
        MainShopActivity shop = openTab(openApp(), "4", MainShopActivity.class);
        bridge(shop, "{'cmd':'authVerify','param':{'bizType':'login','captchaId':'13800138000','captchaType':'img','cbn':'onPicture'}}");
        AuthImageDialog dialog = dialog(shop, AuthImageDialog.class);
        View picture = dialog.getView().findViewById(R.id.img_image_code);
        waitFor("the picture", picture::isShown);
        View card = dialog.getView().findViewById(R.id.imagecheckview);
        // Both positions are in screen coordinates, so the picture's left and right edges can be
        // compared with the card's directly.
        int[] at = new int[2];
        int[] cardAt = new int[2];
        picture.getLocationOnScreen(at);
        card.getLocationOnScreen(cardAt);
        assertTrue(at[0] >= cardAt[0] && at[0] + picture.getMeasuredWidth() <= cardAt[0] + card.getWidth());
        assertEquals("Tap the squares in this order: red, green, blue", text(dialog.getView(), R.id.txt_content));
        // The boxes of the first captcha in the backend's state; tapping them as 2, 1, 0 reverses
        // their stored order and must be refused.
        List<int[]> boxes = backend.state.captchas.values().iterator().next().boxes;
        tapBoxes(picture, Arrays.asList(boxes.get(2), boxes.get(1), boxes.get(0)));
        waitFor("the refusal", () -> "Verification failed".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("a new picture", picture::isShown);
        // The app keeps its cookies in this preferences file; the session cookie is under
        // `cookie_key1`.
        SharedPreferences cookies = app.getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
        String sid = cookies.getString("cookie_key1", "");
        assertTrue(sid, sid.startsWith("yuewuyang.sid=s%3A"));
        // Drops the last period and everything after it from the session cookie; `commit` writes
        // synchronously, so the next request already sends the changed value.
        cookies.edit().putString("cookie_key1", sid.substring(0, sid.lastIndexOf('.'))).commit();
        // Pausing and stopping the activity makes the check's answer arrive while the app is in
        // the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(shop);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(shop);
        // Taps the stored boxes in their stored order, which must pass.
        tapBoxes(picture, backend.state.captchas.values().iterator().next().boxes);
        assertEquals("login", backend.state.tokens.get(answer("onPicture").getString("token")).bizType);
        // The dialog must have been removed once the check passed.
        assertFalse(dialog.isAdded());
    }

    /**
     * J15: the two-step check refuses a wrong code and passes the authenticator's code on to the
     * page, also when the answer comes while the app is in the background.
     */
    @Test
    public void twoStepCheckPassesTheAuthenticatorCode() throws Exception {
        // The two-step check runs for a logged-in demo user.
        MainShopActivity shop = openTab(login(DEMO_PHONE, DEMO_PASSWORD), "4", MainShopActivity.class);
        bridge(shop, "{'cmd':'authTfa','param':{'bizType':'withdraw','captchaId':'13800138000','cbn':'onTfa'}}");
        AuthTfaDialog dialog = dialog(shop, AuthTfaDialog.class);
        // Calls the backend's private `totp` by reflection with the demo secret and the current
        // 30-second step (milliseconds / 30000), giving the code the user's authenticator would
        // show.
        Method totp = Class.forName("com.health.backend.Accounts").getDeclaredMethod("totp", String.class, long.class);
        totp.setAccessible(true); // the authenticator app
        String code = (String) totp.invoke(null, "JBSWY3DPEHPK3PXP", System.currentTimeMillis() / 30000);
        enterCode(dialog.getView(), other(code));
        waitFor("the refusal", () -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(shop); // answered in the background
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(shop);
        enterCode(dialog.getView(), code);
        assertEquals("withdraw", backend.state.tokens.get(answer("onTfa").getString("token")).bizType);
        assertFalse(dialog.isAdded());
    }

    /** J16: the column list is kept; when the server's list differs, the study tab is built again from it. */
    @Test
    public void changedColumnsRebuildTheTabs() {
        // One `MainActivity` is kept so that the study tab can be opened a second time from the
        // same app.
        MainActivity main = openApp();
        TabLayout tabs = openTab(main, "3", MainStudyActivity.class).findViewById(R.id.tab_title);
        // The server starts with three columns.
        waitFor("the columns", () -> tabs.getTabCount() == 3);
        State.Column mind = new State.Column();
        mind.id = "c4";
        mind.name = "Mind";
        // The backend's state is locked while it is changed, in the same way every test here
        // changes it.
        synchronized (backend.state) {
            backend.state.columns.add(mind);
        }
        // Opening the tab again loads the column list again; the fourth column must add a fourth
        // tab, with the new name at index 3.
        TabLayout again = openTab(main, "3", MainStudyActivity.class).findViewById(R.id.tab_title);
        waitFor("the new column", () -> again.getTabCount() == 4);
        assertEquals("Mind", ((TextView) again.getTabAt(3).getCustomView()).getText().toString());
    }

    /** J18: a guest gets no reward but the hot list, cannot like, can open the source; an article that is gone closes its screen. */
    @Test
    public void guestsReadWithoutRewardAndAMissingArticleClosesItsScreen() {
        MainStudyActivity study = openTab(openApp(), "3", MainStudyActivity.class);
        RecyclerView[] first = new RecyclerView[1];
        // The one-element array lets the lambda store the list it finds; the recycler may not
        // exist until the first column is shown.
        waitFor("the first column", () -> (first[0] = study.findViewById(R.id.recycler)) != null && rows(first[0]) == 3);
        RecyclerView list = first[0];
        // The third row of the first column opens a detail screen in the activity started next.
        click(row(list, 2).findViewById(R.id.layout_content));
        View page = top(follow(study), StudyDetailFragment.class).getView();
        ViewGroup hot = page.findViewById(R.id.layout_other);
        waitFor("the hot list", () -> hot.getChildCount() == 3);
        assertEquals("Salt and blood pressure", text(hot.getChildAt(0), R.id.layout1_title));
        // A guest sees no reward section.
        assertFalse(page.findViewById(R.id.layout_integral).isShown());
        // A like from a guest must neither show the progress dialog nor change the count.
        click(page.findViewById(R.id.likebg));
        assertFalse(PDialogUtil.isShowing());
        assertEquals("25", text(page, R.id.count));
        // The source link opens another activity, whose `data` extra holds the article's URL.
        click(page.findViewById(R.id.source));
        assertEquals("https://www.articles.example/a1", follow(study).getIntent().getStringExtra("data"));

        // Removes article `a7` from the backend so that opening the first row gets the "does not
        // exist" answer.
        synchronized (backend.state) {
            backend.state.articles.removeIf(a -> a.id.equals("a7"));
        }
        click(row(list, 0).findViewById(R.id.layout_content));
        Activity gone = follow(study);
        // The detail activity must finish on its own, with the toast text asserted below.
        waitFor("the screen to close", gone::isFinishing);
        assertEquals("This article does not exist", ShadowToast.getTextOfLatestToast());
    }

    /** J22: completed and ended promotions lock their button; one with a page opens it. */
    @Test
    public void promotionButtonsFollowTheirState() {
        synchronized (backend.state) {
            // The logged-in demo user has already completed two articles of promotion `p2`; the
            // list is a mutable `ArrayList` so the backend can add to it.
            backend.state.users.get(0).promoDone.put("p2", new ArrayList<>(Arrays.asList("a3", "a6")));
        }
        MainStudyActivity study = openTab(login(DEMO_PHONE, DEMO_PASSWORD), "3", MainStudyActivity.class);
        click(study.findViewById(R.id.layout_promotion));
        Activity host = follow(study);
        RecyclerView list = top(host, PromotionFragment.class).getView().findViewById(R.id.recycler);
        // Four promotions: row 0 in progress (0 of 3), row 1 completed, row 2 ended, row 3 with a
        // page.
        waitFor("the promotions", () -> rows(list) == 4);
        assertEquals("Go (0/3)", text(row(list, 0), R.id.go));
        assertEquals("Completed", text(row(list, 1), R.id.go));
        assertTrue(row(list, 2).findViewById(R.id.layout_end).isShown());
        // Rows 1 and 2 open a detail whose button is disabled and reads "Completed" or "Ended";
        // the back button must return to the list before the next row.
        for (int i = 1; i <= 2; i++) {
            touch(list, row(list, i), false);
            View detail = top(host, PromotionDetailFragment.class).getView();
            assertFalse(detail.findViewById(R.id.btn).isEnabled());
            assertEquals(i == 1 ? "Completed" : "Ended", text(detail, R.id.btn));
            click(detail.findViewById(R.id.toolbar_back));
            top(host, PromotionFragment.class);
        }
        // The last row opens its page in a new activity, with the path in the `data` extra.
        touch(list, row(list, 3), false);
        assertEquals("/wellbing/index.html#/store", follow(host).getIntent().getStringExtra("data"));
    }

    /** A command of the web page to the app's bridge (quotes written as '). */
    private void bridge(MainShopActivity shop, String json) throws Exception {
        // Stored in `web` so that `onCodeAnswer` and `answer` read the same page's scripts.
        web = top(shop, BaseWebFragment.class);
        // Registers this test for `AuthSmsWeb` events; each test in this class calls `bridge`
        // once.
        EventBus.getDefault().register(this);
        // The page's JavaScript interface named `helper` is taken from the shadow web view and
        // called as the page would call it.
        Object helper = shadowOf(web.webView).getJavascriptInterface("helper");
        Method command = helper.getClass().getMethod("bridgeCmd", String.class);
        command.setAccessible(true);
        // Turns the single quotes into double quotes so that the command is valid JSON, for
        // example `{'cmd':'close'}` becomes `{"cmd":"close"}`.
        command.invoke(helper, json.replace('\'', '"'));
        // Runs the work the command posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Priority −1 runs this after subscribers with the default priority 0, so the script the app
     * evaluated for the event is already the last one when it is read.
     */
    @Subscribe(priority = -1)
    public void onCodeAnswer(AuthSmsWeb answer) {
        pageScript = shadowOf(web.webView).getLastEvaluatedJavascript();
    }

    /** What the app answered the page's callback with. */
    private JSONObject answer(String callback) throws Exception {
        // A callback named `onCode` gives the prefix `javascript:onCode(`.
        String prefix = "javascript:" + callback + "(";
        String[] js = new String[1];
        // Prefers the script saved when the event was handled; otherwise it uses the latest one,
        // and it waits until the script calls this callback.
        waitFor("the answer to the page", () -> (js[0] = pageScript != null ? pageScript
                : shadowOf(web.webView).getLastEvaluatedJavascript()) != null && js[0].startsWith(prefix));
        // Parses the text between the prefix and the last `)`; for
        // `javascript:onCode({"token":"x"});` it gives `{"token":"x"}`.
        return new JSONObject(js[0].substring(prefix.length(), js[0].lastIndexOf(')')));
    }

    /** A code of the same length with every digit changed. */
    private static String other(String code) {
        // Each digit d becomes (d + 1) mod 10, so `"059"` becomes `"160"` and `"9"` becomes `"0"`;
        // only digits are expected.
        StringBuilder b = new StringBuilder();
        for (char c : code.toCharArray()) {
            b.append((char) ('0' + (c - '0' + 1) % 10));
        }
        return b.toString();
    }

    /** Types the code a digit at a time. */
    private void enterCode(View root, String code) {
        EditText field = ((VerifyInputCodeView) root.findViewById(R.id.verify_code_view)).getmEditText();
        // Clears the field first, so that an earlier wrong code is not left in front of the new
        // one.
        field.setText("");
        for (char c : code.toCharArray()) {
            // Appends one digit at a time, so the code view sees each digit as a separate change.
            field.append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        // Waits until a fragment of the type is attached and has a view, and then returns the
        // first fragment of that type.
        waitFor(type.getSimpleName(), () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Taps the middles of the boxes (given in the picture's 300 x 150 pixels), then draws the
     * frame the screen would show: Robolectric lays views out but never draws them.
     */
    private void tapBoxes(View picture, List<int[]> boxes) {
        for (int[] box : boxes) {
            // Each box is x, y and one side length in picture pixels; on a 600 × 300 view, a box
            // {30, 60, 40} is tapped at (30 + 20) × 600 / 300 = 100 and (60 + 20) × 300 / 150 =
            // 160.
            float x = (box[0] + box[2] / 2f) * picture.getWidth() / 300f;
            float y = (box[1] + box[2] / 2f) * picture.getHeight() / 150f;
            long t = SystemClock.uptimeMillis();
            picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // The up event comes 50 ms after the down event at the same point, making a plain tap.
            picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Drawing into a throwaway bitmap of the view's size makes the view run its drawing code.
        picture.draw(new Canvas(Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
