/*
 * Lists the score records of one date inside a ScoreDetailAdapter row, showing each record's
 * description, creation time, count and score. The records list is given at construction and used
 * as it is. A tap on a row opens CertificateInfoChangeDetialsActivity for that record.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryCustScoreDetailResponseBean;
import com.sysavex.tianshui.ui.activity.CertificateInfoChangeDetialsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 包名：app.adapter
 * 描述：  积分组
 */

public class ScoreRecordAdapter extends RecyclerView.Adapter<ScoreRecordAdapter.ScoreRecordViewHolder> {
    public List<QueryCustScoreDetailResponseBean.DataBean.DataListBean> records;
    public Context context;
    /**
     * The list is kept by reference, not copied. There is no setter, so new data means a new
     * adapter, which is what ScoreDetailAdapter makes on each bind.
     */
    public ScoreRecordAdapter(Context context,ArrayList<QueryCustScoreDetailResponseBean.DataBean.DataListBean> records) {
        this.context = context;
        this.records = records;
    }

    private void openScoreDetail(QueryCustScoreDetailResponseBean.DataBean.DataListBean bean,View v){
        Intent intent = new Intent(context, CertificateInfoChangeDetialsActivity.class);
        // Only the record id goes to the detail screen, under the key scoreDetailId.
        intent.putExtra("scoreDetailId",bean.getId());
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(final ScoreRecordViewHolder holder, int position) {
        final QueryCustScoreDetailResponseBean.DataBean.DataListBean record = records.get(position);
        holder.cardNameView.setText(record.getScoreDesc());

        // The lambda captures this record, so each bind gives the row a listener for the record it
        // now shows.
        holder.contentLayout.setOnClickListener(v->openScoreDetail(record,v));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatted with the default locale and time zone as year-month-day followed by a 24-hour
        // time with seconds; a new formatter is made on each bind.
        holder.dateView.setText(sdf.format(new Date(record.getCreateDate())));
        holder.numView.setText(record.getNum());
        holder.scoreView.setText(record.getScore());
    }


    @Override
    public ScoreRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_get_adapter_item_sub, parent, false);
        return new ScoreRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    public class ScoreRecordViewHolder extends RecyclerView.ViewHolder{
        /**
         * The whole-row tap target that opens the record's detail screen.
         */
        public LinearLayout contentLayout;
        public TextView cardNameView;
        public TextView dateView;
        public TextView numView;
        public TextView scoreView;
        public ScoreRecordViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            cardNameView = (TextView)itemView.findViewById(R.id.tv_card_name);
            dateView = (TextView)itemView.findViewById(R.id.tv_date);
            numView = (TextView)itemView.findViewById(R.id.tv_count);
            scoreView = (TextView)itemView.findViewById(R.id.tv_count2);
        }
    }


}
