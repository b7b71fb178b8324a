/*
 * Three no-argument callbacks; an implementer holds whatever state it needs itself.
 */
package lifecycle;

/**
 * Receives the start, stop and destroy of a screen's lifecycle.
 */
public interface LifecycleAware {
    void onStart();

    void onStop();

    void onDestroy();
}
