// Stand-in for Glide's DiskCacheStrategy under its obfuscated name. The stand-in keeps no disk cache,
// so the strategy is only recorded on the request.
package o000OoO;

public final class o0000OO0_2 {
    public static final o0000OO0_2 OooO0O0 = new o0000OO0_2();
}
