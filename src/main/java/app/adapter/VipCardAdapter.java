/*
 * Shows the user's area VIP parking cards, each with a title, plate number, covered parking lots,
 * validity range and a status ribbon. Renew-button taps and card taps go to two separate
 * listeners. setCards copies the given cards into the adapter's own list and redraws.
 * onBindViewHolder picks the background, button style, ribbon text and ribbon colour from two
 * fields: a positive app due date means active, otherwise expired, and the card type string picks
 * month, year, half-year, quarter or day card. Each holder keeps the card it last showed so both
 * click handlers report that card.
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
import com.sysavex.tianshui.bean.QueryVipAreaCardInfoBean;
import com.sysavex.tianshui.ui.view.ChenllTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VipCardAdapter extends RecyclerView.Adapter<VipCardAdapter.VipCardViewHolder> {

    public List<QueryVipAreaCardInfoBean.DataBean> cards = new ArrayList<>();

    public OnPayClickListener payListener;

    public void setCards(List<QueryVipAreaCardInfoBean.DataBean> cards) {
        clear();
        // Copies rather than adopts, so the caller's list is left as it was.
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void clear() {
        cards.clear();
    }

    public interface OnPayClickListener {
        void onPayClicked(QueryVipAreaCardInfoBean.DataBean bean);
    }

    public void setCardClickListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * Receives taps anywhere on the card layout, with the card that row currently shows.
     */
    public OnCardClickListener cardClickListener;

    public interface OnCardClickListener {
        void onCardClicked(QueryVipAreaCardInfoBean.DataBean bean);
    }

    @Override
    public void onBindViewHolder(VipCardViewHolder holder, int position) {
        QueryVipAreaCardInfoBean.DataBean bean = cards.get(position);
        // Updated on every bind because holders are reused; both click handlers read this field at
        // tap time.
        holder.boundCard = bean;
        holder.cardNumView.setText(bean.getCarNumber());
        // Area card type 10 covers every parking lot and shows a fixed label instead of the lot
        // names.
        if (bean.getAreaCardType() == 10){
            holder.parkNameView.setText("全部停车场");
        }else {
            holder.parkNameView.setText(bean.getPlNamesStr());
        }
        // Both dates are taken as epoch milliseconds and formatted as yyyy-MM-dd in the device's
        // default time zone, joined by a character meaning "to".
        holder.parkTimeView.setText(
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getEffDate())) + "至" + new SimpleDateFormat(
                        "yyyy-MM-dd").format(new Date(bean.getExpDate())));
        // Only a positive app due date counts as active. Zero or a negative value takes the
        // expired branch, which uses one grey style for every card type and always hides the renew
        // button.
        if (bean.getAppDueDate() > 0) {
            //生效中
            if ("4".equals(bean.getCardType())) {
                //月卡
                holder.cardLayout.setBackgroundResource(R.drawable.back_vip_my_yueka);
                holder.payButton.setBackgroundResource(R.drawable.back_vip_my_yueka_btn);
                holder.statusView.setText("月卡生效中");
                holder.statusView.setBeltColor(Color.rgb(97,202,254));
            } else if ("1".equals(bean.getCardType())) {
                //年卡
                holder.cardLayout.setBackgroundResource(R.drawable.back_vip_my_nianka);
                holder.payButton.setBackgroundResource(R.drawable.back_vip_my_nianka_btn);
                holder.statusView.setText("年卡生效中");
                holder.statusView.setBeltColor(Color.rgb(244,155,28));
            } else if ("2".equals(bean.getCardType())) {
                //半年卡
                holder.cardLayout.setBackgroundResource(R.drawable.back_vip_my_bannianka);
                holder.payButton.setBackgroundResource(R.drawable.back_vip_my_bannianka_btn);
                holder.statusView.setText("半年卡生效中");
                holder.statusView.setBeltColor(Color.rgb(66,0,209));
            } else if ("3".equals(bean.getCardType())) {
                //季卡
                holder.cardLayout.setBackgroundResource(R.drawable.back_vip_my_jika);
                holder.payButton.setBackgroundResource(R.drawable.back_vip_my_jika_btn);
                holder.statusView.setText("季卡生效中");
                holder.statusView.setBeltColor(Color.rgb(213,108,39));
            } else {
                //日卡
                holder.cardLayout.setBackgroundResource(R.drawable.back_vip_my_rika);
                holder.payButton.setBackgroundResource(R.drawable.back_vip_my_rika_btn);
                holder.statusView.setText("日卡生效中");
                holder.statusView.setBeltColor(Color.rgb(78,138,20));
            }
            // Renewal is offered only while the card is active and its status is "1", compared
            // ignoring case.
            if ("1".equalsIgnoreCase(bean.getCardStatus())) {
                //可续费
                holder.payButton.setVisibility(View.VISIBLE);
            } else {
                //不可续费
                holder.payButton.setVisibility(View.GONE);
            }
        } else {
            //无效
            holder.cardLayout.setBackgroundResource(R.drawable.back_vip_my_shixiao);
            holder.statusView.setBeltColor(Color.rgb(102,102,102));
            holder.payButton.setVisibility(View.GONE);
            if ("4".equals(bean.getCardType())) {
                holder.statusView.setText("月卡已失效");
            } else if ("1".equals(bean.getCardType())) {
                holder.statusView.setText("年卡已失效");
            } else if ("2".equals(bean.getCardType())) {
                holder.statusView.setText("半年卡已失效");
            } else if ("3".equals(bean.getCardType())) {
                holder.statusView.setText("季卡已失效");
            } else {
                holder.statusView.setText("日卡已失效");
            }
        }
        // The title depends only on card type, not on whether the card is active.
        if ("4".equals(bean.getCardType())) {
            //月卡
            holder.titleView.setText("月卡-区域卡");
        } else if ("1".equals(bean.getCardType())) {
            //年卡
            holder.titleView.setText("年卡-区域卡");
        } else if ("2".equals(bean.getCardType())) {
            //半年卡
            holder.titleView.setText("半年卡-区域卡");
        } else if ("3".equals(bean.getCardType())) {
            //季卡
            holder.titleView.setText("季卡-区域卡");
        } else {
            //日卡
            holder.titleView.setText("日卡-区域卡");
        }
    }

    @Override
    public VipCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_mine_cf, parent, false);
        return new VipCardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public int getItemViewType(int position) {
        return cards.size();
    }

    public void setPayListener(OnPayClickListener payListener) {
        this.payListener = payListener;
    }

    public class VipCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        public TextView titleView;

        /**
         * 车牌号
         */
        public TextView cardNumView;

        /**
         * 停车场
         */
        public TextView parkNameView;
        /**
         * 有效期
         */
        public TextView parkTimeView;
        /**
         * 快捷续费
         */
        public Button payButton;
        /**
         * 状态
         */
        public ChenllTextView statusView;
        /**
         * 整个卡片布局
         */
        public FrameLayout cardLayout;

        /**
         * The card most recently bound to this holder, or null before the first bind.
         */
        public QueryVipAreaCardInfoBean.DataBean boundCard;

        public VipCardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            cardNumView = itemView.findViewById(R.id.tv_card_num);
            parkNameView = itemView.findViewById(R.id.tv_park_name);
            parkTimeView = itemView.findViewById(R.id.tv_park_time);
            payButton = itemView.findViewById(R.id.btn_quick_pay);
            statusView = itemView.findViewById(R.id.tv_card_status);
            cardLayout = itemView.findViewById(R.id.activity_card_mine);

            // Both listeners are read at tap time, so setPayListener and setCardClickListener must
            // be called before the user can tap a card.
            payButton.setOnClickListener(v -> {
                payListener.onPayClicked(boundCard);
            });
            cardLayout.setOnClickListener(v -> {
                cardClickListener.onCardClicked(boundCard);
            });
        }
    }
}
