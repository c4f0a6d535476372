/*
 * Shows one GIF from the bundled gmgifs assets, named by the "filename" intent extra, with a
 * banner ad and two buttons. Save asks for external-storage write permission through Permiso and,
 * once it is granted, copies the asset byte for byte into a GoodMorningGIF folder on external
 * storage. Share first makes sure a copy exists in the app's private files/gmgifs folder, then
 * hands it to other apps as a FileProvider content URI. Leaving with Back triggers the
 * interstitial from the base class.
 */
package dream.my.GoodMorningGIF.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.greysonparrelli.permiso.Permiso;

import dream.my.GoodMorningGIF.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FullScreenActivity extends BaseActivity implements View.OnClickListener {


    private GifImageView mGifImageView;
    private FloatingActionButton btnSave;
    private FloatingActionButton btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadBannerAd and the findViewById calls, which look views
        // up in it.
        setContentView(R.layout.activity_full_screen);

        loadBannerAd(R.id.adView);

        mGifImageView = findViewById(R.id.gifView);
        btnSave = findViewById(R.id.fabSave);
        btnShare = findViewById(R.id.fabShare);
        btnShare.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        try {
            // The asset path is gmgifs/ plus the extra; if the asset cannot be opened, the error
            // is only logged and no image is set.
            GifDrawable gifDrawable = new GifDrawable(getAssets(),"gmgifs/" + getIntent().getStringExtra("filename"));
             mGifImageView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //If We have permission
    // When Save Button Is Clicked


    private void trySaving(){
        // Nothing is copied unless the result reports the write permission as granted.
        Permiso.getInstance().requestPermissions(new Permiso.IOnPermissionResult() {
            @Override
            public void onPermissionResult(Permiso.ResultSet resultSet) {
                if (resultSet.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){


                    try {

                        File path = new File(Environment.getExternalStorageDirectory(),"GoodMorningGIF");
                        if (!path.isDirectory()) path.mkdir();
                        // Naming the file by the current time in milliseconds gives each save its
                        // own file, so saving the same GIF twice keeps both copies.
                        File gifFile = new File(path,System.currentTimeMillis() + ".gif");
                        gifFile.createNewFile();
                        // Both streams are closed on leaving this block, also when a read or write fails.
                        try (InputStream inputStream = getAssets().open("gmgifs/" + getIntent().getStringExtra("filename"));
                             FileOutputStream outputStream = new FileOutputStream(gifFile)) {
                            byte[] buffer = new byte[1024];
                            int read;
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // asset.
                            while ((read = inputStream.read(buffer)) > 0)
                                outputStream.write(buffer, 0, read);
                        }

                        // Reached only if every step above succeeded; an IOException skips the
                        // toast and is just logged.
                        Toast.makeText(FullScreenActivity.this, R.string.gif_saved, Toast.LENGTH_SHORT).show();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void onRationaleRequested(final Permiso.IOnRationaleProvided callback, String... permissions) {

                // OK dismisses the dialog and tells Permiso to go on with the request; No only
                // shows a cancelled toast, so nothing is saved.
                new AlertDialog.Builder(FullScreenActivity.this).setMessage(R.string.rational_msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        callback.onRationaleProvided();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(FullScreenActivity.this, R.string.saving_cancelled, Toast.LENGTH_SHORT).show();
                    }
                }).show();
            }
        },Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }



    //Method To Save Our File To Private Folder

    private void saveToInternalStorage(InputStream stream,String filename){
        // The same files/gmgifs folder is checked by isImageExistsInternal and used by share for
        // its URI; mkdir has no effect if the folder already exists.
        File gifFolder = new File(getFilesDir(), "gmgifs");
        gifFolder.mkdir();
        File file = new File(gifFolder, filename);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            try {
                byte[] data = new byte[1024];
                int count = stream.read(data);
                while (count != -1) {
                    outputStream.write(data, 0, count);
                    count = stream.read(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy would be reused by every later share, so drop it to copy again.
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The input is closed here even when the output could not be opened, so callers
                // hand over ownership of stream.
                stream.close();
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }



    //Method To Check If The File Already Exists In Internal Memory

    private boolean isImageExistsInternal(String filename){
        File gifFolder = new File(getFilesDir(),"gmgifs");
        File image = new File(gifFolder,filename);
        // Only existence is checked, so any file already under that name counts as the cached
        // copy.
        return image.exists();
    }
    @Override
    public void onClick(View view) {

        if (view == btnSave) {
            trySaving();
        }
        else if (view == btnShare){
            share();
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitalAd();
        super.onBackPressed();
    }

    private void share(){
        String filename = getIntent().getStringExtra("filename");
        // The asset is copied only on the first share; later shares reuse the private copy.
        if (!isImageExistsInternal(filename)) {
            //Saving The File In Private Folder
            try {
                saveToInternalStorage(getAssets().open("gmgifs/" + filename),filename);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
            // The authority must match the FileProvider declared for this app, and the file must
            // lie in a folder that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            File gifFolder = new File(getFilesDir(),"gmgifs");
            //Getting The File Using Uri For Sharing
            final Uri fileUri = FileProvider.getUriForFile(this, "dream.my.GoodMorningGIF.provider",new File(gifFolder,filename));
            //Sharing Intent
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Good Morning http://share.example/app");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
