/*
 * Adapts calls whose declared return type is CompletableFuture<X>. get asks
 * RestClient.typeArgument for X and returns null for any other type, so another factory can
 * answer. adapt returns the future before the call runs. A task on the common ForkJoinPool then
 * completes it with the result or with the exception the call threw.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinPool;

/** Answers for CompletableFuture<T>: the call runs on the common pool and completes the future. */
public final class FutureAdapterFactory implements ResponseAdapter.Factory {
    public static final FutureAdapterFactory INSTANCE = new FutureAdapterFactory();

    private FutureAdapterFactory() {
    }

    @Override
    public ResponseAdapter get(Type returnType) {
        Type value = RestClient.typeArgument(returnType, CompletableFuture.class);
        return value == null ? null : new ResponseAdapter(value) {
            @Override
            public Object adapt(Callable<?> call) {
                CompletableFuture<Object> future = new CompletableFuture<>();
                ForkJoinPool.commonPool().execute(() -> {
                    try {
                        future.complete(call.call());
                    } catch (Exception e) {
                        future.completeExceptionally(e);
                    }
                });
                return future;
            }
        };
    }
}
