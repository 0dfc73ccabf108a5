/*
 * Drives the login, sign-up, reset, nickname, password, pay password, phone change and account
 * deletion pages through their refusals and, for deletion, to success. Each test opens the app in
 * the AppTest harness, reaches a page through taps, types values and taps a button. Most failure
 * steps use toastOf, which waits a second for the double-tap guard, clears earlier toasts, taps,
 * and waits for the next toast to come back from the page or the backend. The tests then read the
 * backend's user records to show what a refusal left unchanged or what a success stored.
 */
package com.health.jobs;

import static com.health.jobs.AccountJobsTest.myAccount;
import static com.health.jobs.AccountJobsTest.payCode;
import static com.health.jobs.AccountJobsTest.pickCity;
import static com.health.jobs.AccountJobsTest.sha1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.view.me.ChangePwdFragment;
import com.health.view.me.InputRegAccountFragment;
import com.health.view.me.MyAccountFragment;
import com.health.view.me.SetPayPwdFragment;
import com.health.view.user.ForgetFragment;
import com.health.view.user.LoginFragment;
import com.health.view.user.SignUpFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** B. Account: the checks and failure paths of J7–J14. */
public class AccountRulesTest extends AppTest {

    /** J7: phone pattern, password length, the privacy tick, then the server's message for a wrong password. */
    @Test
    public void loginChecksItsInputAndShowsTheServerMessage() {
        Activity host = openLogin(openApp());
        View page = top(host, LoginFragment.class).getView();
        CheckBox agree = page.findViewById(R.id.checkbox);
        agree.setChecked(true);
        // An eleven-digit number that differs from DEMO_PHONE only in its second digit is refused,
        // so the page checks more than the length.
        type(page, R.id.account, "12800138000");
        type(page, R.id.password, DEMO_PASSWORD);
        assertEquals(text(R.string.please_input_right_account_phone), toastOf(page.findViewById(R.id.signin)));
        type(page, R.id.account, DEMO_PHONE);
        // Seven characters is refused as too short; the nine-character password that follows
        // passes the length check.
        type(page, R.id.password, "demo123");
        assertEquals(text(R.string.please_input_right_pwd), toastOf(page.findViewById(R.id.signin)));
        type(page, R.id.password, "demo12345");
        agree.setChecked(false);
        // The privacy check comes after the phone and password checks: with both valid, only the
        // unticked box is left to refuse the tap.
        assertEquals(text(R.string.privacy_text_all_noclick_tip), toastOf(page.findViewById(R.id.signin)));
        agree.setChecked(true);
        // All local checks now pass, so the tap reaches the backend, and "demo12345" is not
        // DEMO_PASSWORD.
        assertEquals("Wrong phone number or password", toastOf(page.findViewById(R.id.signin)));
        assertFalse(WorkApp.getShare().getBoolean("isLogin", false));
        // The login page stays open after the refusal.
        assertFalse(host.isFinishing());
    }

    /** J8: no city, a password short once trimmed, then a phone number that is already registered. */
    @Test
    public void registerNeedsACityAPasswordAndANewNumber() {
        Activity host = openLogin(openApp());
        click(top(host, LoginFragment.class).getView().findViewById(R.id.regist));
        View page = top(host, SignUpFragment.class).getView();
        // Taken before any tap, so the check at the end shows that the refused sign-ups added no
        // user.
        int users = backend.state.users.size();
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        type(page, R.id.account, "13800138001");
        // Thirteen characters as typed but seven once trimmed, so the length check must trim
        // first.
        type(page, R.id.password, "   pass123   ");
        // With no city picked, the city hint comes before the password check.
        assertEquals(text(R.string.string_city_hint), toastOf(page.findViewById(R.id.next)));
        pickCity(this, host, "Bei", "Beijing");
        assertEquals(text(R.string.login_pwd_8), toastOf(page.findViewById(R.id.next)));
        type(page, R.id.password, "pass1234");
        // This number is a seeded account that another test logs in with, so the backend refuses
        // it.
        assertEquals(text(R.string.phone_is_exist), toastOf(page.findViewById(R.id.next)));
        assertEquals(users, backend.state.users.size());
        assertFalse(WorkApp.getShare().getBoolean("isLogin", false));
    }

    /** J9: a number that has no account is refused and nothing is reset. */
    @Test
    public void resetNeedsARegisteredNumber() {
        Activity host = openLogin(openApp());
        click(top(host, LoginFragment.class).getView().findViewById(R.id.forget));
        View page = top(host, ForgetFragment.class).getView();
        type(page, R.id.account, "13911112222");
        type(page, R.id.password, "short");
        // Length is checked before the backend is asked whether the number has an account.
        assertEquals(text(R.string.login_pwd_8), toastOf(page.findViewById(R.id.forget)));
        type(page, R.id.password, "fresh-pass1");
        assertEquals(text(R.string.phone_is_notexist), toastOf(page.findViewById(R.id.forget)));
        // Waits for the reset page to still be on top, which shows the refusal did not move to
        // another page.
        top(host, ForgetFragment.class);
    }

