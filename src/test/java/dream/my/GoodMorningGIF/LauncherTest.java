package dream.my.GoodMorningGIF;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Starts the app as a launcher does: the MAIN/LAUNCHER activity that the manifest names. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The RecyclerView of the tab at position, once the pager has shown it. */
    public static RecyclerView tab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) pager.getChildAt(position);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void launcherShowsGifsAndQuotesTabs() throws Exception {
        Activity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Gifs List", tabs.getTabAt(0).getText());
        assertEquals("Quotes", tabs.getTabAt(1).getText());
        assertEquals(activity.getAssets().list("gmgifs").length, tab(activity, 0).getAdapter().getItemCount());
        assertEquals(activity.getResources().getStringArray(R.array.quotes).length,
                tab(activity, 1).getAdapter().getItemCount());
        assertEquals(4, tab(activity, 1).getChildCount());
    }
}
