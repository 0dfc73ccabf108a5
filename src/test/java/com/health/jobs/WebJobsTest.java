/*
 * Tests MainActivity's web tabs (1, 2 and 4) and the commands their pages send to the app's
 * bridge. Each test reaches a page through the base class's helpers, sends a JSON command with
 * `bridge`, and checks the result: the script evaluated in the page, the activity started next,
 * the tab selected, a toast, the clipboard, or a saved file. The login tests depend on order: tabs
 * 1 and 2 first send the user to login, and after sign-in the pages load again with the session
 * token in their URL. The backend's state is read to get the session keys and the codes it sent.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;

import com.example.weblibrary.Activity.ChatActivity;
import com.health.activity.MainGameActivity;
import com.health.activity.MainShopActivity;
import com.health.activity.MainZoomActivity;
import com.health.activity.StudyActivity;
import com.health.activity.ToFragmentFullScreenActivity;
import com.health.activity.WebFlowActivity;
import com.health.base.fragment.BaseWebFragment;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.me.InComeFragment;
import com.health.view.me.IntegalFragment;
import com.health.view.me.InviteFriendFragment;
import com.health.view.study.PromotionFragment;
import com.health.view.study.StudyDetailFragment;
import com.health.view.user.LoginFragment;
import com.health.widget.inputCode.VerifyInputCodeView;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

/** J38: the web tabs (spheres 1, game 2, store 4) and what their pages ask of the app. */
public class WebJobsTest extends WebPageTest {

    /** The store tab needs no login and shows the store page of the bundle the update installed. */
    @Test
    public void storeTabShowsTheDownloadedStorePage() {
        // The web bundle is installed after the app opens; the store tab must show it without any
        // login.
        MainActivity main = openApp();
        installBundle();
        click(main.findViewById(R.id.layout_navbar_4));
        assertEquals("4", main.getTabHost().getCurrentTabTag());
        String url = url(page(tab(main, "4")));
        // Without a login the token is empty, so the URL holds `token=&lang=`; `t=` must also be
        // present.
        assertTrue(url, url.startsWith("file://") && url.contains("#/store?token=&lang=") && url.contains("&t="));
        File file = new File(url.substring(7, url.indexOf('#')));
        // The page is `web/wellbing/index.html` inside the app's private `webHtml` directory, and
        // it must exist as a file.
        assertEquals(new File(app.getDir("webHtml", Context.MODE_PRIVATE), "web/wellbing/index.html"), file);
        assertTrue(file.isFile());
    }

