/*
 * Backs a ListView with two row types. When hotCities is non-empty, row 0 is one header holding
 * the hot-park grid, and the other rows map one-to-one onto cities, offset by headerCount().
 * getPositionForLetter lets a caller jump to a section, using the same letterOf rule that getView
 * uses to place headings. Both lists are held by reference, and clicks in either part go to the
 * one listener.
 */
package cityadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.City;

import app.adapter.HotCityAdapter;

import java.util.List;

/**
 * The park list of the picker: a grid of hot parks on top (when there are any), then all parks
 * in the given (pinyin) order, each first park of a letter headed by that letter.
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * The key getPositionForLetter takes for the hot-park header.
     */
    public static final String HOT = "热";

    public interface OnCityClickListener {
        void onCityClick(City city);
    }

    public Context context;
    /**
     * Must already be grouped by pinyin initial, since a heading shows only where the letter
     * changes from the row before; unsorted input repeats headings.
     */
    public List<City> cities;
    public List<City> hotCities;
    public OnCityClickListener listener;

    public CityListAdapter(Context context, List<City> cities, List<City> hotCities) {
        this.context = context;
        this.cities = cities;
        this.hotCities = hotCities;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    private int headerCount() {
        // Always 0 or 1: all hot parks share a single header row, so every city index is shifted
        // by at most one.
        return hotCities.isEmpty() ? 0 : 1;
    }

    /**
     * "A" for a pinyin starting with a or A; "#" when it starts with no letter.
     */
    public static String letterOf(City city) {
        String pinyin = city.getPinyin();
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        // Only ASCII A to Z count as letters; a digit or any other leading character gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * The list position where the parks of letter start, 0 for the hot parks, -1 when none.
     */
    public int getPositionForLetter(String letter) {
        if (HOT.equals(letter)) {
            // -1 when there is no header row, because then the hot section does not exist.
            return headerCount() > 0 ? 0 : -1;
        }
        for (int i = 0; i < cities.size(); i++) {
            if (letterOf(cities.get(i)).equals(letter)) {
                // The first match starts the section because the list is grouped by letter. The
                // header offset turns a city index into a list position: with hot parks, the first
                // "B" park at index 3 is row 4.
                return i + headerCount();
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return cities.size() + headerCount();
    }

    @Override
    public Object getItem(int position) {
        // The header row stands for a whole grid, not one item, so it returns null.
        return position < headerCount() ? null : cities.get(position - headerCount());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle header and park rows separately, so a park row is never
        // handed in as the header's convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // A recycled header view is reused unchanged; it already holds the grid built from
            // hotCities.
            return view != null ? view : hotView();
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.cp_item_city_listview, parent, false);
        }
        int index = position - headerCount();
        City city = cities.get(index);
        TextView letterView = view.findViewById(R.id.tv_item_city_letter);
        TextView nameView = view.findViewById(R.id.tv_item_city_name);
        String letter = letterOf(city);
        // The heading shows only on the first park of each letter: for pinyin starting A, A, B,
        // rows 0 and 2 show "A" and "B".
        boolean first = index == 0 || !letter.equals(letterOf(cities.get(index - 1)));
        letterView.setVisibility(first ? View.VISIBLE : View.GONE);
        letterView.setText(letter);
        nameView.setText(city.getName());
        // The listener sits on the name text, not the row. It is set on every bind because a
        // recycled view may still carry another park's click.
        nameView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets the clicks.
            if (listener != null) {
                listener.onCityClick(city);
            }
        });
        return view;
    }

    private View hotView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("热门停车场");
        layout.addView(title);
        // Measured at full height, so every row of the grid shows inside the list.
        GridView grid = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its
                // top two bits hold the mode.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        grid.setNumColumns(3);
        grid.setAdapter(new HotCityAdapter(context, hotCities));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // position indexes hotCities directly, because HotCityAdapter is built from that
                // same list.
                listener.onCityClick(hotCities.get(position));
            }
        });
        layout.addView(grid);
        return layout;
    }
}
