package unnamed;

import com.quamelio.meetgitlsnow.remote.MyRetrofitFactory;

/**
 * The type a binding is bound to; without an argument, MyRetrofitFactory, App's one binding.
 */
public final class BoundType {
    public final Class<?> type;

    /**
     * The no-argument form always binds MyRetrofitFactory.
     */
    public BoundType() {
        this(MyRetrofitFactory.class);
    }

    public BoundType(Class<?> type) {
        this.type = type;
    }
}
