package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdRequest: no ads are served here. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
