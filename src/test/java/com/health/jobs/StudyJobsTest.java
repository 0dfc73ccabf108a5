/*
 * Runs the study tab jobs end to end against the test backend: paging of column lists, quiz
 * answers and their points, timed article reading with likes and shares, search with its history,
 * topic pages, the study record, and promotion tasks. Tests mutate backend.state before or during
 * a flow to shape what the server returns. They wait on rows or texts, because replies arrive
 * asynchronously. The helpers at the end pick a column or a ViewPager page, walk view trees, and
 * sum a user's points from backend state under its lock.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.health.activity.MainMeActivity;
import com.health.activity.MainStudyActivity;
import com.health.backend.State;
import com.health.base.model.resp.study.StudyModel;
import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.view.me.StudyRecordFragment;
import com.health.view.study.PromotionDetailFragment;
import com.health.view.study.PromotionFragment;
import com.health.view.study.StudyDetailFragment;
import com.health.view.study.StudySearchFragment;
import com.health.view.study.StudyTopicFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** C. The study tab, J16–J22. */
public class StudyJobsTest extends AppTest {
    /** J16: the tabs are the server's columns; a column lists its articles, newest first, a page at a time. */
    @Test
    public void columnsListTheirArticlesPageByPage() {
        // Twelve extra articles go into column c1, 30 to 41 days old, so they sort after the
        // seeded ones. c1 then holds 15 rows: 10 on the first page and 5 more on the second.
        for (int i = 0; i < 12; i++) {
            State.Article a = new State.Article();
            a.id = "x" + i;
            a.title = "Older fitness tip " + i;
            a.columns.add("c1");
            a.daysAgo = 30 + i;
            a.content = "<p>tip</p>";
            backend.state.articles.add(a);
        }
        MainActivity main = openApp();
        // Waits until WorkApp.topicBanner is non-empty before opening the tab; row 1 is then
        // expected to show its banner and row 2 not.
        waitFor("the topic banners", () -> !WorkApp.topicBanner.isEmpty());
        MainStudyActivity study = openTab(main, "3", MainStudyActivity.class);
        // Column 0 is expected to show exactly 10 rows, one page, before anything else is checked.
        RecyclerView list = column(study, 0, 10);
        TabLayout tabs = study.findViewById(R.id.tab_title);
        // The three tabs are the columns the server returns, in the server's order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Fitness", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Starting to run safely", text(row(list, 0), R.id.layout2_title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.layout_banner).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.layout_banner).getVisibility());
        // Scrolling to the last row is expected to load the next page, taking the count from 10 to
        // 15.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(list) == 15);
        assertEquals("Screens before bed", text(row(column(study, 2, 3), 1), R.id.layout1_title));
    }

    /** J17: a quiz answer shows the vote split; a right one earns the points, a wrong one says so. */
    @Test
    public void answeringAQuizShowsTheSplitAndThePoints() {
        MainStudyActivity study = openTab(login(DEMO_PHONE, DEMO_PASSWORD), "3", MainStudyActivity.class);
        View card = row(column(study, 1, 3), 0);
        assertEquals("Is brown rice a whole grain?", text(card, R.id.layout3_title));
        click(card.findViewById(R.id.layout3_clickleft));
        waitFor("the result", () -> card.findViewById(R.id.layout3_result).isShown());
        // Answering left on this quiz shows a 72/28 vote split and the right-answer text.
        assertEquals("72% chose this", text(card, R.id.layout3_result_left1));
        assertEquals("28% chose this", text(card, R.id.layout3_result_right1));
        assertEquals("Correct!  +2 points", text(card, R.id.layout3_textresult));
        // The third argument is the delta of a double comparison; points sums every matching
        // entry, so a missing or doubled award would fail.
        assertEquals(2, points("Quiz: Is brown rice a whole grain?"), 0);

        View other = row(column(study, 2, 3), 0);
        click(other.findViewById(R.id.layout3_clickright));
        waitFor("the result", () -> other.findViewById(R.id.layout3_result).isShown());
        assertEquals("Wrong answer", text(other, R.id.layout3_textresult));
        // A wrong answer still shows the split, here 86% on the left.
        assertEquals("86% chose this", text(other, R.id.layout3_result_left1));

        click(card.findViewById(R.id.layout3_fenxi));
        // The analysis link opens an activity whose "data" extra is the quiz id q1.
        assertEquals("q1", follow(study).getIntent().getStringExtra("data"));
    }

