package unnamed;

/**
 * An injector of values into T; App declares one but never sets it up.
 */
public interface Injector<T> {
}
