/*
 * Lists the user's payment account types as rows whose order can be changed by dragging.
 * setAccounts adopts a new list and redraws it, and onBindViewHolder turns each numeric account
 * type into its label. onItemMove comes through the ItemTouchCallbacks.ItemMoveListener interface:
 * it reorders the list in place and tells the RecyclerView which row moved, so the list order
 * stays the order shown on screen.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.AcctNoSecretBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ItemTouchCallbacks;

public class AcctTypeAdapter extends  RecyclerView.Adapter<AcctTypeAdapter.AcctViewHolder>
        implements ItemTouchCallbacks.ItemMoveListener {

    public List<AcctNoSecretBean.DataEntity> accounts = new ArrayList<>();

    public AcctTypeAdapter(Context context) {
    }
    public void setAccounts(List<AcctNoSecretBean.DataEntity> accounts) {
        clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }
    public void clear() {
        accounts.clear();
    }
    @Override
    public AcctTypeAdapter.AcctViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.acct_order_item, parent, false);
        return new AcctViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AcctViewHolder holder, int position) {
        AcctNoSecretBean.DataEntity dataEntity = accounts.get(position);
        // Types 1, 2, 3 and 5 each map to a fixed label; any other type sets no text.
        if(dataEntity.getAcctType() == 1){
            holder.typeView.setText("支付宝");
        }else if(dataEntity.getAcctType() == 2){
            holder.typeView.setText("微信");
        }else if(dataEntity.getAcctType() == 3){
            holder.typeView.setText("银联");
        }else if(dataEntity.getAcctType() == 5){
            holder.typeView.setText("账户余额");
        }


    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The last row is pinned: a move from or onto the final index is dropped without changing
        // the list.
        if (fromPosition == accounts.size() - 1 || toPosition == accounts.size() - 1) {
            //末尾位置不参与移动
            return;
        }
        // Adjacent swaps carry the dragged item one slot at a time and shift the rows in between
        // by one. A move from 0 to 2 swaps indices 0 and 1, then 1 and 2, so the item ends at 2
        // and the two rows after it move up.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(accounts, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(accounts, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public class AcctViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;

        public AcctViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_acct_type);

        }
    }
}
