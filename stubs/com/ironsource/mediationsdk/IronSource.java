package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for ironSource's IronSource (the ad service is not built here). init starts a session with
 * nothing ready; a load answers after half a second on the main looper: ready when the app key given
 * to init is set, else failed. A shown interstitial draws nothing: it opens, closes at once and is
 * used up.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
        ready = false;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(appKey)) {
                Log.i(TAG, "interstitial failed to load: no app key");
                listener.onInterstitialAdLoadFailed(new IronSourceError(508, "no app key"));
                return;
            }
            Log.i(TAG, "interstitial ready");
            ready = true;
            listener.onInterstitialAdReady();
        }, 500);
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            Log.i(TAG, "interstitial not shown: not ready");
            listener.onInterstitialAdShowFailed(new IronSourceError(509, "no ads to show"));
            return;
        }
        Log.i(TAG, "interstitial shown");
        ready = false;
        // Closed fires here at once; in ironSource it fires only when the user dismisses the ad.
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        listener.onInterstitialAdClosed();
    }
}
