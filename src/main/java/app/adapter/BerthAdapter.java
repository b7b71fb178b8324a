/*
 * Fills a list of berth numbers, one TextView per berth, and styles each one by its occupancy
 * code. Rows are reused through the holder stored in each view's tag, and the data comes from the
 * items list that ListDataAdapter holds.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryBerthByBerthForPageBean;

public class BerthAdapter extends ListDataAdapter<QueryBerthByBerthForPageBean.DataBean.BerthListBean> {

    public LayoutInflater inflater;

    public BerthAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public class BerthViewHolder {
        public TextView contentView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BerthViewHolder berthViewHolder = null;
        // A new row is inflated, and its holder attached as the tag, only when no view is offered
        // for reuse; a reused view gives back the holder it already carries.
        if (convertView == null) {
            berthViewHolder = new BerthViewHolder();
            convertView = inflater.inflate(R.layout.berth_info_item_new, null);
            berthViewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_msg_content);
            convertView.setTag(berthViewHolder);
        } else {
            berthViewHolder = (BerthViewHolder) convertView.getTag();
        }
        berthViewHolder.contentView.setText(items.get(position).getBerthNo());

        // Comparing from the literal side means a null code does not throw; any value other than
        // "2", null included, gets the second background with white text.
        if(("2").equals(items.get(position).getIsOccupy())){
            berthViewHolder.contentView.setBackgroundResource(R.drawable.back_btn_berth_no_use);
            berthViewHolder.contentView.setTextColor(Color.rgb(53,135,209));
        }else{
            berthViewHolder.contentView.setBackgroundResource(R.drawable.back_btn_berth_use);
            berthViewHolder.contentView.setTextColor(Color.rgb(255,255,255));
        }

        return convertView;
    }

}
