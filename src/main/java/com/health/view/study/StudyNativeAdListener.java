/*
 * Receives native express ad callbacks for a StudyDetailFragment. On load, it stores the first ad
 * in the fragment's mNativeExpressAd and renders it into the fragment's container. Error, show,
 * click and close callbacks do nothing.
 */
package com.health.view.study;

import com.mob.adsdk.AdSdk;

import java.util.List;

class StudyNativeAdListener implements AdSdk.NativeExpressAdListener {

    StudyNativeAdListener(final StudyDetailFragment fragment1) {
        fragment = fragment1;
    }

    final StudyDetailFragment fragment;

    @Override
    public void onAdLoad(List<AdSdk.NativeExpressAd> adList) {
        fragment.mNativeExpressAd = adList.get(0);
        fragment.mNativeExpressAd.render(fragment.container);
    }

    @Override
    public void onError(String tag, int code, String message) {
    }

    @Override
    public void onAdShow(String tag) {
    }

    @Override
    public void onAdClick(String tag) {
    }

    @Override
    public void onAdClose(String tag) {
    }
}
