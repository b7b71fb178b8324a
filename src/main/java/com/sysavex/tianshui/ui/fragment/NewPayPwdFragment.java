/*
 * Lets the user enter a new payment password and hands each completed entry straight to the host
 * activity. initView makes the fragment the input view's completion listener and, one second
 * later, focuses the input and opens the soft keyboard. onPasswordComplete forwards the value to
 * PayPwdListener.onPasswordSet. onAttach requires the host to implement PayPwdListener and throws
 * otherwise, and onDetach drops the reference again.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

import com.sysavex.tianshui.base.BaseFragment;

public class NewPayPwdFragment extends BaseFragment implements PayPsdInputView.OnPasswordCompleteListener{

    @BindView(R.id.pv_pwd)
    public PayPsdInputView pv_pwd;

    public PayPwdListener listener;

    public NewPayPwdFragment() {
    }


    public static NewPayPwdFragment newInstance() {
        NewPayPwdFragment fragment = new NewPayPwdFragment();


        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_pay_pwd;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initView(View rootView) {
        pv_pwd.setComparePassword(this);
        // Runs showKeyboard after 1000 ms on this thread's looper.
        new Handler().postDelayed(this::showKeyboard, 1000);
    }

    @Override
    public void onPasswordComplete(String password) {
        // listener is null after onDetach, so a completion reported then is dropped.
        if(listener!=null){
            listener.onPasswordSet(password);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a PayPwdListener makes attaching fail with a RuntimeException.
        if (context instanceof PayPwdListener) {
            listener = (PayPwdListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface PayPwdListener {
         void onPasswordSet(String password);
    }

    /**
     * Focuses pv_pwd, then asks the input method service, when one is available, to show the
     * keyboard for that focused view.
     */
    private void showKeyboard() {
        pv_pwd.requestFocus();
        InputMethodManager imm = (InputMethodManager) pv_pwd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            pv_pwd.requestFocus();
            imm.showSoftInput(pv_pwd, 0);
        }
    }

}
