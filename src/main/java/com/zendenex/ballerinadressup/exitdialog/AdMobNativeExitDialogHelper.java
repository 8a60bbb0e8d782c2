/*
 * Drives one AdMobNativeExitDialog view, looked up in the activity's layout, that loads a native
 * ad and shows it as a full-screen exit dialog. CallInterstitial shows the ad if it is already
 * loaded; otherwise it starts a load and returns false. The view's callbacks clear isLoading when
 * a load ends and forward the open event to the registered InterstitialHelperInterface. On close
 * the view reference is dropped, so the next load looks the view up again and attaches a fresh
 * listener.
 */
package com.zendenex.ballerinadressup.exitdialog;

import android.app.Activity;
import android.util.Log;

import com.zendenex.ballerinadressup.BuildConfig;
import com.zendenex.ballerinadressup.R;

public class AdMobNativeExitDialogHelper {

    /**
     * Set by CallInterstitial and cleared by closeAdmobNative; isShowed ignores it and reads the
     * view's own flag.
     */
    public boolean showed = false;

    public Activity activityInstance = null;
    AdMobNativeExitDialog adMobNativeFullScreenInterstitial;

    /**
     * True from a load request until the view reports loaded or failed.
     */
    public boolean isLoading = false;

    /**
     * Receives OnNativeOpened from the view. It must be set before the ad opens, because the
     * forwarding call dereferences it directly.
     */
    InterstitialHelperInterface interstitialHelperInterface;

    public AdMobNativeExitDialogHelper(Activity activityInstance) {

        this.activityInstance = activityInstance;
    }

    public boolean isLoading() {
        return isLoading;
    }


    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    /**
     * Preloads so that a later CallInterstitial can show the ad at once.
     */
    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }


    /**
     * A true result means the ad was shown now; false means a load was started instead.
     */
    public boolean CallInterstitial(Activity activity, String methodName) {
        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        }
        return false;
    }

    public void closeAdmobNative(){
        if (adMobNativeFullScreenInterstitial != null) {
            showed = false;
            adMobNativeFullScreenInterstitial.CloseInterstititial();
        }
    }

    /**
     * Reports false once the closed callback has dropped the view reference.
     */
    public boolean isShowed() {

        if (adMobNativeFullScreenInterstitial != null)
            return adMobNativeFullScreenInterstitial.showed;
        return false;
    }

    public void closeAd() {

    }


    //Native Full Interstitial
    private void loadNativeFullScreenInterstitial() {

        // With no activity nothing loads and isLoading keeps its value.
        if (activityInstance != null) {

            // The listener is attached only when the view is looked up, not on every reload.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {

                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;
                    }


                    @Override
                    public void onInterstitialClosed() {
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        // Dropping the reference makes the next load call findViewById again.
                        adMobNativeFullScreenInterstitial = null;

                        Log.e("interstitialTest123", "onInterstitialClosed: ");
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: " );
                    }

                    @Override
                    public void OnNativeOpened() {
                        AdMobNativeExitDialogHelper.this.interstitialHelperInterface.OnNativeOpened();
                    }

                });
            }


            // A new load starts even if one is already pending.
            isLoading = true;

            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        // Starting a load here lets the next call find a ready ad.
        loadNativeFullScreenInterstitial();
        return false;
    }

    /**
     * True tells the caller this press closed a visible dialog and should not be handled further.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
    }

}
