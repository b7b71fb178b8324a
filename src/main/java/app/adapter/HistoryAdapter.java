/*
 * Shows history strings as clickable rows in an adapter view and hands the tapped string to the
 * listener. Each row view is reused through a holder stored in its tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysavex.tianshui.R;

public class HistoryAdapter extends ListDataAdapter<String> {

    public OnHistoryClickListener listener;
    public LayoutInflater inflater;

    public interface OnHistoryClickListener {
        void onHistoryClick(String history);
    }

    public HistoryAdapter(Context context, OnHistoryClickListener listener) {
        super(context);
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HistoryViewHolder viewHolder = null;
        // A new row is inflated only when there is no view to recycle; otherwise the holder saved
        // in the tag is reused, which skips the findViewById lookup.
        if (convertView == null) {
            viewHolder = new HistoryViewHolder();
            convertView = inflater.inflate(R.layout.item_temp_pay_history, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_msg_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(items.get(position));
        viewHolder.textView.setOnClickListener(v -> onItemClick(position, v));
        return convertView;
    }

    private void onItemClick(int position, View v) {
        // Reads the string from items at tap time, using the position captured when the row was
        // bound.
        listener.onHistoryClick(items.get(position));
    }

    public class HistoryViewHolder {
        public TextView textView;
    }
}
