/*
 * Lists every file in the gmgifs asset folder in a two-column grid and hands the names to
 * GalleryAdapter, which loads each GIF and opens it full screen.
 */
package dream.my.GoodMorningGIF.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.my.GoodMorningGIF.R;
import dream.my.GoodMorningGIF.adapter.GalleryAdapter;

import java.io.IOException;

public class GifListActivity extends AppCompatActivity {


    private String[] gifsList;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_list);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));


        try {
            // Returns bare names, not paths, because the adapter adds the gmgifs/ prefix itself;
            // on IOException gifsList stays null and is passed on as it is.
            gifsList = getAssets().list("gmgifs");
        } catch (IOException e) {
            e.printStackTrace();
        }

        mRecyclerView.setAdapter(new GalleryAdapter(this, gifsList));
    }
}
