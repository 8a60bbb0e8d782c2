package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/** Stand-in for Google Mobile Ads' UnifiedNativeAd (the ad service is not built here): a headline, a call to action and the loader's listener. */
public class UnifiedNativeAd {
    private final String headline;
    private final String callToAction;
    final AdListener adListener;

    /**
     * The SDK class is abstract; only AdLoader makes one.
     */
    public UnifiedNativeAd(String headline, String callToAction, AdListener adListener) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
