/*
 * Builds Retrofit clients and runs RxJava 1 requests through one shared singleton. Each
 * getRetrofit call makes a fresh OkHttpClient whose inner interceptor adds device, token and
 * language headers read from the singleton's fields at send time, can redirect the call to another
 * server, logs both sides, posts the server clock and turns a 401 into a thrown exception. The
 * start methods subscribe on a lazily created five-thread pool, deliver on the Android main
 * thread, pass the scheduled Observable to the callback first, and file tagged subscribers so
 * changeToCancle can stop a whole tag at once.
 */
package com.health.library.base.http.manager;

import com.health.library.base.http.callback.HttpCallback;
import com.health.library.base.http.exception.CreateInterceptorException;
import com.health.library.base.http.model.ServerTimeEvent;
import com.health.library.base.http.subscriber.ChainHttpSubscriber;
import com.health.library.base.http.subscriber.HttpSubscriber;
import com.health.library.base.util.JsonHelpUtil;
import com.health.library.base.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHttpManager {
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so no thread can
     * see a partly built instance.
     */
    private static volatile RxHttpManager instance; //单例
    private CookieJar mCookieJar;//cookie信息
    /**
     * Maps a tag to the subscribers registered by startHttp and startHttpByAuth; an entry stays
     * until changeToCancle removes it.
     */
    Map<String, List<Subscription>> maps = new ConcurrentHashMap<>();

    /**
     * Default connect timeout in seconds, used by the one-argument getRetrofit.
     */
    private static final int CONNECT_TIME = 6;
    /**
     * Created once and shared by every scheduled request, so at most five requests do their
     * subscribe work at the same time.
     */
    volatile ExecutorService fixedThreadPool = null;//限制线程池线程数
    private String language = "en";//语言
    private String deviceKey = "";
    private String tfaToken = "";
    private String versionCode = "";
    private int versionCodeNum = 0;
    private String xToken = "";
    private String xBizType = "";
    private String xCaptchaId = "";
    private String appType;
    private int sdkVersion = 0;//android 版本号
    private String phoneModel = "";//手机型号
    private String souceVersion = "";

    private RxHttpManager() {

    }

    public static RxHttpManager getInstance() {
        if (instance == null) {
            synchronized (RxHttpManager.class) {
                if (instance == null) {
                    instance = new RxHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so two first callers that both passed the null checks in the start methods
     * still create only one pool; the inner check turns later calls into no-ops.
     */
    private synchronized void initThreadPool() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(5);
        }
    }

    /**
     * 需要认证的请求
     */
    public Subscription startHttpByAuth(String tag, Observable observable, HttpCallback callback) {
        // 参数判断
        if (observable == null) {
            // A null observable yields null rather than an exception, so callers must handle a
            // null Subscription.
            return null;
        }
        if (fixedThreadPool == null) {
            initThreadPool();
        }
        // Subscription work runs on the shared pool and the subscriber receives every event on the
        // Android main thread.
        Observable scheduled = observable.subscribeOn(Schedulers.from(fixedThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
        HttpSubscriber subscriber = new HttpSubscriber(callback, observable, tag);
        // This flag on the subscriber, set before subscribing, is the only difference from
        // startHttp.
        subscriber.setAuth();
        if (callback != null) {
            // The callback gets the scheduled Observable before subscription starts; the base
            // HttpCallback overload ignores it.
            callback.onSuccess(scheduled);
        }
        Subscription subscription = scheduled.subscribe(subscriber);
        // Without a tag the request is not tracked, so only the returned Subscription can stop it.
        if (tag == null || tag.length() == 0) {
            return subscription;
        }
        // Repeated tags append to one list, e.g. two calls with tag "home" leave two subscribers
        // that a single changeToCancle("home") stops together.
        if (!maps.containsKey(tag)) {
            List<Subscription> subscriptionList = new ArrayList<>();
            subscriptionList.add(subscriber);
            maps.put(tag, subscriptionList);
        } else {
            maps.get(tag).add(subscriber);
        }
        return subscription;
    }

    /**
     * @param tag        区分不同页面的请求，可按tag取消
     * @param observable 观察者
     * @param callback   回调处理
     * @return 这个请求的订阅
     */
    public Subscription startHttp(String tag, Observable observable, HttpCallback callback) {
        // 参数判断
        if (observable == null) {
            return null;
        }
        if (fixedThreadPool == null) {
            initThreadPool();
        }
        Observable scheduled = observable.subscribeOn(Schedulers.from(fixedThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
        HttpSubscriber subscriber = new HttpSubscriber(callback, observable, tag);
        if (callback != null) {
            callback.onSuccess(scheduled);
        }
        Subscription subscription = scheduled.subscribe(subscriber);
        // Same tag handling as startHttpByAuth: a null or empty tag skips the map.
        if (tag == null || tag.length() == 0) {
            return subscription;
        }
        if (!maps.containsKey(tag)) {
            List<Subscription> subscriptionList = new ArrayList<>();
            subscriptionList.add(subscriber);
            maps.put(tag, subscriptionList);
        } else {
            maps.get(tag).add(subscriber);
        }
        return subscription;

    }

    /**
     * @return 前台页面请求任务
     */
    public Subscription startHttpByForGroundCurrentThread(Observable observable, HttpCallback httpCallback, String tag) {
        // 参数判断
        if (observable == null) {
            return null;
        }
        // Neither subscribeOn nor observeOn is applied, so the request runs and delivers on
        // whatever scheduler the observable already carries; with Retrofit's synchronous RxJava
        // adapter that is the calling thread.
        HttpSubscriber subscriber = new HttpSubscriber(httpCallback, observable, tag);
        if (httpCallback != null) {
            httpCallback.onSuccess(observable);
        }
        // The tag reaches only the subscriber; nothing is put in maps, so changeToCancle cannot
        // cancel this request.
        return observable.subscribe(subscriber);
    }


    /**
     * 按照tag移除任务
     */
    public synchronized void changeToCancle(String tag) {
        List<Subscription> mList = maps.get(tag);
        // An unknown or already cancelled tag finds no list and returns at once.
        if (mList == null) {
            return;
        }
        for (Subscription subscription : mList) {
            // Each unsubscribe is guarded on its own, so one failure still lets the rest of the
            // list be cancelled.
            try {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    System.out.println("取消了subscription回调===" + tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing and removing the entry lets a later request with the same tag start a fresh
        // list.
        mList.clear();
        maps.remove(tag);
    }

    public Subscription startChainHttp(Observable model, HttpCallback httpCallback) {
        if (model == null) {
            return null;
        }
        if (fixedThreadPool == null) {
            initThreadPool();
        }
        // Chained requests take no tag and are never stored in maps; only the returned
        // Subscription can cancel them.
        ChainHttpSubscriber subscriber = new ChainHttpSubscriber(httpCallback);
        Observable observable = model.subscribeOn(Schedulers.from(fixedThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
        if (httpCallback != null) {
            httpCallback.onSuccess(observable);
        }
        return observable.subscribe(subscriber);
    }

    public Retrofit getRetrofit(String host) {
        return getRetrofit(host, CONNECT_TIME);
    }

    /**
     * Builds a new OkHttpClient, with its own connection pool, and a new Retrofit on every call.
     */
    public Retrofit getRetrofit(String host, int connect_time) {
        // Reads may take 60 seconds while connecting is limited to connect_time; the pool keeps up
        // to five idle connections for one second each. OkHttp rejects a null cookie jar, so
        // setCookieJar must run before the first getRetrofit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(connect_time, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))//连接池最大空闲时间
                .cookieJar(getCookieJar())
                .addInterceptor(new MyInterceptor());
        // Gson is built with HTML escaping off, so characters such as < > & = are written as they
        // are rather than as unicode escapes.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create(JsonHelpUtil.formatGson().disableHtmlEscaping().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * As an inner class it reads the singleton's current header fields on each request, so a
     * setter call also affects Retrofit instances built earlier.
     */
    private class MyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Headers and the optional server override are applied before anything is sent or
            // logged.
            Request request = addParam(chain.request());
            HttpUrl httpUrl = request.url();
            String url = httpUrl.toString();
            RequestBody requestBody = request.body();
            System.out.println("http==url==" + url);

            //拦截交接
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            // A response without a body is passed through unchanged, skipping the clock event, the
            // logging and the 401 check.
            if (responseBody == null) {
                return response;
            }

            // When the server sends this header, its millisecond value is posted as a
            // ServerTimeEvent on the default EventBus.
            String serverTime = response.headers().get("Server-Curr-Mills");//毫秒时间戳
            if (serverTime != null && serverTime.length() > 0) {
                ServerTimeEvent timeEvent = new ServerTimeEvent();
                timeEvent.setServerTime(serverTime);
                EventBus.getDefault().post(timeEvent);
            }


            //响应体只能读取一次，读取后需要重新创建body
            byte[] bytes = responseBody.bytes();

            // The whole body is held in memory and decoded as UTF-8 for the log; the raw bytes are
            // kept to rebuild the body afterwards.
            String responseBodyString = new String(bytes, "UTF-8");
            // Stays null when the request has no body, e.g. a GET, so the log shows an empty line
            // in its place.
            Charset charset=null;

            // Failures while copying or logging the request body are only logged; the rebuilt
            // response is still returned. A 401 stops the call with the body as the failure.
            try {
                Buffer buffer = new Buffer();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    charset = Charset.forName("UTF-8");
                }
                LogUtils.i(url + "\n" + (charset != null ? buffer.readString(charset) : "") + "\n" +
                        responseBodyString);
                if (response.code() == 401) {
                    throw new CreateInterceptorException(responseBodyString, response.code());//抛出拦截的异常
                }
            } catch (CreateInterceptorException e) {
                throw e;
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            // The rebuilt body has no media type of its own; the response headers still carry
            // whatever Content-Type the server sent.
            ResponseBody build2 = ResponseBody.create(null, bytes);
            Response build = response.newBuilder().body(build2).build();
            return build;
        }

        //添加共有参数
        private Request addParam(Request oldRequest) {
            RequestBody oldBody = oldRequest.body();
            Buffer oldBuffer = new Buffer();
            if (oldBody != null) {
                try {
                    if (oldRequest.method().equals("POST") && oldBody.contentLength() > 0) {
                        oldRequest.url().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //可以修改的address
            HttpUrl.Builder builder = oldRequest.url().newBuilder();
            // The server setting (system property health.server, e.g. http://127.0.0.1:8080) sends
            // every call to that scheme, host and port; without it the address stays as written.
            String server = System.getProperty("health.server");
            if (server != null && server.length() > 0) {
                // HttpUrl.get throws IllegalArgumentException for a malformed value, which fails
                // the call; only scheme, host and port are taken, so path and query stay as
                // requested.
                HttpUrl target = HttpUrl.get(server);
                builder.scheme(target.scheme()).host(target.host()).port(target.port());
            }
            System.out.println("---https://请求头===" + xCaptchaId);

            // Existing headers are copied first and the common ones are appended, so a header
            // already present gets a second value instead of being replaced. OkHttp's addHeader
            // refuses null values, so every field used here, including appType, which has no
            // default, must be set before the first request.
            Request requestBuilder = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldBody)
                    .headers(oldRequest.headers())
                    .addHeader("x-osVersion", versionCode)
                    .addHeader("x-osVersionNum", versionCodeNum + "")
                    .addHeader("x-osType", "android")
                    .addHeader("x-osSdkVersion", sdkVersion + "")
                    .addHeader("x-phoneModel", phoneModel)
                    .addHeader("x-sourceVersion", souceVersion)
                    .addHeader("x-tfaToken", tfaToken)
                    .addHeader("x-deviceKey", deviceKey)
                    .addHeader("x-token", xToken)
                    .addHeader("x-bizType", xBizType)
                    .addHeader("x-captchaId", xCaptchaId)
                    .addHeader("x-auth-center", "1")
                    .addHeader("x-fg", "")
                    .addHeader("x-apptype", appType)
                    .addHeader("language", language)
                    .url(builder.build()).build();
            return requestBuilder;
        }
    }

    /**
     * Each setter only stores the value; addParam reads it when the next request is intercepted.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setTfaToken(String tfaToken) {
        this.tfaToken = tfaToken;
    }

    public void setXToken(String token) {
        xToken = token;
    }

    public void setBizType(String bizType) {
        xBizType = bizType;
    }

    public void setxCaptchaId(String xCaptchaId) {
        this.xCaptchaId = xCaptchaId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setVersionCodeNumber(int versionCodeNumber) {
        this.versionCodeNum = versionCodeNumber;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSouceVersion(String souceVersion) {
        this.souceVersion = souceVersion;
    }

    /**
     * Read only when getRetrofit builds a client, so a later change does not reach Retrofit
     * instances already built.
     */
    public void setCookieJar(CookieJar cookieJar) {
        this.mCookieJar = cookieJar;
    }

    public CookieJar getCookieJar() {
        return mCookieJar;
    }

    private String currentFragment;//保存当前的fragment

    public void setCurrentFragment(String currentFragment) {
        this.currentFragment = currentFragment;
    }
}
