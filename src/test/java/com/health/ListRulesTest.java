/*
 * These tests seed the test backend's messages or promotions, open a list screen, and read its
 * adapter and state view by view id. Paging is driven by scrollToEnd and refresh: scrollToEnd
 * shows the last adapter row, which asks for the next page, and refresh scrolls to the top before
 * autoRefresh. Both helpers idle the main looper so that queued work runs before the asserts. The
 * verification test posts a VerifyCodeRequestEvent whose JSON names a captcha type. It then checks
 * that the host shows the matching fragment or dialog, and that posting an AuthHandleEvent leaves
 * a sticky VerifyCodeEvent.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.activity.ToFragmentActivity;
import com.health.backend.State;
import com.health.base.activity.BaseSupportActivity;
import com.health.base.model.resp.authcenter.AuthHandleEvent;
import com.health.base.recycler.RefreshFragment;
import com.health.jobs.AppTest;
import com.health.library.base.http.model.VerifyCodeEvent;
import com.health.library.base.http.model.VerifyCodeRequestEvent;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.push.MsgItem;
import com.health.view.authcenter.AuthImageDialog;
import com.health.view.authcenter.AuthTfaDialog;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.me.NewsListFragment;
import com.health.view.study.PromotionFragment;
import com.health.widget.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * The paging of the list screens (BaseLoadMorePresenter under LoadMoreViewFragment) against the
 * backend, and how a BaseSupportActivity hands the server's verification requests to the checks.
 * The lists are opened with the keys their Me / Study rows pass to ToFragmentActivity.
 */
public class ListRulesTest extends AppTest {

    @Test
    public void aCountedListStartsAtPageOneAndEndsWhenTheTotalIsReached() {
        // Seeding happens inside synchronized (backend.state), so it cannot interleave with other
        // code that synchronizes on the same object.
        synchronized (backend.state) {
            backend.state.messages.clear();
            for (int i = 0; i < 20; i++) {
                State.Message m = new State.Message();
                m.msgId = "m" + i;
                m.type = "BROADCAST";
                m.msgType = "1";
                m.title = "M" + (100 + i);
                // Message i is i minutes older than now; the long literal keeps the product in
                // long arithmetic.
                m.time = System.currentTimeMillis() - i * 60000L;
                backend.state.messages.add(m);
            }
        }
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        ToFragmentActivity.startActivity("NewsListFragment", main);
        NewsListFragment list = top(follow(main), NewsListFragment.class);
        BaseQuickAdapter<MsgItem, ?> rows = adapter(list);
        // Twenty messages are seeded but only ten arrive, so ten is the page size this test relies
        // on.
        waitFor("page 1", () -> rows.getData().size() == 10);
        assertEquals("M100", rows.getData().get(0).getMsgTitle());
        assertEquals(11, rows.getItemCount()); // a load-more row below a full page
        // With 11 items, the scroll goes to index 10, the load-more row, and showing it requests
        // page 2.
        scrollToEnd(list);
        waitFor("page 2", () -> rows.getData().size() == 20);
        // Index 10 is the first row of page 2, message i = 10, titled "M" + (100 + 10).
        assertEquals("M110", rows.getData().get(10).getMsgTitle());
        assertEquals("the total reached ends loading, though the page was full", 20, rows.getItemCount());
    }

    @Test
    public void aShortPageEndsLoadingNoRowsShowTheEmptyStateAndAFailedLaterPageKeepsTheRows() {
        // Twelve rows with a page size of ten: page 1 gets 10 and page 2 gets only 2.
        promotions(12);
        MainActivity main = openApp();
        ToFragmentActivity.startActivity("PromotionFragment", main);
        PromotionFragment list = top(follow(main), PromotionFragment.class);
        BaseQuickAdapter<?, ?> rows = adapter(list);
        waitFor("page 1", () -> rows.getData().size() == 10);
        scrollToEnd(list);
        waitFor("page 2", () -> rows.getData().size() == 12);
        // The item count equals the data size, so no load-more row follows the short page.
        assertEquals("a short page ends loading", 12, rows.getItemCount());

        // An empty first page after a refresh switches the state view to EMPTY and clears the
        // adapter.
        promotions(0);
        refresh(list);
        waitFor("the empty state", () -> state(list) == MultiStateView.ViewState.EMPTY);
        assertEquals(0, rows.getData().size());

        promotions(12);
        refresh(list);
        // Both conditions are checked, because after the empty refresh the state view must switch
        // back to CONTENT.
        waitFor("page 1 again", () -> rows.getData().size() == 10 && state(list) == MultiStateView.ViewState.CONTENT);
        System.setProperty("health.server", "http://127.0.0.1:1"); // nothing listens: page 2 fails
        scrollToEnd(list);
        // The item count falls back to the data size, so the load-more row is gone while the ten
        // loaded rows stay.
        waitFor("the failed page to end loading", () -> rows.getItemCount() == 10);
        assertEquals(10, rows.getData().size());
        assertEquals(MultiStateView.ViewState.CONTENT, state(list));
    }

