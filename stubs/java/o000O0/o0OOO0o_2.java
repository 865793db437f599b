// Stand-in for a Glide bitmap transformation (obfuscated name), handed to RequestOptions.OooOOo(t, false).
// The stand-in delivers pictures as decoded; the transformation is only recorded.
package o000O0;

public final class o0OOO0o_2 {
    public o0OOO0o_2() {
    }
}
