/*
 * Base fragment that shares one host activity and one progress dialog with its subclasses.
 * onAttach stores the host as BaseFragmentActivity, and the toolbar methods pass their calls to
 * it, so they work only after attach. A non-cancelable "please wait" dialog is built on first use
 * and dismissed again in onDestroy.
 */
package com.dorrinor.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.interfaces.FragmentProvider;

public class BaseFragment extends androidx.fragment.app.Fragment implements FragmentProvider {
    private ProgressDialog progress;
    public BaseFragmentActivity baseActivity;

    public BaseFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be a BaseFragmentActivity; any other host throws
        // ClassCastException here.
        this.baseActivity = (BaseFragmentActivity) context;
    }

    /**
     * The default returns null; a subclass must override it to supply a real instance.
     */
    public BaseFragment createFragment(Bundle bundle) {
        return null;
    }

    /**
     * The String overload goes to setEditToolbarTitle, so it behaves the same as
     * setEditToolbarTitle below.
     */
    public void setToolbarTitle(String str) {
        this.baseActivity.setEditToolbarTitle(str);
    }

    public void setToolbarTitle(int i) {
        this.baseActivity.setToolbarTitle(i);
    }

    public void setToolbarIcon(int i) {
        this.baseActivity.setToolbarIcon(i);
    }

    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the fragment.
        hideProgressBar();
    }

    public void hideToolbar() {
        this.baseActivity.hideToolbar();
    }

    public void setEditToolbarTitle(String str) {
        this.baseActivity.setEditToolbarTitle(str);
    }

    public void showProgressBarWithoutHide() {
        if (this.progress == null) {
            this.progress = new ProgressDialog(this.baseActivity, R.style.AppCompatAlertDialogStyle);
            this.progress.setMessage(this.baseActivity.getResources().getString(R.string.please_wait));
            // Style 0 is ProgressDialog.STYLE_SPINNER.
            this.progress.setProgressStyle(0);
            this.progress.setIndeterminate(true);
            this.progress.setCancelable(false);
            this.progress.show();
        } else if (!this.progress.isShowing()) {
            this.progress.show();
        }
    }

    public void hideProgressBar() {
        if (this.progress != null) {
            this.progress.dismiss();
        }
    }
}
