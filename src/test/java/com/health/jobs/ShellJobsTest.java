package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.health.activity.WebFlowActivity;
import com.health.backend.State;
import com.health.base.activity.WebViewActivity;
import com.health.manage.ActivityTipDialog;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.UpdateResDialog;
import com.health.manage.WorkApp;
import com.health.push.PushNoneEvent;
import com.health.view.dialog.ConfirmDialog;
import com.health.view.dialog.GlobalBannerDialog;
import com.health.view.dialog.NewUserDialog;
import com.health.view.dialog.ReceiveCouponDialog;
import com.health.view.me.MyInviteMainFragment;
import com.health.view.me.NewsDetailFragment;
import com.utils.WebUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** A. Start-up and shell: pop-ups on return, clipboard coupon, resume reminders, update, push. */
public class ShellJobsTest extends AppTest {

    /** J2: back in the foreground, the cached global banner pops up; a tap opens its link. */
    @Test
    public void returningShowsTheGlobalBannerWhoseTapOpensItsLink() {
        MainActivity main = openApp();
        waitFor("home settings and the banner picture", () -> WorkApp.getMainPageBanner() != null && bannerCached());
        assertEquals(1, WorkApp.getMainPageBanner().getAdIndexMax());
        leaveAndReturn(main);
        GlobalBannerDialog banner = waitForDialog(GlobalBannerDialog.class);
        click(banner.findViewById(R.id.image));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebFlowActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/wellbing/index.html#/store", web.getStringExtra("data"));
    }

