/*
 * Shows news rows with a title, a publishing unit and a Glide-loaded picture. Tapping a row that
 * carries a jump URL starts a titled web view activity. setItems swaps in the caller's list and
 * refreshes every row. The context given to the constructor serves both Glide and the activity
 * start.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.AppNewsForPageResponse;
import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle;

import java.util.ArrayList;
import java.util.List;

public class NewsServiceAdapter extends RecyclerView.Adapter<NewsServiceAdapter.NewsServiceViewHolder> {

    /**
     * Rows in display order; setItems stores the caller's list reference, not a copy.
     */
    public List<AppNewsForPageResponse.DataBean.DataListBean> items = new ArrayList<>();
    public Context context;

    public NewsServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NewsServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_service_item, parent, false);
        return new NewsServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsServiceViewHolder holder, int position) {

        final AppNewsForPageResponse.DataBean.DataListBean item = items.get(position);
        holder.titleView.setText(item.getNoticeTitle());
        holder.sourceView.setText(item.getPublishUnit());
        // Glide.with uses the stored context, and into on a recycled image view replaces whatever
        // request that view held before.
        com.bumptech.glide.Glide.with(context).load(item.getPicAddress()).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> openNews(item, v));
    }

    private void openNews(AppNewsForPageResponse.DataBean.DataListBean item, View v) {
        // Taps on rows whose jump URL is null or empty are ignored; a non-empty URL is handed over
        // under the extra key path.
        if (!TextUtils.isEmpty(item.getJumpUrl())) {
            Intent intent = new Intent(context, WebViewActivityWithTitle.class);
            intent.putExtra("path", item.getJumpUrl());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    /**
     * clear() empties the list held until now; the new list then replaces it and
     * notifyDataSetChanged rebinds all rows.
     */
    public void setItems(List<AppNewsForPageResponse.DataBean.DataListBean> items) {
        clear();
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
    }

    public class NewsServiceViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView titleView;
        public TextView sourceView;
        public ImageView imageView;

        public NewsServiceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_msg_title);
            sourceView = (TextView) itemView.findViewById(R.id.tv_msg_content);
            imageView = (ImageView) itemView.findViewById(R.id.img_type);
        }
    }
}
