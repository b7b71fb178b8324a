/*
 * Lists City search results in an AdapterView: getCount and getItem read the shared cities list
 * and treat a null list as empty, while getView inflates a row only when no recycled row is
 * offered and keeps the name TextView in the row's tag, so later binds skip findViewById.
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

public class CitySearchAdapter extends BaseAdapter {

    public Context context;
    public List<City> cities;

    public CitySearchAdapter(Context context, List<City> cities) {
        this.cities = cities;
        this.context = context;
    }

    @Override
    public City getItem(int position) {
        // A null list gives null here and zero from getCount, so the widget never asks for a row.
        if (cities == null)
            return null;

        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        if (cities == null)
            return 0;

        return cities.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CitySearchViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new CitySearchViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (CitySearchViewHolder) convertView.getTag();
        }

        // This reads cities directly and relies on getCount having returned 0 when the list is
        // null.
        holder.nameView.setText(cities.get(position).getName());
        return convertView;
    }

    public static class CitySearchViewHolder {
        public TextView nameView;
    }
}
