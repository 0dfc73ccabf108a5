package com.health.manage;

import com.bumptech.glide.Glide;
import com.health.model.req.Splash2Req;
import com.health.model.resp.LoadImgModel;
import com.health.model.resp.SplashListResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;

/**
 * Fetches the splash images from the server, keeps the list for the next start and loads the
 * pictures into Glide's cache, so SplashActivity can show them at once.
 */
public class DownAdManager {
    public static final String KEY_SPLASH = "splashList";

    public void loadAdFromWeb() {
        new UserServiceImpl().splash("DownAdManager", new Splash2Req(), new BaseHttpCallback<SplashListResp>() {
            @Override
            public void onSuccess(SplashListResp model) {
                WorkApp.getShare().saveDao(KEY_SPLASH, model);
                if (model != null && model.getList() != null) {
                    for (LoadImgModel img : model.getList()) {
                        Glide.with(WorkApp.getContext()).load(img.getImgUrl()).preload();
                    }
                }
            }
        });
    }

    /**
     * The first image of the kept list, or null when there is none.
     */
    public static LoadImgModel getSplash() {
        SplashListResp resp = WorkApp.getShare().getDao(KEY_SPLASH, SplashListResp.class);
        if (resp == null || resp.getList() == null || resp.getList().isEmpty()) {
            return null;
        }
        return resp.getList().get(0);
    }
}
