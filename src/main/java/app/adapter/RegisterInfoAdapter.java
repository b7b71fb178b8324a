/*
 * Lists a user's certification requests, each row showing a type title, review state, car plate
 * and creation time. Titles and states come from fixed number-to-text mappings in
 * onBindViewHolder. Tapping a row opens RegisterShopOkActivity with the row's bean, but only once
 * the review has ended as passed or rejected. setRecords swaps in the caller's list and refreshes.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryTdCCustBusinessForPage;
import com.sysavex.tianshui.ui.activity.RegisterShopOkActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegisterInfoAdapter extends RecyclerView.Adapter<RegisterInfoAdapter.RegisterViewHolder> {

    public Context context;
    public List<QueryTdCCustBusinessForPage.DataBean.DataListBean> records = new ArrayList<>();
    /**
     * A single formatter instance serves every row. It formats in the device's default time zone,
     * so the same createDate can read differently on devices set to other zones.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public RegisterInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RegisterInfoAdapter.RegisterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register_info, parent, false);
        return new RegisterInfoAdapter.RegisterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RegisterInfoAdapter.RegisterViewHolder viewHolder, int position) {
        QueryTdCCustBusinessForPage.DataBean.DataListBean bean = records.get(position);
        //businessType: 3-业主认证 4-商户认证 2-银牌客户认证
        if (bean.getBusinessType() == 3) {
            viewHolder.titleText.setText("业主认证");
        } else if (bean.getBusinessType() == 4) {
            viewHolder.titleText.setText("商户认证");
        } else if (bean.getBusinessType() == 2) {
            viewHolder.titleText.setText("银牌客户认证");
        } else {
            // Every businessType value other than 3, 4 or 2 falls through to this title.
            viewHolder.titleText.setText("金牌客户户认证");
        }
        //0-待审核 2-通过 3-驳回
        if (bean.getExamineState() == 2) {
            viewHolder.stateText.setText("通过");
        } else if (bean.getExamineState() == 0) {
            viewHolder.stateText.setText("待审核");
        } else if (bean.getExamineState() == 3) {
            viewHolder.stateText.setText("驳回");
        } else {
            // Every examineState value other than 2, 0 or 3 is shown as 审核中.
            viewHolder.stateText.setText("审核中");
        }
        viewHolder.carNumText.setText(bean.getBusinessCarNumber());
        viewHolder.dateText.setText(dateFormat.format(new Date(bean.getCreateDate())));
        // The click listener is set again on each bind, so a recycled row opens the bean it now
        // shows.
        viewHolder.itemView.setOnClickListener((v) -> {
            openDetail(bean, v);
        });
    }

    /**
     * Only states 2 and 3 open the detail screen, with the whole bean as the data extra. A tap on
     * a row in state 0 or any other state does nothing.
     */
    private void openDetail(QueryTdCCustBusinessForPage.DataBean.DataListBean bean, View v) {
        if (bean.getExamineState() == 3 || bean.getExamineState() == 2) {
            Intent intent = new Intent(context, RegisterShopOkActivity.class);
            intent.putExtra("data", bean);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return records.size();
    }

    /**
     * The adapter keeps the caller's list itself, not a copy. clear() first empties the list held
     * before; once the field points at newRecords, a later clear() or setRecords call empties the
     * caller's list too.
     */
    public void setRecords(List<QueryTdCCustBusinessForPage.DataBean.DataListBean> newRecords) {
        clear();
        records = newRecords;
        notifyDataSetChanged();
    }
    public void clear() {
        records.clear();
    }

    public class RegisterViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView titleText;
        public TextView carNumText;
        public TextView dateText;
        public TextView stateText;

        public RegisterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.tv_msg_title);
            carNumText = itemView.findViewById(R.id.tv_car);
            dateText = itemView.findViewById(R.id.tv_msg_date);
            stateText = itemView.findViewById(R.id.tv_state);
        }
    }
}