    /** J3: a coupon text copied to the clipboard is claimed on return; "use" opens its page. */
    @Test
    public void copiedCouponIsClaimedAndOpened() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        copy("¥DEMO01-SPRING10-SKU100¥");
        leaveAndReturn(main);
        ReceiveCouponDialog coupon = waitForDialog(ReceiveCouponDialog.class);
        assertEquals("10 off a gene test", text(coupon.findViewById(R.id.name)));
        assertEquals("￥10", text(coupon.findViewById(R.id.amount)));
        assertEquals("", clipboardText());
        assertEquals("SPRING10", backend.state.couponClaims.get(0).code);
        click(coupon.findViewById(R.id.use));
        assertEquals("/wellbing/index.html#/my-coupon", shadowOf(main).getNextStartedActivity().getStringExtra("data"));
    }

    /** J4: back on the main screen after login: push token sent, new-user notice, invite reminder. */
    @Test
    public void resumeSendsTheTokenAndShowsReminders() {
        demo().hasExp = false;
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        WorkApp.deviceToken = "push-token-1"; // the push SDK's registration
        returnTo(main);
        waitFor("the token", () -> "push-token-1".equals(pushToken()));
        assertNotNull(lastDialog(NewUserDialog.class));
        ActivityTipDialog tip = waitForDialog(ActivityTipDialog.class);
        assertEquals("2 friends you invited are not activated yet.", text(tip.findViewById(R.id.txt_tip_content)));
        click(tip.findViewById(R.id.btn_tip_go));
        top(follow(main), MyInviteMainFragment.class);
    }

    /** J5: a newer web bundle is downloaded, checked and installed; a newer app asks for storage first. */
    @Test
    public void newerWebBundleIsInstalledThenTheAppUpdateDownloads() {
        MainActivity main = openApp();
        UpdateResDialog update = waitForDialog(UpdateResDialog.class);
        waitFor("the bundle's notes", () -> "New web pages".equals(text(update.findViewById(R.id.res_title))));
        click(update.findViewById(R.id.update));
        waitFor("the bundle installed", () -> update.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        click(update.findViewById(R.id.res_update_success));
        assertEquals("121", WebUtil.singleton(app).versioncode);
        assertEquals("121", WorkApp.getCacheSourceVersion());
        assertTrue(new File(app.getDir("webHtml", Context.MODE_PRIVATE), "web/wellbing/index.html").isFile());

        backend.state.appVersion.addProperty("versionCode", 2);
        backend.state.appVersion.addProperty("versionName", "2.0.0");
        backend.state.appVersion.addProperty("apkUrl", backend.url() + "/download/web.zip");
        returnTo(main);
        ConfirmDialog offer = waitForDialog(ConfirmDialog.class);
        assertEquals("New version 2.0.0", text(offer.findViewById(R.id.tv_confirm_title)));
        click(offer.findViewById(R.id.tv_confirm_ok));
        assertEquals(10020, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(10020, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertTrue(new File(app.getExternalFilesDir(null), "update.apk").length() > 0);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    /** J6: opening a push without a url (posted by the push SDK before the app is up) shows the message. */
    @Test
    public void pushMessageOpensTheNewsDetail() {
        EventBus.getDefault().postSticky(new PushNoneEvent(
                "{\"body\":{\"title\":\"Your report is ready\",\"text\":\"Open Me > Reports.\"},\"extra\":{\"msgId\":\"m3\",\"msgType\":\"1\"}}"));
        MainActivity main = openApp();
        View page = top(follow(main), NewsDetailFragment.class).getView();
        assertEquals("Your report is ready", text(page.findViewById(R.id.txt_news_title)));
        assertEquals("Open Me > Reports.", text(page.findViewById(R.id.txt_content)));
    }

    // --- rules the jobs rest on ---

    /** J2: the global banner shows once a day (its dailyShowCount is 1), and not when a link opened the app. */
    @Test
    public void globalBannerShowsOnceADayAndNotForALinkOpening() {
        MainActivity main = openApp();
        waitFor("the banner picture", this::bannerCached);
        WorkApp.scheme = "health://open"; // set when a link opens the app (that entry is not in this build)
        returnToForeground(main);
        assertNull(lastDialog(GlobalBannerDialog.class));
        WorkApp.scheme = null;
        returnToForeground(main);
        click(waitForDialog(GlobalBannerDialog.class).findViewById(R.id.iv_close));
        returnToForeground(main);
        assertEquals(1, shown(GlobalBannerDialog.class));
    }

    /** J3: a two-part text is left alone; a code the server refuses, also one with no sku, is dropped and its message shown. */
    @Test
    public void clipboardTextThatIsNoCouponIsLeftAndARefusedOneDropped() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        copy("¥DEMO01-SPRING10¥");
        leaveAndReturn(main);
        settle();
        assertEquals("¥DEMO01-SPRING10¥", clipboardText());
        copy("¥NOBODY-SPRING10-SKU100¥");
        leaveAndReturn(main);
        waitFor("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "This coupon code is not valid".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("", clipboardText());
        assertTrue(backend.state.couponClaims.isEmpty());
        copy("¥DEMO01-SPRING10-¥"); // no sku
        ShadowToast.reset();
        leaveAndReturn(main);
        waitFor("the refusal of no sku", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "This coupon code is not valid".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** J3: while the server has a newer app than this one, the clipboard is not read. */
    @Test
    public void clipboardIsNotReadWhileTheServerHasANewerApp() {
        backend.state.appVersion.addProperty("versionCode", 2);
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        copy("¥DEMO01-SPRING10-SKU100¥");
        leaveAndReturn(main);
        settle();
        assertEquals("¥DEMO01-SPRING10-SKU100¥", clipboardText());
        assertTrue(backend.state.couponClaims.isEmpty());
    }

    /** J4: on a second return the same day, neither notice shows again and the token is not sent again. */
    @Test
    public void remindersShowOnceADayAndTheTokenGoesOncePerScreen() {
        demo().hasExp = false;
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        WorkApp.deviceToken = "push-token-1";
        returnTo(main);
        click(waitForDialog(ActivityTipDialog.class).findViewById(R.id.img_tip_close));
        waitFor("the token", () -> "push-token-1".equals(pushToken()));
        synchronized (backend.state) {
            demo().pushToken = null;
        }
        returnToForeground(main);
        settle();
        assertEquals(1, shown(NewUserDialog.class));
        assertEquals(1, shown(ActivityTipDialog.class));
        assertNull(pushToken());
    }

    /** J5: a failed bundle download offers a retry, which without a server shows the no-network state. */
    @Test
    public void failedBundleDownloadOffersRetry() {
        openApp();
        UpdateResDialog update = waitForDialog(UpdateResDialog.class);
        waitFor("the bundle's notes", () -> update.findViewById(R.id.layout_btn).getVisibility() == View.VISIBLE);
        backend.stop();
        click(update.findViewById(R.id.update));
        waitFor("the retry", () -> update.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        assertEquals("Resource download failed", text(update.findViewById(R.id.status_msg)));
        click(update.findViewById(R.id.retry));
        waitFor("no network", () -> update.findViewById(R.id.reload).getVisibility() == View.VISIBLE);
        assertEquals("No network connection, tap to retry", text(update.findViewById(R.id.reloadstr)));
        assertEquals("", WebUtil.singleton(app).versioncode);
        assertTrue(update.isShowing());
    }

    /** J6: a push with a url opens the web view; one without extra data opens nothing. */
    @Test
    public void pushWithUrlOpensTheWebViewAndOneWithoutExtraNothing() {
        MainActivity main = openApp();
        EventBus.getDefault().postSticky(new PushNoneEvent("{\"body\":{\"title\":\"Hello\"}}"));
        assertNull(shadowOf(main).getNextStartedActivity());
        EventBus.getDefault().postSticky(new PushNoneEvent("{\"extra\":{\"url\":\"https://www.health-app.example/help\"}}"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.health-app.example/help", web.getStringExtra("webViewUrl"));
    }

    // --- helpers ---

    /** Leaves and returns to the app, and waits until the banners came again. */
    private void returnToForeground(MainActivity main) {
        Object before = WorkApp.globalBanner;
        leaveAndReturn(main);
        waitFor("the banners", () -> WorkApp.globalBanner != before);
    }

    /** Lets a second pass for replies to requests that should not have been made. */
    private void settle() {
        long until = System.currentTimeMillis() + 1500;
        waitFor("a second", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return System.currentTimeMillis() > until;
        });
    }

    private static int shown(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) n++;
        }
        return n;
    }

    private State.User demo() {
        return backend.state.users.get(0);
    }

    private String pushToken() {
        synchronized (backend.state) {
            return demo().pushToken;
        }
    }

    private boolean bannerCached() {
        String[] files = new File(app.getDir("healthCache", Context.MODE_PRIVATE), "healthpic").list();
        return files != null && files.length == 1;
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    private String clipboardText() {
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }
}
