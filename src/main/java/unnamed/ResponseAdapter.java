package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/** Wraps a call into an API method's return type. */
public abstract class ResponseAdapter {
    /** The type the reply body is converted to. */
    public final Type responseType;

    /**
     * responseType picks the converter, so it must be the type the reply body becomes, for example
     * T for Single<T>.
     */
    protected ResponseAdapter(Type responseType) {
        this.responseType = responseType;
    }

    /** Returns the method's result for the call, which gives the converted reply. */
    public abstract Object adapt(Callable<?> call);

    /** Gives an adapter for the return types it handles, else null. */
    public interface Factory {
        ResponseAdapter get(Type returnType);
    }
}
