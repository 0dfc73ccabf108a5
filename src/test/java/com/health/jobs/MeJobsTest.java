/*
 * Runs the Me tab's pages end to end as the demo user: the level cards and unread dot, points by
 * month, messages, invites with their QR code and inviter binding, invitee activation and income.
 * Each test logs in through openMeTab and reaches a page through the harness's click and follow.
 * It then waits for backend data to be shown and reads rows through row, which lays the list out
 * first. Static helpers take the running test as an argument so other test classes can call them.
 * Several checks read the backend's state afterwards to show what a tap changed there.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.health.activity.MainMeActivity;
import com.health.backend.State;
import com.health.base.adapter.FPAdapter;
import com.health.base.fragment.BaseWebFragment;
import com.health.manage.R;
import com.health.view.me.InComeFragment;
import com.health.view.me.IntegalFragment;
import com.health.view.me.InviteFriendFragment;
import com.health.view.me.InviteParentFragment;
import com.health.view.me.MyInviteFragment;
import com.health.view.me.MyInviteMainFragment;
import com.health.view.me.NewsDetailFragment;
import com.health.view.me.NewsListFragment;
import com.health.view.me.SetPayPwdFragment;
import com.jyn.vcview.VerificationCodeView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** D. Me tab jobs J23–J28, each run from the Me tab after logging in as the demo user. */
public class MeJobsTest extends AppTest {

