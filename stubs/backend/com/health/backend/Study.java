package com.health.backend;

import com.health.backend.Backend.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.health.backend.Backend.fail;
import static com.health.backend.Backend.obj;
import static com.health.backend.Backend.page;

/**
 * Part of the stand-in backend (see Backend): study columns, articles and quiz cards, likes,
 * history, the reading reward and the promotions (read n articles, then claim a reward).
 */
class Study {
    private static final String FROM_PROMOTION = "promotion";

    private final State state;

    Study(Backend backend) {
        this.state = backend.state;
    }

    Object columnList(Call c) {
        List<Object> list = new ArrayList<>();
        for (State.Column col : state.columns) {
            if (!col.topic) list.add(obj("id", col.id, "name", col.name, "zan", false, "history", false));
        }
        return obj("list", list);
    }

    Object searchColumn(Call c) {
        String key = c.str("key");
        List<Object> list = new ArrayList<>();
        for (State.Column col : state.columns) {
            if (col.topic && (key == null || contains(col.name, key))) list.add(columnModel(col));
        }
        return page(list, 0, 0);
    }

    Object hotKeys(Call c) {
        List<Object> topics = new ArrayList<>();
        for (State.Column col : state.columns) if (col.topic) topics.add(columnModel(col));
        return obj("keys", state.hotKeys, "columes", topics);
    }

    private Map<String, Object> columnModel(State.Column col) {
        int articles = 0;
        int likes = 0;
        for (State.Article a : state.articles) {
            if (a.columns.contains(col.id)) {
                articles++;
                likes += state.likes(a);
            }
        }
        return obj("id", col.id, "name", col.name, "bg", col.bg, "articleCount", articles, "likeCount", likes);
    }

    /** By column ("-1" or none: all), by search key (articles only), or the hot articles, newest first. */
    Object articleList(Call c) {
        String column = c.str("columnId");
        String key = c.str("key");
        boolean hot = c.num("isHot", 0) == 1;
        List<State.Article> found = new ArrayList<>();
        for (State.Article a : state.articles) {
            if (column != null && !column.equals("-1") && !a.columns.contains(column)) continue;
            if ((key != null || hot) && a.question != null) continue;
            if (key != null && !contains(a.title, key) && !contains(a.preface, key) && !contains(String.join(" ", a.label), key)) continue;
            if (hot && !a.hot) continue;
            found.add(a);
        }
        found.sort((x, y) -> hot ? state.likes(y) - state.likes(x) : Long.compare(y.time(), x.time()));
        // The article search (column "-1" with a key, empty too) pages from 0; every other list from 1.
        return articlePage(found, c, c.data.has("key") && "-1".equals(column) ? 0 : 1);
    }

    Object likeList(Call c) {
        return articlePage(articles(c.user().liked), c, 1);
    }

    Object historyList(Call c) {
        return articlePage(articles(c.user().history), c, 1);
    }

    /** The articles of these ids, last id first. */
    private List<State.Article> articles(List<String> ids) {
        List<State.Article> list = new ArrayList<>();
        for (String id : ids) {
            State.Article a = state.article(id);
            if (a != null) list.add(0, a);
        }
        return list;
    }

    /** The page asked for; firstPage is the number the caller gives its first page. */
    private Object articlePage(List<State.Article> found, Call c, int firstPage) {
        State.User u = c.userOrNull();
        List<Object> items = new ArrayList<>();
        int pageNo = c.num("pageNo", firstPage) + 1 - firstPage;
        for (State.Article a : Backend.slice(found, pageNo, c.num("pageSize", 10))) items.add(item(a, u, false));
        return obj("list", items, "rows", items, "count", found.size());
    }

    /** A StudyModel: an article, or a quiz card (type "question"; its analysis is the article). */
    private Map<String, Object> item(State.Article a, State.User u, boolean withContent) {
        Map<String, Object> m = obj("id", a.id, "type", a.question == null ? "article" : "question",
                "title", a.title, "preface", a.preface, "content", withContent ? a.content : null,
                "imgs", a.imgs, "label", a.label, "likeCount", String.valueOf(state.likes(a)),
                "like", u != null && u.liked.contains(a.id), "readingSec", a.readingSec, "createdAt", a.time(),
                "source", a.source, "sourceUrl", a.sourceUrl);
        if (a.question != null) {
            List<Object> options = new ArrayList<>();
            for (State.Option o : a.question.options) options.add(obj("key", o.key, "value", o.value));
            m.put("qId", a.id);
            m.put("question", obj("title", a.question.title, "label", a.question.label, "option", options));
        }
        return m;
    }

    /** The article; for a logged-in reader also its place in the history and the reward still to get. */
    Object detail(Call c) {
        State.Article a = article(c.str("id"));
        State.User u = c.userOrNull();
        Map<String, Object> m = item(a, u, true);
        if (u != null) {
            u.history.remove(a.id);
            u.history.add(a.id);
            State.Promotion p = promotionRead(u, a, c);
            if (!u.readOver.contains(a.id)) {
                m.put("activity", obj("name", "points", "count", String.valueOf(a.readIntegral), "orgCount", String.valueOf(a.readIntegral)));
            } else if (p != null) {
                String progress = (done(u, p).size() + 1) + "/" + p.time;
                m.put("activity", obj("name", p.name, "count", progress, "orgCount", progress));
            }
        }
        return m;
    }

