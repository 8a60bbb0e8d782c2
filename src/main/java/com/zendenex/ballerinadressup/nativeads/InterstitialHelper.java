/*
 * Hosts a native full-screen ad view taken from the activity's layout: it is loaded at start,
 * shown on demand, and closed on back press or by its own listener. CallInterstitial shows the ad
 * when it is loaded; otherwise it starts a new load and returns false. The listener passes open
 * events to the host and, on close, drops the view reference so the next load finds the view again
 * and attaches a new listener. setInterstitialHelperInterface must be called before any ad opens
 * or back is pressed, since both paths call the host interface directly.
 */
package com.zendenex.ballerinadressup.nativeads;

import android.app.Activity;
import android.util.Log;

import com.zendenex.ballerinadressup.R;

public class InterstitialHelper {

    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance = null;
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;

    public InterstitialHelper(Activity activity) {
        activityInstance = activity;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }


    /**
     * Returns true only when a loaded ad was shown; the activity and placement arguments are not
     * used.
     */
    public boolean CallInterstitial(Activity activity, String placement) {

        if (CustomNativeInterstitialReadyAnPlayed()) {

            return true;

        }

        return false;
    }


    private void loadNativeFullScreenInterstitial() {

        if (activityInstance != null) {
            // The lookup and listener setup run once for each lifetime of the reference; after the
            // close callback sets it to null, the next load repeats them.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void OnNativeOpened() {
                        Log.e("!!!", "i OnNativeOpened");
                        interstitialHelperInterface.OnNativeOpened();
                    }

                    @Override
                    public void onInterstitialLoaded() {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e("!!!", "i onInterstitialClosed");
                        adMobNativeFullScreenInterstitial.CloseInterstititial();

                        // With the reference gone, isShown and onBackPressed report false until a
                        // new load finds the view again.
                        adMobNativeFullScreenInterstitial = null;
                    }
                });
            }


            // Runs on every call, including when the view was already set up, so each failed show
            // attempt requests a fresh ad.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000000");

        }
    }


    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {

            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;

        } else {
            // No ready ad, so start a load that a later call can show.
            loadNativeFullScreenInterstitial();
        }
        return false;

    }



    /**
     * Notifies the host first, then returns true if the press was used to close a visible ad, or
     * false so the caller handles back normally.
     */
    public boolean onBackPressed() {
        interstitialHelperInterface.InterstitialClosed();


        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {

            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }

        return false;
    }

    public boolean isShown() {
        return ((adMobNativeFullScreenInterstitial != null) && (adMobNativeFullScreenInterstitial.isVisible()));
    }


    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

        void OnNativeOpened();

        void InterstitialClosed();
    }

}
