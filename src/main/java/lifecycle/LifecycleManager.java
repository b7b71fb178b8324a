/*
 * Holds lifecycle listeners and passes onStart, onStop and onDestroy on to each of them. The set
 * is backed by a WeakHashMap, so a listener held nowhere else may vanish without removeListener, a
 * listener added twice is kept once, and calls follow the map's unspecified iteration order.
 */
package lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import listener.LifecycleListener;

import util.ListSnapshots;

public final class LifecycleManager implements LifecycleAware {
    public final Set<LifecycleListener<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener<?>, Boolean>());

    /**
     * Drops every listener at once, and none of them is notified.
     */
    public void clear() {
        listeners.clear();
    }

    public List<LifecycleListener<?>> getListeners() {
        return ListSnapshots.snapshot(listeners);
    }

    public void addListener(LifecycleListener<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleListener<?> listener) {
        listeners.remove(listener);
    }

    // Each callback iterates over a copy so listeners may unregister themselves.
    @Override
    public void onDestroy() {
        for (LifecycleListener listener : ListSnapshots.snapshot(listeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleListener listener : ListSnapshots.snapshot(listeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener listener : ListSnapshots.snapshot(listeners)) {
            listener.onStop();
        }
    }
}