    /** J10: an empty nickname is refused by the dialog, one of 11 characters by the page. */
    @Test
    public void nicknameMustHaveOneToTenCharacters() {
        View page = top(myAccount(this, login(DEMO_PHONE, DEMO_PASSWORD)), MyAccountFragment.class).getView();
        click(page.findViewById(R.id.iv_nickname_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three spaces count as empty, which shows the nickname is trimmed.
        type(dialog.getWindow().getDecorView(), R.id.edit_name, "   ");
        // The page gives the dialog its too-long text as the message for a refused input.
        assertEquals(text(R.string.input_too_long), toastOf(dialog.findViewById(R.id.btn_ok)));
        click(page.findViewById(R.id.iv_nickname_modify));
        // "Elevenchars" has eleven characters, one over the limit.
        type(dialog.getWindow().getDecorView(), R.id.edit_name, "Elevenchars");
        assertEquals(text(R.string.input_too_long), toastOf(dialog.findViewById(R.id.btn_ok)));
        // Both refusals left the seeded nickname on the backend.
        assertEquals("Demo", user(DEMO_PHONE).nickname);
    }

    /** J11: the new password's length, the confirmation, then the server refusing a wrong old password. */
    @Test
    public void changePasswordChecks() {
        Activity host = myAccount(this, login(DEMO_PHONE, DEMO_PASSWORD));
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_pwd_modify));
        View page = top(host, ChangePwdFragment.class).getView();
        // The wrong old password is typed first and can only be caught by the server, once the
        // local checks pass.
        type(page, R.id.olpwd, "not-my-password");
        type(page, R.id.password, "seven77");
        type(page, R.id.passwordconfirm, "seven77");
        // Seven characters is refused before the confirmation is compared.
        assertEquals(text(R.string.login_pwd_8), toastOf(page.findViewById(R.id.change_pwd)));
        type(page, R.id.password, "changed-88");
        assertEquals(text(R.string.two_input_is_difference), toastOf(page.findViewById(R.id.change_pwd)));
        type(page, R.id.passwordconfirm, "changed-88");
        assertEquals("The old password is wrong", toastOf(page.findViewById(R.id.change_pwd)));
        // The backend stores the SHA-1 of the password, so an unchanged hash shows nothing was
        // written.
        assertEquals(sha1(DEMO_PASSWORD), user(DEMO_PHONE).password);
    }

    /** J12: a user without a pay password sets one; the entries must be digits and match. */
    @Test
    public void setPayPasswordNeedsTwoMatchingEntries() {
        // This seed account has no pay password, so the page starts with setting a new one.
        Activity host = myAccount(this, login("13800138001", DEMO_PASSWORD));
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_pay_pwd));
        SetPayPwdFragment first = top(host, SetPayPwdFragment.class);
        // The letter in "12a456" is refused as data_is_exception.
        assertEquals(text(R.string.data_is_exception), toastAfter(() -> payCode(first, "12a456")));
        payCode(first, "246810");
        SetPayPwdFragment again = top(host, SetPayPwdFragment.class);
        // The confirmation step is a new fragment pushed over the first, not the same page reused.
        assertTrue(again != first);
        assertEquals(text(R.string.two_input_is_difference), toastAfter(() -> payCode(again, "246811")));
        // The mismatch left the pay password unset.
        assertNull(user("13800138001").payPassword);
        assertEquals(text(R.string.set_pay_pwd_success), toastAfter(() -> payCode(again, "246810")));
        top(host, MyAccountFragment.class);
        assertEquals(sha1("246810"), user("13800138001").payPassword);
    }

    /** J12: "forget" on the old pay password page resets it without the old one. */
    @Test
    public void forgottenPayPasswordIsReset() {
        Activity host = myAccount(this, login(DEMO_PHONE, DEMO_PASSWORD));
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_pay_pwd));
        click(top(host, SetPayPwdFragment.class).getView().findViewById(R.id.txt_forget));
        // The first entry moves the page to its confirmation step; the same code is typed again
        // there.
        payCode(top(host, SetPayPwdFragment.class), "135790");
        assertEquals(text(R.string.reset_pay_pwd_success), toastAfter(() -> payCode(top(host, SetPayPwdFragment.class), "135790")));
        top(host, MyAccountFragment.class);
        assertEquals(sha1("135790"), user(DEMO_PHONE).payPassword);
    }

    /** J13: a malformed number and a number that has an account are refused; the phone stays. */
    @Test
    public void newPhoneMustBeValidAndFree() {
        Activity host = myAccount(this, login(DEMO_PHONE, DEMO_PASSWORD));
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_change_phone));
        View page = top(host, InputRegAccountFragment.class).getView();
        // Ten digits, one short of a phone number.
        type(page, R.id.account, "1380013800");
        assertEquals(text(R.string.please_input_right_account_phone), toastOf(page.findViewById(R.id.btn_submit)));
        type(page, R.id.account, "13800138001");
        assertEquals(text(R.string.phone_is_exist), toastOf(page.findViewById(R.id.btn_submit)));
        // The demo user's record is still found under DEMO_PHONE with the same id, so the phone
        // did not change.
        assertEquals("u1001", user(DEMO_PHONE).userId);
    }

    /** J14: deleting the account after confirming removes it on the server and logs out. */
    @Test
    public void deleteAccount() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        Activity host = myAccount(this, main);
        // The tap opens a confirmation dialog; its OK button is what toastOf taps.
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.btn_logout_account));
        assertEquals(text(R.string.logout_account_success),
                toastOf(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok)));
        assertNull(user(DEMO_PHONE));
        // Defaults to true, so a missing key would also fail the check.
        assertFalse(WorkApp.getShare().getBoolean("isLogin", true));
        // Deletion ends the account page and switches MainActivity to tab "3".
        waitFor("tab 3", () -> host.isFinishing() && "3".equals(main.getTabHost().getCurrentTabTag()));
    }

    private String text(int id) {
        return app.getString(id);
    }

    /** Taps the view (a moment after the last tap) and returns the toast that follows. */
    private String toastOf(View view) {
        return toastAfter(() -> view.performClick());
    }

    private String toastAfter(Runnable action) {
        // Moving the clock a second lets the view click guard accept the next tap; resetting then
        // drops earlier toasts so only this action's toast is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        action.run();
        // Backend replies arrive on other threads, so waitFor keeps running the main looper until
        // a toast appears.
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
