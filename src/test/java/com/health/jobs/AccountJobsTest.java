package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.health.activity.MainMeActivity;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.city.CityFragment;
import com.health.view.me.ChangePwdFragment;
import com.health.view.me.InputRegAccountFragment;
import com.health.view.me.MyAccountFragment;
import com.health.view.me.SetPayPwdFragment;
import com.health.view.user.ForgetFragment;
import com.health.view.user.LoginFragment;
import com.health.view.user.SignUpFragment;
import com.health.widget.inputCode.VerifyInputCodeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** B. Account jobs J7–J14. */
public class AccountJobsTest extends AppTest {

    /** J7: log in with phone and password; the study tab stays on and the user is kept. */
    @Test
    public void loginKeepsTheUser() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        assertEquals(DEMO_PHONE, WorkApp.getUserMe().getPhone());
        assertEquals("3", main.getTabHost().getCurrentTabTag());
    }

    /** J8: sign up from the login page (its scanner, a city picked from the server's list); logged in afterwards. */
    @Test
    public void registerWithACityFromTheList() {
        Activity host = openLogin(openApp());
        click(top(host, LoginFragment.class).getView().findViewById(R.id.regist));
        View page = top(host, SignUpFragment.class).getView();
        type(page, R.id.account, "13912345678");
        touch(page, withText(page, "Scan"), false); // the word starts the scanner, which sees no code
        waitFor("the scanner", () -> "取消扫码".equals(ShadowToast.getTextOfLatestToast()));
        pickCity(this, host, "hangzhou", "Hangzhou"); // by pinyin, in lower case
        assertEquals("Hangzhou", ((TextView) page.findViewById(R.id.city)).getText().toString());
        type(page, R.id.password, "newpass123");
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        click(page.findViewById(R.id.next));
        waitFor("the registration", () -> WorkApp.getShare().getBoolean("isLogin", false) && host.isFinishing());
        assertEquals("13912345678", WorkApp.getUserMe().getPhone());
        assertEquals("330100", user("13912345678").cityCode);
    }

    /**
     * J9: reset a forgotten password from the login page, once the code sent to the account's
     * phone is entered, then log in with the new one.
     */
    @Test
    public void resetAForgottenPasswordThenLogIn() {
        Activity host = openLogin(openApp());
        click(top(host, LoginFragment.class).getView().findViewById(R.id.forget));
        View page = top(host, ForgetFragment.class).getView();
        type(page, R.id.account, DEMO_PHONE);
        type(page, R.id.password, "fresh-pass1");
        click(page.findViewById(R.id.forget));
        View auth = top(host, AutherCenterFragment.class).getView();
        waitFor("the SMS code", () -> backend.lastSmsCode(DEMO_PHONE) != null);
        ((VerifyInputCodeView) auth.findViewById(R.id.verify_code_view)).getmEditText().setText(backend.lastSmsCode(DEMO_PHONE));
        View login = top(host, LoginFragment.class).getView();
        assertEquals(app.getString(R.string.login_reset_done), ShadowToast.getTextOfLatestToast());
        type(login, R.id.account, DEMO_PHONE);
        type(login, R.id.password, "fresh-pass1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.signin));
        waitFor("the login", () -> WorkApp.getShare().getBoolean("isLogin", false) && host.isFinishing());
    }

    /** J10: the profile page shows the user; the nickname and the avatar (a gallery picture) are changed. */
    @Test
    public void editNicknameAndAvatar() throws IOException {
        Activity host = myAccount();
        View page = top(host, MyAccountFragment.class).getView();
        assertEquals(DEMO_PHONE, ((TextView) page.findViewById(R.id.txt_phone)).getText().toString());
        click(page.findViewById(R.id.iv_nickname_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.edit_name, "Doctor Who");
        click(dialog.findViewById(R.id.btn_ok));
        waitFor("the new nickname", () -> "Doctor Who".equals(user(DEMO_PHONE).nickname));
        waitForText(page, "Doctor Who");

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "face.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        image.put(MediaStore.Images.Media.SIZE, 2048);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        File file;
        try (Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(page.findViewById(R.id.iv_header));
        Activity picker = follow(host);
        clickRow(waitForText(picker.getWindow().getDecorView(), "face.png\n2.0 kB"));
        returnResult(host, picker);
        waitFor("the uploaded avatar", () -> user(DEMO_PHONE).headImg != null);
        waitFor("the avatar in the user", () -> user(DEMO_PHONE).headImg.equals(WorkApp.getUserMe().getCustomHeadimg()));
    }

    /** J11: change the login password from the profile page. */
    @Test
    public void changeLoginPassword() {
        Activity host = myAccount();
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_pwd_modify));
        View page = top(host, ChangePwdFragment.class).getView();
        type(page, R.id.olpwd, DEMO_PASSWORD);
        type(page, R.id.password, "changed-88");
        type(page, R.id.passwordconfirm, "changed-88");
        click(page.findViewById(R.id.change_pwd));
        top(host, MyAccountFragment.class);
        assertEquals(app.getString(R.string.string_modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals(sha1("changed-88"), user(DEMO_PHONE).password);
    }

    /** J12: change the pay password: the old one, then the new one twice. */
    @Test
    public void changePayPassword() {
        Activity host = myAccount();
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_pay_pwd));
        payCode(top(host, SetPayPwdFragment.class), "123456");
        payCode(top(host, SetPayPwdFragment.class), "654321");
        payCode(top(host, SetPayPwdFragment.class), "654321");
        top(host, MyAccountFragment.class);
        assertEquals(app.getString(R.string.change_pay_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals(sha1("654321"), user(DEMO_PHONE).payPassword);
    }

    /** J13: change the phone number to a free one. */
    @Test
    public void changePhoneNumber() {
        Activity host = myAccount();
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.txt_change_phone));
        View page = top(host, InputRegAccountFragment.class).getView();
        type(page, R.id.account, "13700001111");
        click(page.findViewById(R.id.btn_submit));
        top(host, MyAccountFragment.class);
        assertEquals(app.getString(R.string.change_phone_success), ShadowToast.getTextOfLatestToast());
        assertEquals("u1001", user("13700001111").userId);
        assertNull(user(DEMO_PHONE));
    }

    /** J14: log out after confirming; the user is cleared, the session ended and tab 3 shown. */
    @Test
    public void logOut() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        Activity host = myAccount(this, main);
        click(top(host, MyAccountFragment.class).getView().findViewById(R.id.btn_logout_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        waitFor("the logout", () -> host.isFinishing() && !WorkApp.getShare().getBoolean("isLogin", true));
        assertTrue(TextUtils.isEmpty(WorkApp.getUserMe().getUserId()));
        waitFor("the sessions to end", () -> backend.state.sessions.isEmpty());
        assertEquals("3", main.getTabHost().getCurrentTabTag());
    }

    /** Logs in the demo user and opens the profile page from the Me tab. */
    private Activity myAccount() {
        return myAccount(this, login(DEMO_PHONE, DEMO_PASSWORD));
    }

    /** Opens the profile page from the Me tab (logged in); returns its activity. */
    static Activity myAccount(AppTest test, MainActivity main) {
        Activity me = test.openTab(main, "5", MainMeActivity.class);
        test.click(me.findViewById(R.id.layout_account));
        Activity host = test.follow(me);
        test.top(host, MyAccountFragment.class);
        return host;
    }

    /** Types a code into the six boxes of the pay password page (into the input lying over them). */
    static void payCode(SetPayPwdFragment page, String code) {
        ((EditText) page.verificationcodeview.getChildAt(1)).setText(code);
    }

    /** Picks a city on the sign-up page: taps the city field, searches the list and taps the city. */
    static void pickCity(AppTest test, Activity host, String search, String city) {
        test.click(test.top(host, SignUpFragment.class).getView().findViewById(R.id.city));
        View cities = test.top(host, CityFragment.class).getView();
        test.waitFor("the city list", () -> cities.findViewById(R.id.rv_city) != null);
        test.type(cities, R.id.et_city_search, search);
        test.click(test.waitForText(cities, city));
        test.top(host, SignUpFragment.class);
    }

    /** A password as the backend keeps it: SHA-1, upper-case hex. */
    static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%040X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
