/*
 * Drives the Me tab through its screens, one test per job, and checks both what the pages show and
 * what lands in the backend state. Each test opens the Me tab, taps a row, follows the activity it
 * starts, and reaches each page with top, which is also called alone to check which page is
 * showing. waitFor polls a condition for work that finishes later. Counts in the assertions build
 * on the state the backend starts with: one withdrawal, one testing card for the demo user and
 * three reports.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.weblibrary.Activity.ChatActivity;
import com.health.activity.MainMeActivity;
import com.health.activity.WebFlowActivity;
import com.health.backend.State;
import com.health.base.fragment.BaseWebFragment;
import com.health.config.UrlContants;
import com.health.manage.R;
import com.health.manage.UpdateResDialog;
import com.health.manage.WorkApp;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.city.CityFragment;
import com.health.view.me.AboutFragment;
import com.health.view.me.AgentDetailBaseFragment;
import com.health.view.me.AgentDetailFragment;
import com.health.view.me.CashFragment;
import com.health.view.me.DetectionCardFragment;
import com.health.view.me.EditDetectionCardFragment;
import com.health.view.me.EquityDetailFragment;
import com.health.view.me.EquityFragment;
import com.health.view.me.FeedBackFragment;
import com.health.view.me.InComeFragment;
import com.health.view.me.MeReportDetailFragment;
import com.health.view.me.MeReportFragment;
import com.health.view.me.PolicySetFragment;
import com.health.view.me.SetPayPwdFragment;
import com.health.view.me.WithdrawFragment;
import com.health.widget.inputCode.VerifyInputCodeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** D. Me tab jobs J29–J37. */
public class MeMoreJobsTest extends AppTest {

    /**
     * The first user in the backend state. The tests read its cards through this and compare them
     * with what the pages show.
     */
    private State.User demo() {
        return backend.state.users.get(0);
    }