    Object like(Call c) {
        State.User u = c.user();
        State.Article a = article(c.str("id"));
        if (!u.liked.contains(a.id)) u.liked.add(a.id);
        return obj();
    }

    Object unlike(Call c) {
        State.User u = c.user();
        u.liked.remove(article(c.str("id")).id);
        return obj();
    }

    /** Counts the first answer of each user; a right first answer earns the question's points. */
    Object answer(Call c) {
        State.User u = c.user();
        State.Article a = article(c.str("id"));
        if (a.question == null) throw fail("This is not a question");
        String answer = c.str("answer");
        State.Option chosen = null;
        for (State.Option o : a.question.options) if (o.value.equals(answer)) chosen = o;
        if (chosen == null) throw fail("Please choose an answer");
        boolean right = answer.equals(a.question.answer);
        int earned = 0;
        if (!u.answers.containsKey(a.id)) {
            u.answers.put(a.id, answer);
            chosen.count++;
            if (right) {
                earned = a.question.integral;
                state.addPoints(u, "Quiz: " + a.question.title, "study", earned);
            }
        }
        List<Object> options = new ArrayList<>();
        for (State.Option o : a.question.options) options.add(obj("key", o.key, "value", o.value, "count", o.count));
        return obj("option", options, "isRight", right ? 1 : 0, "integral", String.valueOf(earned));
    }

    /**
     * Read to the end: the article's points once per user (every fifth reward counts double, shown
     * by count differing from orgCount), and a step of the promotion it was opened for. Nothing
     * left to give: no data.
     */
    Object readOver(Call c) {
        State.User u = c.user();
        State.Article a = article(c.str("id"));
        State.Promotion p = promotionRead(u, a, c);
        if (p != null) {
            List<String> done = done(u, p);
            done.add(a.id);
            if (done.size() >= p.time && p.overGet == 0) giveReward(u, p);
        }
        if (!u.readOver.contains(a.id)) {
            u.readOver.add(a.id);
            int points = u.readOver.size() % 5 == 0 ? a.readIntegral * 2 : a.readIntegral;
            state.addPoints(u, "Read: " + a.title, "read", points);
            return obj("name", "points", "count", String.valueOf(points), "orgCount", String.valueOf(a.readIntegral));
        }
        if (p != null) {
            String progress = done(u, p).size() + "/" + p.time;
            return obj("name", p.name, "count", progress, "orgCount", progress);
        }
        return null;
    }

    /** The running promotion this reading counts for (opened from it, not yet counted), or null. */
    private State.Promotion promotionRead(State.User u, State.Article a, Call c) {
        if (!FROM_PROMOTION.equals(c.str("from")) || c.str("type") == null) return null;
        State.Promotion p = state.promotion(c.str("type"));
        if (p == null || over(p) || !p.articles.contains(a.id) || done(u, p).contains(a.id) || done(u, p).size() >= p.time) return null;
        return p;
    }

    Object promotionList(Call c) {
        State.User u = c.userOrNull();
        List<Object> list = new ArrayList<>();
        for (State.Promotion p : state.promotions) {
            list.add(obj("articleId", p.id, "name", p.name, "des", p.des, "explain", p.explain, "img", p.img, "path", p.path,
                    "isOver", over(p) ? 1 : 0, "overGet", p.overGet, "hasGet", u != null && u.promoClaimed.contains(p.id) ? 1 : 0,
                    "joinTime", u == null ? 0 : done(u, p).size(), "time", p.time));
        }
        return page(list, c.num("pageNo", 1), c.num("pageSize", 0));
    }

    /** The next article of the promotion, with the from/type the reader passes back. */
    Object promotionArticle(Call c) {
        State.User u = c.user();
        State.Promotion p = promotion(c.str("articleId"));
        if (over(p)) throw fail("This promotion has ended");
        for (String id : p.articles) {
            if (done(u, p).size() < p.time && !done(u, p).contains(id)) return obj("id", id, "from", FROM_PROMOTION, "type", p.id);
        }
        throw fail("You have finished this task");
    }

    Object promotionReward(Call c) {
        State.User u = c.user();
        State.Promotion p = promotion(c.str("articleId"));
        if (p.overGet != 1) throw fail("This reward is given when the task is done");
        if (u.promoClaimed.contains(p.id)) throw fail("You have already claimed this reward");
        if (done(u, p).size() < p.time) throw fail("Please finish the task first");
        giveReward(u, p);
        return obj();
    }

    private void giveReward(State.User u, State.Promotion p) {
        if (u.promoClaimed.contains(p.id)) return;
        u.promoClaimed.add(p.id);
        u.hasExp = true;
        state.addPoints(u, "Reward: " + p.name, "task", p.reward);
    }

    private List<String> done(State.User u, State.Promotion p) {
        return u.promoDone.computeIfAbsent(p.id, k -> new ArrayList<>());
    }

    private static boolean over(State.Promotion p) {
        return State.loadedAt + (long) (p.endsInDays * State.DAY) < System.currentTimeMillis();
    }

    private State.Article article(String id) {
        State.Article a = id == null ? null : state.article(id);
        if (a == null) throw fail("This article does not exist");
        return a;
    }

    private State.Promotion promotion(String id) {
        State.Promotion p = id == null ? null : state.promotion(id);
        if (p == null) throw fail("This promotion does not exist");
        return p;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }
}
