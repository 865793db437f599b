// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an AAR not served): the app-wide
// lifecycle, CREATED from the start, STARTED while any activity is started and RESUMED while any is resumed.
// The activities (androidx.fragment.app.FragmentActivity) report their callbacks here.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The single instance (get()); the activities report to it. */
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    private int startedCount;
    private int resumedCount;

    private ProcessLifecycleOwner() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    public void activityStarted() {
        if (++startedCount == 1) mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void activityResumed() {
        if (++resumedCount == 1) mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void activityPaused() {
        if (resumedCount > 0 && --resumedCount == 0) mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void activityStopped() {
        if (startedCount > 0 && --startedCount == 0 && resumedCount == 0) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
