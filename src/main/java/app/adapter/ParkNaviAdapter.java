/*
 * Lists parking lots for navigation, each row showing the name, the kind of lot, the distance text
 * and the free-space count in an asset font. Tapping a row's more-info area sends that row's
 * PotInfo to PotSelectListener. The holder keeps the PotInfo set at bind time, so a recycled row
 * reports the record it currently shows.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.PotInfo;

import java.util.ArrayList;
import java.util.List;

public class ParkNaviAdapter extends RecyclerView.Adapter<ParkNaviAdapter.PotViewHolder> {

    private PotSelectListener listener;
    private Context context;
    private List<PotInfo> potList = new ArrayList<>();


    public ParkNaviAdapter(Context context, PotSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps a reference to the given list instead of copying it, so later changes by the caller,
     * or a later clear(), act on that same list. The clear() here empties the list held until now.
     */
    public void setData(List<PotInfo> potList, Double lat, Double lng) {
        clear();
        this.potList = potList;
        notifyDataSetChanged();
    }

    public void clear() {
        potList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return potList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PotViewHolder holder, int position) {
        PotInfo pot = potList.get(position);
        holder.pot = pot;
        holder.nameView.setText(pot.getPotName());
        // Type "1" and a null type both show roadside; any other non-null value shows an enclosed
        // lot.
        if (null != pot.getType()) {
            if ("1".equals(pot.getType())) {
                holder.addressView.setText("路侧停车场");
            } else {
                holder.addressView.setText("封闭停车场");
            }
        } else {
            holder.addressView.setText("路侧停车场");
        }
        holder.distanceView.setText(pot.getDistanceMsg());

        int left;
        // A null or empty value shows 0; otherwise the text is parsed as an int, so "12" shows 12
        // and non-numeric text throws NumberFormatException.
        left = TextUtils.isEmpty(pot.getLeft()) ? 0 : Integer.parseInt(pot.getLeft());
        holder.leftView.setText(String.valueOf(left));
    }

    @NonNull
    @Override
    public PotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pot_item_for_navi, parent, false);
        return new PotViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return potList.size();
    }

    public class PotViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView addressView;
        private TextView leftView;
        private TextView distanceView;
        private PotInfo pot;
        private LinearLayout moreInfoLayout;

        public PotViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_park_name);
            addressView = itemView.findViewById(R.id.tv_park_address);
            leftView = itemView.findViewById(R.id.tv_left);
            distanceView = itemView.findViewById(R.id.tv_distance);

            // The font is loaded each time a holder is created, not on each bind.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/BebasNeue.ttf");
            leftView.setTypeface(typeface);

            moreInfoLayout = itemView.findViewById(R.id.ll_more_info);
            // Set once per holder; it reads holder.pot when clicked, which onBindViewHolder keeps
            // current.
            moreInfoLayout.setOnClickListener(v -> onMoreInfoClick(v));
        }

        private void onMoreInfoClick(View v) {
            listener.onPotClick(pot);
        }
    }

    public interface PotSelectListener {
        void onPotClick(PotInfo pot);
    }

}
