package com.health.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend (see Backend): everything it knows. The seed part is read from
 * seed.json at start; the rest is filled by requests. Tests may read every collection. Dates in
 * the seed are given as daysAgo (relative to the start), so the demo data always looks recent.
 */
public class State {
    static final long DAY = 24L * 3600 * 1000;
    /** When the seed was loaded: the reference point of every daysAgo. */
    static long loadedAt = System.currentTimeMillis();

    // --- seed ---
    public List<User> users = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public List<String> hotCities = new ArrayList<>();
    public double cityDaysAgo;
    public List<Level> levels = new ArrayList<>();
    public List<Column> columns = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<String> hotKeys = new ArrayList<>();
    public List<Promotion> promotions = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public PickConfig pickConfig = new PickConfig();
    /** Answered as they are: AllBannerResp.list, MainPageBanner, SplashListResp.list. */
    public JsonArray banners = new JsonArray();
    public JsonObject home = new JsonObject();
    public JsonArray splash = new JsonArray();
    public JsonObject appVersion = new JsonObject();

    // --- filled by requests ---
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<CouponClaim> couponClaims = new ArrayList<>();
    /** Session id (cookie btdwallet.sid) to user id. */
    public Map<String, String> sessions = new HashMap<>();
    public List<SmsCode> smsCodes = new ArrayList<>();
    public Map<String, Token> tokens = new HashMap<>();
    /** Image captchas by their cookie key. */
    public Map<String, Captcha> captchas = new HashMap<>();

    /** Anything dated: its time is set, or derived from daysAgo. */
    public static class Dated {
        public double daysAgo;
        public long time;

        public long time() {
            return time != 0 ? time : loadedAt - (long) (daysAgo * DAY);
        }
    }

    public static class User extends Dated {
        public String userId;
        public String phone;
        public String email;
        public String nickname;
        public String headImg;
        /** SHA-1 upper-case hex digests, as the app sends them. */
        public String password;
        public String payPassword;
        public String referralCode;
        public String cityCode;
        public String parentId;
        public String pushToken;
        /** Base32 secret of the authenticator (2FA) app; null: no 2FA. */
        public String tfaSecret;
        public boolean active;
        public boolean hasExp;
        public Agency agency;
        public Equity equity;
        public List<Points> points = new ArrayList<>();
        public List<String> liked = new ArrayList<>();
        /** Read articles, most recent last (as liked). */
        public List<String> history = new ArrayList<>();
        /** Articles whose reading reward was given. */
        public List<String> readOver = new ArrayList<>();
        /** Question id to the answer given. */
        public Map<String, String> answers = new HashMap<>();
        /** Promotion id to the articles read for it. */
        public Map<String, List<String>> promoDone = new HashMap<>();
        public List<String> promoClaimed = new ArrayList<>();
        public List<String> readMsgs = new ArrayList<>();
        public List<Spread> spreads = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
        public List<Report> reports = new ArrayList<>();
    }

    /** One integral (points) entry; a spending is negative. */
    public static class Points extends Dated {
        public String title;
        public String kind;
        public double amount;
        public double charge;
    }

    /** A reward from an order of someone the user brought (state 0 open, 1 received, 2 cancelled). */
    public static class Spread extends Dated {
        public String buyerName;
        public String sku;
        public String reward;
        public int state;
    }

    public static class Agency {
        public String agencyId;
        /** "normal" or "big". */
        public String type;
        public String cityName;
        public String efficacyDate;
        public String loseEfficacyDate;
        public double cityCRate;
        public double cityRDRate;
        public List<AgencyIncome> incomes = new ArrayList<>();
    }

    public static class AgencyIncome extends Dated {
        public String charge;
        public String develop;
        public double sellOut;
    }

    public static class Equity {
        public String circle = "0";
        public String agency = "0";
        public String recommend = "0";
        public String recommendRate = "0";
        public List<EquityRecord> records = new ArrayList<>();
    }

    public static class EquityRecord extends Dated {
        public String integral;
        public boolean used;
    }

    /** A testing person (detection card); the masked and derived fields are made when answered. */
    public static class Card {
        public String id;
        public String name;
        public String idNo;
        public int gender;
        public String stature;
        public String weight;
        public String phone;
        public String urgencyName;
        public String urgencyPhone;
        public String medicalHistory;
        public String interests;
        public String cityCode;
        public String cityName;
    }

    public static class Report {
        public String id;
        public String name;
        public String cardNo;
        public int gender;
        public int age;
        public String type;
        public String typeName;
        public double testingDaysAgo;
        public double outDaysAgo;
        /** MyReportModel.Result; a ret given as an object is answered as its JSON text. */
        public JsonObject result;
    }

    public static class City {
        public String code;
        public String name;
        public String pinyin;
        public String province;
    }

    public static class Level {
        public int level;
        public String integral;
        public int invite;
        public String charge;
    }

