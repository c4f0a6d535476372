/*
 * Feeds a RecyclerView with Message objects, showing each one's quote text in a message_item row.
 * A click on a row passes that row's quote string to the OnMessageClickListener set from outside;
 * with no listener set, clicks do nothing.
 */
package dream.my.GoodMorningGIF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.my.GoodMorningGIF.R;
import dream.my.GoodMorningGIF.model.Message;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.VH> {




    private Context mContext;
    private List<Message> messages;
    private OnMessageClickListener mOnMessageClickListener;

    public MessageAdapter(Context mContext, List<Message> messages) {
        this.mContext = mContext;
        // The list is held by reference, so changes made to it elsewhere appear only after the
        // adapter is notified.
        this.messages = messages;
    }

    public OnMessageClickListener getOnMessageClickListener()
    {
        return mOnMessageClickListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener)
    {
        mOnMessageClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext rather than the parent's context; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_item,parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.txtMessage.setText(messages.get(position).getQuote());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface OnMessageClickListener {
        void onMessageClick(String msg);
    }


    public class VH extends RecyclerView.ViewHolder{

        private TextView txtMessage;

        public VH(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check makes the listener optional, and the position is read at
                    // click time so it matches the row the holder currently shows.
                    if (mOnMessageClickListener != null)
                    mOnMessageClickListener.onMessageClick(messages.get(getAdapterPosition()).getQuote());

                }
            });
        }
    }
}
