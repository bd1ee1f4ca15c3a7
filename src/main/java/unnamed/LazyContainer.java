package unnamed;

import kotlin.Lazy;

/**
 * A container built on the first getValue; later calls return the same one.
 */
public final class LazyContainer {
    public final Lazy<?> lazy;

    public LazyContainer(Lazy<?> lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
