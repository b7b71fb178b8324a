/*
 * Shows plates as a checklist and reports a tapped plate to a listener set through setListener.
 * Each row's check mark is drawn from the plate's own selected flag. The adapter never changes
 * that flag itself, so to see a new selection the tap handler has to update the plates and refresh
 * the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.PettyPayNum;

import java.util.ArrayList;
import java.util.List;

public class PettyPlateAdapter extends RecyclerView.Adapter<PettyPlateAdapter.PlateViewHolder> {

    /**
     * Set only through setListener; onPlateClick calls it without a check, so a tap before that
     * finds it null.
     */
    public OnPlateSelectListener selectedListener;

    public List<PettyPayNum> plates = new ArrayList<>();

    public interface OnPlateSelectListener {
        void onPlateSelected(PettyPayNum num);
    }

    public PettyPlateAdapter(Context context) {
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_petty_plate_choose, parent, false);
        return new PlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlateViewHolder holder, final int position) {

        final PettyPayNum plate = plates.get(position);
        // The holder keeps the bound plate, because its click handler is attached once in the
        // constructor and reads this field at tap time.
        holder.plate = plate;
        holder.plateView.setText(plate.getPettyNumber());
        // Both branches set the background, so a recycled row never keeps another plate's check
        // mark.
        if (plate.isSelected()){
            holder.checkView.setBackgroundResource(R.mipmap.checked);
        }else {
            holder.checkView.setBackgroundResource(R.mipmap.unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return plates.size();
    }



    public class PlateViewHolder extends RecyclerView.ViewHolder {

        public PettyPayNum plate;

        public TextView plateView;
        public RelativeLayout plateLayout;
        public ImageView checkView;

        public PlateViewHolder(View itemView) {
            super(itemView);
            plateView = (TextView) itemView.findViewById(R.id.tv_car_plate);
            plateLayout = (RelativeLayout) itemView.findViewById(R.id.rl_car_plate);
            checkView = (ImageView) itemView.findViewById(R.id.iv_check);
            // Attached once per holder rather than per bind, so the plate reported is whichever
            // one was bound last.
            plateLayout.setOnClickListener(v -> onPlateClick(v));
        }

        private void onPlateClick(View v) {
            selectedListener.onPlateSelected(plate);
        }
    }

    /**
     * Empties the adapter's own list, then copies the caller's plates into it.
     */
    public void setPlates(List<PettyPayNum> plates) {
        this.plates.clear();
        this.plates.addAll(plates);
        notifyDataSetChanged();
    }

    public void setListener(OnPlateSelectListener listener) {
        this.selectedListener = listener;
    }
}
