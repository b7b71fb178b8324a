/*
 * Base for ListView-style adapters: it keeps the items in one list and leaves getView to
 * subclasses.
 */
package app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 公用BaseAdapter
 * */
public abstract class ListDataAdapter<T> extends BaseAdapter {

    public ArrayList<T> items;

    public ListDataAdapter(Context context) {

    }

    public void setItems(ArrayList<T> items){
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Before setItems is called the list is null, so the count is 0 and getItem returns null.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
