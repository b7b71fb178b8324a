/*
 * Shows the user's own VIP cards, styling each by status and type and exposing pay and detail
 * taps. setCards copies the given cards into the adapter's list and rebinds. Each bind stores its
 * card on the holder, because the holder's click handlers are attached once in its constructor and
 * read holder.card at tap time. The pay and detail listeners come from setters and are read only
 * when a tap happens.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse;
import com.sysavex.tianshui.ui.view.ChenllTextView;

import java.util.ArrayList;
import java.util.List;

public class VipCardAdapter3 extends RecyclerView.Adapter<VipCardAdapter3.VipCardViewHolder> {

    /**
     * Owned by the adapter: setCards copies into it, so the caller's list is never changed here.
     */
    public List<QueryUserVipCardsResponse.DataBean> cards = new ArrayList<>();
    public OnCardDetailListener detailListener;
    public OnCardPayListener payListener;

    /**
     * Copies the given cards into the adapter's own list. cards must not be null, since addAll
     * reads it.
     */
    public void setCards(List<QueryUserVipCardsResponse.DataBean> cards) {
        clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void clear() {
        cards.clear();
    }

    @Override
    public void onBindViewHolder(VipCardViewHolder holder, int position) {
        QueryUserVipCardsResponse.DataBean card = cards.get(position);

        // The holder's click handlers read this field; without it a recycled holder would report
        // the card it showed before.
        holder.card = card;

        holder.plateText.setText(card.getCarNumber());
        holder.parkText.setText(card.getParkName());
        // Effective and expiry values are joined with 至 exactly as they arrive, with no date
        // formatting.
        holder.timeText.setText(card.getEffDate() + "至" + card.getExpDate());

        // A null status leaves the background, pay button and status text untouched, so a recycled
        // holder keeps its previous card's look for these views.
        if (card.getCardStatus() == null) {
        } else {
            // Status "1" counts as active: the card type picks the background, button background,
            // in-effect label and belt colour, using the same 4/1/2/3 mapping with the day card as
            // fallback.
            if ("1".equals(card.getCardStatus())) {
                if ("4".equals(card.getCardType())) {
                    holder.cardContainer.setBackgroundResource(R.drawable.back_vip_my_yueka);
                    holder.payButton.setBackgroundResource(R.drawable.back_vip_my_yueka_btn);
                    holder.statusText.setText("月卡生效中");
                    holder.statusText.setBeltColor(Color.rgb(97, 202, 254));
                } else if ("1".equals(card.getCardType())) {
                    holder.cardContainer.setBackgroundResource(R.drawable.back_vip_my_nianka);
                    holder.payButton.setBackgroundResource(R.drawable.back_vip_my_nianka_btn);
                    holder.statusText.setText("年卡生效中");
                    holder.statusText.setBeltColor(Color.rgb(244, 155, 28));
                } else if ("2".equals(card.getCardType())) {
                    holder.cardContainer.setBackgroundResource(R.drawable.back_vip_my_bannianka);
                    holder.payButton.setBackgroundResource(R.drawable.back_vip_my_bannianka_btn);
                    holder.statusText.setText("半年卡生效中");
                    holder.statusText.setBeltColor(Color.rgb(66, 0, 209));
                } else if ("3".equals(card.getCardType())) {
                    holder.cardContainer.setBackgroundResource(R.drawable.back_vip_my_jika);
                    holder.payButton.setBackgroundResource(R.drawable.back_vip_my_jika_btn);
                    holder.statusText.setText("季卡生效中");
                    holder.statusText.setBeltColor(Color.rgb(213, 108, 39));
                } else {
                    holder.cardContainer.setBackgroundResource(R.drawable.back_vip_my_rika);
                    holder.payButton.setBackgroundResource(R.drawable.back_vip_my_rika_btn);
                    holder.statusText.setText("日卡生效中");
                    holder.statusText.setBeltColor(Color.rgb(78, 138, 20));
                }

                // Only for active cards: sale channel "3" hides the pay button, and any other
                // value, null included, shows it.
                if ("3".equalsIgnoreCase(card.getSaleChannel())) {
                    holder.payButton.setVisibility(View.GONE);
                } else {
                    holder.payButton.setVisibility(View.VISIBLE);
                }
            } else {
                // Any status other than "1" gets the expired background, a grey belt and a hidden
                // pay button; only the label still depends on card type.
                holder.cardContainer.setBackgroundResource(R.drawable.back_vip_my_shixiao);
                holder.statusText.setBeltColor(Color.rgb(102, 102, 102));
                holder.payButton.setVisibility(View.GONE);

                if ("4".equals(card.getCardType())) {
                    holder.statusText.setText("月卡已失效");
                } else if ("1".equals(card.getCardType())) {
                    holder.statusText.setText("年卡已失效");
                } else if ("2".equals(card.getCardType())) {
                    holder.statusText.setText("半年卡已失效");
                } else if ("3".equals(card.getCardType())) {
                    holder.statusText.setText("季卡已失效");
                } else {
                    holder.statusText.setText("日卡已失效");
                }
            }
        }

        // The type line is set for every card whatever its status, again with the day-card label
        // for unknown or null types.
        if ("4".equals(card.getCardType())) {
            holder.typeText.setText("会员卡-月卡");
        } else if ("1".equals(card.getCardType())) {
            holder.typeText.setText("会员卡-年卡");
        } else if ("2".equals(card.getCardType())) {
            holder.typeText.setText("会员卡-半年卡");
        } else if ("3".equals(card.getCardType())) {
            holder.typeText.setText("会员卡-季卡");
        } else {
            holder.typeText.setText("会员卡-日卡");
        }
    }

    @Override
    public VipCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_card_mine, parent, false);
        return new VipCardViewHolder(view);
    }

    /**
     * Every position reports the same view type, the current card count, and one layout is
     * inflated for any type.
     */
    @Override
    public int getItemViewType(int position) {
        return cards.size();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Read at tap time, so it may be set after binding, but it must be set before a card container
     * can be tapped.
     */
    public void setDetailListener(OnCardDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * The same holds for pay taps, which only a visible pay button can receive.
     */
    public void setPayListener(OnCardPayListener payListener) {
        this.payListener = payListener;
    }

    public interface OnCardPayListener {
        void onPayClick(QueryUserVipCardsResponse.DataBean cardBean);
    }

    public interface OnCardDetailListener {
        void onDetailClick(QueryUserVipCardsResponse.DataBean cardBean);
    }

    public class VipCardViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText;
        public TextView plateText;
        public TextView parkText;
        public TextView timeText;

        public Button payButton;

        public FrameLayout cardContainer;
        public ChenllTextView statusText;

        public QueryUserVipCardsResponse.DataBean card;

        public VipCardViewHolder(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.tv_month_type);
            plateText = itemView.findViewById(R.id.tv_card_num);
            parkText = itemView.findViewById(R.id.tv_park_name);
            timeText = itemView.findViewById(R.id.tv_park_time);
            payButton = itemView.findViewById(R.id.btn_quick_pay);
            statusText = itemView.findViewById(R.id.tv_card_status);

            // This container both carries the status background and receives detail taps.
            cardContainer = itemView.findViewById(R.id.activity_card_mine);

            // Handlers are attached once per holder, not per bind; they forward whichever card the
            // latest bind stored.
            payButton.setOnClickListener(view -> onPayClicked(view));
            cardContainer.setOnClickListener(view -> onDetailClicked(view));
        }

        private void onPayClicked(View view) {
            payListener.onPayClick(card);
        }

        private void onDetailClicked(View view) {
            detailListener.onDetailClick(card);
        }

    }

}
