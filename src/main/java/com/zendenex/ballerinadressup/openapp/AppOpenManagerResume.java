/*
 * Keeps one app-open ad cached and shows it over the activity that most recently started or
 * resumed. The manager registers itself for activity lifecycle callbacks to track that activity,
 * and as a process lifecycle observer whose onStart only logs. showAdIfAvailable shows the cached
 * ad or else starts a fetch. After the ad is dismissed or fails to show, the cache is cleared and
 * another fetch starts. fetchAd loads only when nothing is cached, and the load callback fills the
 * cache for the next show.
 */
package com.zendenex.ballerinadressup.openapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zendenex.ballerinadressup.AppClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManagerResume implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    private final AppClass myApplication;


    /**
     * Static, so all instances share it; it is set when the ad reports that it is on screen and
     * cleared on dismissal, but not on a failed show.
     */
    private static boolean isShowingAd = false;

    public AppOpenManagerResume(AppClass myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Shows the cached ad when none is on screen; otherwise it calls fetchAd, which returns at
     * once if an ad is already cached.
     */
    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            Log.e("AdsTest453", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Each ad object is used once: clearing it first makes isAdAvailable
                            // false, so the fetchAd call below really starts a load.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // isShowingAd is left alone here, because it is only set once showing
                            // succeeds.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            isShowingAd = true;
                        }


                    };
            // currentActivity is whatever activity last started or resumed; it is null once that
            // activity is destroyed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.e("AdsTest453", "On test.");

            fetchAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123", "onStart");
    }


    public void fetchAd() {
        Log.e("AdsLoaded123", "start");
        // A second call made before the load callback arrives still starts another request;
        // whichever result arrives last is the one kept in appOpenAd.
        if (isAdAvailable()) {
            return;
        }
        Log.e("AdsLoaded123", "start2");
        // The callback is stored in a field and replaced on each fetch; on success it caches the
        // ad, and on failure it only logs, so the next fetch call retries.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                Log.e("AdsLoaded123", "ggggg");
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("AdsLoaded123", "error: " + loadAdError.toString());
            }
        };
        AdRequest request = getAdRequest();
        // Loads with the application context rather than an activity, and asks for a portrait ad.
        AppOpenAd.load(
                this.myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
        Log.e("AdsLoaded123", "end");
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();

    }

    /**
     * Availability only means an ad object is cached; its age is not checked.
     */
    public boolean isAdAvailable() {


        return appOpenAd != null;

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it follows the activity in the
        // foreground.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity after another has started leaves the reference in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

}
