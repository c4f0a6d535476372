// Stand-in for android-gif-drawable's GifDrawable: the served library decodes in native code built
// for Android devices, which does not load on this JVM. This one decodes the asset through
// Android's own BitmapFactory and shows it as a BitmapDrawable (the first frame, not animated).
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        super(null, decode(assets, assetName));
    }

    private static Bitmap decode(AssetManager assets, String assetName) throws IOException {
        try (InputStream stream = assets.open(assetName)) {
            // BitmapFactory also accepts PNG or JPEG assets, which the library's decoder rejects
            // as not GIF.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) throw new IOException("Not an image: " + assetName);
            return bitmap;
        }
    }
}
