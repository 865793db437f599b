// Stand-in for an R8 string-builder outline that the compiler placed in this support-library package.
package android.support.v4.media;

public final class OooO00o {
    public static StringBuilder OooO0Oo(String s) {
        return new StringBuilder(s);
    }
}
