// Stand-in for androidx.fragment.app.BackStackRecord under its obfuscated name OooO00o (used by AccountFragment):
// the same transaction as BackStackRecord.
package androidx.fragment.app;

public class OooO00o extends BackStackRecord {
    public OooO00o(FragmentManager manager) {
        super(manager);
    }
}
