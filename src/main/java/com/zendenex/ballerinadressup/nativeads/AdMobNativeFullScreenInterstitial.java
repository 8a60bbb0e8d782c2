/*
 * Holds a native ad in a full-screen overlay. LoadNativeAd asks an AdLoader for an ad and keeps
 * it; ShowInterstitial binds its headline and call to action into the layout and makes the view
 * visible; CloseInterstititial hides it again. Loads, failures, shows, ad opens and Close clicks
 * all go to the one AdMobNativeFullScreenInterface, which must be set before any load answers or
 * Close is clicked.
 */
package com.zendenex.ballerinadressup.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zendenex.ballerinadressup.R;

/**
 * A native ad shown over the whole screen, with a Close button; hidden until ShowInterstitial.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    UnifiedNativeAd nativeAd;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.native_fullscreen_interstitial);
    }

    /**
     * Subclasses pass their own layout. It must contain native_close for this constructor, and
     * native_ad_view, native_call_to_action and native_headline for ShowInterstitial.
     */
    protected AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        inflate(context, layout, this);
        findViewById(R.id.native_close).setOnClickListener(v -> adMobNativeFullScreenInterface.onInterstitialClosed());
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        // A new loader is built on each call. A success replaces the kept ad, and nothing in this
        // class clears it.
        new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAd = unifiedNativeAd;
                        adMobNativeFullScreenInterface.onInterstitialLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        // Reported when the user opens the ad, as after a tap on the registered
                        // call-to-action view, and passed on as OnNativeOpened.
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stays true after the ad is shown, since nativeAd is never reset here.
     */
    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        UnifiedNativeAdView adView = findViewById(R.id.native_ad_view);
        Button callToAction = findViewById(R.id.native_call_to_action);
        ((TextView) findViewById(R.id.native_headline)).setText(nativeAd.getHeadline());
        callToAction.setText(nativeAd.getCallToAction());
        // The call-to-action view is registered before setNativeAd so the ad view can attach its
        // click handling to it.
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial() {
        // Only hides the view; unlike ShowInterstitial it sends no callback.
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public interface AdMobNativeFullScreenInterface {
        void OnNativeOpened();

        void onInterstitialLoaded();

        void onInterstitialFailedToLoad();

        void onInterstitalShown();

        void onInterstitialClosed();
    }
}
