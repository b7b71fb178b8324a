/*
 * Collects the payment password a second time so it can be confirmed. initView makes the fragment
 * the input view's completion listener and, half a second later, focuses the input and shows the
 * soft keyboard. onPasswordComplete only stores the entered value. The host activity, which
 * onAttach requires to implement PayPwdConfirmListener, receives that value when the confirm
 * button is clicked. password stays null until the input reports completion, so a click before
 * then passes null.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

import com.sysavex.tianshui.base.BaseFragment;

public class NewPayPwdConfirmFragment extends BaseFragment implements PayPsdInputView.OnPasswordCompleteListener{


    @BindView(R.id.pv_pwd)
    public PayPsdInputView pv_pwd;

    public PayPwdConfirmListener listener;
    /**
     * Holds the last completed entry; each completion overwrites it.
     */
    public String password;

    public NewPayPwdConfirmFragment() {
    }


    public static NewPayPwdConfirmFragment newInstance() {
        NewPayPwdConfirmFragment fragment = new NewPayPwdConfirmFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_pay_pwd_confirm;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initView(View rootView) {
        pv_pwd.setComparePassword(this);

        // Runs showKeyboard 500 ms later on this thread's looper.
        new Handler().postDelayed(this::showKeyboard, 500);
    }

    @Override
    public void onPasswordComplete(String password) {
        this.password = password;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other host throws, so listener is set for the whole time between
        // onAttach and onDetach.
        if (context instanceof PayPwdConfirmListener) {
            listener = (PayPwdConfirmListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view){
        if(listener!=null){
            listener.onPasswordConfirmed(password);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached host; onClick checks for null
        // before using it.
        listener = null;
    }

    public interface PayPwdConfirmListener {
        void onPasswordConfirmed(String password);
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
