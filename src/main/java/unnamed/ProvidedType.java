package unnamed;

import com.quamelio.meetgitlsnow.remote.MyRetrofitFactory;

/**
 * The type a binding provides; without an argument, MyRetrofitFactory, App's one binding.
 */
public final class ProvidedType {
    public final Class<?> type;

    public ProvidedType() {
        this(MyRetrofitFactory.class);
    }

    /**
     * Stored as given; a null type is not rejected here.
     */
    public ProvidedType(Class<?> type) {
        this.type = type;
    }
}
