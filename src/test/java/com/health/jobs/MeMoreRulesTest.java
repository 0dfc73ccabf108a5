/*
 * Covers the refusals and limits of the Me tab jobs: form checks in a fixed order, disabled forms,
 * and wrong secrets that leave nothing stored. Most tests change the backend state before opening
 * a page and then read toasts, dialogs or the backend records. tapAgain lets time pass before each
 * repeated tap of the same button, so every tap after the first is still handled. openCash returns
 * the cash page and hands the host activity back through a one-slot array, because a Java method
 * returns only one value.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.health.activity.MainMeActivity;
import com.health.backend.State;
import com.health.manage.R;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.city.CityFragment;
import com.health.view.dialog.ConfirmDialog;
import com.health.view.me.AboutFragment;
import com.health.view.me.CashFragment;
import com.health.view.me.DetectionCardFragment;
import com.health.view.me.EditDetectionCardFragment;
import com.health.view.me.FeedBackFragment;
import com.health.view.me.InComeFragment;
import com.health.view.me.MeReportFragment;
import com.health.view.me.SetPayPwdFragment;
import com.health.widget.inputCode.VerifyInputCodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks and failure paths of the Me jobs J29–J35. */
public class MeMoreRulesTest extends AppTest {

    /**
     * The first user in the backend state. Its city, cards, reports and agency are changed here to
     * choose which path a test takes.
     */
    private State.User demo() {
        return backend.state.users.get(0);
    }

    /** Taps the view after a pause, as a person tapping the same button again would. */
    private void tapAgain(View view) {
        pass(1000);
        click(view);
    }

