package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdListener: no ads are served here. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
