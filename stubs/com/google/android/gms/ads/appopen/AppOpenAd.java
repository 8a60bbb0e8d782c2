package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd (the ad service is not built here). A load answers after
 * half a second on the main looper: an ad when an ad unit id is set, else a failure. A shown ad draws
 * nothing: it shows, is dismissed at once and is used up. A show without an activity fails.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private static final String TAG = "AppOpenAd";
    private final String adUnitId;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.i(TAG, "failed to load: no ad unit id");
                loadCallback.onAppOpenAdFailedToLoad(new LoadAdError(1, "no ad unit id"));
                return;
            }
            Log.i(TAG, "loaded " + adUnitId);
            loadCallback.onAppOpenAdLoaded(new AppOpenAd(adUnitId));
        }, 500);
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (activity == null) {
            Log.i(TAG, "not shown: no activity");
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "no activity"));
            return;
        }
        if (shown) {
            Log.i(TAG, "not shown: already used");
            callback.onAdFailedToShowFullScreenContent(new AdError(4, "ad already shown"));
            return;
        }
        shown = true;
        Log.i(TAG, "shown " + adUnitId + " in " + activity);
        // Dismissal follows showing at once, unlike the SDK, where it waits for the user.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
