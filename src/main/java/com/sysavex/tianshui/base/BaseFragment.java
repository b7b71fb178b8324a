/*
 * Besides the lifecycle hooks, offers the application component under four names, toasts that
 * ignore failures, and one loading dialog. Its five show and hide aliases all end in
 * showLoadingDialog or dismissLoading. Every hook does nothing by default, so subclasses override
 * only the names they use.
 */
package com.sysavex.tianshui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sysavex.tianshui.SampleApplication;
import com.sysavex.tianshui.ui.dialog.LoadingDialog;

import app.component.ApplicationComponent;
import butterknife.ButterKnife;

/**
 * Fragment base. onCreateView runs the injection hooks and the argument hooks, then inflates
 * getLayoutId(); onViewCreated binds ButterKnife fields and runs the view hooks. A subclass that
 * inflates its own view calls its hooks itself; the view hooks still run from onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    private LoadingDialog loadingDialog;

    /**
     * Defaults to layoutId(), which returns 0. A subclass relying on the base onCreateView must
     * override one of the two, since inflating resource 0 throws.
     */
    public int getLayoutId() {
        return layoutId();
    }

    public int layoutId() {
        return 0;
    }

    public void injectDependencies() {
    }

    public void injectComponent() {
    }

    public void initInject() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initArguments(Bundle arguments) {
    }

    public void parseArguments(Bundle arguments) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void onInitViews(View view) {
    }

    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injection hooks run before the argument hooks and inflation, so what they set up is
        // ready when the arguments are read.
        injectDependencies();
        injectComponent();
        initInject();
        // All three hooks get the same getArguments() bundle, which is null when the fragment was
        // made without arguments.
        initData(getArguments());
        initArguments(getArguments());
        parseArguments(getArguments());
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the view hooks, so bound fields are already set when those hooks
        // run.
        ButterKnife.bind(this, view);
        // Receives null on a first creation; the bundle is non-null only when state is being
        // restored.
        onRestoreState(savedInstanceState);
        initView(view);
        initViews(view);
        onInitViews(view);
    }

    public ApplicationComponent getApplicationComponent() {
        return SampleApplication.getInstance().getAppComponent();
    }

    public ApplicationComponent getAppComponent() {
        return getApplicationComponent();
    }

    public ApplicationComponent getAppModule() {
        return getApplicationComponent();
    }

    public ApplicationComponent getContextModule() {
        return getApplicationComponent();
    }

    public void showToast(String message) {
        try {
            // requireActivity() throws when the fragment is detached; the catch turns that into a
            // silent no-op.
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
            // Set only when the dialog is built, so back-key cancelling stays at the dialog's
            // default.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Set to null so the next show builds a new dialog for the current activity.
            loadingDialog = null;
        }
    }

    public void hideLoadingDialog() {
        dismissLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public void showProgress() {
        showLoadingDialog();
    }

    public void hideProgress() {
        dismissLoading();
    }
}
