/*
 * The injectors' common type, where the generated code has Dagger's dagger.MembersInjector. Dagger's own
 * interface asks for injectMembers(T), which these injectors don't have: each sets the fields of T through
 * its static injectX methods.
 */
package injector;

/** Marker for the generated injectors: each one sets the fields of T through static injectX methods. */
public interface MembersInjector<T> {
}
