// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel, an AAR not served): the extras
// a ViewModel factory gets; fragments return Empty.INSTANCE by default.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {

    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