    /**
     * The list pages used here all keep their rows in a view with the same recycler id.
     */
    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler);
    }

    /**
     * The decor view of the newest dialog, so that text lookups search the dialog's whole window.
     */
    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Both counts must match: the adapter count shows the data arrived, and the child count shows
     * the rows are laid out, so getChildAt on them is safe to call afterwards.
     */
    private void waitRows(RecyclerView list, int rows) {
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    /** J29: the withdrawal asks the pay password, then the SMS check; the held request goes again and lands. */
    @Test
    public void withdrawalPassesTheSmsCheckAndShowsInTheRecords() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_shouyi));
        Activity host = follow(me);
        click(top(host, InComeFragment.class).getView().findViewById(R.id.btn_submit));
        View page = top(host, CashFragment.class).getView();
        // The cash page fills its limits after a load, so the fee is only read once the amount has
        // appeared.
        waitFor("the limits", () -> text(page, R.id.cash).equals("200"));
        assertEquals("2", text(page, R.id.fee));
        type(page, R.id.et_name, "Demo User");
        type(page, R.id.et_bank, "6222020200112233445");
        type(page, R.id.et_idcard, "110101199003071234");
        type(page, R.id.et_phone, DEMO_PHONE);
        // Lets time pass before the submit, as tapAgain does in the rules tests, so the tap is not
        // taken as a repeat of an earlier one.
        pass(1000);
        click(page.findViewById(R.id.btn_submit));
        // The confirm dialog must be accepted before the pay password page opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        // The password widget's second child is the field that takes the digits. Setting all six
        // moves on to the SMS check with no button tap.
        ViewGroup pwd = top(host, SetPayPwdFragment.class).getView().findViewById(R.id.verificationcodeview);
        ((EditText) pwd.getChildAt(1)).setText("123456");

        View auth = top(host, AutherCenterFragment.class).getView();
        waitFor("the SMS code", () -> auth.findViewById(R.id.layout_code).getVisibility() == View.VISIBLE);
        // The withdrawal is held at the SMS step, so only the starting record exists yet.
        assertEquals(1, backend.state.withdrawals.size());
        VerifyInputCodeView code = auth.findViewById(R.id.verify_code_view);
        code.getmEditText().setText(backend.lastSmsCode(DEMO_PHONE));
        // Entering the code resends the held request. The new record is appended after the
        // starting one, at index 1.
        waitFor("the withdrawal", () -> backend.state.withdrawals.size() == 2);
        State.Withdrawal w = backend.state.withdrawals.get(1);
        // The page's "200" and "2" are stored with two decimals, as "200.00" and "2.00", next to
        // the typed card number.
        assertEquals("200.00 2.00 6222020200112233445", w.amount + " " + w.fee + " " + w.cardNo);
        waitFor("the page to close", host::isFinishing);
        assertEquals(app.getString(R.string.apply_withdraw_success), ShadowToast.getTextOfLatestToast());

        // Opens income and cash again from the Me tab to reach the records list. That list shows
        // the starting withdrawal plus the new one.
        pass(1000);
        click(me.findViewById(R.id.layout_shouyi));
        host = follow(me);
        click(top(host, InComeFragment.class).getView().findViewById(R.id.btn_submit));
        click(top(host, CashFragment.class).getView().findViewById(R.id.to_record));
        waitRows(list(top(host, WithdrawFragment.class).getView()), 2);
    }

    /** J30: the agent dashboard, its base income days and the development card to the income page. */
    @Test
    public void agentDashboardOpensBaseIncomeAndIncome() {
        MainMeActivity me = openMeTab();
        // The agent row is only tapped after checking that the demo user gets to see it.
        assertEquals(View.VISIBLE, me.findViewById(R.id.layout_agent).getVisibility());
        click(me.findViewById(R.id.layout_agent));
        Activity host = follow(me);
        View page = top(host, AgentDetailFragment.class).getView();
        waitFor("the agency", () -> text(page, R.id.txt_area).contains("Beijing"));
        waitFor("the development income", () -> text(page, R.id.txt_develop_number).equals("￥148"));
        assertEquals("148", text(page, R.id.txt_income_number));

        click(page.findViewById(R.id.card_base));
        // Four rows of base income days are expected from the backend data.
        waitRows(list(top(host, AgentDetailBaseFragment.class).getView()), 4);
        // Back must return to the dashboard before the development card is tapped. The page view
        // captured earlier still belongs to it.
        host.onBackPressed();
        top(host, AgentDetailFragment.class);
        click(page.findViewById(R.id.card_deve));
        top(host, InComeFragment.class);
    }

    /** J31: equity totals, the two tip sheets, and the detail list of a month picked for redeemed rights. */
    @Test
    public void equityShowsTotalsTipsAndMonthlyDetails() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_equity));
        Activity host = follow(me);
        View page = top(host, EquityFragment.class).getView();
        // The totals load later. 50 can be exercised and the overall total ends with 100.
        waitFor("the totals", () -> text(page, R.id.txt_can_exercise_value).equals("50"));
        assertTrue(text(page, R.id.txt_all).endsWith("100"));

        // Each tip icon opens its own sheet. The first shows 25 and 12.5, the third shows 100.
        // Each sheet is dismissed, so the next dialogView reads the new one.
        click(page.findViewById(R.id.image_tip));
        assertEquals("25", text(dialogView(), R.id.txt_all_account));
        assertEquals("12.5", text(dialogView(), R.id.txt_ring_income));
        ShadowDialog.getLatestDialog().dismiss();
        click(page.findViewById(R.id.image_tip3));
        assertEquals("100", text(dialogView(), R.id.txt_all_account));
        ShadowDialog.getLatestDialog().dismiss();

        click(page.findViewById(R.id.txt_detail));
        View detail = top(host, EquityDetailFragment.class).getView();
        click(detail.findViewById(R.id.txt_exercise_ed));
        click(detail.findViewById(R.id.txt_time));
        // Picks the first entry of the month list in the month dialog. Together with the redeemed
        // filter tapped before it, this leaves one row.
        shadowOf((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_month_month)).performItemClick(0);
        RecyclerView rows = list(detail);
        waitRows(rows, 1);
        // 40 days back in milliseconds: 40 × 24 × 3600 × 1000 = 3,456,000,000. That is above the
        // int limit, so the 24L keeps the product in long arithmetic. The first month entry is
        // expected to be the month of that moment, in yyyy-MM form.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(System.currentTimeMillis() - 40 * 24L * 3600 * 1000));
        assertEquals(month, text(detail, R.id.txt_time));
        // The redeemed row shows the amount with a minus sign.
        assertEquals("-50", text(rows.getChildAt(0), R.id.txt_number));
    }

    /** J32: add a testing person with the city picker and the sex sheet, then delete it by long press. */
    @Test
    public void testingPersonIsAddedAndDeleted() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_checkcard));
        Activity host = follow(me);
        View page = top(host, DetectionCardFragment.class).getView();
        RecyclerView rows = list(page);
        // The list starts with the demo user's own card only.
        waitRows(rows, 1);

        click(page.findViewById(R.id.item_menu_add_member));
        View edit = top(host, EditDetectionCardFragment.class).getView();
        // A new card starts with the user's city before the picker is used.
        assertEquals("Beijing", text(edit, R.id.et_city));
        click(edit.findViewById(R.id.et_city));
        View city = top(host, CityFragment.class).getView();
        waitFor("the cities", () -> withText(city, "Shanghai") != null);
        click(withText(city, "Shanghai"));
        top(host, EditDetectionCardFragment.class);
        assertEquals("Shanghai", text(edit, R.id.et_city));
        type(edit, R.id.et_name, "Li Mei");
        type(edit, R.id.et_idcard, "310101198801011228");
        click(edit.findViewById(R.id.et_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_woman));
        click(edit.findViewById(R.id.item_menu_complete));
        // The save appends the new card after the existing one, so it is read at index 1.
        waitFor("the save", () -> demo().cards.size() == 2);
        State.Card card = demo().cards.get(1);
        // The picked city is stored as code 310100 and the woman choice as gender 2. The medical
        // history, left untouched, holds the app's "none" string.
        assertEquals("310100 2 " + app.getString(R.string.string_none), card.cityCode + " " + card.gender + " " + card.medicalHistory);

        top(host, DetectionCardFragment.class);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // The list does not update on its own after the save, so a refresh is forced to show the
        // second row.
        waitRows(rows, 2);
        // A long press on the new row asks for the delete. Confirming it removes that card from
        // the backend and from the list.
        touch(rows, rows.getChildAt(1), true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        waitFor("the delete", () -> demo().cards.size() == 1);
        // Only the original card remains, checked by the name on its row.
        waitRows(rows, 1);
        assertEquals("Demo User", text(rows.getChildAt(0), R.id.txt_name));
    }

    /**
     * J33: a KANG06 report and a KANG21 report; tapping a gene or a disease shows its guidance,
     * which the system shows again when it recreates the page.
     */
    @Test
    public void reportsShowGenesAndGuidance() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_report));
        Activity host = follow(me);
        RecyclerView rows = list(top(host, MeReportFragment.class).getView());
        // The backend holds three reports for the demo user.
        waitRows(rows, 3);

        // The first row is the KANG06 report, which shows a text per gene and a guidance dialog
        // per gene row.
        touch(rows, rows.getChildAt(0), false);
        View kang06 = top(host, MeReportDetailFragment.class).getView();
        waitFor("the genes", () -> text(kang06, R.id.text_cdh1).equals("未检测到变异"));
        assertEquals("检测到变异位点需关注", text(kang06, R.id.text_egf));
        click(kang06.findViewById(R.id.layout_cdh1));
        assertEquals("#胃癌", text(dialogView(), R.id.titletext));
        ShadowDialog.getLatestDialog().dismiss();
        // Back to the report list before the second row, the KANG21 report, is opened.
        host.onBackPressed();

        top(host, MeReportFragment.class);
        touch(rows, rows.getChildAt(1), false);
        View kang21 = top(host, MeReportDetailFragment.class).getView();
        ViewGroup diseases = kang21.findViewById(R.id.layout_kang21_data);
        // KANG21 diseases are added as child views once loaded, so the test waits for the first
        // one.
        waitFor("the diseases", () -> diseases.getChildCount() > 0);
        assertEquals("甲状腺癌", text(diseases.getChildAt(0), R.id.text1));
        click(diseases.getChildAt(0));
        assertEquals("#甲状腺癌（Thyroid Carcinoma）", text(dialogView(), R.id.titletext));
        // Saves the host's state as the system would before recreating the activity. It then
        // builds a fresh activity of the same class and intent from that bundle. The newest dialog
        // must again be the guidance of the tapped disease.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state);
        Robolectric.buildActivity(host.getClass(), host.getIntent()).setup(state);
        assertEquals("#甲状腺癌（Thyroid Carcinoma）", text(dialogView(), R.id.titletext));
    }

    /** J34: empty feedback is refused; written feedback is stored with the user. */
    @Test
    public void feedbackIsStored() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_feedback));
        Activity host = follow(me);
        View page = top(host, FeedBackFragment.class).getView();
        // Submitting with no text is refused in the app with the hint string, before any request.
        click(page.findViewById(R.id.btn_submit));
        assertEquals(app.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_content, "Please add more sleep articles.");
        pass(1000);
        click(page.findViewById(R.id.btn_submit));
        waitFor("the feedback", () -> backend.state.feedbacks.size() == 1);
        assertEquals("Please add more sleep articles.", backend.state.feedbacks.get(0).content);
        // The stored feedback carries the id of the user who sent it.
        assertEquals("u1001", backend.state.feedbacks.get(0).userId);
        waitFor("the page to close", host::isFinishing);
        assertEquals(app.getString(R.string.contract_upload_success), ShadowToast.getTextOfLatestToast());
    }

    /** J35: privacy policy page, the personalised privacy switch, and the hidden reset of the web resources. */
    @Test
    public void aboutPoliciesSwitchAndWebReset() {
        MainMeActivity me = openMeTab();
        // Opening the Me tab offers a web resource update dialog. It is kept so the later check
        // can tell a new offer apart from this one.
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateResDialog).findFirst().get();
        click(offer.findViewById(R.id.update));
        waitFor("the web pages", () -> offer.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        click(offer.findViewById(R.id.res_update_success));
        // The downloaded pages are expected in a "web" folder inside the app's private "webHtml"
        // directory. getDir's mode 0 is MODE_PRIVATE.
        File web = new File(app.getDir("webHtml", 0), "web");
        assertTrue(web.isDirectory());

        click(me.findViewById(R.id.layout_about));
        Activity host = follow(me);
        View page = top(host, AboutFragment.class).getView();
        // The two policy rows are matched by index with the URL each web page must receive in its
        // "url" argument.
        String[] urls = {UrlContants.getInstance().getPrivacy(), UrlContants.getInstance().getUser_ant()};
        int[] rows = {R.id.layout_privacy_policy, R.id.layout_privacy_text_yh};
        for (int i = 0; i < 2; i++) {
            click(page.findViewById(rows[i]));
            assertEquals(urls[i], top(host, BaseWebFragment.class).getArguments().getString("url"));
            host.onBackPressed();
            top(host, AboutFragment.class);
        }
        click(page.findViewById(R.id.layout_policy_set));
        View set = top(host, PolicySetFragment.class).getView();
        click(set.findViewById(R.id.layout_swich));
        // The lookup defaults to true, so reading false proves the switch wrote the setting.
        assertFalse(WorkApp.getShare().getBoolean("policysetvalue", true));
        host.onBackPressed();
        top(host, AboutFragment.class);

        // Five quick taps on the logo open the confirm dialog for the reset. The timing rule is
        // tested in MeMoreRulesTest.
        for (int i = 0; i < 5; i++) {
            click(page.findViewById(R.id.toplogo));
        }
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm_ok));
        // Confirming deletes the web folder and then runs the update check again, which offers a
        // new update dialog.
        assertFalse(web.exists());
        waitFor("the update check", () -> ShadowDialog.getLatestDialog() instanceof UpdateResDialog
                && ShadowDialog.getLatestDialog() != offer);
    }

    /** J36: customer service logs in to the chat service and opens its chat screen. */
    @Test
    public void helpOpensTheChat() {
        MainMeActivity me = openMeTab();
        click(me.findViewById(R.id.layout_help));
        Activity chat = follow(me);
        assertTrue(chat instanceof ChatActivity);
        // The chat screen counts as open once its welcome text is found in the window.
        assertNotNull(withText(chat.getWindow().getDecorView(), "欢迎您的咨询，期待为您服务"));
        // Logging in to the chat service leaves a visitor id in the app.
        assertFalse(WorkApp.getVp53VistiorId().isEmpty());
    }

    /** J37: the store rows open their web pages. */
    @Test
    public void storeRowsOpenTheirPages() {
        MainMeActivity me = openMeTab();
        int[] rows = {R.id.layout_order, R.id.layout_addr, R.id.layout_collect, R.id.layout_my_card};
        String[] pages = {"#/store/my-order", "#/store/my-address", "#/store/collection", "#/my-coupon"};
        for (int i = 0; i < rows.length; i++) {
            click(me.findViewById(rows[i]));
            // getNextStartedActivity takes each intent off the queue of started activities, so
            // each pass reads the intent of its own tap.
            Intent next = shadowOf(me).getNextStartedActivity();
            assertEquals(WebFlowActivity.class.getName(), next.getComponent().getClassName());
            // Every store row opens the same web flow page, with "data" set to the shared index
            // path plus the hash route of that row.
            assertEquals("/wellbing/index.html" + pages[i], next.getStringExtra("data"));
        }
    }
}
