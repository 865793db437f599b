// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an AAR not served): the app-wide
// lifecycle, CREATED from the start, STARTED while any activity is started and RESUMED while any is resumed.
// The activities (androidx.fragment.app.FragmentActivity) report their callbacks here.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The single instance (get()). */
    public static final ProcessLifecycleOwner OooOOOo = new ProcessLifecycleOwner();

    /** The registry behind getLifecycle(). */
    public final LifecycleRegistry OooOOO0 = new LifecycleRegistry(this);

    private int startedCount;
    private int resumedCount;

    private ProcessLifecycleOwner() {
        OooOOO0.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static LifecycleOwner get() {
        return OooOOOo;
    }

    @Override
    public Lifecycle getLifecycle() {
        return OooOOO0;
    }

    public void activityStarted() {
        if (++startedCount == 1) OooOOO0.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void activityResumed() {
        if (++resumedCount == 1) OooOOO0.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void activityPaused() {
        if (resumedCount > 0 && --resumedCount == 0) OooOOO0.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void activityStopped() {
        if (startedCount > 0 && --startedCount == 0 && resumedCount == 0) {
            OooOOO0.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
