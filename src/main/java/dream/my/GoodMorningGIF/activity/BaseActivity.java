/*
 * Shared base for screens that show ads. Creating an activity starts loading an interstitial,
 * subclasses call loadBannerAd with a view id after setting their layout, and showInterstitalAd
 * displays the interstitial once it has finished loading. The static App.shouldShowAd flag lets
 * one call be skipped: a false value uses up the skip and sets the flag back to true.
 */
package dream.my.GoodMorningGIF.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.greysonparrelli.permiso.PermisoActivity;

import dream.my.GoodMorningGIF.App;
import dream.my.GoodMorningGIF.R;

public abstract class BaseActivity extends PermisoActivity {


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();
    }

    protected void loadInterstitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitalAd(){

        if (!App.shouldShowAd){
            App.shouldShowAd = true;
            return;
        }

        // If loading has not finished, nothing is shown and the flag is left unchanged.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            App.shouldShowAd = true;
        }
    }

    protected void loadBannerAd(@IdRes int viewId){
        // Must run after setContentView, because the view is looked up in the current layout.
        mAdView = findViewById(viewId);
        mAdView.setVisibility(View.VISIBLE);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
