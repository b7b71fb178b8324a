/*
 * Besides the create sequence, gives subclasses a main-thread Handler, one lazily built loading
 * dialog, toasts that swallow errors, and the application component. The dialog reference is
 * dropped on dismiss, so the next showSpotDialog builds a new one.
 */
package com.sysavex.tianshui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sysavex.tianshui.SampleApplication;
import com.sysavex.tianshui.ui.dialog.LoadingDialog;

import app.component.ApplicationComponent;
import butterknife.ButterKnife;

/**
 * Activity base: setContentView(getLayout()), ButterKnife binding, then setupActivityComponent()
 * and initUiAndListener(), as in NormalActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog spotDialog;

    private Handler handler;

    public abstract int getLayout();

    public abstract void initUiAndListener();

    public abstract void setupActivityComponent();

    public ApplicationComponent getApplicationComponent() {
        return SampleApplication.getInstance().getAppComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the subclass hooks run, so getHandler() is non-null inside
        // initUiAndListener.
        handler = new Handler(Looper.getMainLooper());
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        // setupActivityComponent runs before initUiAndListener, so what it sets up is ready for
        // the UI code.
        setContentView(getLayout());
        ButterKnife.bind(this);
        setupActivityComponent();
        initUiAndListener();
    }

    public Handler getHandler() {
        return handler;
    }

    public void showSpotDialog() {
        if (spotDialog == null) {
            spotDialog = new LoadingDialog(this);
        }
        // The back key may cancel the dialog but outside taps may not; a cancelled dialog stays
        // referenced and is reused until dismissSpotDialog runs.
        spotDialog.setCancelable(true);
        spotDialog.setCanceledOnTouchOutside(false);
        spotDialog.show();
    }

    public void dismissSpotDialog() {
        if (spotDialog != null) {
            spotDialog.dismiss();
            spotDialog = null;
        }
    }

    public void closeDialog() {
        dismissSpotDialog();
    }

    public void beforeFinish() {
        dismissSpotDialog();
    }

    public void clearData() {
    }

    public void clearListData() {
    }

    public void showToast(String toast) {
        try {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
