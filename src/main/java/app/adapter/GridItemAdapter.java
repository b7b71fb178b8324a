/*
 * Builds grid cells from the items held by the ListDataAdapter parent, each cell showing an icon
 * and a text label. A new cell view gets a holder stored as its tag, and a recycled cell reuses
 * that holder, so findViewById runs once per view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.GridViewItem;

import util.IconResolver;

public class GridItemAdapter extends ListDataAdapter<GridViewItem> {

    public LayoutInflater inflater;

    public GridItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemAdapter.GridItemHolder holder;
        View rowView = convertView;
        if (convertView == null) {
            holder = new GridItemAdapter.GridItemHolder();
            rowView = inflater.inflate(R.layout.item_function, null);
            // configure view holder
            holder.icon = rowView.findViewById(R.id.ItemImage);
            holder.text = rowView.findViewById(R.id.ItemText);
            rowView.setTag(holder);
        } else {
            holder = (GridItemAdapter.GridItemHolder) rowView.getTag();
        }
        // The icon resource comes from IconResolver keyed on the item's own index, not its
        // position in the list, so reordering items keeps each item's icon.
        int imgId = IconResolver.getIconRes(items.get(position).getIndex());
        holder.icon.setImageResource(imgId);
        holder.text.setText(items.get(position).getItemText());
        return rowView;
    }

    public class GridItemHolder {

        public ImageView icon;
        public TextView text;
    }
}
