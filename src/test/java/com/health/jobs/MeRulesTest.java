/*
 * Checks the rules behind the Me tab jobs: deleting messages and marking them all read, a type 7
 * message opened from a push, refused inviter codes, activating an invitee with no selection or a
 * wrong pay password, and income for a user without an agency. Each test drives the screens
 * through the AppTest helpers. It then checks both what the user sees (toasts, dialogs,
 * visibility) and backend.state, so it shows whether the server really changed or was left alone.
 * The list helper comes from MeJobsTest.
 */
package com.health.jobs;

import static com.health.jobs.MeJobsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.health.activity.MainMeActivity;
import com.health.backend.State;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.push.PushNoneEvent;
import com.health.view.me.InComeFragment;
import com.health.view.me.InviteFriendFragment;
import com.health.view.me.InviteParentFragment;
import com.health.view.me.NewsDetailFragment;
import com.health.view.me.NewsListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks the Me tab jobs (J25–J28) rest on: validation, server refusals, branches. */
public class MeRulesTest extends AppTest {

    /** J25: announcements cannot be deleted; a personal message can, after confirming; all read. */
    @Test
    public void messageDeleteAndAllRead() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        click(me.findViewById(R.id.layout_news));
        View page = top(follow(me), NewsListFragment.class).getView();
        RecyclerView list = list(page);
        // Four rows are expected: row 0 is the personal message m4 (see the check on backend state
        // below) and row 3 is an announcement.
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 4);
        // The latest dialog is kept so assertSame can prove that touching the announcement opened
        // no new one; checking for null would fail if any dialog had been shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        touch(list, row(list, 3), true);
        assertSame("no delete for an announcement", before, ShadowDialog.getLatestDialog());

        touch(list, row(list, 0), true);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's content is read from its decor view, because the text lives in the
        // dialog window and not in the fragment's page.
        assertEquals(app.getString(R.string.news_delete_msg), text(confirm.getWindow().getDecorView(), R.id.tv_confirm_content));
        click(confirm.findViewById(R.id.tv_confirm_ok));
        // The count going from 4 to 3 shows that the list reloaded after the server confirmed the
        // delete.
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(app.getString(R.string.news_delete_success), ShadowToast.getTextOfLatestToast());
        // The list alone could drop the row locally, so the backend's message store is checked for
        // m4 too.
        assertFalse(backend.state.messages.stream().anyMatch(m -> m.msgId.equals("m4")));

        click(page.findViewById(R.id.item_menu_all_read));
        waitFor("all read", () -> app.getString(R.string.string_success).equals(ShadowToast.getTextOfLatestToast()));
        // containsAll only requires m1, m2 and m3 among the read ids; other ids already stored
        // there do not fail the test.
        assertTrue(user(DEMO_PHONE).readMsgs.containsAll(java.util.Arrays.asList("m1", "m2", "m3")));
    }

    /** J25: a message of type 7 (here opened from a push) shows the HTML details the server sends. */
    @Test
    public void adviceMessageShowsHtmlDetails() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        // Posted sticky so the event stays available to a subscriber that registers after the
        // post; the extra carries msgId m4 and msgType 7.
        EventBus.getDefault().postSticky(new PushNoneEvent(
                "{\"body\":{\"title\":\"Advice\",\"text\":\"Advice on your last report.\"},\"extra\":{\"msgId\":\"m4\",\"msgType\":\"7\"}}"));
        View detail = top(follow(main), NewsDetailFragment.class).getView();
        // The expected title differs from the push body's "Advice", so seeing it proves the
        // details were fetched from the server and not copied from the push.
        waitFor("the title from the details", () -> text(detail, R.id.txt_news_title).equals("Advice from your doctor"));
        WebView web = detail.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The HTML reaches the WebView through loadDataWithBaseURL, which the Robolectric shadow
        // records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>Advice</h3>"));
    }

    /** J26: an empty code is refused locally; an unknown and one's own code by the server. */
    @Test
    public void inviterCodeChecks() throws Exception {
        Activity host = MeJobsTest.inviteFriends(this, openMeTab(DEMO_PHONE));
        click(top(host, InviteFriendFragment.class).getView().findViewById(R.id.txt_my_invite_people));
        View page = top(host, InviteParentFragment.class).getView();

        // Submitting with an empty code must show the invite_upcode toast, with no request
        // involved.
        click(page.findViewById(R.id.submit));
        assertEquals(app.getString(R.string.invite_upcode), ShadowToast.getTextOfLatestToast());
        // Each pair holds a code to type and the exact refusal message the server is expected to
        // return. DEMO01 is the demo user's own code.
        for (String[] refusal : new String[][]{{"NOPE99", "Invite code does not exist"}, {"DEMO01", "You cannot use your own invite code"}}) {
            type(page, R.id.inputcode, refusal[0]);
            click(page.findViewById(R.id.submit));
            waitFor(refusal[1], () -> refusal[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // After both refusals the input area is still shown and the user's parentId is still null,
        // so no inviter was bound.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_input).getVisibility());
        assertNull(user(DEMO_PHONE).parentId);
    }

    /** J27: multi-select with nothing selected; a wrong pay password leaves the invitee inactive. */
    @Test
    public void activationChecks() {
        MainMeActivity me = openMeTab(DEMO_PHONE);
        Activity host = MeJobsTest.openInvites(this, me);
        RecyclerView list = MeJobsTest.inviteList(this, host);
        // Touching row 0 with true is expected to show the edit bar whose right text
        // (txt_edit_right) acts as the done button.
        touch(list, row(list, 0), true);
        View done = host.findViewById(R.id.txt_edit_right);
        waitFor("the edit bar", done::isShown);
        // Done with nothing selected must only show the please_select toast.
        click(done);
        assertEquals(app.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());

        // Touching the row's layout_right with false selects that invitee before done is pressed
        // again.
        touch(list, row(list, 0).findViewById(R.id.layout_right), false);
        click(done);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        // 654321 is a pay password the backend refuses with "Wrong pay password".
        MeJobsTest.payPassword(this, host, "654321");
        waitFor("the refusal", () -> "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        State.User ann = user("13800138003");
        // The invitee whose phone is checked here must stay inactive after the refusal.
        assertFalse(ann.active);
    }

    /** J28: without an agency the agency income tab is not offered; no spread log shows empty. */
    @Test
    public void incomeWithoutAgency() {
        // This phone belongs to a user with no agency and no spread log.
        MainMeActivity me = openMeTab("13800138009");
        click(me.findViewById(R.id.layout_shouyi));
        RecyclerView list = list(top(follow(me), InComeFragment.class).getView());
        View header = row(list, 0);
        waitFor("the totals", () -> text(header, R.id.amount).equals("￥0.00"));
        // layout2 in the header is where the agency income would be offered; without an agency it
        // must be GONE.
        assertEquals(View.GONE, header.findViewById(R.id.layout2).getVisibility());
        // A count of 1 means only the header row is listed, with no log rows below it.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
