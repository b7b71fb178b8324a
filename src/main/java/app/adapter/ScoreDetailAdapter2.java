/*
 * Lists score detail entries, each showing a description, a score and a creation time. setData
 * copies the new entries into the adapter's own list and redraws. onBindViewHolder reads one entry
 * per row and formats its timestamp with the single formatter built in the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryCustScoreDetailResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreDetailAdapter2 extends RecyclerView.Adapter<ScoreDetailAdapter2.ScoreViewHolder> {

    public List<QueryCustScoreDetailResponse.DataBean.DataListBean> dataList = new ArrayList<>();

    /**
     * One formatter is shared by all binds. It is only used on the thread that binds rows, so its
     * internal state is never touched concurrently here.
     */
    public SimpleDateFormat dateFormat;

    public ScoreDetailAdapter2(Context context) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.integraldetail_item, parent, false);
        return new ScoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        final QueryCustScoreDetailResponse.DataBean.DataListBean item = dataList.get(position);
        holder.titleView.setText(item.getScoreDesc());
        holder.contentView.setText(item.getScore());
        // createDate is read as milliseconds since the epoch. It is printed in the device's
        // default time zone as yyyy-MM-dd HH:mm:ss; for example, 0 becomes the epoch instant in
        // local time.
        holder.dateView.setText(dateFormat.format(new Date(item.getCreateDate())));
    }

    /**
     * 清空已有的数据
     */
    public void clear() {
        dataList.clear();
    }

    /**
     * 显示数据
     */
    public void setData(List<QueryCustScoreDetailResponse.DataBean.DataListBean> items) {
        // The adapter's own list is emptied and refilled with a copy of the new items.
        clear();
        // Rows render in the order the caller supplied.
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.size();
    }

    public class ScoreViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dateView;
        public TextView contentView;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_msg_title);
            contentView = itemView.findViewById(R.id.tv_msg_content);
            dateView = itemView.findViewById(R.id.tv_msg_date);
        }
    }

}
