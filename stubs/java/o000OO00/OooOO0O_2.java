// Stand-in for Glide's RequestListener under its obfuscated name (exception o000OoO.o000O00O_2, target
// o0OoO0o.Oooo000, data source o000.OooO00o). It is a com.bumptech.glide.request.RequestListener whose
// readable methods forward to the obfuscated ones, so it goes wherever a RequestListener is taken.
package o000OO00;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import o000OoO.o000O00O_2;
import o0OoO0o.Oooo000;

public interface OooOO0O_2<R> extends RequestListener<R> {
    boolean onLoadFailed(o000O00O_2 e, Object model, Oooo000<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Oooo000<R> target, o000.OooO00o dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return onLoadFailed((o000O00O_2) e, model, (Oooo000<R>) target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, (Oooo000<R>) target,
                dataSource == null ? null : o000.OooO00o.valueOf(dataSource.name()), isFirstResource);
    }
}
