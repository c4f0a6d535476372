/*
 * Robolectric tests of MessageActivity. Each test opens it with the intent that a tap on the
 * second quote of the launcher's Quotes tab starts. openQuote keeps that quote so the checks
 * compare against it. They cover the shown text and banner, the copy to the clipboard with its
 * toast, sharing as plain text through a chooser, and the interstitial on back.
 */
package dream.my.GoodMorningGIF;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import dream.my.GoodMorningGIF.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private String quote;

    /**
     * Position 1 is the second quote. The field quote is set only here, so a test must call
     * openQuote before reading it.
     */
    private MessageActivity openQuote() throws Exception {
        Intent intent = LauncherTest.tapQuote(1);
        quote = intent.getStringExtra("message");
        return LauncherTest.start(MessageActivity.class, intent);
    }

    @Test
    public void showsQuoteWithBannerAndCopiesIt() throws Exception {
        MessageActivity activity = openQuote();
        assertEquals(quote, ((TextView) activity.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        activity.findViewById(R.id.fabCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back as the first item of the clipboard's primary clip.
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesQuoteAsText() throws Exception {
        MessageActivity activity = openQuote();
        activity.findViewById(R.id.fabShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsTheInterstitial() throws Exception {
        // The stub InterstitialAd logs one line under this tag per show, so a single back press
        // gives exactly one entry.
        openQuote().onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
