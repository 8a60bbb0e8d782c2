package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' UnifiedNativeAdView (the ad service is not built here): a click on
 * the registered call-to-action view reports onAdClicked and onAdOpened to the ad's AdListener.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private View callToActionView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        Log.i("UnifiedNativeAdView", "shown " + ad.getHeadline());
        callToActionView.setOnClickListener(v -> {
            ad.adListener.onAdClicked();
            ad.adListener.onAdOpened();
        });
    }
}
