/*
 * Shows activity entries as images in a RecyclerView, loading each from its URL with Glide.
 * setActivities swaps in a new list and redraws every row. Tapping a row's container opens
 * ActivityDetialsActivity with that entry, and the row's image animates into the new screen as a
 * shared element.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse;
import com.sysavex.tianshui.ui.activity.ActivityDetialsActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
    /**
     * Starts as an empty list, so getItemCount works before setActivities is called; after that
     * call it is the caller's own list.
     */
    public List<QueryActivityByOrgIdRespnse.DataBean> activities = new ArrayList<>();
    public Context context;

    public ActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * The old list is emptied before the reference is replaced, so a list passed in an earlier
     * call ends up empty.
     */
    public void setActivities(List<QueryActivityByOrgIdRespnse.DataBean> activities) {
        clear();
        this.activities = activities;
        notifyDataSetChanged();
    }

    public void clear(){
        activities.clear();
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_adapter_item_new, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, final int position) {
        QueryActivityByOrgIdRespnse.DataBean bean = activities.get(position);
        Glide.with(context).load(bean.getUrl()).into(holder.imageView);
        // The lambda captures this row's bean and holder at bind time; a recycled holder gets a
        // new listener on its next bind.
        holder.container.setOnClickListener(v->openActivityDetail(bean,holder,v));
    }

    private void openActivityDetail(QueryActivityByOrgIdRespnse.DataBean bean, ActivityViewHolder holder, View v){
        Intent intent = new Intent(context, ActivityDetialsActivity.class);
        intent.putExtra("data",bean);

        // The context is cast to Activity for the scene transition, so the adapter must be built
        // with an Activity context; the shared element is matched by the name img_activity.
        context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, holder.imageView, "img_activity").toBundle());
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public RelativeLayout container;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.ll_content);
            imageView = (ImageView)itemView.findViewById(R.id.img_activity);
        }
    }

}
