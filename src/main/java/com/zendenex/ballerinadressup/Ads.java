/*
 * Sets up two interstitial ad sources, IronSource and AdMob, and keeps a small text flag in an
 * app-private file. Init_ADS must run before every other method: it fills appCon, which read and
 * write use, and creates the AdMob interstitial that show_AdMob_Int checks. It also registers
 * listeners on both sources. The AdMob listener shows the ad on its own the first time a load
 * finishes while the INT_ON_START flag reads "0". Otherwise ads are shown only when a caller asks
 * and the chosen source is ready.
 */
package com.zendenex.ballerinadressup;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;


public class Ads {

    /**
     * Null until Init_ADS creates it, so show_AdMob_Int must not be called before then.
     */
    public static InterstitialAd IDINTERSTITIAL_START_AD;
    /**
     * Passed to IronSource.init, so the caller has to set it before calling Init_ADS.
     */
    public static Activity appActivity;
    /**
     * Application context, not the caller's activity, used for the AdMob interstitial and for the
     * flag files.
     */
    public static Context appCon;


    /**
     * Shows only an interstitial whose load has already finished; when none is loaded this does
     * nothing and starts no new load.
     */
    public static void show_AdMob_Int(int id) {
        if (IDINTERSTITIAL_START_AD.isLoaded()) {
            Log.e("admob", "ad_018_mar -> Show");
            IDINTERSTITIAL_START_AD.show();
        }
    }

    /**
     * Does nothing when IronSource has no interstitial ready; nothing is requested here.
     */
    public static void show_AdMob_Int_NoAdmob(int id) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }



    public static void Init_ADS(Context a) {
        appCon = a.getApplicationContext();
        IronSource.init(appActivity, BuildConfig.ironSource_appKEY);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Requests the next IronSource interstitial as soon as one closes, so a later
                // readiness check can succeed again.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });


        IDINTERSTITIAL_START_AD = new InterstitialAd(appCon);
        IDINTERSTITIAL_START_AD.setAdUnitId(BuildConfig.ADM_IDINTERSTITIAL);
        IDINTERSTITIAL_START_AD.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");
                // The flag must be exactly "0" to show; a missing or unreadable file yields no
                // automatic show.
                if (read("INT_ON_START").equals("0")) {
                    // The flag is written before show(), so every later load in this or a later
                    // run logs "Shown before" instead of showing again.
                    write("1", "INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    IDINTERSTITIAL_START_AD.show();
                } else {
                    Log.e("admob", "AdMobInt_START -> Shown before");
                }
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");
            }

            public void onAdClosed() {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");
            }

        });

    }

    /**
     * MODE_PRIVATE replaces any earlier content, so the file holds only this string, stored in the
     * platform default charset. I/O errors are printed and otherwise ignored.
     */
    public static void write(String string, String filename) {
        FileOutputStream fos = null;

        try {
            fos = appCon.openFileOutput(filename, Context.MODE_PRIVATE);
            fos.write(string.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the file is missing or an I/O error occurs, so callers compare with equals
     * rather than checking for null.
     */
    public static String read(String filename) {
        FileInputStream fis = null;
        String result = "";


        try {
            fis = appCon.openFileInput(filename);
            // available() on a local file stream is used as the file's size, so a single buffer
            // holds the whole flag.
            byte[] buffer = new byte[fis.available()];
            while (fis.read(buffer) != -1) ;
            result += new String(buffer);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
