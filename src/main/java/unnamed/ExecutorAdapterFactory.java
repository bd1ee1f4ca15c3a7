package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Answers for ExecutorAdapterFactory.Call<T>: enqueue makes the call on a new thread and hands the outcome to the callback through the executor. */
public final class ExecutorAdapterFactory implements ResponseAdapter.Factory {
    public final Executor executor;

    public ExecutorAdapterFactory(Executor executor) {
        this.executor = executor;
    }

    @Override
    public ResponseAdapter get(Type returnType) {
        // A null type argument means this factory gives no adapter.
        Type value = RestClient.typeArgument(returnType, Call.class);
        return value == null ? null : new ResponseAdapter(value) {
            @Override
            public Object adapt(Callable<?> call) {
                // Each enqueue starts a new thread; the call itself never runs on the executor.
                return (Call<Object>) callback -> new Thread(() -> {
                    try {
                        Object result = call.call();
                        // Only the callback goes through the executor.
                        executor.execute(() -> callback.done(result, null));
                    } catch (Exception e) {
                        // Any Exception from the call reaches the callback with a null value; an
                        // Error is not caught here.
                        executor.execute(() -> callback.done(null, e));
                    }
                }).start();
            }
        };
    }

    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }

    /** Gets the converted reply, or the error (value then null). */
    public interface Callback<T> {
        void done(T value, Throwable error);
    }
}
