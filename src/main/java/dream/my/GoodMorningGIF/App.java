/*
 * Application class holding one app-wide flag that gates interstitial ads.
 */
package dream.my.GoodMorningGIF;

import android.app.Application;

public class App extends Application {
    public static boolean shouldShowAd = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
