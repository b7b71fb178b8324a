/*
 * Lists card names in a RecyclerView and reports a tap on a name, by row position, to the
 * CardClickListener given at construction. setCards refreshes the list and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean;

import java.util.ArrayList;
import java.util.List;

public class CardSelectAdapter extends RecyclerView.Adapter<CardSelectAdapter.CardViewHolder> {

    /**
     * setCards and clear change this one list in place.
     */
    public List<VipCardInfoByPlNoBean.DataBean.VipCardListBean> cards = new ArrayList<>();
    public CardClickListener clickListener;

    public CardSelectAdapter(Context context, CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * clear() empties the adapter's own list, which is then refilled with the given cards. The
     * caller's list is copied, not kept.
     */
    public void setCards(List<VipCardInfoByPlNoBean.DataBean.VipCardListBean> cards) {
        clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        VipCardInfoByPlNoBean.DataBean.VipCardListBean card = cards.get(position);
        holder.name.setText(card.getCardName());
        // The position is captured when the row is bound, so it matches cards only while the list
        // is unchanged since that bind; setCards redraws every row so the positions are taken
        // again.
        holder.name.setOnClickListener(v->clickListener.onCardSelected(position));
    }

    /**
     * Does not notify the RecyclerView; a caller that only clears must refresh the view itself.
     */
    public void clear(){
        cards.clear();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_select_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder{
        public TextView name;
        public CardViewHolder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }

    public interface CardClickListener {
        /**
         * pos is the index into cards at the time the row was bound.
         */
        void onCardSelected(int pos);
    }
}
