/*
 * Renders a list of per-car fee rows, each showing the car, a count, a discount and an actual
 * amount, with both amounts formatted by MoneyFormatter behind a "¥ " prefix. setData fills the
 * adapter's own list and triggers a full redraw. RecyclerView then calls onCreateViewHolder to
 * inflate item_pay_back and onBindViewHolder to fill it. Binding also styles each row by its
 * position: the first row gets the top background and white text, later rows get the middle
 * background and black text, and the last row drops its dashed divider.
 */
package com.sysavex.tianshui.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryArrearageStaBean;
import com.sysavex.tianshui.ui.view.DashLineView;

import java.util.ArrayList;
import java.util.List;

import app.util.MoneyFormatter;

public class PayBackAdapter extends RecyclerView.Adapter<PayBackAdapter.ViewHolder> {

    public Context context;
    /**
     * The adapter owns this list: setData copies the elements in rather than keeping the caller's
     * list. getItemCount and onBindViewHolder both read from it.
     */
    public List<QueryArrearageStaBean.DataBean.CarArrearagesBean> items = new ArrayList<>();

    public PayBackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_back, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QueryArrearageStaBean.DataBean.CarArrearagesBean data = items.get(position);
        holder.tv_car.setText(data.getCarNumber());
        holder.tv_num.setText(data.getArrearageNum());
        holder.tv_discout.setText("¥ " + MoneyFormatter.formatAmountText(data.getArrearageDiscFee()));
        // The discount string must parse as a whole number. For example, "0" hides the discount
        // line and its description, while "150" shows the line. A decimal or null string makes
        // Long.parseLong throw NumberFormatException. The discount text above is set in both
        // cases.
        if (Long.parseLong(data.getArrearageDiscFee()) <= 0) {
            holder.ll_discout.setVisibility(View.GONE);
            holder.tv_discout_content.setVisibility(View.GONE);
            // Holders are recycled, so the description is cleared as well as hidden, which keeps
            // an earlier row's text from staying in the view.
            holder.tv_discout_content.setText("");
        } else {
            holder.ll_discout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getDiscDesc())) {
                holder.tv_discout_content.setVisibility(View.GONE);
                holder.tv_discout_content.setText("");
            } else {
                holder.tv_discout_content.setVisibility(View.VISIBLE);
                holder.tv_discout_content.setText(data.getDiscDesc());
            }
        }
        holder.tv_money.setText("¥ " + MoneyFormatter.formatAmountText(data.getArrearageActFee()));
        // With 3 items, only position 2 hides the divider. The else branch restores it when a
        // holder that showed the last row is reused for another row.
        if (position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // Both branches set the background and every colour, because a recycled holder may arrive
        // styled for the other case.
        if (position == 0) {
            holder.fl_content.setBackground(context.getResources().getDrawable(
                    R.drawable.back_pay_order_top));
            holder.tv_car_title.setTextColor(Color.WHITE);
            holder.tv_car.setTextColor(Color.WHITE);
            holder.tv_num_title.setTextColor(Color.WHITE);
            holder.tv_num.setTextColor(Color.WHITE);
            holder.tv_money_title.setTextColor(Color.WHITE);
            holder.tv_money.setTextColor(Color.WHITE);
        } else {
            holder.fl_content.setBackground(context.getResources().getDrawable(
                    R.drawable.back_pay_order_mid));
            holder.tv_car_title.setTextColor(Color.BLACK);
            holder.tv_car.setTextColor(Color.BLACK);
            holder.tv_num_title.setTextColor(Color.BLACK);
            holder.tv_num.setTextColor(Color.BLACK);
            holder.tv_money_title.setTextColor(Color.BLACK);
            holder.tv_money.setTextColor(Color.BLACK);
        }
    }

    /**
     * Empties the adapter's own list, copies the caller's rows into it, then redraws every row.
     */
    public void setData(List<QueryArrearageStaBean.DataBean.CarArrearagesBean> data) {
        // A null argument makes addAll throw after the list has already been emptied.
        clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView. A caller that uses it on its own must call a notify method
     * afterwards so the displayed count matches the list.
     */
    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_content)
        public LinearLayout fl_content;
        @BindView(R.id.tv_car)
        public TextView tv_car;
        @BindView(R.id.tv_car_title)
        public TextView tv_car_title;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.tv_num_title)
        public TextView tv_num_title;
        @BindView(R.id.tv_discout)
        public TextView tv_discout;
        @BindView(R.id.tv_money)
        public TextView tv_money;
        @BindView(R.id.tv_money_title)
        public TextView tv_money_title;
        @BindView(R.id.ll_discout)
        public LinearLayout ll_discout;
        @BindView(R.id.line)
        public DashLineView line;
        @BindView(R.id.tv_discout_content)
        public TextView tv_discout_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above through the generated PayBackAdapter$ViewHolder_ViewBinding,
            // so each annotated id must exist in item_pay_back.
            ButterKnife.bind(this, itemView);
        }
    }
}
