// Stand-in for Firebase's Deferred<T> (made-up names components/registry.CallbackRegistry, observable.ObservableSource):
// a component that may become available later; listeners subscribed before are told when it is provided, those
// subscribed after are told at once.
package components;

import java.util.ArrayList;

public class CallbackRegistry<T> {

    /** Handler of a provider (Deferred's DeferredHandler), as merged app code implements it. */
    public interface EventHandler<T> {
        void handle(ComponentProvider<T> provider);
    }

    public interface Listener<T> {
        void registerListener(ComponentProvider<T> provider);
    }

    private final ArrayList<Listener<T>> waiting = new ArrayList<>();
    private ComponentProvider<T> provider;

    public void subscribe(Listener<T> listener) {
        ComponentProvider<T> available;
        synchronized (this) {
            available = provider;
            if (available == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.registerListener(available);
    }

    public void provide(ComponentProvider<T> provider) {
        ArrayList<Listener<T>> toTell;
        synchronized (this) {
            if (this.provider != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            this.provider = provider;
            toTell = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Listener<T> listener : toTell) {
            listener.registerListener(provider);
        }
    }
}
