package unnamed;

import com.quamelio.meetgitlsnow.remote.MyRetrofitFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creator of App's one binding: a new MyRetrofitFactory each time it is called.
 */
public final class InstanceCreator extends Lambda<MyRetrofitFactory> implements Function1<KodeinContainer, MyRetrofitFactory> {
    /** The lambda that declared the binding. */
    public final Lambda<?> owner;

    public InstanceCreator(Lambda<?> owner) {
        // Arity 1: invoke takes the container.
        super(1);
        this.owner = owner;
    }

    @Override
    public MyRetrofitFactory invoke(KodeinContainer kodein) {
        // Nothing is cached, so every lookup gets a new factory; the container is not used.
        return new MyRetrofitFactory();
    }
}
