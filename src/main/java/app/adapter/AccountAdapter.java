/*
 * Lists payment accounts in a RecyclerView and passes the tapped account to the listener given at
 * construction. Each row shows an icon and name chosen from the account type, plus an open or
 * not-open state label. Rows come from the accounts list, which setAccounts replaces before
 * refreshing. Each bind attaches a click handler that holds that row's account object.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.AcctNoSecretBean;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    /**
     * Holds the rows in display order; setAccounts replaces it with the caller's list reference
     * rather than a copy.
     */
    public List<AcctNoSecretBean.DataEntity> accounts = new ArrayList<>();
    public OnAccountSelectListener listener;

    public interface OnAccountSelectListener {
        void onAccountSelected(AcctNoSecretBean.DataEntity account);
    }

    /**
     * The listener is stored and called on every row tap without a null check, so it must not be
     * null.
     */
    public AccountAdapter(Context context, OnAccountSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acct_item, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AccountViewHolder holder, final int position) {

        final AcctNoSecretBean.DataEntity account = accounts.get(position);
        // Only types 1, 2, 3 and 5 set the name and icon: type 1 shows the account's own name, and
        // the other three show fixed labels.
        if (account.getAcctType() == 1) {
            holder.nameView.setText(account.getAcctName());
            holder.iconView.setImageResource(R.mipmap.icon_li_alipay);
        } else if (account.getAcctType() == 2) {
            holder.nameView.setText("微信");
            holder.iconView.setImageResource(R.mipmap.icon_pay_weixin);
        } else if (account.getAcctType() == 3) {
            holder.nameView.setText("银联");
            holder.iconView.setImageResource(R.mipmap.icon_mark);
        } else if (account.getAcctType() == 5) {
            holder.nameView.setText("账户余额");
            holder.iconView.setImageResource(R.mipmap.icon_balance);
        }


        // Position 0 gets its own open label and other open rows a shorter one, both in orange
        // rgb(223, 124, 20); an isOpen other than 1 shows the closed label in grey. For example,
        // isOpen 1 at position 3 takes the second branch.
        if (position == 0 && account.getIsOpen() == 1) {
            holder.stateView.setText("已开通无感支付");
            holder.stateView.setTextColor(Color.rgb(223, 124, 20));
        } else if (account.getIsOpen() == 1) {
            holder.stateView.setText("已开通");
            holder.stateView.setTextColor(Color.rgb(223, 124, 20));
        } else {
            holder.stateView.setText("未开通");
            holder.stateView.setTextColor(Color.rgb(82, 82, 82));
        }

        holder.itemView.setOnClickListener(v -> onAccountClick(account, v));
    }

    private void onAccountClick(AcctNoSecretBean.DataEntity account, View v) {
        listener.onAccountSelected(account);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }


    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView iconView;
        public TextView nameView;
        public TextView stateView;

        public AccountViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.img_type);
            nameView = (TextView) itemView.findViewById(R.id.tv_content);
            stateView = itemView.findViewById(R.id.tv_state);
        }
    }

    /**
     * clear() runs on the list held until now, before the new one is assigned;
     * notifyDataSetChanged then redraws every row.
     */
    public void setAccounts(List<AcctNoSecretBean.DataEntity> accounts) {
        clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public void clear() {
        accounts.clear();
    }
}
