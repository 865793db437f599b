// Stand-in for androidx.activity.result.ActivityResultLauncher (activity AAR, not served): the handle that starts
// a registered request for a result with its input.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
