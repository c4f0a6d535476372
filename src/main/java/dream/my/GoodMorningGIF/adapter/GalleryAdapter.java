/*
 * Feeds a RecyclerView with GIF asset names. Each bound row decodes gmgifs/<name> into a
 * GifDrawable for its GifImageView, and tapping a row starts FullScreenActivity with that name in
 * the "filename" extra. The array is held by reference, and its length is the item count.
 */
package dream.my.GoodMorningGIF.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dream.my.GoodMorningGIF.R;
import dream.my.GoodMorningGIF.activity.FullScreenActivity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.VH> {

    private String[] mGifsList;
    private Context mContext;

    public GalleryAdapter(Context context, String[] listOfGifs) {
        mGifsList = listOfGifs;
        mContext = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        try {
            // A new drawable is decoded on every bind, including rebinds of recycled holders; a
            // failed decode is logged, and the holder keeps whatever image it showed before.
            GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), "gmgifs/" + mGifsList[position]);
            holder.gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mGifsList.length;
    }


    public class VH extends RecyclerView.ViewHolder {
        private GifImageView gifView;

        public VH(View itemView) {
            super(itemView);
            gifView = itemView.findViewById(R.id.gifView);

            // The listener is attached once per holder and reads the position at click time, so a
            // recycled holder opens the GIF it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FullScreenActivity.class);
                    intent.putExtra("filename", mGifsList[getAdapterPosition()]);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