    public static class Column {
        public String id;
        public String name;
        public String bg;
        /** Topic columns are cards (search, hot), the others are the tabs. */
        public boolean topic;
    }

    public static class Article extends Dated {
        public String id;
        public List<String> columns = new ArrayList<>();
        public String title;
        public String preface;
        public String content;
        public List<String> imgs = new ArrayList<>();
        public List<String> label = new ArrayList<>();
        /** Likes from outside this backend's users. */
        public int likes;
        public boolean hot;
        public int readingSec = 10;
        public int readIntegral = 5;
        public String source;
        public String sourceUrl;
        public Question question;
    }

    public static class Question {
        public String title;
        public String label;
        public List<Option> options = new ArrayList<>();
        public String answer;
        public int integral;
    }

    public static class Option {
        public String key;
        public String value;
        public int count;
    }

    public static class Promotion {
        public String id;
        public String name;
        public String des;
        public String explain;
        public String img;
        public String path;
        /** Articles to read. */
        public int time;
        /** 1: the reward is claimed at the end (get-exp-egg); 0: given when done. */
        public int overGet;
        public int reward;
        /** Negative: already ended. */
        public double endsInDays;
        public List<String> articles = new ArrayList<>();
    }

    /** userId null: a broadcast to everybody. */
    public static class Message extends Dated {
        public String msgId;
        public String userId;
        public String type;
        public String msgType;
        public String title;
        public String info;
        public String details;
    }

    public static class Coupon {
        public String code;
        public String sku;
        public String cost;
        public String remark;
        public String url;
        public int validDays;
    }

    public static class CouponClaim extends Dated {
        public String userId;
        public String code;
        public String sku;
        public String referralCode;
        public long expireAt;
    }

    public static class PickConfig {
        public String min = "10";
        public String max = "200";
        public int daily = 3;
        /** Fee rate, e.g. "0.01". */
        public String charge = "0";
    }

    public static class Withdrawal extends Dated {
        public String id;
        public String userId;
        public String agencyId;
        public String amount;
        public String fee;
        public String name;
        public String cardNo;
        public String idNo;
        public String phone;
        public String state;
    }

    public static class Feedback extends Dated {
        public String userId;
        public String name;
        public String content;
    }

    public static class SmsCode extends Dated {
        public String account;
        public String bizType;
        public String code;
        public int tries;
    }

    /** Proof of a passed verification, good for one request of its bizType. */
    public static class Token extends Dated {
        public String token;
        public String bizType;
        public String account;
        public String userId;
        public boolean used;
    }

    public static class Captcha extends Dated {
        public String key;
        public String bizType;
        /** Boxes to tap in order: x, y, size, in image pixels. */
        public List<int[]> boxes = new ArrayList<>();
    }

    // --- lookups and sums used by several handlers ---

    User user(String userId) {
        for (User u : users) if (u.userId.equals(userId)) return u;
        return null;
    }

    User byAccount(String account) {
        if (account == null) return null;
        for (User u : users) if (account.equals(u.phone) || account.equalsIgnoreCase(String.valueOf(u.email))) return u;
        return null;
    }

    User byReferralCode(String code) {
        if (code == null) return null;
        for (User u : users) if (code.equalsIgnoreCase(u.referralCode)) return u;
        return null;
    }

    List<User> invitees(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users) if (u.userId.equals(x.parentId)) list.add(x);
        return list;
    }

    int activeInvitees(User u) {
        int n = 0;
        for (User x : invitees(u)) if (x.active) n++;
        return n;
    }

    BigDecimal integral(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Points p : u.points) sum = sum.add(BigDecimal.valueOf(p.amount));
        return sum;
    }

    /** The highest level whose integral and invite thresholds the user meets. */
    int level(User u) {
        BigDecimal integral = integral(u);
        int active = activeInvitees(u);
        int best = 1;
        for (Level l : levels) {
            if (integral.compareTo(new BigDecimal(l.integral)) >= 0 && active >= l.invite) best = Math.max(best, l.level);
        }
        return best;
    }

    City city(String code) {
        for (City c : cities) if (c.code.equals(code)) return c;
        return null;
    }

    Article article(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    /** An article's likes: the outside ones plus this backend's users'. */
    int likes(Article a) {
        int n = a.likes;
        for (User u : users) if (u.liked.contains(a.id)) n++;
        return n;
    }

    Promotion promotion(String id) {
        for (Promotion p : promotions) if (p.id.equals(id)) return p;
        return null;
    }

    void addPoints(User u, String title, String kind, double amount) {
        Points p = new Points();
        p.title = title;
        p.kind = kind;
        p.amount = amount;
        p.time = System.currentTimeMillis();
        u.points.add(p);
    }

    void tell(User u, String title, String info) {
        Message m = new Message();
        m.msgId = "m" + System.nanoTime();
        m.userId = u.userId;
        m.type = "PERSONAL";
        m.msgType = "1";
        m.title = title;
        m.info = info;
        m.time = System.currentTimeMillis();
        messages.add(m);
    }
}
