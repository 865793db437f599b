// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR not served): a Lifecycle whose
// state its owner moves with handleLifecycleEvent, bringing every observer along event by event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverWithState o = new ObserverWithState(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, o);
        while (o.state.compareTo(state) < 0 && observers.containsKey(observer)) {
            o.dispatch(owner, Event.upFrom(o.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        for (Map.Entry<LifecycleObserver, ObserverWithState> e : new ArrayList<>(observers.entrySet())) {
            ObserverWithState o = e.getValue();
            while (o.state.compareTo(state) > 0 && observers.containsKey(e.getKey())) {
                o.dispatch(owner, Event.downFrom(o.state));
            }
            while (o.state.compareTo(state) < 0 && observers.containsKey(e.getKey())) {
                o.dispatch(owner, Event.upFrom(o.state));
            }
        }
    }

    private static final class ObserverWithState {
        State state;
        final LifecycleEventObserver observer;

        ObserverWithState(LifecycleObserver observer, State initial) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            state = event.getTargetState();
            observer.onStateChanged(owner, event);
        }
    }
}