    /** Tabs 1 and 2 open the login page first; the login reloads the pages with the session token. */
    @Test
    public void spheresAndGameNeedLoginAndReloadAfterIt() {
        MainActivity main = openApp();
        Activity spheres = tab(main, "1"); // TabHost starts its first tab at once
        installBundle();
        BaseWebFragment before = page(spheres);
        // `isLogin` answers 0 while no one is logged in.
        bridge(before, "{'cmd':'isLogin','cbn':'logged'}");
        assertEquals("javascript:logged(0);", js(before));
        // Tab 2 starts the login screen instead of switching tabs.
        click(main.findViewById(R.id.layout_navbar_2));
        assertEquals("LoginFragment", shadowOf(main).getNextStartedActivity().getStringExtra("className"));
        // Tapping tab 1 while logged out selects tab 3 and opens the login screen in the activity
        // started next.
        click(main.findViewById(R.id.layout_navbar_1));
        assertEquals("3", main.getTabHost().getCurrentTabTag());
        View login = top(follow(main), LoginFragment.class).getView();
        type(login, R.id.account, DEMO_PHONE);
        type(login, R.id.password, DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.signin));
        // Sign-in must replace the tab 1 page with a new fragment instance.
        waitFor("the reloaded page", () -> page(spheres) != before);
        // The first session key in the backend's state; the `&` is there because more parameters
        // follow the token in the URL.
        String token = "token=" + backend.state.sessions.keySet().iterator().next() + "&";
        BaseWebFragment after = page(spheres);
        assertTrue(url(after), url(after).contains("#/spheres?" + token));
        bridge(after, "{'cmd':'isLogin','cbn':'logged'}");
        // After login the new page's `isLogin` answers 1.
        assertEquals("javascript:logged(1);", js(after));
        click(main.findViewById(R.id.layout_navbar_2));
        assertEquals("2", main.getTabHost().getCurrentTabTag());
        assertTrue(url(page(tab(main, "2"))).contains("#/game?" + token));
        click(main.findViewById(R.id.layout_navbar_1));
        // Once logged in, tab 1 is selected directly.
        assertEquals("1", main.getTabHost().getCurrentTabTag());
    }

    /** The three web tabs stop listening for the page refresh when they are destroyed. */
    @Test
    public void webTabsStopListeningForTheRefreshWhenDestroyed() {
        openApp();
        for (Class<? extends Activity> type : Arrays.asList(MainZoomActivity.class, MainGameActivity.class, MainShopActivity.class)) {
            // `setup` creates, starts and resumes each tab activity; it is then destroyed.
            Robolectric.buildActivity(type).setup().destroy();
        }
        // No receiver still registered with the app may listen for the refresh action.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(receiver.getIntentFilter().hasAction("com.ywy.health.refreshweb"));
        }
    }

    /** openPath opens pages (in WebFlowActivity or full screen); updateTitle, openlink, close with a text. */
    @Test
    public void bridgeOpensRetitlesAndClosesPages() {
        Activity store = storeTab();
        BaseWebFragment storePage = page(store);
        bridge(storePage, "{'cmd':'getAppType','cbn':'type'}");
        // `getAppType` answers 0.
        assertEquals("javascript:type(0);", js(storePage));
        bridge(storePage, "{'cmd':'close'}");
        // `close` does not finish a tab's own page.
        assertFalse(store.isFinishing()); // a tab page stays
        bridge(storePage, "{'cmd':'openPath','param':{'path':'/wellbing/index.html#/store/goods?id=7'}}");
        Activity flow = follow(store);
        // `openPath` starts a `WebFlowActivity` with the path, adding the empty token and `lang`
        // to its URL.
        assertTrue(flow instanceof WebFlowActivity);
        BaseWebFragment goods = page(flow);
        assertTrue(url(goods).contains("/wellbing/index.html#/store/goods?id=7&token=&lang="));
        bridge(goods, "{'cmd':'updateTitle','param':{'title':'Goods'}}");
        assertEquals("Goods", text(goods.getView(), R.id.toolbar_title));
        // `openlink` loads the path in the same fragment; its URL then gets `?lang=` directly
        // after the path, with no token.
        bridge(goods, "{'cmd':'openlink','param':{'url':'/wellbing/index.html#/store/cart'}}");
        assertTrue(url(goods).contains("/wellbing/index.html#/store/cart?lang="));
        // With `fullScreen` 1 the path opens in a full-screen activity; with `isCloseOr` 1 the
        // flow activity finishes.
        bridge(goods, "{'cmd':'openPath','param':{'path':'/wellbing/index.html#/store/pay','fullScreen':1,'isCloseOr':1}}");
        Activity full = follow(flow);
        assertTrue(flow.isFinishing());
        assertTrue(full instanceof ToFragmentFullScreenActivity);
        BaseWebFragment pay = page(full);
        assertTrue(url(pay).contains("/wellbing/index.html#/store/pay?token="));
        // `close` with a `text` finishes the full-screen activity, and the text is shown as a
        // toast.
        bridge(pay, "{'cmd':'close','param':{'text':'Paid'}}");
        assertTrue(full.isFinishing());
        returnTo(store); // the text shows once, also when the page behind resumes
        assertEquals("Paid", ShadowToast.getTextOfLatestToast());
        // Going back to the store must not show the text a second time.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** toGame / toStudy / toShop close the page and switch MainActivity's tab, with no login check. */
    @Test
    public void bridgeSwitchesTheMainTab() {
        MainActivity main = openApp();
        click(main.findViewById(R.id.layout_navbar_4));
        Activity store = tab(main, "4");
        bridge(page(store), "{'cmd':'openPath','param':{'path':'/wellbing/index.html#/store/list'}}");
        Activity flow = follow(store);
        BaseWebFragment list = page(flow);
        // `toGame` finishes the flow activity and selects tab 2; the same page still sends
        // `toStudy` and `toShop`, which select tabs 3 and 4.
        bridge(list, "{'cmd':'toGame'}");
        assertTrue(flow.isFinishing());
        assertEquals("2", main.getTabHost().getCurrentTabTag());
        bridge(list, "{'cmd':'toStudy'}");
        assertEquals("3", main.getTabHost().getCurrentTabTag());
        bridge(list, "{'cmd':'toShop'}");
        assertEquals("4", main.getTabHost().getCurrentTabTag());
    }

    /** toDetail, toIntegral, toPromotion, myProfit, toInvite and toChat open native screens. */
    @Test
    @SuppressWarnings("unchecked")
    public void bridgeOpensNativeScreens() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        Activity spheres = tab(main, "1");
        BaseWebFragment page = page(spheres);
        // `toDetail` opens `StudyActivity` on article `a1`, whose title must load.
        bridge(page, "{'cmd':'toDetail','param':{'id':'a1','from':'web','type':'1'}}");
        Activity study = follow(spheres);
        assertTrue(study instanceof StudyActivity);
        View detail = top(study, StudyDetailFragment.class).getView();
        waitFor("the article", () -> "Ten minutes of walking after meals".equals(text(detail, R.id.layout_title)));
        // Each command paired with the fragment it must open; the unchecked cast in the loop is
        // why the method suppresses the warning.
        Object[][] screens = {{"toIntegral", IntegalFragment.class}, {"toPromotion", PromotionFragment.class},
                {"myProfit", InComeFragment.class}, {"toInvite", InviteFriendFragment.class}};
        for (Object[] screen : screens) {
            bridge(page, "{'cmd':'" + screen[0] + "'}");
            top(follow(spheres), (Class<SupportFragment>) screen[1]);
        }
        // `toChat` starts the chat activity.
        bridge(page, "{'cmd':'toChat'}");
        assertTrue(follow(spheres) instanceof ChatActivity);
    }

    /** authsms opens the code check for the page's account and hands the page its result. */
    @Test
    public void authsmsVerifiesAndAnswersThePage() {
        Activity store = storeTab();
        BaseWebFragment page = page(store);
        // `titleStr` sets the screen's title, and `captchaId` gives the account to send the code
        // to.
        bridge(page, "{'cmd':'authsms','param':{'bizType':'login','captchaId':'guest@mail.example',"
                + "'captchaCheckType':-1,'titleStr':'Verify','cbn':'verified'}}");
        View auth = top(store, AutherCenterFragment.class).getView();
        assertEquals("Verify", text(auth, R.id.toolbar_title));
        // The code is sent without tapping Next, because the page gave the account.
        waitFor("the code", () -> backend.lastSmsCode("guest@mail.example") != null);
        ((VerifyInputCodeView) auth.findViewById(R.id.verify_code_view)).getmEditText()
                .setText(backend.lastSmsCode("guest@mail.example"));
        // After the check, the page's fragment must be on top of the store activity again.
        waitFor("the page again", () -> ((SupportActivity) store).getTopFragment() == page);
        String answer = scripts(page).stream().filter(js -> js.startsWith("javascript:verified(")).findFirst().get();
        // The answer holds a non-empty token, then `captchaId`, then `bizType`, in that order.
        assertTrue(answer, answer.matches("javascript:verified\\(\\{\"token\":\"[^\"]+\","
                + "\"captchaId\":\"guest@mail.example\",\"bizType\":\"login\"}\\);"));
    }

    /** A logged-in user without an email gets an empty account field to type into. */
    @Test
    public void authsmsForAUserWithoutAnEmailAsksForTheAccount() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        click(main.findViewById(R.id.layout_navbar_4));
        Activity store = tab(main, "4");
        // No `captchaId` is given and the demo user has no email.
        bridge(page(store), "{'cmd':'authsms','param':{'bizType':'login','captchaCheckType':-1,'titleStr':'Verify','cbn':'verified'}}");
        View auth = top(store, AutherCenterFragment.class).getView();
        // The account field is empty and focusable, so the user can type an address.
        assertEquals("", text(auth, R.id.et_email));
        assertTrue(auth.findViewById(R.id.et_email).isFocusable());
    }

    /**
     * shareWechat copies the text, then opens WeChat, or says it is missing; a page of another
     * site, reached by a followed link, cannot.
     */
    @Test
    public void shareWechatCopiesTheTextAndOpensWechat() {
        Activity store = storeTab();
        BaseWebFragment page = page(store);
        // The first share copies the text and, because no launcher activity is found for the
        // target app, shows the "not found" message.
        bridge(page, "{'cmd':'shareWechat','param':{'text':'Join me'}}");
        assertEquals("Join me", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(app.getString(R.string.string_nofind_wx), ShadowToast.getTextOfLatestToast());
        // Registers the target app's launcher activity with the package manager, so the second
        // share can start it.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        bridge(page, "{'cmd':'shareWechat','param':{'text':'Join me'}}");
        assertEquals(wechat, shadowOf(store).getNextStartedActivity().getComponent());
        // Following a link moves the page to another site, and the share command it sends
        // afterwards must leave the clipboard unchanged.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://www.articles.example/a1");
        bridge(page, "{'cmd':'shareWechat','param':{'text':'Other'}}");
        assertEquals("Join me", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** saveImg decodes the page's base64 pictures into the btdpic folder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveImgStoresThePicture() throws Exception {
        // The `NATIVE` graphics mode makes PNG encoding and decoding real, so the size can be
        // checked after saving.
        BaseWebFragment page = page(storeTab());
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // `NO_WRAP` keeps the base64 text on one line, so it fits in the JSON string.
        String image = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        bridge(page, "{'cmd':'saveImg','param':{'imgs':['" + image + "']}}");
        assertEquals(app.getString(R.string.file_sava_to), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "btdpic").listFiles();
        // Exactly one file must be in `btdpic`, and it must decode to the same 40 × 20 size.
        assertEquals(1, saved.length);
        try (InputStream in = new FileInputStream(saved[0])) {
            Bitmap back = BitmapFactory.decodeStream(in);
            assertEquals(40, back.getWidth());
            assertEquals(20, back.getHeight());
        }
    }
}
