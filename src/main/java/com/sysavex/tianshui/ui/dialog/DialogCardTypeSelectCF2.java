/*
 * Lets the user pick one of the VipAreaCardByCardType entries passed in, shown as a vertical list
 * with dividers. onCreate gives the list to VipAreaCardAdapter through setAreas. The adapter's
 * position callback is mapped back through mCards in onItemSelected, which notifies the listener
 * and then closes the dialog.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.VipAreaCardByCardType;

import java.util.List;

import app.adapter.VipAreaCardAdapter;

import widget.DividerItemDecoration;

public class DialogCardTypeSelectCF2 extends Dialog {


    public interface OnCf2CardTypeSelectListener{
        void onSelected(VipAreaCardByCardType.DataBean card);
    }

    public VipAreaCardAdapter mAdapter;
    public RecyclerView mRecyclerView;

    public Activity mActivity;
    public OnCf2CardTypeSelectListener mListener;
    /**
     * The caller's list, stored by reference; positions from the adapter index into it.
     */
    public List<VipAreaCardByCardType.DataBean> mCards;

    public DialogCardTypeSelectCF2(Activity activity, List<VipAreaCardByCardType.DataBean> areas, OnCf2CardTypeSelectListener listener){
        super(activity, R.style.MyDialog);
        mActivity = activity;
        mCards = areas;
        mListener = listener;
    }

    private void onItemSelected(int position){
        // Listener first, dismiss second, so the listener runs while the dialog is still showing.
        mListener.onSelected(mCards.get(position));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_type_select_cf2);
        mRecyclerView = findViewById(R.id.rv_card);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity));
        mAdapter = new VipAreaCardAdapter(mActivity, (position) ->
                DialogCardTypeSelectCF2.this.onItemSelected(position));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setAreas(mCards);
    }
}
