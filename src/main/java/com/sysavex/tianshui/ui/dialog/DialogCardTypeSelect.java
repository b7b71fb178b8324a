/*
 * Lists the caller's VIP cards in a vertical RecyclerView with dividers and reports the tapped
 * one. The adapter reports only a position. onItemSelected looks that index up in mCards, passes
 * the card to the listener and then dismisses.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean;

import java.util.List;

import app.adapter.CardSelectAdapter;

import widget.DividerItemDecoration;

public class DialogCardTypeSelect extends Dialog{


    public interface OnCardTypeSelectListener{
        void onSelected(VipCardInfoByPlNoBean.DataBean.VipCardListBean card);
    }

    public CardSelectAdapter mAdapter;
    public RecyclerView mRecyclerView;

    public Activity mActivity;
    public OnCardTypeSelectListener mListener;
    /**
     * Held by reference, not copied, so changes the caller makes to the list after construction
     * show up in later lookups.
     */
    public List<VipCardInfoByPlNoBean.DataBean.VipCardListBean> mCards;

    public DialogCardTypeSelect(Activity activity, List<VipCardInfoByPlNoBean.DataBean.VipCardListBean> cards, OnCardTypeSelectListener listener){
        super(activity, R.style.MyDialog);
        mActivity = activity;
        mCards = cards;
        mListener = listener;
    }

    private void onItemSelected(int position){
        // A position past the end of mCards throws IndexOutOfBoundsException; the listener runs
        // before dismiss.
        mListener.onSelected(mCards.get(position));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_type_select);
        mRecyclerView = findViewById(R.id.rv_card);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity));
        // The lambda forwards only the adapter position; the card itself is resolved from mCards
        // in onItemSelected.
        mAdapter = new CardSelectAdapter(mActivity, (position) ->
                DialogCardTypeSelect.this.onItemSelected(position));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter copies this list, so its positions match indices in mCards.
        mAdapter.setCards(mCards);
    }
}
