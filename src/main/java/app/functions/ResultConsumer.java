/*
 * Narrows RxJava's Consumer so accept declares no checked exceptions.
 */
package app.functions;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A subscriber callback for a reply or an error.
 */
public interface ResultConsumer<T> extends Consumer<T> {
    @Override
    void accept(T t);
}
