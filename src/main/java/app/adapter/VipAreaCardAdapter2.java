/*
 * Shows purchasable area VIP cards and reports the tapped card to the listener passed in. The
 * constructor loads the BebasNeue font from assets once; each bind applies it to the type and name
 * views, maps the card type code to a label, formats the price through MoneyFormatter and the
 * validity period through one shared formatter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryVipAreaCardByOrgIdBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.MoneyFormatter;

public class VipAreaCardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<QueryVipAreaCardByOrgIdBean.DataBean> items = new ArrayList<>();
    /**
     * Shared by every bind; the pattern writes a four-digit year, month and day joined by dots.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public Typeface typeface;
    public VipAreaCardAdapter2.OnCardClickListener listener;

    public VipAreaCardAdapter2(Context context, VipAreaCardAdapter2.OnCardClickListener listener) {
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.ttf");
        this.listener = listener;
    }

    /**
     * Empties the list held so far, which is the one passed on the previous call, then keeps beans
     * itself rather than a copy; beans must be non-null because getItemCount reads it.
     */
    public void setItems(List<QueryVipAreaCardByOrgIdBean.DataBean> beans) {
        clear();
        items = beans;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only CardViewHolder instances.
        bindCardHolder((CardViewHolder) holder, position);
    }

    public final void bindCardHolder(CardViewHolder holder, int position) {
        QueryVipAreaCardByOrgIdBean.DataBean item = items.get(position);

        holder.monthTypeView.setTypeface(typeface);
        holder.nameView.setTypeface(typeface);

        // Codes 4, 1, 2 and 3 give the month, year, half-year and quarter labels; any other code,
        // or null, shows the day-card label, since equals on the literal accepts null.
        if ("4".equals(item.getCardType())) {
            holder.monthTypeView.setText("月卡");
        } else if ("1".equals(item.getCardType())) {
            holder.monthTypeView.setText("年卡");
        } else if ("2".equals(item.getCardType())) {
            holder.monthTypeView.setText("半年卡");
        } else if ("3".equals(item.getCardType())) {
            holder.monthTypeView.setText("季卡");
        } else {
            holder.monthTypeView.setText("日卡");
        }

        holder.nameView.setText(item.getCardName());
        holder.priceView.setText("¥ " + MoneyFormatter.formatPrice(item.getPrice()));
        // Effective and expiry values are each wrapped in a Date, formatted, and joined with a
        // dash into one range string.
        holder.dateRangeView.setText(
                dateFormat.format(new Date(item.getEffDate())) + "-" + dateFormat.format(new Date(item.getExpDate())));
        // The lambda captures this row's item, so a tap reports the card that was bound, not one
        // looked up by position later.
        holder.rootView.setOnClickListener(view -> onCardClick(item, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_info_select_adapter_item, parent, false);
        return new CardViewHolder(view);
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView monthTypeView;
        public TextView nameView;
        public TextView priceView;
        public TextView dateRangeView;
        public View rootView;

        public CardViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            monthTypeView = itemView.findViewById(R.id.tv_month_type);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            dateRangeView = itemView.findViewById(R.id.tv_park_time);
        }
    }

    private void onCardClick(QueryVipAreaCardByOrgIdBean.DataBean item, View view) {
        listener.onCardClick(item);
    }

    public interface OnCardClickListener {
        void onCardClick(QueryVipAreaCardByOrgIdBean.DataBean item);
    }
}
