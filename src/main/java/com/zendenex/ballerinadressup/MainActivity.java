package com.zendenex.ballerinadressup;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.zendenex.ballerinadressup.exitdialog.AdMobNativeExitDialogHelper;
import com.zendenex.ballerinadressup.nativeads.InterstitialHelper;

/**
 * The launcher activity: starts the ads and the native ad helpers, and routes the back key through
 * them.
 */
public class MainActivity extends Activity implements InterstitialHelper.InterstitialHelperInterface,
        AdMobNativeExitDialogHelper.InterstitialHelperInterface {

    InterstitialHelper interstitialHelper;
    AdMobNativeExitDialogHelper adMobNativeExitDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This must come before Init_ADS, which passes Ads.appActivity to IronSource.init.
        Ads.appActivity = this;
        Ads.Init_ADS(this);
        // The start interstitial shows only while INT_ON_START holds "0"; on first launch it is missing.
        if (Ads.read("INT_ON_START").equals("")) {
            Ads.write("0", "INT_ON_START");
        }
        // The load starts only after the flag file exists, because onAdLoaded compares its content
        // to "0".
        Ads.IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().build());
        // The ironSource listener loads the next interstitial only after a close, so the first load is here.
        IronSource.loadInterstitial();

        interstitialHelper = new InterstitialHelper(this);
        interstitialHelper.setInterstitialHelperInterface(this);
        interstitialHelper.LoadAllInterstititalsOnStart();
        adMobNativeExitDialogHelper = new AdMobNativeExitDialogHelper(this);
        adMobNativeExitDialogHelper.setInterstitialHelperInterface(this);
        adMobNativeExitDialogHelper.LoadAllInterstititalsOnStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((AppClass) getApplication()).appOpenManagerResume.showAdIfAvailable();
    }

    /**
     * Closes a visible native ad or exit dialog first; else shows the exit dialog, and leaves only
     * when it had nothing loaded to show.
     */
    @Override
    public void onBackPressed() {
        // The || short-circuits: once the native interstitial reports it handled the key, the exit
        // dialog is not asked.
        if (interstitialHelper.onBackPressed() || adMobNativeExitDialogHelper.onBackPressed()) {
            return;
        }
        if (!adMobNativeExitDialogHelper.CallInterstitial(this, "exit")) {
            // The default handling, which finishes the activity, runs only when the exit dialog
            // could not be shown.
            super.onBackPressed();
        }
    }

    @Override
    public void InterstitialClosed() {
        Log.e("MainActivity", "InterstitialClosed");
    }

    @Override
    public void ImageUseInterstitialFinished() {
        Log.e("MainActivity", "ImageUseInterstitialFinished");
    }

    @Override
    public void OnNativeOpened() {
        Log.e("MainActivity", "OnNativeOpened");
    }
}
