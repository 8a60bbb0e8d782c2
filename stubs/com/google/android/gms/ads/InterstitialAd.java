package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not built here). A load answers
 * after half a second on the main looper: loaded when an ad unit id is set, else failed. A shown ad
 * draws nothing: it opens, closes at once and is used up.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.i(TAG, "failed to load: no ad unit id");
                adListener.onAdFailedToLoad(1);
                return;
            }
            Log.i(TAG, "loaded " + adUnitId);
            loaded = true;
            adListener.onAdLoaded();
        }, 500);
    }

    /**
     * Closes at once without drawing, unlike the SDK, where the ad stays up until dismissed.
     */
    public void show() {
        if (!loaded) {
            Log.i(TAG, "not shown: not loaded");
            return;
        }
        Log.i(TAG, "shown " + adUnitId);
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
