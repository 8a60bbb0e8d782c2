package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for Google Mobile Ads' AdLoader (the ad service is not built here). A load answers after
 * half a second on the main looper: a native ad made from the ad unit id, or a failure when none is set.
 */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // Ignores the request and context and answers after a fixed 500 ms, unlike the SDK, which
        // fetches over the network.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(builder.adUnitId)) {
                Log.i("AdLoader", "failed to load: no ad unit id");
                builder.adListener.onAdFailedToLoad(1);
                return;
            }
            Log.i("AdLoader", "loaded native ad " + builder.adUnitId);
            builder.onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd(
                    "Ad " + builder.adUnitId, "Open " + builder.adUnitId, builder.adListener));
        }, 500);
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