    @Test
    public void aVerificationRequestOpensTheCheckItNamesAndItsSuccessReleasesTheHeldRequest() {
        MainActivity main = openApp();
        BaseSupportActivity host = (BaseSupportActivity) openLogin(main);
        // An AuthHandleEvent posted before any request leaves no sticky VerifyCodeEvent.
        EventBus.getDefault().post(new AuthHandleEvent(null)); // nothing asked: nothing released
        assertNull(EventBus.getDefault().getStickyEvent(VerifyCodeEvent.class));

        // Type "sms" opens AutherCenterFragment on the host rather than a dialog.
        ask("sms");
        top(host, AutherCenterFragment.class);
        released();

        ask("img");
        assertTrue(dialog(host, "img") instanceof AuthImageDialog);
        released();
        ((DialogFragment) dialog(host, "img")).dismiss();
        idle();

        ask("tfa");
        assertTrue(dialog(host, "tfa") instanceof AuthTfaDialog);
        released();
    }

    private void ask(String captchaType) {
        // The JSON has the fields the HTTP layer reads into ExtraData; isBizApi true is what
        // released() expects back.
        EventBus.getDefault().post(new VerifyCodeRequestEvent("{\"isBizApi\":true,\"bizType\":\"withdraw\",\"captchaType\":\""
                + captchaType + "\",\"captchaId\":\"13800138000\",\"captchaCheckType\":1}"));
        idle();
    }

    /** The check reports success: the sticky event that lets the held request go again is there. */
    private void released() {
        EventBus.getDefault().post(new AuthHandleEvent(null));
        // removeStickyEvent both returns and clears the event, so each released() call sees only
        // the event its own post produced.
        VerifyCodeEvent event = EventBus.getDefault().removeStickyEvent(VerifyCodeEvent.class);
        assertNotNull("the held request is released", event);
        assertTrue(event.isBizApi());
        assertFalse(event.isClearOldRequest());
    }

    private Fragment dialog(BaseSupportActivity host, String tag) {
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void promotions(int count) {
        synchronized (backend.state) {
            backend.state.promotions.clear();
            for (int i = 0; i < count; i++) {
                State.Promotion p = new State.Promotion();
                p.id = "p" + i;
                p.name = "P" + i;
                p.endsInDays = 30;
                backend.state.promotions.add(p);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(RefreshFragment<?, ?, T> list) {
        // The cast assumes the recycler's adapter holds the fragment's item type T.
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) list.getView().findViewById(R.id.recycler)).getAdapter();
    }

    private static MultiStateView.ViewState state(RefreshFragment<?, ?, ?> list) {
        return ((MultiStateView) list.getView().findViewById(R.id.stateview)).getViewState();
    }

    /** Pulls the list down (at its top, where a pull starts). */
    private void refresh(RefreshFragment<?, ?, ?> list) {
        ((RecyclerView) list.getView().findViewById(R.id.recycler)).scrollToPosition(0);
        // Idling between the scroll and autoRefresh lets the scroll apply first, since a pull
        // starts only at the top.
        idle();
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
    }

    /** Scrolls to the last row, whose showing asks for the next page. */
    private void scrollToEnd(RefreshFragment<?, ?, ?> list) {
        RecyclerView recycler = list.getView().findViewById(R.id.recycler);
        // getItemCount includes the load-more row, so the last index is that row when one is
        // shown.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        idle();
    }

    private static void idle() {
        // Robolectric's shadow runs the tasks queued on the main looper, including those posted by
        // network callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
