/*
 * Robolectric tests of the launcher path, plus static helpers that the other tests build on.
 * launch starts whatever activity the manifest marks as the launcher. tab switches the pager and
 * lays out the chosen page's list. tap clicks a row and returns the intent that the click started.
 * The tests check the two tabs, the two-column GIF grid, GifListActivity's own grid and a tap on a
 * quote.
 */
package dream.my.GoodMorningGIF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dream.my.GoodMorningGIF.activity.FullScreenActivity;
import dream.my.GoodMorningGIF.activity.GifListActivity;
import dream.my.GoodMorningGIF.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The asset names in the order the asset manager lists them. Test positions index this array,
     * and the grid test checks that it equals the real listing.
     */
    static final String[] GIFS = {"flower.gif", "sky.gif", "sun.gif"};

    /** Starts the app as a launcher does: the MAIN/LAUNCHER activity that the manifest names. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name the manifest gives, so the tests follow a change of
        // launcher activity without edits.
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Idling runs posted work, such as the stub banner's onAdLoaded, before the caller
        // inspects the activity.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The laid-out RecyclerView of the tab at position. */
    static RecyclerView tab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // This relies on the pager's children being in page order. With two pages and the default
        // offscreen limit of one, both page views exist.
        return laidOut((RecyclerView) pager.getChildAt(position));
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A measure and layout pass in a 1080 by 1920 box creates the rows that the tests count
        // and tap.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the row at position and returns the intent of the activity that the tap starts. */
    static Intent tap(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        // The intent is read from the application's shadow, which records starts from any context,
        // the activity included.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent tapGif(int position) throws Exception {
        return tap(tab(launch(), 0), position);
    }

    static Intent tapQuote(int position) throws Exception {
        return tap(tab(launch(), 1), position);
    }

    @Test
    public void launcherShowsGifsAndQuotesTabs() throws Exception {
        Activity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Gifs List", tabs.getTabAt(0).getText());
        assertEquals("Quotes", tabs.getTabAt(1).getText());
        assertEquals(GIFS.length, tab(activity, 0).getAdapter().getItemCount());
        // This counts laid-out rows of the quotes list, not adapter items, and expects four.
        assertEquals(4, tab(activity, 1).getChildCount());
    }

    @Test
    public void gifTabShowsTwoColumnsAndOpensTappedGif() throws Exception {
        RecyclerView grid = tab(launch(), 0);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertArrayEquals(GIFS, RuntimeEnvironment.getApplication().getAssets().list("gmgifs"));
        Intent intent = tap(grid, 1);
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(GIFS[1], intent.getStringExtra("filename"));
    }

    @Test
    public void gifListActivityOpensTappedGif() {
        Activity activity = start(GifListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GifListActivity.class));
        RecyclerView grid = laidOut(activity.findViewById(R.id.recyclerView));
        assertEquals(GIFS.length, grid.getChildCount());
        assertEquals(GIFS[2], tap(grid, 2).getStringExtra("filename"));
    }

    @Test
    public void quotesTabOpensTappedQuote() throws Exception {
        Intent intent = tapQuote(2);
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.quotes)[2],
                intent.getStringExtra("message"));
    }
}
