/*
 * Shows account transaction records in a RecyclerView, one row per record, each with its
 * description, amount, time and an icon picked from the record's pay type. A caller hands a whole
 * list to setItems, which empties the previous list, adopts the new one and redraws every row.
 * onCreateViewHolder inflates a row and the holder caches its four views. onBindViewHolder then
 * fills those views from the record at that position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.AccountDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.AccountDetailViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before setItems is first called.
     */
    public List<AccountDetailResponse.DataBean.DataListBean> items = new ArrayList<>();
    public Context context;

    public AccountDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the passed list itself rather than a copy, so changes the caller later makes to it
     * show up at the next redraw.
     */
    public void setItems(List<AccountDetailResponse.DataBean.DataListBean> items) {
        clear();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AccountDetailAdapter.AccountDetailViewHolder holder, int position) {
        AccountDetailResponse.DataBean.DataListBean bean = items.get(position);
        holder.payDetailView.setText(bean.getPayDetail());

        // The amount text is drawn in the Bebas Neue font loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.ttf");
        holder.amountView.setTypeface(typeface);
        holder.amountView.setText(bean.getChangeFeeDetail());
        holder.timeView.setText(bean.getOpTime());
        // Pay types 25, 2 and 1 each get their own icon; every other value, including unknown
        // ones, shows the balance icon.
        if (25 == bean.getPayType()) {
            holder.typeIcon.setImageResource(R.mipmap.icon_pay_yl);
        } else if (2 == bean.getPayType()) {
            holder.typeIcon.setImageResource(R.mipmap.icon_pay_weixin);
        } else if (1 == bean.getPayType()) {
            holder.typeIcon.setImageResource(R.mipmap.icon_li_alipay);
        } else {
            holder.typeIcon.setImageResource(R.mipmap.icon_balance);
        }
    }

    public void clear() {
        items.clear();
    }

    @Override
    public AccountDetailAdapter.AccountDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accountdetail_item_new, parent, false);
        return new AccountDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        return items.size();
    }

    public class AccountDetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * 明细标题
         */
        public TextView payDetailView;

        /**
         * 明细金额
         */
        public TextView amountView;

        /**
         * 明细时间
         */
        public TextView timeView;
        public ImageView typeIcon;
        public AccountDetailViewHolder(View itemView) {
            super(itemView);
            payDetailView = itemView.findViewById(R.id.tv_msg_title);
            amountView = itemView.findViewById(R.id.tv_msg_content);
            timeView = itemView.findViewById(R.id.tv_msg_date);
            typeIcon = itemView.findViewById(R.id.img_type);
        }

    }
}
