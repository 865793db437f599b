// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (recyclerview AAR, not served): the default row
// animator; the stand-in RecyclerView shows row changes at once.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public DefaultItemAnimator() {
    }
}
