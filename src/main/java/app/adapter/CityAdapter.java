/*
 * Lists cities by name in a RecyclerView. A tap on a row's icon, not on its name, reports the row
 * position to the CityClickListener. setCities replaces the list and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    /**
     * Empty until setCities is called; after that it is the caller's own list, so any later change
     * to that list shows only after a redraw.
     */
    public List<City> cities = new ArrayList<>();
    public CityClickListener clickListener;

    public CityAdapter(Context context, CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_park_of_card, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        City city = cities.get(position);
        holder.nameView.setText(city.getName());
        // The position is captured at bind time. Because the list is held by reference, the caller
        // should call setCities again after changing it, so that positions still match.
        holder.iconView.setOnClickListener(v->clickListener.onCitySelected(position));
    }

    public void setCities(List<City> cities){
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView iconView;
        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    public interface CityClickListener {
        void onCitySelected(int pos);
    }
}