    /**
     * Compares the latest toast with the text of a string resource.
     */
    private void assertToast(int message) {
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Income → withdraw, as the income page's button opens it. */
    private View openCash(MainMeActivity me, Activity[] host) {
        click(me.findViewById(R.id.layout_shouyi));
        host[0] = follow(me);
        click(top(host[0], InComeFragment.class).getView().findViewById(R.id.btn_submit));
        View page = top(host[0], CashFragment.class).getView();
        waitFor("the limits", () -> text(page, R.id.cash).length() > 0);
        return page;
    }

    /** J29: name, bank card, ID number (18 characters) and phone are checked in that order. */
    @Test
    public void cashFormChecksEachField() {
        // Each tap adds one valid field, so every toast proves the check before it passed and
        // names the next field that failed.
        View page = openCash(openMeTab(), new Activity[1]);
        View submit = page.findViewById(R.id.btn_submit);
        tapAgain(submit);
        assertToast(R.string.input_name);
        type(page, R.id.et_name, "Demo User");
        tapAgain(submit);
        assertToast(R.string.please_right_withdraw_bank);
        type(page, R.id.et_bank, "6222020200112233445");
        // A 17-character ID number is refused. The 18-character one after it passes.
        type(page, R.id.et_idcard, "11010119900307123");
        tapAgain(submit);
        assertToast(R.string.please_input_id_card_right);
        type(page, R.id.et_idcard, "110101199003071234");
        // This phone number is refused by the phone check, while DEMO_PHONE passes it.
        type(page, R.id.et_phone, "12800138000");
        tapAgain(submit);
        assertToast(R.string.please_right_withdraw_phone);
        type(page, R.id.et_phone, DEMO_PHONE);
        tapAgain(submit);
        // With every field valid the tap opens the confirm dialog instead of a toast.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    /** J29: below the minimum, or with today's withdrawals used up, the form is disabled. */
    @Test
    public void cashIsDisabledBelowTheMinimumAndAfterTheDailyCount() {
        // The limits are set before the page loads. A minimum of 300 above the available balance
        // makes the page show 0, explain the minimum in the tip, and disable every input and the
        // button.
        backend.state.pickConfig.min = "300";
        backend.state.pickConfig.max = "1000";
        Activity[] host = new Activity[1];
        MainMeActivity me = openMeTab();
        View page = openCash(me, host);
        assertEquals("0", text(page, R.id.cash));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tip).getVisibility());
        assertTrue(text(page, R.id.tip).endsWith("300"));
        for (int id : new int[]{R.id.btn_submit, R.id.et_name, R.id.et_bank, R.id.et_idcard, R.id.et_phone}) {
            assertFalse(page.findViewById(id).isEnabled());
        }

        // Second case: the minimum is lowered, but a daily count of 1 is already used by a
        // withdrawal stamped now for the same user. Reopening from the income page must again show
        // 0 and a disabled form.
        backend.state.pickConfig.min = "10";
        backend.state.pickConfig.daily = 1;
        State.Withdrawal today = new State.Withdrawal();
        today.userId = demo().userId;
        today.amount = "20.00";
        today.time = System.currentTimeMillis();
        backend.state.withdrawals.add(today);
        host[0].onBackPressed();
        View again = top(host[0], InComeFragment.class).getView();
        tapAgain(again.findViewById(R.id.btn_submit));
        View second = top(host[0], CashFragment.class).getView();
        // The fee text shows the new page's limits have loaded before cash is compared.
        waitFor("the limits", () -> text(second, R.id.fee).length() > 0);
        assertEquals("0", text(second, R.id.cash));
        assertFalse(second.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(second.findViewById(R.id.et_name).isEnabled());
    }

    /** J29: a wrong pay password and a wrong SMS code are refused; nothing is withdrawn. */
    @Test
    public void cashOutRefusesWrongPayPasswordAndWrongSmsCode() {
        Activity[] host = new Activity[1];
        View page = openCash(openMeTab(), host);
        type(page, R.id.et_name, "Demo User");
        type(page, R.id.et_bank, "6222020200112233445");
        type(page, R.id.et_idcard, "110101199003071234");
        type(page, R.id.et_phone, DEMO_PHONE);
        // The first pass enters a wrong password and stays on the cash page, so the second pass
        // submits again from there with the right one.
        for (String password : new String[]{"111111", "123456"}) {
            tapAgain(page.findViewById(R.id.btn_submit));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
            ViewGroup pwd = top(host[0], SetPayPwdFragment.class).getView().findViewById(R.id.verificationcodeview);
            ((EditText) pwd.getChildAt(1)).setText(password);
            if (password.equals("111111")) {
                waitFor("the refusal", () -> "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
                top(host[0], CashFragment.class);
            }
        }
        View auth = top(host[0], AutherCenterFragment.class).getView();
        waitFor("the SMS code", () -> auth.findViewById(R.id.layout_code).getVisibility() == View.VISIBLE);
        // Any code other than the one sent is wrong, so the test picks one of two values that
        // differs from it.
        String code = backend.lastSmsCode(DEMO_PHONE);
        ((VerifyInputCodeView) auth.findViewById(R.id.verify_code_view)).getmEditText()
                .setText(code.equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        top(host[0], AutherCenterFragment.class);
        // Only the starting withdrawal remains, so neither refusal stored anything.
        assertEquals(1, backend.state.withdrawals.size());
    }

    /** J32: city, name, ID number (present, 18 characters) and sex are required, in that order. */
    @Test
    public void testingPersonFormChecksEachField() {
        // With no city on the user, the new card form starts empty, so the city check is reached
        // first.
        demo().cityCode = null;
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_checkcard));
        Activity host = follow(me);
        click(top(host, DetectionCardFragment.class).getView().findViewById(R.id.item_menu_add_member));
        View edit = top(host, EditDetectionCardFragment.class).getView();
        View done = edit.findViewById(R.id.item_menu_complete);
        tapAgain(done);
        assertToast(R.string.please_select_city);
        click(edit.findViewById(R.id.et_city));
        View city = top(host, CityFragment.class).getView();
        waitFor("the cities", () -> withText(city, "Chengdu") != null);
        click(withText(city, "Chengdu"));
        top(host, EditDetectionCardFragment.class);
        tapAgain(done);
        assertToast(R.string.please_input_name);
        type(edit, R.id.et_name, "Li Mei");
        tapAgain(done);
        assertToast(R.string.input_idcard);
        // A 17-character ID number fails the length check, after the empty field failed the
        // presence check.
        type(edit, R.id.et_idcard, "31010119880101122");
        tapAgain(done);
        assertToast(R.string.please_input_id_card_right);
        type(edit, R.id.et_idcard, "310101198801011228");
        tapAgain(done);
        assertToast(R.string.select_sex);
        // Each refusal stops the save, so the user still has only its starting card.
        assertEquals(1, demo().cards.size());
    }

    /** J33: a report that fails to load shows the server's message and closes the detail. */
    @Test
    public void reportThatFailsToLoadClosesItsPage() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_report));
        Activity host = follow(me);
        RecyclerView rows = top(host, MeReportFragment.class).getView().findViewById(R.id.recycler);
        // The rows must be loaded before the report is removed. Otherwise the list would show only
        // two rows.
        waitFor("the reports", () -> rows.getChildCount() == 3);
        // Removing the report from the backend after the list loaded makes the first row's detail
        // fail. The test then expects the server's message and the list page back on top.
        demo().reports.remove(0);
        touch(rows, rows.getChildAt(0), false);
        waitFor("the refusal", () -> "This report does not exist".equals(ShadowToast.getTextOfLatestToast()));
        top(host, MeReportFragment.class);
    }

    /** J34: only empty text is refused by the app; spaces go to the server, which refuses them. */
    @Test
    public void feedbackOfSpacesIsLeftToTheServer() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_feedback));
        Activity host = follow(me);
        View page = top(host, FeedBackFragment.class).getView();
        // Three spaces are not empty text, so the app sends them. The server's refusal stores
        // nothing and leaves the page open.
        type(page, R.id.et_content, "   ");
        click(page.findViewById(R.id.btn_submit));
        waitFor("the refusal", () -> "Please write your feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.state.feedbacks.isEmpty());
        assertFalse(host.isFinishing());
    }

    /** J35: the hidden reset needs 5 logo taps each within 2 s of the one before. */
    @Test
    public void logoTapsCountOnlyWithinTwoSeconds() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_about));
        Activity host = follow(me);
        View logo = top(host, AboutFragment.class).getView().findViewById(R.id.toplogo);
        Dialog before = ShadowDialog.getLatestDialog();
        // Four taps, then a 3 s gap longer than the 2 s window. The count starts over, so four
        // more taps still open no dialog. The fifth tap within the window opens the confirm
        // dialog.
        for (int i = 0; i < 4; i++) {
            click(logo);
        }
        pass(3000);
        for (int i = 0; i < 4; i++) {
            click(logo);
        }
        assertTrue(ShadowDialog.getLatestDialog() == before);
        click(logo);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    /** J29: a "big" agent with an agency id goes from the agent row straight to withdrawing. */
    @Test
    public void bigAgentRowOpensTheWithdrawal() {
        // With type "big", the agent row skips the dashboard and opens the cash page at once. No
        // toast is shown on the way.
        demo().agency.type = "big";
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_agent));
        View page = top(follow(me), CashFragment.class).getView();
        waitFor("the limits", () -> text(page, R.id.cash).equals("200"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
