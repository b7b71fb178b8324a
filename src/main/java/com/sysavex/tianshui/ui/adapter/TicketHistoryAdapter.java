/*
 * Lists invoice-history entries, each showing a creation time, a state label, a category label and
 * a formatted total. Taps on a row's content are reported to an OnItemClickListener by adapter
 * position. setData swaps in the caller's list and redraws everything, and onBindViewHolder maps
 * code strings to the displayed labels. One listener from the constructor serves every row, while
 * the Context argument is not kept.
 */
package com.sysavex.tianshui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class TicketHistoryAdapter extends RecyclerView.Adapter<TicketHistoryAdapter.ViewHolder> {

    /**
     * After setData this is the caller's own list object, not a copy. The caller's later changes
     * to it reach the adapter, and clear empties the caller's list.
     */
    public List<QueryCustInvoiceHistoryListBean.DataBean> invoices = new ArrayList<>();
    public OnItemClickListener listener;

    public TicketHistoryAdapter(Context context, OnItemClickListener listener) {
        // Must be non-null if rows can be tapped, since the click handler calls it without a
        // check.
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueryCustInvoiceHistoryListBean.DataBean data = invoices.get(position);
        // A new formatter is built on each bind; it uses the device's default time zone and a
        // 24-hour clock.
        holder.mTvTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(data.getCreateDate())));
        // A null or unknown state falls through to the pending label, since "3".equals(null) is
        // false.
        if ("3".equals(data.getInvoiceState())
                || "4".equals(data.getInvoiceState())) {
            // 已开票 3或4
            holder.mTvState.setText("已开票");
        } else if ("2".equals(data.getInvoiceState())) {
            // 已发送电子邮箱 2
            holder.mTvState.setText("已发送电子邮箱");
        } else {
            // 待开票
            holder.mTvState.setText("待开票");
        }
        // Category 300 shows the membership-card label and 200 the recharge label. Every other
        // value, null included, shows the parking label.
        if ("300".equals(data.getInvoiceBigType())) {
            holder.mTvType.setText("会员卡");
        } else if ("200".equals(data.getInvoiceBigType())) {
            holder.mTvType.setText("充值");
        } else {
            holder.mTvType.setText("停车");
        }
        holder.mTvMoney.setText("¥ " + MoneyFormatter.formatAmount(data.getInvoiceTotalFee()));
        // The lambda captures the position at bind time. Setting the listener again on each bind
        // keeps a recycled holder reporting the row it now shows.
        holder.mFlContent.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_state)
        public TextView mTvState;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.tv_type)
        public TextView mTvType;
        @BindView(R.id.fl_content)
        public LinearLayout mFlContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setData(List<QueryCustInvoiceHistoryListBean.DataBean> dataBeans) {
        // The list held so far is emptied before the new one is swapped in, and the new list is
        // then kept by reference.
        clear();
        invoices = dataBeans;
        notifyDataSetChanged();
    }

    public void clear() {
        invoices.clear();
    }
}
