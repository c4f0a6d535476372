/*
 * Robolectric tests of FullScreenActivity. Each test opens it with the intent that a tap on the
 * launcher's GIF grid starts, so the extra "filename" comes from the real grid. They cover the
 * shown image and banner, saving with and without the write permission and through the rationale
 * dialog, sharing through the content provider, and the interstitial on back. Before each test,
 * Permiso's table of pending requests is emptied.
 */
package dream.my.GoodMorningGIF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dream.my.GoodMorningGIF.activity.FullScreenActivity;

import com.greysonparrelli.permiso.Permiso;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The save tests expect copies in this folder, GoodMorningGIF under the external storage root.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), "GoodMorningGIF");

    /** Permiso is one instance per process: a request left open by another test would take this one in. */
    @Before
    public void newPermiso() throws Exception {
        // If Permiso has no declared field by this name, getDeclaredField throws
        // NoSuchFieldException and every test fails before its body runs.
        Field requests = Permiso.class.getDeclaredField("mCodesToRequests");
        requests.setAccessible(true);
        ((Map<?, ?>) requests.get(Permiso.getInstance())).clear();
    }

    private FullScreenActivity openGif(int position) throws Exception {
        return LauncherTest.start(FullScreenActivity.class, LauncherTest.tapGif(position));
    }

    private byte[] asset(String name) throws Exception {
        return RuntimeEnvironment.getApplication().getAssets().open("gmgifs/" + name).readAllBytes();
    }

    /**
     * Idling after the click lets work that the click posted to the main thread run before the
     * test asserts.
     */
    private void click(FullScreenActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheNamedGifWithBannerAndAnUnknownNameLeavesItEmpty() throws Exception {
        FullScreenActivity activity = openGif(0);
        // The cast holds because the GifDrawable stub is a BitmapDrawable. 64 is the width of the
        // frame it decodes from the asset at position 0.
        BitmapDrawable gif = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.gifView)).getDrawable();
        assertEquals(64, gif.getBitmap().getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        Intent unknown = new Intent(activity, FullScreenActivity.class).putExtra("filename", "missing.gif");
        activity = LauncherTest.start(FullScreenActivity.class, unknown);
        assertNull(((ImageView) activity.findViewById(R.id.gifView)).getDrawable());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveWithPermissionWritesACopyEachTime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        FullScreenActivity activity = openGif(1);
        click(activity, R.id.fabSave);
        assertEquals(activity.getString(R.string.gif_saved), ShadowToast.getTextOfLatestToast());
        // After a second's idle, the second save must add a new file rather than overwrite the
        // first, so the test expects two files.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(activity, R.id.fabSave);
        File[] files = saved.listFiles();
        assertEquals(2, files.length);
        // listFiles returns the files in no set order, but both copies hold the asset's bytes, so
        // files[0] may be either one.
        assertArrayEquals(asset(LauncherTest.GIFS[1]), Files.readAllBytes(files[0].toPath()));
    }

    @Test
    public void saveDeniedWritesNothing() throws Exception {
        FullScreenActivity activity = openGif(1);
        click(activity, R.id.fabSave);
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The test answers the request itself. It passes back the recorded request code so that
        // the activity treats this as the reply to its own request.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        assertNull(ShadowToast.getLatestToast());
    }

    /** Opens a GIF, taps Save while Android asks for a rationale, and checks the dialog's message. */
    private FullScreenActivity rationale() throws Exception {
        FullScreenActivity activity = openGif(1);
        // When a rationale is due, Save shows the dialog instead of asking the system at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        click(activity, R.id.fabSave);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rational_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return activity;
    }

    /**
     * which is Dialog.BUTTON_POSITIVE or BUTTON_NEGATIVE of the latest dialog.
     */
    private void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rationaleNoCancelsSaving() throws Exception {
        FullScreenActivity activity = rationale();
        clickDialogButton(Dialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.saving_cancelled), ShadowToast.getTextOfLatestToast());
        // No ends the flow with a toast and never asks the system, so no request is recorded.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void rationaleOkAsksTheSystem() throws Exception {
        FullScreenActivity activity = rationale();
        clickDialogButton(Dialog.BUTTON_POSITIVE);
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void shareSendsThePrivateCopyThroughTheProvider() throws Exception {
        // Sharing needs no permission. The test expects a copy in the app's files directory under
        // gmgifs, offered through the dream.my.GoodMorningGIF.provider authority with read access
        // granted.
        FullScreenActivity activity = openGif(2);
        click(activity, R.id.fabShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Good Morning http://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://dream.my.GoodMorningGIF.provider/gmgifs/" + LauncherTest.GIFS[2], uri.toString());
        assertArrayEquals(asset(LauncherTest.GIFS[2]),
                Files.readAllBytes(new File(activity.getFilesDir(), "gmgifs/" + LauncherTest.GIFS[2]).toPath()));
    }

    @Test
    public void backShowsTheInterstitialUnlessSkippedOnce() throws Exception {
        // The stub interstitial logs one line under "InterstitialAd" each time it shows. Clearing
        // App.shouldShowAd skips exactly one show, and the activity sets the flag back to true, so
        // over three back presses the counts go 1, 1, 2.
        openGif(0).onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        App.shouldShowAd = false;
        openGif(0).onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(App.shouldShowAd);
        openGif(0).onBackPressed();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
