/*
 * Feeds a banner carousel with activity entries: onCreateHolder builds one image page from the
 * banner_image layout, and onBindView passes each entry's URL to Glide, which loads it into that
 * page.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ActivityListByJumpType;

import java.util.List;

public class ActivityBannerAdapter extends BannerAdapter<ActivityListByJumpType.DataBean, ActivityBannerAdapter.ActivityBannerViewHolder> {

    public ActivityBannerAdapter(List<ActivityListByJumpType.DataBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ActivityBannerViewHolder holder, ActivityListByJumpType.DataBean data, int position, int size) {
        // Glide.with(itemView) ties the request to that view's lifecycle, and loading into a
        // recycled view replaces the image it showed before.
        Glide.with(holder.itemView)
                .load(data.getUrl())
                .into(holder.imageView);
    }

    @Override
    public ActivityBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast holds only if the root of banner_image is an ImageView; the holder keeps that
        // same view as its imageView.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ActivityBannerViewHolder(imageView);
    }

    public class ActivityBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ActivityBannerViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
