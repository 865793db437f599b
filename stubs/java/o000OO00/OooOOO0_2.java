// Stand-in for Glide's RequestOptions under its obfuscated name: a set of options that
// RequestBuilder.apply(...) / OooO00o(...) copies. Each option returns the options themselves.
// The stand-in loads pictures as decoded: the options that shape caching, animation or cropping are
// recorded only.
package o000OO00;

import o000O0.o0OOO0o_2;
import o000OoO.o0000OO0_2;

public class OooOOO0_2 {
    public boolean optionOooOO0;
    public boolean optionOooO0o;
    public boolean optionOooOOOo;
    public o0000OO0_2 diskCacheStrategy;
    public o0OOO0o_2 transformation;

    public OooOOO0_2() {
    }

    public OooOOO0_2 OooOO0() {
        optionOooOO0 = true;
        return this;
    }

    public OooOOO0_2 OooO0o() {
        optionOooO0o = true;
        return this;
    }

    public OooOOO0_2 OooOOo(o0OOO0o_2 transformation, boolean optional) {
        this.transformation = transformation;
        return this;
    }

    public void copyTo(OooOOO0_2 other) {
        other.optionOooOO0 |= optionOooOO0;
        other.optionOooO0o |= optionOooO0o;
        other.optionOooOOOo |= optionOooOOOo;
        if (diskCacheStrategy != null) other.diskCacheStrategy = diskCacheStrategy;
        if (transformation != null) other.transformation = transformation;
    }
}
