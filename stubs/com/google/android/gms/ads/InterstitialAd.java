// Stand-in for the Google Mobile Ads SDK's full-screen ad (the SDK is not served, and an ad
// service is not rebuilt). It loads at once with no network; show() logs the ad unit under the
// tag "InterstitialAd" instead of drawing an ad, and each load shows once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String mAdUnitId;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * The request is ignored, whereas the SDK sends it with the load.
     */
    public void loadAd(AdRequest request) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) return;
        mLoaded = false;
        Log.i("InterstitialAd", "shown: " + mAdUnitId);
    }
}
