package d6;

/** Marker for the generated injectors: each one sets the fields of T through static injectX methods. */
public interface a_2<T> {
}
