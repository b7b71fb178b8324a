/*
 * Lists violation records in a RecyclerView, one row per entry, showing its date, place, action,
 * fine and points. setViolations swaps in a new list and redraws every row. Rows have no click
 * handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ViolatactionBean;

import java.util.ArrayList;
import java.util.List;

public class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.ViolationViewHolder>{

    /**
     * Empty until setViolations is called, then the caller's own list.
     */
    public List<ViolatactionBean.ResultEntity.ListsEntity> violations = new ArrayList<>();

    public ViolationAdapter(Context context) {
    }

    public void setViolations(List<ViolatactionBean.ResultEntity.ListsEntity> violations) {
        // The old list is emptied first and then replaced by reference, so a list passed in an
        // earlier call ends up empty.
        clear();
        this.violations = violations;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViolationViewHolder holder, int position) {
        ViolatactionBean.ResultEntity.ListsEntity violation = violations.get(position);

        holder.dateView.setText(violation.getDate());
        // City and area are joined with no separator: a city of A and an area of B show as AB.
        holder.areaView.setText(violation.getWzcity() + violation.getArea());
        holder.actionView.setText(violation.getAct());
        // The units are added as literal text, so a money value of 200 shows as 200元 and a fen
        // value of 3 shows as 3分.
        holder.moneyView.setText(violation.getMoney() + "元");
        holder.fenView.setText(violation.getFen() + "分");
    }

    public void clear(){
        violations.clear();
    }
    @Override
    public ViolationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.violatction_adapter_item, parent, false);
        return new ViolationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return violations.size();
    }

    public class ViolationViewHolder extends RecyclerView.ViewHolder{

        /**
         * Holds the same view as the itemView field inherited from RecyclerView.ViewHolder, under
         * the same name.
         */
        public View itemView;

        public TextView dateView;

        public TextView areaView;

        public TextView actionView;

        public TextView moneyView;

        public TextView fenView;

        public ViolationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            dateView = (TextView)itemView.findViewById(R.id.tv_date);
            areaView = (TextView)itemView.findViewById(R.id.tv_address);
            actionView = (TextView)itemView.findViewById(R.id.tv_action);
            moneyView = (TextView)itemView.findViewById(R.id.tv_money);
            fenView = (TextView)itemView.findViewById(R.id.tv_fen);
        }
    }
}
