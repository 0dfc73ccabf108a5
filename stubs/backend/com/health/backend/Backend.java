package com.health.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend servers, the API hosts api.service.example and
 * api.health.example (accounts, auth centre, study, integral, messages, invites, income, agency,
 * equity, testing persons, reports, feedback, coupons, banners, cities, update info). A small
 * working server on 127.0.0.1 with its data in memory, seeded from seed.json. The app reaches it
 * because its HTTP interceptor sends every call to the system property health.server (set it to
 * url()), so requests are answered by path, whatever host the app wrote.
 *
 * Demo account: phone 13800138000, password demo1234, pay password 123456 (2FA secret
 * JBSWY3DPEHPK3PXP, referral code DEMO01). Its invitees 13800138001..3 and 13800138009 (invite
 * code CHEN08, not related to the demo, so the demo can bind it as inviter) use the same password.
 * Coupon in the seed: copy "¥DEMO01-SPRING10-SKU100¥".
 *
 * Requests: POST bodies are the envelope {"url", "timeStamp", "data"}; answers are
 * {"code":1,"info":"success","data":...}, failures another code with info and _info. A cash-out
 * or a password reset without a verified token answers 2123 (SMS check to the account's phone,
 * bizType "withdraw" or "resetPwd"); the SMS code is kept (lastSmsCode) and printed.
 */
public class Backend {
    static final int FAIL = 2000;
    static final int LOGIN = 2001;
    static final int VERIFY = 2123;
    static final String SESSION_COOKIE = "btdwallet.sid";

    /** What a route answers: the data of a success, or a Fail. */
    interface Handler {
        Object handle(Call c);
    }

    public final State state;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final String url;
    private final Map<String, Handler> routes = new HashMap<>();
    final Accounts accounts;
    final Content content;

    private Backend(HttpServer server) {
        this.server = server;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort();
        this.state = Content.loadSeed(gson, url);
        Accounts a = accounts = new Accounts(this);
        Study s = new Study(this);
        Me m = new Me(this);
        content = new Content(this);

        // accounts
        route("account/register/isExists", a::isExists);
        route("account/register/checkInvite", a::checkInvite);
        route("account/register", a::register);
        route("account/user/login", a::login);
        route("account/user/logout", a::logout);
        route("account/user/getUserInfo", a::getUserInfo);
        route("account/user/modify", a::modify);
        route("account/user/updateHeadImg", a::updateHeadImg);
        route("account/user/changePwd", a::changePwd);
        route("account/user/resetPwd", a::resetPwd);
        route("account/user/changePayPwd", a::changePayPwd);
        route("account/user/resetPayPwd", a::resetPayPwd);
        route("account/user/changePhone", a::changePhone);
        route("account/user/updateToken", a::updateToken);
        route("account/user/cleanUser", a::cleanUser);
        route("account/user/verifyAccountIsMine", a::verifyAccountIsMine);
        // auth centre
        route("AuthCenter/captcha/sendCode", a::sendCode);
        route("AuthCenter/captcha2/sendCode", a::sendCode);
        route("AuthCenter/captcha/checkCode", a::checkCode);
        route("AuthCenter/captcha2/checkCode", a::checkCode);
        route("AuthCenter/imgCaptcha/getAuthCodeTokenStrict", a::imageCaptcha);
        route("AuthCenter/tfa/verifyToken", a::verifyTfa);
        route("AuthCenter/AD/verifyToken", a::verifyAd);
        route("AuthCenter/googleCaptcha/verify", a::verifyAd);
        // study and promotions
        route("study/get-column-list", s::columnList);
        route("study/search-column", s::searchColumn);
        route("study/get-hot-key-column", s::hotKeys);
        route("study/get-article-list", s::articleList);
        route("study/get-like-list", s::likeList);
        route("study/get-history-list", s::historyList);
        route("study/get-article-detail", s::detail);
        route("study/like-article", s::like);
        route("study/delete-like-article", s::unlike);
        route("study/answer-question", s::answer);
        route("activity/read-over", s::readOver);
        route("activity/get-activity-list", s::promotionList);
        route("activity/get-article-id", s::promotionArticle);
        route("activity/get-exp-egg", s::promotionReward);
        // me: integral, messages, invites, income, agency, equity, testing persons, reports
        route("integral", m::integral);
        route("integral/list", m::integralList);
        route("account/user/levelConfig", m::levelConfig);
        route("public/msg/list", m::msgList);
        route("public/msg/details", m::msgDetails);
        route("public/msg/read", m::msgRead);
        route("public/msg/readAll", m::msgReadAll);
        route("public/msg/del", m::msgDelete);
        route("public/msg/unReadCount", m::unreadCount);
        route("account/user/inviteList", m::inviteList);
        route("account/user/active", m::activate);
        route("user-assets/info", m::assets);
        route("spread/get-spread-logs", m::spreadLogs);
        route("agency", m::agency);
        route("agency/income-log", m::agencyLog);
        route("agency/cash-out-index", m::cashOutIndex);
        route("agency/to-cash-out-new", m::cashOut);
        route("interest", m::equity);
        route("interest/list", m::equityList);
        route("examined/list", m::cardList);
        route("examined/save", m::cardSave);
        route("examined/del", m::cardDelete);
        route("account/user/get-result-list", m::reportList);
        route("account/user/get-result", m::report);
        route("public/feedback", m::feedback);
        route("store/receive-coupon", m::receiveCoupon);
        // public content
        route("public/advertisement/list", content::banners);
        route("public/api/home", content::home);
        route("public/loading-imgs", content::splash);
        route("public/city/list", content::cities);
        route("public/city/hot", content::hotCities);
        route("public/city/time", content::cityTime);
        route("public/version/android", content::version);
    }

