/*
 * Lists the order lines within one invoice-history entry, each with its actual fee formatted
 * behind "¥ ". Order types 201 and 202 are shown as recharges: an order-number line, a prefixed
 * recharge time and a hidden park line. Any other type shows the car number, a bare time and the
 * park name. setData keeps the caller's list by reference and redraws all rows.
 */
package com.sysavex.tianshui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryCustInvoiceHistoryListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.MoneyFormatter;

public class TicketHistoryInfoAdapter extends RecyclerView.Adapter<TicketHistoryInfoAdapter.ViewHolder> {

    public List<QueryCustInvoiceHistoryListBean.DataBean.CustInvoiceHisDetailDTOListBean> items = new ArrayList<>();

    /**
     * Neither argument is stored. ItemListener declares no methods, so nothing can be called back.
     */
    public TicketHistoryInfoAdapter(Context context, ItemListener listener) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_history_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueryCustInvoiceHistoryListBean.DataBean.CustInvoiceHisDetailDTOListBean data = items.get(position);
        holder.mTvMoney.setText("¥ " + MoneyFormatter.formatAmount(data.getOrderActFee()));
        // For example, type 201 shows "订单编号: " plus the order id and hides the park line. Type 203
        // shows the car number and the park name.
        if (data.getOrderType() == 201 || data.getOrderType() == 202) {
            holder.tv_car.setText("订单编号: " + data.getOrderId());
            holder.mTvTime.setText("充值时间: " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(data.getOrderDate())));
            holder.tv_park.setVisibility(View.GONE);
        } else {
            holder.tv_car.setText(data.getCarNumber());
            holder.mTvTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(data.getOrderDate())));
            // Visibility is set in both branches because a recycled holder may have hidden the
            // park line for a recharge row.
            holder.tv_park.setVisibility(View.VISIBLE);
        }
        // Set for every row, including recharge rows where the line is hidden.
        holder.tv_park.setText(data.getPlName());
    }

    public void setData(List<QueryCustInvoiceHistoryListBean.DataBean.CustInvoiceHisDetailDTOListBean> data) {
        clear();
        // The old list is emptied first, then the caller's list replaces it without a copy, so
        // later changes by the caller reach the adapter.
        items = data;
        notifyDataSetChanged();
    }

    public void clear() {
        // Does not notify the RecyclerView, so a caller that uses it on its own must notify
        // afterwards.
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_car)
        public TextView tv_car;
        @BindView(R.id.tv_park)
        public TextView tv_park;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemListener {
    }
}
