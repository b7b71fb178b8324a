/*
 * T only names the owner type; the three callbacks take no arguments.
 */
package listener;

/**
 * Told of the lifecycle of the T it belongs to.
 */
public interface LifecycleListener<T> {
    void onStart();

    void onStop();

    void onDestroy();
}
