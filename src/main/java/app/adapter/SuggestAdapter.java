/*
 * Shows a list of selectable suggestions as text chips and reports taps to one listener.
 * setSuggestions copies the given items into the adapter's own list and redraws. onBindViewHolder
 * styles each chip by its checked flag and stores the bound suggestion in the holder. The click
 * handler, set up once in the holder's constructor, passes that stored suggestion to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.SuggestModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder> {

    public List<SuggestModel> suggestions = new ArrayList<>();
    public Context context;

    public SuggestAdapter(Context context) {
        this.context = context;
    }

    public interface OnSuggestClickListener {
        void onSuggestClicked(SuggestModel suggest);
    }

    public OnSuggestClickListener listener;

    public void setSuggestions(List<SuggestModel> suggestions) {
        clear();
        // The items are copied into the adapter's own list, so clear() empties only that copy and
        // the caller's list is not kept.
        this.suggestions.addAll(suggestions);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        SuggestModel suggest = suggestions.get(position);
        // Saved on every bind because holders are reused; the click handler reads this field, so a
        // tap reports the item currently shown, not the one the holder was first made for.
        holder.suggest = suggest;
        holder.titleView.setText(suggest.getName());
        if (suggest.isChecked()) {
            holder.titleView.setBackgroundResource(R.drawable.btn_rect_theme_full_suggest);
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            holder.titleView.setBackgroundResource(R.drawable.btn_rect_theme_full_suggest2);
            holder.titleView.setTextColor(ContextCompat.getColor(context,R.color.text_six_seven));
        }
    }

    public final void clear() {
        suggestions.clear();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_number, parent, false);
        return new SuggestViewHolder(view);
    }

    public void setListener(OnSuggestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public class SuggestViewHolder extends RecyclerView.ViewHolder {
        public SuggestModel suggest;
        public TextView titleView;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_choose_title);
            // The listener is read at tap time, so setListener must have been called before the
            // first tap.
            titleView.setOnClickListener(v -> listener.onSuggestClicked(suggest));
        }
    }
}
