/*
 * Shows points of interest in a RecyclerView in one of two modes. Normal mode shows each place
 * with its address. History mode hides the address and adds a footer row whose tap calls
 * clearHistoryListener. Each place row shows a name, a type label and an icon, and a tap passes
 * its PoiBean to poiSelectListener. The mode is read both when holders are created and when rows
 * are bound, so setHistoryMode should be followed by setPois or another change that redraws the
 * list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.PoiBean;
import com.sysavex.tianshui.db.PoiDao;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    public List<PoiBean> pois = new ArrayList<>();
    /**
     * Changing this does not redraw the list; holders built earlier keep the layout and click
     * wiring of the mode that was active when they were built.
     */
    public boolean historyMode = false;
    public PoiSelectListener poiSelectListener;
    public ClearHistoryListener clearHistoryListener;

    public PoiAdapter(PoiDao dao) {
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to pois.size() is the footer. With three places in history mode the
        // count is 4, so positions 0 to 2 are type 1 and position 3 is type 2. In normal mode the
        // count is 3, so type 2 never occurs.
        int type = 1;
        if (position == pois.size()) {
            type = 2;
        }

        return type;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PoiViewHolder holder;
        View view;
        // In normal mode every holder uses the place layout, whatever the view type.
        if (historyMode) {
            if (viewType == 2) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bottom_history_poi, parent, false);
                holder = new PoiViewHolder(view, 2);
                return holder;
            }
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_poi, parent, false);
                holder = new PoiViewHolder(view, 1);
                return holder;
            }
            return null;
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_poi, parent, false);
            holder = new PoiViewHolder(view, 1);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, int position) {
        if (historyMode) {
            if (holder.type == 1) {
                // Skips the footer position, which has no place to show.
                if (position<pois.size()){
                    PoiBean p = pois.get(position);
                    holder.poib = p;
                    holder.poi.setText(p.getPoi());
                    // A null type gets the same label as "1"; any other value gets the other
                    // label.
                    if (p.getPlType()!=null){
                        if ("1".equals(p.getPlType())){
                            holder.plType.setText("路侧");
                        }else{
                            holder.plType.setText("封闭");
                        }
                    } else {
                        holder.plType.setText("路侧");
                    }
                    if (historyMode){
                        // History rows always get the history icon, and their address line is
                        // hidden.
                        holder.iconImg.setBackgroundResource(R.mipmap.kai_search_history);
                    } else {
                        holder.iconImg.setBackgroundResource(R.mipmap.kai_search_location);
                    }
                    holder.poiaddress.setVisibility(View.GONE);
                }
            }
        } else {
            PoiBean p = pois.get(position);
            holder.poib = p;
            holder.poi.setText(p.getPoi());
            // Made visible explicitly because a recycled holder may have had the address hidden
            // while in history mode.
            holder.poiaddress.setVisibility(View.VISIBLE);
            holder.poiaddress.setText(p.getPoiaddress());
            if (p.getPlType()!=null){
                if ("1".equals(p.getPlType())){
                    holder.plType.setText("路侧");
                }else{
                    holder.plType.setText("封闭");
                }
            } else {
                holder.plType.setText("路侧");
            }
            if (historyMode){
                holder.iconImg.setBackgroundResource(R.mipmap.kai_search_history);
            } else {
                holder.iconImg.setBackgroundResource(R.mipmap.kai_search_location);
            }
        }
    }

    @Override
    public int getItemCount() {
        // history mode adds a footer row for clearing the history
        if (historyMode){
            // An empty history shows nothing at all, not even the footer. Otherwise one extra row
            // follows the places, so 5 places give 6 rows.
            return pois.size()>0?pois.size() + 1:0;
        }else{
            return pois.size();
        }
    }

    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

    public void setClearHistoryListener(ClearHistoryListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
    }

    public void setPoiSelectListener(PoiSelectListener poiSelectListener) {
        this.poiSelectListener = poiSelectListener;
    }

    public class PoiViewHolder extends RecyclerView.ViewHolder{

        public int type;
        public TextView poi;
        public TextView plType;
        public TextView poiaddress;
        public LinearLayout ll_poi;
        public ImageView iconImg;
        public LinearLayout ll_bottom;
        public PoiBean poib;

        /**
         * type decides which views are looked up: 1 wires the place views and 2 wires only the
         * footer container. historyMode is read here, at creation time.
         */
        public PoiViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            if (historyMode){
                if (type==1) {
                    plType = (TextView) itemView.findViewById(R.id.tv_pl_type);
                    poi = (TextView) itemView.findViewById(R.id.tv_poi);
                    ll_poi = (LinearLayout) itemView.findViewById(R.id.rl_poi);
                    iconImg = (ImageView) itemView.findViewById(R.id.iv_location);
                    poiaddress = (TextView) itemView.findViewById(R.id.tv_poi_address);
                    ll_poi.setOnClickListener(v->onPoiSelected(v));
                }
                if (type==2){
                    ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
                    ll_bottom.setOnClickListener(v->onBottomClick(v));
                }
            } else {
                plType = (TextView) itemView.findViewById(R.id.tv_pl_type);
                poi = (TextView) itemView.findViewById(R.id.tv_poi);
                ll_poi = (LinearLayout) itemView.findViewById(R.id.rl_poi);
                iconImg = (ImageView) itemView.findViewById(R.id.iv_location);
                poiaddress = (TextView) itemView.findViewById(R.id.tv_poi_address);
                // The row handlers of both modes do the same thing: they pass the bound poib to
                // poiSelectListener, which must be set before a tap.
                ll_poi.setOnClickListener(v->onHistoryPoiSelected(v));
            }
        }

        private void onPoiSelected(View v){
            poiSelectListener.onPoiSelected(this.poib);
        }
        /**
         * clearHistoryListener must be set before the footer is tapped.
         */
        private void onBottomClick(View v){
            clearHistoryListener.onClearHistory();
        }
        private void onHistoryPoiSelected(View v){
            poiSelectListener.onPoiSelected(this.poib);
        }

    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public void clear(){
        pois.clear();
    }

    /**
     * clear() empties the adapter's own list, which is then refilled with the given POIs. The
     * caller's list is copied, not kept.
     */
    public void setPois(List<PoiBean> pois){
        clear();
        this.pois.addAll(pois);
        notifyDataSetChanged();
    }

    public interface PoiSelectListener {

        void onPoiSelected(PoiBean p);
    }

    public interface ClearHistoryListener {

        void onClearHistory();
    }

}
