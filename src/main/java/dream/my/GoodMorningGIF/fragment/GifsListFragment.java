/*
 * Shows, as a two-column grid, the file names that the asset manager lists under assets/gmgifs,
 * and hands them to GalleryAdapter. The inflated RecyclerView is itself the fragment's root view.
 */
package dream.my.GoodMorningGIF.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.my.GoodMorningGIF.R;
import dream.my.GoodMorningGIF.adapter.GalleryAdapter;

import java.io.IOException;

/**
 * The GIF grid of GifListActivity as a tab: two columns of the GIFs in assets/gmgifs.
 */
public class GifsListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires activity_gif_list to have a RecyclerView as its root. Passing false
        // leaves attaching it to the pager.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.activity_gif_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        String[] gifsList = null;
        // If listing fails, the stack trace is printed and the adapter gets null instead of an
        // array.
        try {
            gifsList = getActivity().getAssets().list("gmgifs");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // GalleryAdapter starts FullScreenActivity from its context, so it gets the activity.
        recyclerView.setAdapter(new GalleryAdapter(getActivity(), gifsList));
        return recyclerView;
    }
}
