/*
 * Shows one message received in the "message" intent extra, with a banner ad. The two buttons
 * share it as plain text through a chooser or copy it to the clipboard. Back shows the
 * interstitial from the base class before the screen closes.
 */
package dream.my.GoodMorningGIF.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dream.my.GoodMorningGIF.R;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private TextView txtMessage;
    private String message;

    private FloatingActionButton fabCopy;
    private FloatingActionButton fabShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Needs the layout set above, since the banner view is looked up in it.
        loadBannerAd(R.id.adView);

        txtMessage = findViewById(R.id.txtMessage);
        // Null if the extra is absent; this same value is displayed, shared and copied.
        message = getIntent().getStringExtra("message");


        fabCopy = findViewById(R.id.fabCopy);
        fabShare = findViewById(R.id.fabShare);


        fabCopy.setOnClickListener(this);
        fabShare.setOnClickListener(this);

        txtMessage.setText(message);


    }

    @Override
    public void onBackPressed() {

        showInterstitalAd();

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == fabShare){
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,message);
            startActivity(Intent.createChooser(sharingIntent,"Share Via"));

        }else if (v == fabCopy){
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Quotation is only the clip's label; pasting yields the message text.
            ClipData clipData= ClipData.newPlainText("Quotation",message);
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(this, "Message Copied to Clipboard", Toast.LENGTH_SHORT).show();

        }


    }
}
