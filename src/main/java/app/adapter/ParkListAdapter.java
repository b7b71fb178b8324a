/*
 * Shows a numbered list of parking lot names in a RecyclerView, one text row per lot. setParks
 * empties the old list, adopts the given one by reference and redraws all rows. onBindViewHolder
 * builds each row's text from its position and the lot name.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse;

import java.util.ArrayList;
import java.util.List;

public class ParkListAdapter extends RecyclerView.Adapter<ParkListAdapter.ParkViewHolder> {

    /**
     * Starts empty so the list shows no rows until setParks is called.
     */
    public List<QueryUserVipCardsResponse.DataBean.ParkListBean> parks = new ArrayList<>();

    @Override
    public void onBindViewHolder(ParkViewHolder holder, int position) {
        QueryUserVipCardsResponse.DataBean.ParkListBean bean = parks.get(position);
        // Numbers start at one and are joined to the name with a Chinese enumeration comma, so
        // position 0 with name A reads "1、A".
        holder.parkNameView.setText((position + 1) + "、" + bean.getParkName());
    }

    @Override
    public ParkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_more_park, parent, false);
        return new ParkViewHolder(view);
    }

    public void setParks(List<QueryUserVipCardsResponse.DataBean.ParkListBean> parks) {
        clear();
        this.parks = parks;
        notifyDataSetChanged();
    }

    public void clear() {
        parks.clear();
    }

    @Override
    public int getItemCount() {
        return parks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return parks.size();
    }

    public class ParkViewHolder extends RecyclerView.ViewHolder {
        public TextView parkNameView;
        public View rootView;

        public ParkViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            parkNameView = itemView.findViewById(R.id.tv_carNum);
        }
    }
}
