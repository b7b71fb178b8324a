/*
 * Offers a fixed menu of five VIP card periods in a vertical list and reports the tapped entry.
 * The constructor fills mCards before onCreate hands the list to VipCardAdapter2. The adapter's
 * position callback indexes back into the same list, so insertion order defines both the display
 * order and the object returned.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.VipCardInfoByPlNoCFBean;

import java.util.ArrayList;

import app.adapter.VipCardAdapter2;

import widget.DividerItemDecoration;

public class DialogCardTypeSelectCF extends Dialog {


    public interface OnCfCardTypeSelectListener{
        void onSelected(VipCardInfoByPlNoCFBean card);
    }

    public VipCardAdapter2 mAdapter;
    public RecyclerView mRecyclerView;

    public Activity mActivity;
    public OnCfCardTypeSelectListener mListener;
    /**
     * Initialised at declaration so the constructor can add entries directly.
     */
    public ArrayList<VipCardInfoByPlNoCFBean> mCards = new ArrayList<>();

    public DialogCardTypeSelectCF(Activity activity, OnCfCardTypeSelectListener listener){
        super(activity, R.style.MyDialog);
        mActivity = activity;
        // Each entry pairs a display label with a code string, "1" through "5" in the order added.
        mCards.add(new VipCardInfoByPlNoCFBean("年卡","1"));
        mCards.add(new VipCardInfoByPlNoCFBean("半年卡","2"));
        mCards.add(new VipCardInfoByPlNoCFBean("季卡","3"));
        mCards.add(new VipCardInfoByPlNoCFBean("月卡","4"));
        mCards.add(new VipCardInfoByPlNoCFBean("日卡","5"));
        mListener = listener;
    }

    private void onItemSelected(int position){
        // The listener receives the same object stored in mCards, and then the dialog closes.
        mListener.onSelected(mCards.get(position));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_type_select_cf);
        mRecyclerView = findViewById(R.id.rv_card);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity));
        mAdapter = new VipCardAdapter2(mActivity, (position) ->
                DialogCardTypeSelectCF.this.onItemSelected(position));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCards(mCards);
    }
}
