/*
 * Each test starts a local HttpServer on a free port, points the health.server property at it, and
 * sends a real isExists call through UserServiceImpl. The server takes one queued reply per
 * request and records each request's x-token header. A "401 " prefix on a reply becomes a 401
 * status, with the rest used as the body. call() queues its reply, sends the request, and waits
 * until the callback logs "finish", so every reply must be queued before its request goes out.
 * sentTo sends nothing: it copies the app's OkHttpClient, adds an interceptor that captures the
 * rewritten request, and answers it with a canned reply.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.health.base.model.req.user.BaseNewUserReq;
import com.health.base.model.resp.user.VerifyPhoneAndEmailExistsResp;
import com.health.jobs.AppTest;
import com.health.library.base.http.callback.ExtraCodeHttpCallBack;
import com.health.library.base.http.callback.HttpCallback;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.http.model.ExtraData;
import com.health.library.base.http.model.VerifyCodeEvent;
import com.health.library.base.http.model.VerifyCodeRequestEvent;
import com.health.manage.WorkApp;
import com.health.service.HealthBaseService;
import com.health.service.impl.UserServiceImpl;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP layer every backend call goes through: HttpSubscriber's reading of the reply codes and
 * the server setting of RxHttpManager's interceptor. Calls go through the app's own service to a
 * tiny server that answers account/register/isExists with the replies queued here (so each of
 * them also shows a call written for https://api.service.example/ reaching the named server).
 */
public class NetworkRulesTest extends AppTest {
    /**
     * code 1 with data.isExits true; Rec logs this as "success true".
     */
    private static final String OK = "{\"code\":1,\"data\":{\"isExits\":true}}";

