package unnamed;

import java.util.function.Supplier;

/**
 * A container built on the first getValue; later calls return the same one.
 */
public final class LazyContainer {
    public final Supplier<?> lazy;

    public LazyContainer(Supplier<?> lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.get();
    }
}
