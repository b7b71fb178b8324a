/*
 * Shows photo thumbnails plus an add cell, driven by a list of strings. Glide loads each string as
 * an image source, except the literal "plus", which shows the add-photo icon instead. Taps go to
 * the PhotoSuggestCallback: the add cell's image calls onAddClick, and a photo's delete icon calls
 * onPhotoClick with its position. Every bind sets both listeners, using no-op singletons where a
 * view should do nothing, so recycled holders never keep an earlier cell's action.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.sysavex.tianshui.R;

import java.util.ArrayList;

public final class PhotoSuggestAdapter extends RecyclerView.Adapter<PhotoSuggestAdapter.PhotoViewHolder>{

    public final Context context;
    /**
     * After setPhotos this is the caller's list itself. Its order is the display order, so the
     * "plus" entry appears wherever the caller puts it.
     */
    public ArrayList<String> photos;
    public PhotoSuggestAdapter.PhotoSuggestCallback callback;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before they are stored.
     */
    public PhotoSuggestAdapter(Context context, PhotoSuggestAdapter.PhotoSuggestCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.callback = callback;
        this.photos = new ArrayList<String>();
    }

    /**
     * Swaps the list reference and redraws every row. Later changes to the same list appear only
     * after another notify call.
     */
    public final void setPhotos(ArrayList<String> photos) {
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.photos = photos;
        this.notifyDataSetChanged();
    }

    public final PhotoSuggestAdapter.PhotoSuggestCallback getCallback() {
        return this.callback;
    }

    @Override
    public void onBindViewHolder(PhotoSuggestAdapter.PhotoViewHolder holder, int position){
        Intrinsics.checkNotNullParameter(holder, "holder");
        final String content = photos.get(position);
        Intrinsics.checkNotNullExpressionValue(content, "list[position]");
        // A null entry has already thrown at the check above, so only real strings reach this
        // comparison.
        if(Intrinsics.areEqual("plus", content)){
            //最后一张，显示➕
            holder.getDeleteView().setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.icon_add_photo).into(holder.getPhotoView());
            holder.getDeleteView().setOnClickListener(PlusNoopClickListener.INSTANCE);
            holder.getPhotoView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getCallback().onAddClick();
                }
            });
        }else{
            //正常图片显示
            holder.getDeleteView().setVisibility(View.VISIBLE);
            // The delete icon reports onPhotoClick with the bound position; the host decides what
            // removal means.
            holder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getCallback().onPhotoClick(position);
                }
            });
            Glide.with(context).load(content).into(holder.getPhotoView());
            // Replaces any onAddClick listener this holder kept from an earlier "plus" bind.
            holder.getPhotoView().setOnClickListener(PhotoNoopClickListener.INSTANCE);
        }
    }

    @Override
    public PhotoSuggestAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates from the stored context rather than the parent's, with attachToRoot false as
        // RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_suggest, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * 自定义viewholder
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder{

        public final ImageView deleteView;
        public final ImageView photoView;

        /**
         * Both image views are looked up once per holder. The checks throw if the layout lacks
         * either id.
         */
        public PhotoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View found = view.findViewById(R.id.img_delete);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.img_delete)");
            this.deleteView = (ImageView)found;
            found = view.findViewById(R.id.img_photo);
            Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.img_photo)");
            this.photoView = (ImageView)found;
        }

        public final ImageView getDeleteView() {
            return this.deleteView;
        }

        public final ImageView getPhotoView() {
            return this.photoView;
        }
    }

    /**
     * 整个列表的增加和删除回调接口
     */
    public interface PhotoSuggestCallback {
        void onAddClick();

        /**
         * pos is the adapter position the photo had when it was bound.
         */
        void onPhotoClick(int pos);
    }
}
