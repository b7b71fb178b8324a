/*
 * Shows a feedback conversation as chat rows. Each row has a left and a right bubble, and exactly
 * one is visible per entry. Entries whose user type is 1 go on the right; any other value goes on
 * the left. setItems holds the caller's list and redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CCustSuggestDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SuggestAdapter3 extends RecyclerView.Adapter<SuggestAdapter3.SuggestViewHolder> {

    public List<CCustSuggestDetail.DataBean> items = new ArrayList<>();

    public SuggestAdapter3(Context context) {
    }

    @Override
    public void onBindViewHolder(SuggestAdapter3.SuggestViewHolder holder, int position) {
        // Both branches set every view in the holder, blanking the hidden side's text and time, so
        // a recycled row never shows content from its previous entry.
        final CCustSuggestDetail.DataBean reply = items.get(position);
        if (1==reply.getUserType()){
            holder.leftLayout.setVisibility(View.GONE);
            holder.leftText.setText("");
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightText.setText(reply.getSuggestAnswer());
            holder.leftTime.setText("");
            // createDate is read as epoch milliseconds. A fresh formatter is built on each bind,
            // so rows share no formatter state.
            holder.rightTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(reply.getCreateDate())));
        }else {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.leftText.setText(reply.getSuggestAnswer());
            holder.rightLayout.setVisibility(View.GONE);
            holder.rightText.setText("");
            holder.leftTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(reply.getCreateDate())));
            holder.rightTime.setText("");
        }

    }

    /**
     * 显示数据
     */
    public void setItems(ArrayList<CCustSuggestDetail.DataBean> list) {
        // Empties the list held so far, then holds the caller's list itself. Later changes to it
        // show after the next notify call.
        items.clear();
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public SuggestAdapter3.SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        itemView = inflater.inflate(R.layout.suggest_adapter_item_response, parent, false);
        return new SuggestAdapter3.SuggestViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds both sides of one row. The layout must provide all six ids; otherwise a field stays
     * null and binding throws on the first setText.
     */
    public class SuggestViewHolder extends RecyclerView.ViewHolder {
        public TextView leftText;
        public TextView rightText;
        public LinearLayout leftLayout;
        public LinearLayout rightLayout;
        public TextView leftTime;
        public TextView rightTime;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            leftText = itemView.findViewById(R.id.tv_one);
            rightText = itemView.findViewById(R.id.tv_two);
            leftLayout = itemView.findViewById(R.id.lly_one);
            rightLayout = itemView.findViewById(R.id.lly_two);
            leftTime=itemView.findViewById(R.id.tv_time1);
            rightTime=itemView.findViewById(R.id.tv_time2);
        }
    }

}
