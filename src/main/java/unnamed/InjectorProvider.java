/*
 * Gives access to an Injector over Object through getInjector.
 */
package unnamed;

public interface InjectorProvider {
    Injector<Object> getInjector();
}
