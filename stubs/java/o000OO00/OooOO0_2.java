// Stand-in for Glide's RequestFutureTarget under its obfuscated name (see
// com.bumptech.glide.request.RequestFutureTarget): a load's target and listener whose get() waits for it.
package o000OO00;

import com.bumptech.glide.request.RequestFutureTarget;

public class OooOO0_2<R> extends RequestFutureTarget<R> {
    public OooOO0_2() {
    }
}