    private void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts a backend on a free port of 127.0.0.1. */
    public static Backend start() {
        try {
            State.loadedAt = System.currentTimeMillis();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            Backend backend = new Backend(server);
            server.createContext("/", backend::serve);
            server.setExecutor(backend.workers);
            server.start();
            System.out.println("backend: listening at " + backend.url);
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start", e);
        }
    }

    public String url() {
        return url;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        workers.shutdownNow();
    }

    /** The last SMS code sent to this phone (or email), or null. */
    public String lastSmsCode(String account) {
        synchronized (state) {
            for (int i = state.smsCodes.size() - 1; i >= 0; i--) {
                if (state.smsCodes.get(i).account.equals(account)) return state.smsCodes.get(i).code;
            }
            return null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            // Files: the pictures and the web bundle; everything else goes through the routes.
            if (path.startsWith("img/")) {
                byte[] image;
                synchronized (state) {
                    image = content.image(path.substring(4));
                }
                if (image == null) send(ex, 404, "text/plain", new byte[0], null);
                else send(ex, 200, Content.imageType(image), image, null);
                return;
            }
            if (path.equals("download/web.zip")) {
                send(ex, 200, "application/zip", content.webZip(), null);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "application/json; charset=utf-8", json(envelope(404, "no such path: " + path, null, null)), null);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            List<String> cookies = new ArrayList<>();
            Map<String, Object> answer;
            synchronized (state) {
                try {
                    Call call = new Call(this, ex, body, cookies);
                    answer = envelope(1, "success", handler.handle(call), null);
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage(), null, f.extraData);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json(answer), cookies);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, List<String> cookies) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookies != null) for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The answer shape HttpSubscriber reads (BaseResultEntity). */
    private static Map<String, Object> envelope(int code, String info, Object data, Object extraData) {
        Map<String, Object> m = obj("code", code, "info", info);
        if (code != 1) m.put("_info", obj("zh_CN", info, "en", info));
        if (data != null) m.put("data", data);
        if (extraData != null) m.put("extraData", extraData);
        return m;
    }

    // --- helpers for the handlers ---

    /** A failed request: the code and message the app shows. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object extraData;

        Fail(int code, String message, Object extraData) {
            super(message);
            this.code = code;
            this.extraData = extraData;
        }
    }

    static Fail fail(String message) {
        return new Fail(FAIL, message, null);
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page in the BasePageResp shape; the page goes in both list and rows. */
    static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        List<?> rows = slice(all, pageNo, pageSize);
        return obj("list", rows, "rows", rows, "count", all.size());
    }

    /** Page numbers 0 and 1 both mean the first page; a size of 0 means everything. */
    static <T> List<T> slice(List<T> all, int pageNo, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.min(all.size(), (Math.max(pageNo, 1) - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** One request: its headers, cookies and the envelope's data. */
    static class Call {
        final Backend backend;
        final HttpExchange exchange;
        final Map<String, String> cookieValues = new HashMap<>();
        /** The envelope's data; a non-object data (e.g. a number) is under "value". */
        final JsonObject data;
        /** Set-Cookie values to answer with. */
        final List<String> cookies;

        Call(Backend backend, HttpExchange exchange, byte[] body, List<String> cookies) {
            this.backend = backend;
            this.cookies = cookies;
            this.exchange = exchange;
            List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String part : header.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2) cookieValues.put(kv[0], kv[1]);
                    }
                }
            }
            JsonObject d = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement envelope;
                try {
                    envelope = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    throw fail("bad request body");
                }
                JsonElement inner = envelope.getAsJsonObject().get("data");
                if (inner != null && inner.isJsonObject()) d = inner.getAsJsonObject();
                else if (inner != null && !inner.isJsonNull()) d.add("value", inner);
            }
            this.data = d;
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A string field of the data; null when absent or empty. */
        String str(String key) {
            JsonElement e = data.get(key);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
            String s = e.getAsString();
            return s.isEmpty() ? null : s;
        }

        int num(String key, int dflt) {
            String s = str(key);
            try {
                return s == null ? dflt : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        boolean bool(String key) {
            JsonElement e = data.get(key);
            return e != null && e.isJsonPrimitive() && e.getAsBoolean();
        }

        List<String> strs(String key) {
            List<String> list = new ArrayList<>();
            JsonElement e = data.get(key);
            if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) list.add(x.getAsString());
            return list;
        }

        String session() {
            return cookieValues.get(SESSION_COOKIE);
        }

        State.User userOrNull() {
            String id = session() == null ? null : backend.state.sessions.get(session());
            return id == null ? null : backend.state.user(id);
        }

        /** The logged-in user, or a failure asking to log in. */
        State.User user() {
            State.User u = userOrNull();
            if (u == null) throw new Fail(LOGIN, "Please log in", null);
            return u;
        }
    }
}