    /** J18: reading an article for its reading time earns its points; like, unlike and share. */
    @Test
    public void readingAnArticleEarnsItsPointsAndItCanBeLiked() {
        MainStudyActivity study = openTab(login(DEMO_PHONE, DEMO_PASSWORD), "3", MainStudyActivity.class);
        click(row(column(study, 0, 3), 1).findViewById(R.id.layout_content));
        View page = top(follow(study), StudyDetailFragment.class).getView();
        waitFor("the article", () -> text(page, R.id.layout_title).equals("Stretching at your desk"));
        assertEquals("+points 5", text(page, R.id.integral));
        assertEquals("Read for 10 more seconds to earn points", text(page, R.id.study_detail_title));
        // Advancing the main looper clock by 4 seconds runs the reading countdown from 10 to 6
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Read for 6 more seconds to earn points", text(page, R.id.study_detail_title));
        // The remaining 6 seconds bring the countdown to 0, which triggers the award request;
        // waitFor then covers the server's reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor("the reward", () -> text(page, R.id.study_detail_title).equals("Points earned"));
        assertTrue(page.findViewById(R.id.study_get).isShown());
        // The study_get mark shows and the layout_baoji view stays hidden for this award.
        assertFalse(page.findViewById(R.id.layout_baoji).isShown());
        assertEquals(5, points("Read: Stretching at your desk"), 0);

        click(page.findViewById(R.id.likebg));
        // Liking raises the count from 6 to 7 and adds a4 to the user's liked set; the second tap
        // reverses both.
        waitFor("the like", () -> text(page, R.id.count).equals("7"));
        assertTrue(demo().liked.contains("a4"));
        click(page.findViewById(R.id.likebg));
        waitFor("the unlike", () -> text(page, R.id.count).equals("6"));
        assertFalse(demo().liked.contains("a4"));

        // WeChat is not on the device: the SDK refuses the request each share button makes.
        click(page.findViewById(R.id.towx));
        click(page.findViewById(R.id.towxzone));
        // Each of the two share buttons must produce one sendReq log from the SDK, so the count is
        // exactly 2.
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count());
    }

    /** J19 and J20: search finds topics and articles and keeps the keys until cleared; a topic card opens its column. */
    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsTopicsAndArticlesAndOpensATopic() {
        MainStudyActivity study = openTab(openApp(), "3", MainStudyActivity.class);
        click(study.findViewById(R.id.layout_search));
        Activity host = follow(study);
        View page = top(host, StudySearchFragment.class).getView();
        // Four hot keys are expected, counted as the key chips with id item under layout_hot.
        waitFor("the hot keys", () -> texts(page.findViewById(R.id.layout_hot)).size() == 4);
        RecyclerView list = page.findViewById(R.id.recycler);
        click(page.findViewById(R.id.gosearch));
        // An empty search lists everything, first page of 10, and records no history, so
        // history_top stays hidden.
        waitFor("everything", () -> rows(list) == 10);
        assertFalse(page.findViewById(R.id.history_top).isShown());

        type(page, R.id.et_search, "sleep");
        click(page.findViewById(R.id.gosearch));
        // The sleep search gives 3 rows: a topic row first, then matching articles.
        waitFor("the sleep results", () -> rows(list) == 3);
        assertEquals("Better sleep", text(row(list, 0), R.id.top1title));
        assertEquals("Screens before bed", text(row(list, 1), R.id.layout1_title));
        ViewGroup hot = page.findViewById(R.id.layout_hot);
        // Tapping the hot key chip whose text is "water" runs that search the same way as typing
        // it.
        click(find(hot, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("water")));
        waitFor("the water results", () -> rows(list) == 1);
        // The history lists keys newest first: water, then sleep.
        assertEquals(Arrays.asList("water", "sleep"), texts(page.findViewById(R.id.layout_history)));
        // layout_del clears all keys, so the heading hides and no chips remain.
        click(page.findViewById(R.id.layout_del));
        assertFalse(page.findViewById(R.id.history_top).isShown());
        assertEquals(0, texts(page.findViewById(R.id.layout_history)).size());

        click(page.findViewById(R.id.layout_topic).findViewById(R.id.topic1));
        View topic = top(follow(host), StudyTopicFragment.class).getView();
        assertEquals("Healthy heart", text(topic, R.id.top_title));
        // The topic card's text combines its article count and like count.
        assertEquals("3 articles  62 likes", text(topic, R.id.topcontent));
        RecyclerView articles = topic.findViewById(R.id.recycler);
        waitFor("the topic's articles", () -> rows(articles) == 3);
        assertEquals("Salt and blood pressure", text(row(articles, 0), R.id.layout1_title));

        // Scrolled to the end, a search longer than a page lists each article once.
        for (int i = 0; i < 12; i++) {
            // These twelve articles are added before the yoga search, so the server is expected to
            // find them at request time. Twelve gives one full page of 10 plus 2 more.
            State.Article a = new State.Article();
            a.id = "y" + i;
            a.title = "Yoga tip " + i;
            backend.state.articles.add(a);
        }
        type(page, R.id.et_search, "yoga");
        click(page.findViewById(R.id.gosearch));
        waitFor("the first page", () -> rows(list) == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(list) == 12);
        // Twelve distinct ids among twelve rows proves the second page was appended without
        // repeating the first.
        assertEquals(12, ((BaseQuickAdapter<StudyModel, ?>) list.getAdapter()).getData().stream()
                .map(StudyModel::getId).distinct().count());
    }

    /** J21: the study record lists the articles read, last first, and the liked ones. */
    @Test
    public void studyRecordListsHistoryAndLikes() {
        // Tab "5" is the Me tab; the study record is opened from there.
        MainMeActivity me = openTab(login(DEMO_PHONE, DEMO_PASSWORD), "5", MainMeActivity.class);
        click(me.findViewById(R.id.layout_record));
        FragmentActivity host = (FragmentActivity) follow(me);
        // The host's first fragment is checked with waitFor because it is added asynchronously
        // after the activity starts.
        waitFor("the study record", () -> host.getSupportFragmentManager().getFragments().get(0) instanceof StudyRecordFragment);
        Fragment record = host.getSupportFragmentManager().getFragments().get(0);
        TabLayout tabs = record.getView().findViewById(R.id.tab_title);
        assertEquals("History", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        RecyclerView history = page(record.getChildFragmentManager(), 0);
        waitFor("the history", () -> rows(history) == 2);
        // The history lists the last read article first.
        assertEquals("How much water do you need?", text(row(history, 0), R.id.layout1_title));
        tabs.getTabAt(1).select();
        RecyclerView liked = page(record.getChildFragmentManager(), 1);
        waitFor("the liked articles", () -> rows(liked) == 1);
        assertEquals("Ten minutes of walking after meals", text(row(liked, 0), R.id.layout2_title));
    }

    /** J22: a promotion's task opens its article; once it is read, the reward is claimed and the button locks. */
    @Test
    public void promotionTaskLeadsToItsReward() {
        // A time of 1 shortens the task to one article, so one read completes it.
        backend.state.promotions.get(0).time = 1; // a task of one article
        MainStudyActivity study = openTab(login(DEMO_PHONE, DEMO_PASSWORD), "3", MainStudyActivity.class);
        click(study.findViewById(R.id.layout_promotion));
        Activity host = follow(study);
        PromotionFragment promotions = top(host, PromotionFragment.class);
        RecyclerView list = promotions.getView().findViewById(R.id.recycler);
        // Four promotions are expected; row 0 is promotion p1.
        waitFor("the promotions", () -> rows(list) == 4);
        touch(list, row(list, 0), false);
        View detail = top(host, PromotionDetailFragment.class).getView();
        assertEquals("Go (0/1)", text(detail, R.id.btn));
        // The button colour while the task is still open is kept so it can be compared once the
        // reward is claimed.
        int enabledColour = colour(detail.findViewById(R.id.btn));
        click(detail.findViewById(R.id.btn));
        View article = top(host, StudyDetailFragment.class).getView();
        waitFor("the article", () -> text(article, R.id.layout_title).equals("Ten minutes of walking after meals"));
        // Opened from the task, the article shows the task's progress, 1/1, instead of a points
        // amount.
        assertEquals("+Read 3 articles 1/1", text(article, R.id.integral));
        // Ten seconds of looper time finishes the reading countdown, and the server then records
        // a1 as done for p1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("the task step", () -> demo().promoDone.get("p1").contains("a1"));

        click(article.findViewById(R.id.layout_back));
        top(host, PromotionFragment.class);
        ((SmartRefreshLayout) promotions.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the task done", () -> text(row(list, 0), R.id.go).equals("Claim reward"));
        touch(list, row(list, 0), false);
        View claim = top(host, PromotionDetailFragment.class).getView();
        click(claim.findViewById(R.id.btn));
        waitFor("the reward", () -> text(claim, R.id.btn).equals("Reward claimed"));
        // After claiming, the button is disabled and its colour changes, and the reward's 20
        // points are recorded.
        assertFalse(claim.findViewById(R.id.btn).isEnabled());
        assertNotEquals(enabledColour, colour(claim.findViewById(R.id.btn))); // a locked button looks locked
        assertEquals(20, points("Reward: Read 3 articles"), 0);
    }

    /** The colour of the button's background in its current state. */
    private static int colour(View button) {
        // getCurrent picks the drawable for the button's current state (for example a disabled
        // one), and its colour is read from that drawable's ColorStateList default. A background
        // that is not a GradientDrawable throws ClassCastException.
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Waits until the page fragment exists and has a view, then returns its recycler.
     * FragmentStateAdapter tags pages "f" plus their item id, which by default equals the
     * position. The one-element array lets the lambda hand the fragment out.
     */
    private RecyclerView page(FragmentManager pages, int position) {
        Fragment[] f = new Fragment[1];
        waitFor("page " + position, () -> (f[0] = pages.findFragmentByTag("f" + position)) != null
                && f[0].getView() != null);
        return f[0].getView().findViewById(R.id.recycler);
    }

    /** Selects a column tab and waits for its first rows. */
    private RecyclerView column(MainStudyActivity study, int position, int rows) {
        TabLayout tabs = study.findViewById(R.id.tab_title);
        // Tabs arrive from the server, so the wait lasts until the tab at position exists;
        // selecting it creates its page.
        waitFor("the column tabs", () -> tabs.getTabCount() > position);
        tabs.getTabAt(position).select();
        RecyclerView list = page(study.getSupportFragmentManager(), position);
        waitFor("the rows of column " + position, () -> rows(list) == rows);
        return list;
    }

    /** The texts of the key chips under root, in order. */
    private static List<String> texts(View root) {
        // Depth-first and parent before children, so chips come out in layout order. Any view with
        // id item is cast to TextView.
        List<String> found = new ArrayList<>();
        if (root.getId() == R.id.item) {
            found.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /**
     * Depth-first search that returns the first view, parent before children, that passes the
     * test, or null if none does.
     */
    private static View find(View root, java.util.function.Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private State.User demo() {
        // The first backend user, which these tests treat as the demo user they log in as.
        return backend.state.users.get(0);
    }

    /** The points the demo user got under this title. */
    private double points(String title) {
        // The lock on backend.state keeps the stream from running while other code synchronized on
        // that object changes it. The sum is 0 when no entry has the title.
        synchronized (backend.state) {
            return demo().points.stream().filter(p -> p.title.equals(title)).mapToDouble(p -> p.amount).sum();
        }
    }
}
