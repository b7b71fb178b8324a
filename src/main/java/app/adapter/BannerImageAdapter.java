/*
 * Shows a banner of images whose items are Integer values: onCreateHolder builds one ImageView
 * page from the banner_image layout, and onBindView passes each Integer to Glide, whose
 * load(Integer) overload treats it as a drawable resource id.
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

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Integer, BannerImageAdapter.BannerImageViewHolder> {

    public BannerImageAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageViewHolder holder, Integer data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView);
    }

    @Override
    public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast holds only if the root view of banner_image is an ImageView.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new BannerImageViewHolder(imageView);
    }

    public class BannerImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageViewHolder(View view) {
            super(view);
            // The holder uses the item view itself as its image, with no child lookup.
            this.imageView = (ImageView) view;
        }
    }
}
