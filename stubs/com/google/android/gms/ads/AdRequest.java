package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest (the ad service is not built here). */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
