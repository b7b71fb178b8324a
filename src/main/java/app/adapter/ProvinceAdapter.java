/*
 * Lists provinces as text rows, using the same row layout as the city list, and on a tap passes
 * the province's code and name to ProvinceSelectListener. setProvinces copies the given list and
 * redraws. clear empties the list without notifying.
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

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {

    private ProvinceSelectListener listener;
    private List<CityBean> provinceList = new ArrayList<>();

    public ProvinceAdapter(Context context, ProvinceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the code and the name as separate strings rather than the whole bean.
     */
    private void onProvinceClick(CityBean province, View v) {
        listener.onProvinceSelected(province.getProvince_code(), province.getProvince());
    }

    public void setProvinces(List<CityBean> provinces) {
        clear();
        provinceList.addAll(provinces);
        notifyDataSetChanged();
    }

    public void clear(){
        provinceList.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, int position) {
        CityBean city = provinceList.get(position);
        holder.nameView.setText(city.getProvince());
        // Rebound on every bind, so a recycled holder reports the province it now shows.
        holder.itemView.setOnClickListener(view -> onProvinceClick(city, view));
    }

    @NonNull
    @Override
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_adapter_item, parent, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return provinceList.size();
    }

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private View itemView;
        public ProvinceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_city_item);
        }
    }

    public interface ProvinceSelectListener {
        /**
         * Receives the code first and then the display name.
         */
        void onProvinceSelected(String code, String name);
    }

}