    /**
     * Every list page these tests read keeps its rows in a RecyclerView with the id recycler.
     */
    static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler);
    }

    /**
     * Opens the Me tab's invite web page and calls the bridge's toInvite as that page does (the
     * host's WebView runs no JavaScript); returns the host of the invite page it opens.
     */
    static Activity inviteFriends(AppTest test, MainMeActivity me) throws Exception {
        test.click(me.findViewById(R.id.image_invite));
        Activity webHost = test.follow(me);
        WebView web = test.top(webHost, BaseWebFragment.class).getView().findViewById(R.id.webView);
        // The page registers its JavaScript interface under "helper" once it loads, so the call
        // waits for it.
        test.waitFor("the JS bridge", () -> shadowOf(web).getJavascriptInterface("helper") != null);
        Object bridge = shadowOf(web).getJavascriptInterface("helper");
        // Looked up by name through reflection and made accessible, so the bridge's class need not
        // be visible from the test.
        java.lang.reflect.Method cmd = bridge.getClass().getMethod("bridgeCmd", String.class);
        cmd.setAccessible(true);
        // A JSON command with cmd toInvite, as the web page would send it.
        cmd.invoke(bridge, "{\"cmd\":\"toInvite\"}");
        return test.follow(webHost);
    }

    /** Opens the invite page from the Me tab; returns its host. */
    static Activity openInvites(AppTest test, MainMeActivity me) {
        test.click(me.findViewById(R.id.layout_my_invite));
        return test.follow(me);
    }

    /** The row list of tab 0 (not activated) of the invite page, once it has rows. */
    static RecyclerView inviteList(AppTest test, Activity host) {
        ViewPager pager = test.top(host, MyInviteMainFragment.class).getView().findViewById(R.id.container);
        test.waitFor("the invite tabs", () -> pager.getAdapter() != null);
        // Tab 0 is taken from the pager's adapter, since it may not yet be attached when the pager
        // is read.
        MyInviteFragment tab = (MyInviteFragment) ((FPAdapter) pager.getAdapter()).getItem(0);
        // Waits for the fragment's view and at least one row, since the rows come from the
        // backend.
        test.waitFor("the invitees", () -> tab.getView() != null && list(tab.getView()).getAdapter().getItemCount() > 0);
        return list(tab.getView());
    }

    /** Types the pay password on the pay password page that the activation opened. */
    static void payPassword(AppTest test, Activity host, String pwd) {
        // The code view's second child is the EditText that holds the digits; setting its text
        // enters the whole code at once.
        VerificationCodeView code = test.top(host, SetPayPwdFragment.class).getView().findViewById(R.id.verificationcodeview);
        ((EditText) code.getChildAt(1)).setText(pwd);
    }

    /** J23: name, points, level cards at the user's level, the unread dot, "what", back twice exits. */
    @Test
    public void meTabShowsUserLevelsAndUnreadDot() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        ViewPager cards = me.findViewById(R.id.vp);
        waitFor("the level cards", () -> cards.getAdapter() != null);
        assertEquals("Demo", text(me.getWindow().getDecorView(), R.id.name));
        // 161 is the demo user's point total; the points page expects the same value.
        assertEquals("161", text(me.getWindow().getDecorView(), R.id.integral));
        assertEquals(4, cards.getAdapter().getCount());
        // Index 1 (the second of four cards) is where the pager starts for the demo user's level.
        assertEquals(1, cards.getCurrentItem());
        View dot = me.findViewById(R.id.imagemessage);
        // The unread state shows as the messagered drawable behind the message icon.
        waitFor("the unread dot", () -> shadowOf(dot.getBackground()).getCreatedFromResId() == R.drawable.messagered);

        click(me.findViewById(R.id.what));
        WebView web = follow(me).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/wellbing/user-level.html"));

        // The first back press shows the toast asserted below instead of leaving.
        me.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // Permits every permission check but turns System.exit into a SecurityException carrying
        // the status, so the JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second back press falls within the two-second window and calls System.exit.
            me.onBackPressed();
            fail("a second back within 2 s exits");
        } catch (SecurityException e) {
            // The app exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Put back whatever was installed before, even when the assertion fails.
            System.setSecurityManager(before);
        }
    }

    /** J24: the total, this month's entries, then the oldest month from the month picker. */
    @Test
    public void integralHistoryByMonth() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        click(me.findViewById(R.id.layout_integral));
        View page = top(follow(me), IntegalFragment.class).getView();
        waitFor("the total", () -> text(page, R.id.txt_total).equals("161"));
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        long day = 24 * 3600 * 1000L;
        // The month shown is the one of the date two days back; on the 1st of a month, for
        // example, that is the previous month.
        assertEquals(month.format(new Date(System.currentTimeMillis() - 2 * day)), text(page, R.id.txt_time));
        // Lets half a second of delayed main-looper tasks run before the entries are read.
        pass(500);
        RecyclerView list = list(page);
        waitFor("this month's entries", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("Invite bonus", text(row(list, 0), R.id.txt_title));
        assertEquals("+80", text(row(list, 0), R.id.txt_number));

        click(page.findViewById(R.id.txt_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView years = picker.findViewById(R.id.lv_select_month_year);
        // The last year, then the last month, picks the oldest entry the picker offers; passing a
        // null view is enough for the list's item listener.
        years.performItemClick(null, years.getCount() - 1, 0);
        ListView months = picker.findViewById(R.id.lv_select_month_month);
        months.performItemClick(null, months.getCount() - 1, 0);
        // The oldest month expected is the one 110 days back.
        assertEquals(month.format(new Date(System.currentTimeMillis() - 110 * day)), text(page, R.id.txt_time));
        waitFor("the oldest month", () -> list.getAdapter().getItemCount() == 1
                && text(row(list, 0), R.id.txt_title).equals("Welcome gift"));
    }

    /** J25: the list, a tap reads the message and opens it, delete from the detail. */
    @Test
    public void messagesOpenReadAndDelete() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        click(me.findViewById(R.id.layout_news));
        Activity host = follow(me);
        RecyclerView list = list(top(host, NewsListFragment.class).getView());
        // The demo user has four messages.
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Your report is ready", text(row(list, 1), R.id.txt_msg_title));

        // The list takes row taps from touch events, so the row is touched instead of clicked.
        touch(list, row(list, 1), false);
        View detail = top(host, NewsDetailFragment.class).getView();
        assertEquals("Your report is ready", text(detail, R.id.txt_news_title));
        assertTrue(text(detail, R.id.txt_content).startsWith("Your TP53 gene report is ready."));
        State.User demo = user(DEMO_PHONE);
        // demo is the backend's own record, so the wait sees the server mark m3 read.
        waitFor("the message read", () -> demo.readMsgs.contains("m3"));

        // Cleared so the count below counts only the delete's toast.
        ShadowToast.reset();
        click(detail.findViewById(R.id.txt_delete));
        top(host, NewsListFragment.class);
        assertFalse(backend.state.messages.stream().anyMatch(m -> m.msgId.equals("m3")));
        assertEquals(app.getString(R.string.news_delete_success), ShadowToast.getTextOfLatestToast());
        // Exactly one toast, so deleting shows a single message.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * J26: the invite page through the web bridge's toInvite (as the Me tab's invite web page
     * calls it), its QR code, then binding an inviter by invite code.
     */
    @Test
    public void inviteFriendsAndBindInviter() throws Exception {
        Activity host = inviteFriends(this, openMeTab(DEMO_PHONE));
        View page = top(host, InviteFriendFragment.class).getView();
        assertEquals(app.getString(R.string.my_invite_code, "DEMO01"), text(page, R.id.txt_invite_title));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing;
        // PURE_BARCODE fits an image that holds only the code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.image_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The decoded link carries the demo user's invite code DEMO01 as icode.
        assertEquals("https://www.invite-portal.example/register.html?code=HEALTH001&icode=DEMO01",
                new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        click(page.findViewById(R.id.txt_my_invite_people));
        View parent = top(host, InviteParentFragment.class).getView();
        // With no inviter yet, the page shows the code input.
        assertEquals(View.VISIBLE, parent.findViewById(R.id.layout_input).getVisibility());
        type(parent, R.id.inputcode, "CHEN08");
        click(parent.findViewById(R.id.submit));
        // Once the server binds the inviter, the page hides the input and shows the inviter.
        waitFor("the inviter shown", () -> parent.findViewById(R.id.layout_input).getVisibility() == View.GONE);
        assertEquals("Dr Chen", text(parent, R.id.name));
        // u1000 is the record of the user whose invite code is CHEN08.
        assertEquals("u1000", user(DEMO_PHONE).parentId);
    }

    /** J27: not-activated invitees; activate one with the pay password. */
    @Test
    public void activateAnInviteeWithPayPassword() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        Activity host = openInvites(this, me);
        RecyclerView list = inviteList(this, host);
        // Two of the demo user's invitees are not activated.
        assertEquals(2, list.getAdapter().getItemCount());
        View ann = row(list, 0);
        assertEquals("Ann", text(ann, R.id.txt_name));

        // The activate button is inside a row, and the list takes taps only from touches.
        touch(list, ann.findViewById(R.id.btn_activate), false);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Formatted with 1 and 1, the counts for this single activation.
        assertEquals(app.getString(R.string.confirm_activate_tip, 1, 1), text(confirm.getWindow().getDecorView(), R.id.tv_confirm_content));
        click(confirm.findViewById(R.id.tv_confirm_ok));
        // After the confirmation the pay password page opens; 123456 is the demo user's pay
        // password.
        payPassword(this, host, "123456");
        // The activated invitee leaves the not-activated list, taking it from two rows to one.
        waitFor("the activation", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(app.getString(R.string.active_success), ShadowToast.getTextOfLatestToast());
        assertTrue(user("13800138003").active);
    }

    /** J27: the pictures of invitees on another host are asked for without the session cookie. */
    @Test
    public void inviteePicturesOnAnotherHostGetNoSessionCookie() throws IOException {
        // Port 0 takes any free port, so a second server can run next to the backend.
        HttpServer pictures = HttpServer.create(new InetSocketAddress(0), 0);
        List<String> cookies = new CopyOnWriteArrayList<>();
        pictures.createContext("/", ex -> {
            // String.valueOf turns a missing header into "null", so requests without cookies are
            // recorded too.
            cookies.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            // A 404 with length -1 sends no body; the check only needs the request headers.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        pictures.start();
        try {
            // Every user's picture points at this server, so each invitee row asks it for one.
            for (State.User u : backend.state.users) {
                u.headImg = "http://localhost:" + pictures.getAddress().getPort() + "/" + u.userId + ".png";
            }
            inviteList(this, openInvites(this, openMeTab(DEMO_PHONE)));
            waitFor("the pictures asked for", () -> cookies.size() >= 2);
            // The session cookie name must not appear in any request sent to this other host.
            for (String cookie : cookies) assertFalse(cookie, cookie.contains("btdwallet.sid"));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            pictures.stop(0);
        }
    }

    /** J28: income totals, the spread log tab, and the agency income tab of an agent. */
    @Test
    public void incomeOverviewAndDetails() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        click(me.findViewById(R.id.layout_shouyi));
        RecyclerView list = list(top(follow(me), InComeFragment.class).getView());
        // Four items: a header at position 0 followed by the spread log rows.
        waitFor("the spread log", () -> list.getAdapter().getItemCount() == 4);
        View header = row(list, 0);
        // The header holds the three income totals.
        assertEquals("￥253.50", text(header, R.id.amount));
        assertEquals("￥303.50", text(header, R.id.amount1));
        assertEquals("￥18.00", text(header, R.id.amount2));
        assertEquals("Zhao Lei", text(row(list, 1), R.id.income_name));
        assertEquals("￥18.00", text(row(list, 1), R.id.income_amount));

        // The second tab is visible only for an agent, which the demo user is.
        assertEquals(View.VISIBLE, header.findViewById(R.id.layout2).getVisibility());
        click(header.findViewById(R.id.layout2));
        // The agency income log gives six items, header included.
        waitFor("the agency income log", () -> list.getAdapter().getItemCount() == 6);
        assertEquals(app.getString(R.string.develop_income_value, "3", 1), text(row(list, 1), R.id.txt_income));
    }
}
