// Stand-in for the ad SDK (com.mob.adsdk): init, rewarded video and interstitial loading, and the
// listener and ad types the app uses. No ad service is reached and no ad is shown.
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;

/**
 * Every callback is posted to the main thread, after the load call has returned. The String
 * handed to a callback is the unit id the ad was loaded for.
 */
public class AdSdk {

    /** Error code reported when there is no ad to show. */
    private static final int NO_AD = -1;

    private static AdSdk instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdSdk() {
    }

    public static synchronized AdSdk getInstance() {
        if (instance == null) {
            instance = new AdSdk();
        }
        return instance;
    }

    /** Always succeeds. */
    public void init(Context context, AdConfig config, InitListener listener) {
        mainHandler.post(listener::onSuccess);
    }

    /**
     * The video "plays" at once and is watched to the end: onAdLoad, onAdShow, onReward and
     * onAdClose, in that order.
     */
    public void loadRewardVideoAd(Activity activity, String unitId, boolean mute, RewardVideoAdListener listener) {
        mainHandler.post(() -> {
            listener.onAdLoad(unitId);
            listener.onAdShow(unitId);
            listener.onReward(unitId);
            listener.onAdClose(unitId);
        });
    }

    /** There is never an interstitial ad: onError reports that. */
    public void loadInterstitialAd(Activity activity, String unitId, int width, InterstitialAdListener listener) {
        mainHandler.post(() -> listener.onError(unitId, NO_AD, "no ad"));
    }

    public interface InitListener {
        void onSuccess();

        void onFailure();
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String id);

        void onVideoCached(String id);

        void onAdShow(String id);

        void onVideoComplete(String id);

        void onReward(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onError(String id, int code, String message);
    }

    public interface InterstitialAdListener {
        void onAdLoad(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onError(String id, int code, String message);
    }

    /** A loaded native ad, drawn into a container the app gives. */
    public interface NativeExpressAd {
        void render(ViewGroup container);
    }

    public interface NativeExpressAdListener {
        void onAdLoad(List<NativeExpressAd> adList);

        void onError(String id, int code, String message);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }
}
