// Stand-in for androidx.fragment.app.FragmentManager (fragment AAR, not served): keeps the fragments added to
// an activity (or to a parent fragment), runs committed transactions, and moves each fragment through its
// lifecycle to the state of its host: attach, create, view into its container, start, resume, and back down.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<BackStackRecord> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = this::execPendingActions;
    int mCurState = Fragment.INITIALIZING;
    private boolean mExecuting;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) return f;
        }
        return null;
    }

    /**
     * A commit runs at once when the host has already been created and started once; one made while the
     * host is still in onCreate waits for its onStart (or the next turn of the main looper), as it would.
     */
    void enqueue(BackStackRecord record) {
        mPending.add(record);
        if (mCurState >= Fragment.ACTIVITY_CREATED && !mExecuting) {
            execPendingActions();
        } else {
            mHandler.removeCallbacks(mExecCommit);
            mHandler.post(mExecCommit);
        }
    }

    boolean execPendingActions() {
        if (mExecuting) return false;
        boolean did = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                BackStackRecord record = mPending.remove(0);
                record.executeOps();
                did = true;
            }
        } finally {
            mExecuting = false;
        }
        return did;
    }

    void addFragment(Fragment f, int enterAnim) {
        if (mAdded.contains(f)) return;
        mAdded.add(f);
        f.mAdded = true;
        f.mFragmentManager = this;
        moveToState(f, mCurState);
        if (enterAnim != 0 && f.mView != null) {
            f.mView.startAnimation(AnimationUtils.loadAnimation(mHost, enterAnim));
        }
    }

    void removeFragment(Fragment f) {
        if (!mAdded.remove(f)) return;
        moveToState(f, Fragment.INITIALIZING);
        f.mAdded = false;
    }

    void dispatchState(int state) {
        mCurState = state;
        if (state >= Fragment.ACTIVITY_CREATED) execPendingActions();
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (mAdded.contains(f)) moveToState(f, state);
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainer != null) return f.mContainer;
        if (f.mContainerId == 0) return null;
        View found = null;
        if (mParent != null) {
            if (mParent.mView != null) found = mParent.mView.findViewById(f.mContainerId);
        } else {
            found = mHost.findViewById(f.mContainerId);
        }
        if (found == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) found;
    }

    void moveToState(Fragment f, int target) {
        Bundle saved = null;
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mFragmentManager = this;
                    f.mState = Fragment.ATTACHED;
                    f.onAttach(mHost);
                    break;
                case Fragment.ATTACHED:
                    f.mState = Fragment.CREATED;
                    f.onCreate(saved);
                    f.lifecycleRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(Fragment.CREATED);
                    break;
                case Fragment.CREATED: {
                    ViewGroup container = findContainer(f);
                    f.mContainer = container;
                    View view = f.onCreateView(f.getLayoutInflater(), container, saved);
                    f.mView = view;
                    f.mState = Fragment.ACTIVITY_CREATED;
                    if (view != null) {
                        if (container != null && view.getParent() == null) container.addView(view);
                        f.onViewCreated(view, saved);
                    }
                    f.onActivityCreated(saved);
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.ACTIVITY_CREATED);
                    }
                    break;
                }
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    f.lifecycleRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(Fragment.STARTED);
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    f.lifecycleRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(Fragment.RESUMED);
                    break;
                default:
                    return;
            }
            if (!f.mAdded && target > Fragment.INITIALIZING) return;
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(Fragment.STARTED);
                    f.lifecycleRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.ACTIVITY_CREATED);
                    }
                    f.lifecycleRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    f.onStop();
                    f.mState = Fragment.ACTIVITY_CREATED;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(Fragment.CREATED);
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    f.mState = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(Fragment.INITIALIZING);
                    f.lifecycleRegistry().handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                    f.mState = Fragment.ATTACHED;
                    break;
                case Fragment.ATTACHED:
                    f.onDetach();
                    f.mState = Fragment.INITIALIZING;
                    f.mHost = null;
                    f.mChildFragmentManager = null;
                    f.mLifecycleRegistry = null;
                    f.mContainer = null;
                    break;
                default:
                    return;
            }
        }
    }
}
