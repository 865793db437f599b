// Stand-in for androidx.fragment.app.Fragment (fragment AAR, not served): a piece of a screen hosted by a
// FragmentActivity through its FragmentManager, which calls the lifecycle methods below in order and puts the
// view from onCreateView into the container. Serializable, since the app passes fragments as intent extras:
// everything the host sets is transient and starts afresh in a copy read back from an intent.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Serializable;

public class Fragment implements LifecycleOwner, Serializable {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int ACTIVITY_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    transient int mState;
    transient boolean mAdded;
    transient int mContainerId;
    transient String mTag;
    transient ViewGroup mContainer;
    transient FragmentActivity mHost;
    transient FragmentManager mFragmentManager;
    transient FragmentManager mChildFragmentManager;
    transient Bundle mArguments;
    transient View mView;
    transient LifecycleRegistry mLifecycleRegistry;

    public Fragment() {
    }

    // ---- lifecycle, called by the FragmentManager ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Always null in this stub; the real Fragment also has a Fragment(int) constructor whose
     * layout id this method inflates, which the stub lacks.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Always empty in this stub; the real Fragment fills in the application, itself as saved-state
     * and view-model-store owner, and its arguments as default args.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    // ---- state and host ----

    @Override
    public Lifecycle getLifecycle() {
        if (mLifecycleRegistry == null) mLifecycleRegistry = new LifecycleRegistry(this);
        return mLifecycleRegistry;
    }

    LifecycleRegistry lifecycleRegistry() {
        return (LifecycleRegistry) getLifecycle();
    }

    /**
     * No check here; the real Fragment throws IllegalStateException when it is already added and
     * its state has been saved.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public View getView() {
        return mView;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
            mChildFragmentManager = new FragmentManager(mHost, this);
            mChildFragmentManager.mCurState = mState;
        }
        return mChildFragmentManager;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult with the same request code. */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    /** The answer comes back to this fragment's onRequestPermissionsResult with the same request code. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }
}
