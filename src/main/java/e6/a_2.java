/* Stands in for Dagger's double-check provider (dagger.internal.DoubleCheck) under the name the first commit gives it. */
package e6;

import javax.inject.Provider;

/** Provider that asks its delegate once and then returns the cached instance. */
public final class a_2<T> implements Provider<T> {
    private Provider<T> provider;
    private T instance;

    private a_2(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> Provider<T> a(Provider<T> delegate) {
        return new a_2<>(delegate);
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }
}
