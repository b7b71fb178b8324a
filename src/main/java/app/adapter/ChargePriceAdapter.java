/*
 * Shows charge price options as selectable buttons in a RecyclerView. Checked options are drawn in
 * the filled theme style with white text, and the others in the alternate style with main-color
 * text. The selection state lives in the models, and the adapter only reads isChecked when
 * binding. Each holder remembers the model it last displayed, so its single click listener, made
 * with the holder, reports that model to selectListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ChargePriceModel;

import java.util.ArrayList;
import java.util.List;

public class ChargePriceAdapter extends RecyclerView.Adapter<ChargePriceAdapter.ChargePriceViewHolder> {
    public List<ChargePriceModel> prices = new ArrayList<>();
    public Context context;
    public ChargePriceClickListener selectListener;
    public ChargePriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * 数据设置
     * */
    public void setPrices(List<ChargePriceModel> prices) {
        clear();
        // The given list is copied into the adapter's own list, which stays the same object.
        this.prices.addAll(prices);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChargePriceViewHolder holder, int position) {
        ChargePriceModel p = prices.get(position);
        // Stored so that the click listener created in the holder's constructor reports the model
        // of the current bind, not the one from the first bind.
        holder.model = p;
        holder.nameView.setText(p.getName());
        if (p.isChecked()) {
            holder.nameView
                    .setBackgroundResource(R.drawable.btn_rect_theme_full_suggest);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.nameView
                    .setBackgroundResource(R.drawable.btn_rect_theme_full_suggest2);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        }
    }

    /**
     * 数据清理
     * */
    public final void clear() {
        prices.clear();
    }

    @Override
    public ChargePriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_number, parent, false);
        return new ChargePriceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    /**
     * Must be set before any option is tapped, because the click handler calls it directly.
     */
    public void setSelectListener(ChargePriceClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public class ChargePriceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ChargePriceModel model;
        public ChargePriceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_choose_title);
            // Set once per holder rather than on each bind; the model is read at the moment of the
            // click.
            nameView.setOnClickListener(v->onPriceClick(v));
        }

        private void onPriceClick(View v){
            selectListener.onPriceSelected(this.model);
        }
    }

    public interface ChargePriceClickListener {

        void onPriceSelected(ChargePriceModel p);
    }
}
