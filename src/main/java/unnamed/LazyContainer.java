package unnamed;

import kotlin.Lazy;

/**
 * A container built on the first getValue; later calls return the same one.
 */
public final class LazyContainer {
    /**
     * Kotlin's Lazy, so building happens on the first getValue and not in this constructor.
     */
    public final Lazy<KodeinContainer> lazy;

    public LazyContainer(Lazy<KodeinContainer> lazy) {
        this.lazy = lazy;
    }

    public KodeinContainer getValue() {
        return lazy.getValue();
    }
}
