/*
 * Lists feedback entries as question cards and forwards a card tap to the listener given at
 * construction. setSuggests swaps in the caller's list and rebinds; each bind prefixes the
 * description with "Q： " and attaches a click handler that captures that row's entry.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CustSuggestForAPP;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter2 extends RecyclerView.Adapter<SuggestAdapter2.SuggestViewHolder> {

    public List<CustSuggestForAPP.DataBean> suggests = new ArrayList<>();
    public OnSuggestClickListener listener;

    /**
     * The context is not kept; the listener must be non-null since each card tap calls it.
     */
    public SuggestAdapter2(Context context, OnSuggestClickListener listener) {
        this.listener = listener;
    }

    public void setSuggests(ArrayList<CustSuggestForAPP.DataBean> suggests) {
        // This empties the list held so far, which is the caller's own list from the previous
        // call, and then stores the new list by reference rather than copying it; the new list
        // must be non-null because getItemCount reads it.
        this.suggests.clear();
        this.suggests = suggests;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder viewHolder, int position) {
        CustSuggestForAPP.DataBean suggest = suggests.get(position);
        viewHolder.questionText.setText("Q： " + suggest.getSuggestDesc());
        viewHolder.cardView.setOnClickListener(view -> onSuggestItemClick(suggest, view));
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.suggest_adapter_item_my, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return suggests.size();
    }

    private void onSuggestItemClick(CustSuggestForAPP.DataBean suggest, View view) {
        listener.onSuggestClick(suggest);
    }

    public class SuggestViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText;

        public CardView cardView;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_one);
            cardView = itemView.findViewById(R.id.root);
        }
    }

    public interface OnSuggestClickListener {
        void onSuggestClick(CustSuggestForAPP.DataBean suggestBean);
    }
}
