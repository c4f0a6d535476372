// Stand-in for the Google Mobile Ads SDK's listener (the SDK is not served): AdView calls
// onAdLoaded once its stand-in ad has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
