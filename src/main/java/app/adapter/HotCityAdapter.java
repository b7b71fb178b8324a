/*
 * Fills a grid of hot cities from a City list: a null list counts as empty, cells are inflated
 * from cp_item_hot_city_gridview only when no view is recycled, and a HotCityViewHolder stored as
 * the view's tag carries the name TextView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.City;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    public Context context;
    public List<City> cities;

    public HotCityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public City getItem(int position) {
        if (cities == null)
            return null;

        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move with the rows whenever the list changes.
        return position;
    }

    @Override
    public int getCount() {
        if (cities == null)
            return 0;

        return cities.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HotCityViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cp_item_hot_city_gridview, parent, false);
            holder = new HotCityViewHolder();
            holder.nameView = view.findViewById(R.id.tv_hot_city_name);
            view.setTag(holder);
        } else {
            // A recycled view always carries the holder set at inflation, because every inflated
            // view gets its tag before it is returned.
            holder = (HotCityViewHolder) view.getTag();
        }
        holder.nameView.setText(cities.get(position).getName());
        return view;
    }

    public static class HotCityViewHolder {
        public TextView nameView;
    }
}
