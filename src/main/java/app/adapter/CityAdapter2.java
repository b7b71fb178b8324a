/*
 * Lists the cities for one selection step as plain text rows and reports the tapped row's
 * CitysEntity to CitySelectListener. setCities copies the given list into the adapter and redraws.
 * clear empties the list without notifying, so a caller that only clears must refresh the view
 * itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter2  extends RecyclerView.Adapter<CityAdapter2.CityViewHolder> {

    private CitySelectListener listener;
    private List<CityBean.CitysEntity> cityList = new ArrayList<>();

    public CityAdapter2(Context context,CitySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the whole entity, so the listener gets the name and every other field in one call.
     */
    private void onCityClick(CityBean.CitysEntity city, View v) {
        listener.onCitySelected(city);
    }

    /**
     * Copies the passed cities into the adapter's own list, so the caller's list is never emptied
     * by a later call.
     */
    public void setCities(List<CityBean.CitysEntity> cities) {
        clear();
        cityList.addAll(cities);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged; setCities follows it with one.
     */
    public void clear(){
        cityList.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        CityBean.CitysEntity city = cityList.get(position);
        holder.nameView.setText(city.getCity_name());
        // The click is rebound on every bind, so a recycled holder reports the city it now shows.
        holder.itemView.setOnClickListener(view -> onCityClick(city, view));
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent view's context, not the one passed to the constructor.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_adapter_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        /**
         * Holds the same view that the base ViewHolder's itemView does.
         */
        private View itemView;
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_city_item);
        }
    }

    public interface CitySelectListener {
        void onCitySelected(CityBean.CitysEntity city);
    }

}
