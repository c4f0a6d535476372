/*
 * Wraps each entry of the string array R.array.quotes in a Message, in array order, and lists them
 * one per row. The fragment registers itself as the adapter's click listener, so a tap passes the
 * quote text back to onMessageClick, which starts MessageActivity with it.
 */
package dream.my.GoodMorningGIF.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.my.GoodMorningGIF.R;
import dream.my.GoodMorningGIF.activity.MessageActivity;
import dream.my.GoodMorningGIF.adapter.MessageAdapter;
import dream.my.GoodMorningGIF.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The quotes tab: the shipped quotes, each opening MessageActivity when tapped.
 */
public class MessagesListFragment extends Fragment implements MessageAdapter.OnMessageClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This reuses the grid tab's layout but gives it a linear manager, so there is one quote
        // per row.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.activity_gif_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<Message> messages = new ArrayList<>();
        for (String quote : getResources().getStringArray(R.array.quotes)) {
            messages.add(new Message(quote));
        }
        MessageAdapter adapter = new MessageAdapter(getActivity(), messages);
        adapter.setOnMessageClickListener(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onMessageClick(String msg) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // The quote travels under the key "message", which is the extra that the launcher tests
        // read from the started intent.
        intent.putExtra("message", msg);
        startActivity(intent);
    }
}
