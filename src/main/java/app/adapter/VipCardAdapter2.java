/*
 * Lists cards by name and reports the position of a tapped name to the listener given at
 * construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.VipCardInfoByPlNoCFBean;

import java.util.ArrayList;
import java.util.List;

public class VipCardAdapter2 extends RecyclerView.Adapter<VipCardAdapter2.VipCardViewHolder> {

    /**
     * Holds the rows; setCards swaps in the caller's list reference.
     */
    public List<VipCardInfoByPlNoCFBean> cards = new ArrayList<>();
    public OnVipCardClickListener listener;

    public interface OnVipCardClickListener {
        void onCardClick(int position);
    }

    /**
     * Only the listener is kept; it is invoked on each name tap without a null check, so it must
     * not be null.
     */
    public VipCardAdapter2(Context context, OnVipCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VipCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_select_item_cf, parent, false);
        return new VipCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipCardViewHolder holder, final int position) {
        final VipCardInfoByPlNoCFBean card = cards.get(position);
        holder.nameView.setText(card.getCardName());
        // Only the name view is clickable, and it reports the position as of this bind.
        holder.nameView.setOnClickListener(v -> listener.onCardClick(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void clear() {
        cards.clear();
    }

    /**
     * Empties the list held until now and stores the new one, then redraws all rows so every click
     * handler gets its current position.
     */
    public void setCards(List<VipCardInfoByPlNoCFBean> cards) {
        clear();
        this.cards = cards;
        notifyDataSetChanged();
    }

    public class VipCardViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public VipCardViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