    private HttpServer server;
    /**
     * A concurrent queue is used because the handler removes replies on a server thread while the
     * test thread adds them; remove() throws on an empty queue, so an extra request fails in the
     * handler.
     */
    private final Queue<String> replies = new ConcurrentLinkedQueue<>();
    /** The x-token header of each request the server got. */
    private final List<String> tokens = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        app.initApp(); // what the splash runs once the privacy terms are agreed
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/account/register/isExists", ex -> {
            tokens.add(ex.getRequestHeaders().getFirst("x-token"));
            String reply = replies.remove();
            // For example, "401 {\"code\":2001,...}" sends the body {"code":2001,...} with status
            // 401; other replies go out unchanged with 200.
            byte[] body = reply.replaceFirst("^401 ", "").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, which matters for the
            // Chinese text in one reply.
            ex.sendResponseHeaders(reply.startsWith("401 ") ? 401 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("health.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void codeOneGoesToOnSuccessAndAnExtraCodeToItsOwnHook() {
        String extraCode = "{\"code\":1,\"extraCode\":3,\"data\":{\"isExits\":true}}";
        // Plain extends HttpCallback without the extra-code hook, so an extraCode reply reaches
        // onSuccess; a Rec receives it in onExtraCodeSuccess.
        assertEquals(Arrays.asList("success true", "finish"), call(new Rec().plain(), extraCode));
        assertEquals(Arrays.asList("extra true", "finish"), call(new Rec(), extraCode));
        assertEquals(Arrays.asList("success true", "finish"), call(new Rec(), OK));
    }

    @Test
    public void anotherCodeGoesToOnHttpFailWithItsMessageInTheAppLanguage() {
        String both = "{\"code\":2000,\"info\":\"plain\",\"_info\":{\"zh_CN\":\"中文\",\"en\":\"English\"}}";
        assertEquals(Arrays.asList("fail 2000 English", "finish"), call(new Rec(), both));
        assertEquals(Arrays.asList("fail 2000 plain", "finish"), call(new Rec(), "{\"code\":2000,\"info\":\"plain\"}"));
        // The saved language is switched, then onConfigurationChanged lets the app apply it, so
        // the zh_CN entry is chosen.
        WorkApp.getShare().put("language", "zh");
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertEquals(Arrays.asList("fail 2000 中文", "finish"), call(new Rec(), both));
    }

    @Test
    public void anUnauthorizedReplyStopsTheCallWithItsMessage() {
        // The 401 status reaches onHttpFail with the body's code and info, not onError.
        assertEquals(Arrays.asList("fail 2001 Please log in", "finish"), call(new Rec(), "401 {\"code\":2001,\"info\":\"Please log in\"}"));
    }

    @Test
    public void code2123AsksForAVerificationAndTheHeldRequestGoesAgainAfterIt() {
        Asked asked = new Asked();
        EventBus.getDefault().register(asked);
        Rec rec = new Rec();
        // Only "finish" is logged: a 2123 reply calls neither onSuccess nor onHttpFail while the
        // request is held.
        assertEquals(Arrays.asList("finish"), call(rec, "{\"code\":2123,\"info\":\"verify\",\"extraData\":{\"isBizApi\":true,"
                + "\"bizType\":\"withdraw\",\"captchaType\":\"sms\",\"captchaId\":\"13800138000\"}}"));
        assertEquals(1, asked.events.size());
        // The event's data is the reply's extraData as JSON, so Gson reads it back into ExtraData.
        ExtraData data = new Gson().fromJson(asked.events.get(0).getData(), ExtraData.class);
        assertEquals("sms", data.getCaptchaType());
        assertEquals("withdraw", data.getBizType());
        assertTrue(data.isBizApi());

        // the check succeeded: its token is set, and the sticky event lets the held request go again
        RxHttpManager.getInstance().setXToken("t1");
        // The replayed request hits the server again, so its reply is queued before the release.
        replies.add(OK);
        EventBus.getDefault().postSticky(new VerifyCodeEvent(true));
        waitFor("the replayed request", () -> rec.log.contains("success true"));
        // The first request carried an empty x-token and the replay carries t1, which shows the
        // request was resent with the new token.
        assertEquals(Arrays.asList("", "t1"), tokens);
        // The sticky release event is gone once the held request has gone again.
        assertNull(EventBus.getDefault().getStickyEvent(VerifyCodeEvent.class));
    }

    @Test
    public void withoutAServerSettingTheInterceptorKeepsTheWrittenAddress() throws IOException {
        String written = "https://api.service.example/account/register/isExists?x=1";
        // The scheme, host and port come from the setting; the path and query of the written URL
        // are kept.
        assertEquals("http://10.0.0.2:8080/account/register/isExists?x=1", sentTo(written, "http://10.0.0.2:8080"));
        assertEquals(written, sentTo(written, null));
    }

    /** The URL of the request the app's interceptor builds for this one (nothing is sent). */
    private String sentTo(String url, String setting) throws IOException {
        if (setting == null) {
            System.clearProperty("health.server");
        } else {
            System.setProperty("health.server", setting);
        }
        // newBuilder keeps the app's interceptors, and the one added here comes after them, so it
        // sees the request after the app's rewrite.
        OkHttpClient client = (OkHttpClient) RxHttpManager.getInstance().getRetrofit(HealthBaseService.HOST).callFactory();
        // A one-element array lets the lambda store the request, since captured locals must be
        // effectively final.
        Request[] built = new Request[1];
        client.newBuilder().addInterceptor(chain -> {
            built[0] = chain.request();
            // A synthetic 200 reply ends the chain, so no connection is made.
            return new Response.Builder().request(built[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "{}")).build();
        }).build().newCall(new Request.Builder().url(url).build()).execute().close();
        return built[0].url().toString();
    }

    /** Sends an isExists call answered with this reply; what the callback got. */
    private List<String> call(HttpCallback<VerifyPhoneAndEmailExistsResp> callback, String reply) {
        replies.add(reply);
        // A Plain logs through its Rec, so the log is read from that Rec in either case.
        Rec rec = callback instanceof Rec ? (Rec) callback : ((Plain) callback).rec;
        BaseNewUserReq req = new BaseNewUserReq(BaseNewUserReq.TYPE_PHONE);
        req.setValue(DEMO_PHONE);
        new UserServiceImpl().acccountExist("NetworkRulesTest", req, callback);
        // "finish" is logged after the other hooks, so waiting for it waits for the whole reply.
        waitFor("the reply", () -> rec.log.contains("finish"));
        return rec.log;
    }

    /** Writes down what the HTTP layer calls. */
    static class Rec extends ExtraCodeHttpCallBack<VerifyPhoneAndEmailExistsResp> {
        /**
         * The list is written by callbacks and read by the test thread through waitFor.
         */
        final List<String> log = new CopyOnWriteArrayList<>();

        Plain plain() {
            return new Plain(this);
        }

        @Override
        public void onSuccess(VerifyPhoneAndEmailExistsResp model) {
            log.add("success " + model.isExits());
        }

        @Override
        public void onExtraCodeSuccess(VerifyPhoneAndEmailExistsResp model) {
            log.add("extra " + model.isExits());
        }

        @Override
        public void onError(Throwable e) {
            log.add("error " + e);
        }

        @Override
        public void onHttpFail(int code, String data, String message) {
            log.add("fail " + code + " " + message);
        }

        @Override
        public void onFinish() {
            log.add("finish");
        }
    }

    /** A callback without the extra-code hook, passing everything to a Rec. */
    static class Plain extends HttpCallback<VerifyPhoneAndEmailExistsResp> {
        final Rec rec;

        Plain(Rec rec) {
            this.rec = rec;
        }

        @Override
        public void onSuccess(VerifyPhoneAndEmailExistsResp model) {
            rec.onSuccess(model);
        }

        @Override
        public void onError(Throwable e) {
            rec.onError(e);
        }

        @Override
        public void onHttpFail(int code, String data, String message) {
            rec.onHttpFail(code, data, message);
        }

        @Override
        public void onFinish() {
            rec.onFinish();
        }
    }

    public static class Asked {
        final List<VerifyCodeRequestEvent> events = new CopyOnWriteArrayList<>();

        /**
         * EventBus calls this for each VerifyCodeRequestEvent while the instance is registered.
         */
        @Subscribe
        public void on(VerifyCodeRequestEvent event) {
            events.add(event);
        }
    }
}
