package unnamed;

/**
 * A container built on the first getValue; later calls return the same one.
 */
public final class LazyContainer {
    public final KodeinUtils.Initializer<?> lazy;

    public LazyContainer(KodeinUtils.Initializer<?> lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.get();
    }
}
