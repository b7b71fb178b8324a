/*
 * Shows score details grouped by date. Each outer row prints its date and holds a nested vertical
 * RecyclerView that lists that date's score records through ScoreRecordAdapter. The nested list's
 * layout manager and divider are set once per holder; only its adapter changes when the row is
 * bound again.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryCustScoreDetailResponseBean;

import java.util.ArrayList;
import java.util.List;

import decoration.ListItemDecoration;

/**
 * 包名：app.adapter
 * 描述：  积分组
 */

public class ScoreDetailAdapter extends RecyclerView.Adapter<ScoreDetailAdapter.ScoreDetailViewHolder> {
    public List<QueryCustScoreDetailResponseBean.DataBean> details = new ArrayList<>();

    public ScoreDetailAdapter(Context context) {

    }

    /**
     * The previous list is emptied before the reference switches to the caller's list, which the
     * adapter then uses directly.
     */
    public void setDetails(List<QueryCustScoreDetailResponseBean.DataBean> details) {
        clear();
        this.details = details;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ScoreDetailViewHolder holder, int position) {
        QueryCustScoreDetailResponseBean.DataBean detail = details.get(position);
        holder.dateView.setText(detail.getTime());
        // A new ScoreRecordAdapter is made on every bind, so a recycled row shows the records of
        // its new date and not those of the old one.
        ScoreRecordAdapter scoreRecordAdapter = new ScoreRecordAdapter(holder.recyclerView.getContext(), detail.getDataList() );
        holder.recyclerView.setAdapter(scoreRecordAdapter);
    }

    public void clear(){
        details.clear();
    }

    @Override
    public ScoreDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_get_adapter_item, parent, false);
        return new ScoreDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }


    public class ScoreDetailViewHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public TextView dateView;
        public RecyclerView recyclerView;
        public ScoreDetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            dateView = (TextView)itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.lv_detail);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // Auto-measure lets the nested list size itself to its content inside the outer row.
            manager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(manager);
            // Added in the constructor, which runs once per holder, so binding a row again does
            // not stack dividers.
            recyclerView.addItemDecoration(new ListItemDecoration(recyclerView.getContext()));
        }
    }
}
