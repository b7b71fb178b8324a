/*
 * Lists area cards by name and passes the tapped row's position to the listener from the
 * constructor, leaving the caller to look the card up.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.VipAreaCardByCardType;

import java.util.ArrayList;
import java.util.List;

public class VipAreaCardAdapter extends RecyclerView.Adapter<VipAreaCardAdapter.AreaCardViewHolder> {

    /**
     * Replaced wholesale by setAreas with the caller's list, not a copy, so reported positions
     * index into that list.
     */
    public List<VipAreaCardByCardType.DataBean> areas = new ArrayList<>();
    public OnAreaCardClickListener listener;

    public interface OnAreaCardClickListener {
        void onAreaCardClick(int position);
    }

    public VipAreaCardAdapter(Context context, OnAreaCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AreaCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_select_item_cf2, parent, false);
        return new AreaCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaCardViewHolder holder, final int position) {
        final VipAreaCardByCardType.DataBean card = areas.get(position);
        holder.nameView.setText(card.getCardName());
        // The position is captured at bind time, and the listener is called with no null check.
        holder.nameView.setOnClickListener(v -> listener.onAreaCardClick(position));
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public void clear() {
        areas.clear();
    }

    /**
     * clear() empties the previously held list before the new reference is stored;
     * notifyDataSetChanged then rebinds every row with fresh positions.
     */
    public void setAreas(List<VipAreaCardByCardType.DataBean> areas) {
        clear();
        this.areas = areas;
        notifyDataSetChanged();
    }

    public class AreaCardViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public AreaCardViewHolder(View itemView) {
            super(itemView);
            // Only the name text view is looked up, and it is also the tap target.
            nameView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
