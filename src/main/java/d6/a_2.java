/* Stands in for Dagger's members injector (dagger.MembersInjector) under the name the first commit gives it. */
package d6;

/** Marker for the generated injectors: each one sets the fields of T through static injectX methods. */
public interface a_2<T> {
}
