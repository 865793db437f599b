// Stand-in for androidx.fragment.app.BackStackRecord (fragment AAR, not served): a fragment transaction, with
// its replace and commit and the enter / exit / popEnter / popExit animation fields.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    private static final int OP_REPLACE = 1;
    private static final int OP_ADD = 2;
    private static final int OP_REMOVE = 3;

    final FragmentManager mManager;
    private final ArrayList<Object[]> mOps = new ArrayList<>();
    private boolean mCommitted;

    /** Enter animation of the fragment coming in. */
    public int mEnterAnim;
    /** Exit animation of the fragment going out. */
    public int mExitAnim;
    /** Enter animation when popped back. */
    public int mPopEnterAnim;
    /** Exit animation when popped back. */
    public int mPopExitAnim;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    /** The fragments in that container go, this one comes in. */
    public BackStackRecord replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        mOps.add(new Object[]{OP_REPLACE, fragment, containerViewId, tag});
        return this;
    }

    BackStackRecord add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Object[]{OP_ADD, fragment, containerViewId, tag});
        return this;
    }

    BackStackRecord remove(Fragment fragment) {
        mOps.add(new Object[]{OP_REMOVE, fragment, 0, null});
        return this;
    }

    public int commit() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mManager.enqueue(this);
        return -1;
    }

    void executeOps() {
        for (Object[] op : mOps) {
            int cmd = (Integer) op[0];
            Fragment fragment = (Fragment) op[1];
            int containerId = (Integer) op[2];
            if (cmd == OP_REMOVE) {
                mManager.removeFragment(fragment);
                continue;
            }
            if (cmd == OP_REPLACE) {
                for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                    if (old != fragment && old.mContainerId == containerId) mManager.removeFragment(old);
                }
            }
            if (!fragment.mAdded) {
                fragment.mContainerId = containerId;
                fragment.mTag = (String) op[3];
            }
            // Only mEnterAnim is handed on, and removals take no animation; the real transaction
            // also plays mExitAnim on fragments that leave and the pop animations on going back.
            mManager.addFragment(fragment, mEnterAnim);
        }
    }
}
