/*
 * Shows news rows with a title, a formatted modify time and a picture loaded by Glide. Tapping a
 * row that has a jump URL opens a web page activity. Rows come from items, which setItems replaces
 * before refreshing the whole list. The context passed in is used both for Glide and for starting
 * the activity.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Backing rows; after setItems this is the caller's own list object.
     */
    public List<AppNewsForPageResponse.DataBean.DataListBean> items = new ArrayList<>();
    public Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_new, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        final AppNewsForPageResponse.DataBean.DataListBean item = items.get(position);
        holder.titleView.setText(item.getNoticeTitle());
        // The modify value is treated as epoch milliseconds and formatted in the device's default
        // time zone. For example, 0 prints 1970-01-01 00:00:00 on a UTC device and 1970-01-01
        // 08:00:00 on a UTC+8 one.
        holder.dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(item.getModfiyDate())));
        com.bumptech.glide.Glide.with(context).load(item.getPicAddress()).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> openNews(item, v));
    }

    private void openNews(AppNewsForPageResponse.DataBean.DataListBean item, View v) {
        // A null or empty jump URL makes the tap do nothing; otherwise the URL goes to the
        // activity under the extra key path.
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
     * Empties the currently held list, stores the caller's list as is, then redraws all rows.
     */
    public void setItems(List<AppNewsForPageResponse.DataBean.DataListBean> items) {
        clear();
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView titleView;
        public TextView dateView;
        public ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_msg_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_msg_date);
            imageView = (ImageView) itemView.findViewById(R.id.img_type);
        }
    }
}
