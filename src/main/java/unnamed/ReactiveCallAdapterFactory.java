package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/** Answers for Single<T>: one that makes the call when subscribed, on the scheduler if one is given. */
public final class ReactiveCallAdapterFactory implements ResponseAdapter.Factory {
    public final Scheduler scheduler;

    /** async is not used: without a scheduler the call runs on the subscribing thread. */
    public ReactiveCallAdapterFactory(Scheduler scheduler, boolean async) {
        this.scheduler = scheduler;
    }

    @Override
    public ResponseAdapter get(Type returnType) {
        Type value = RestClient.typeArgument(returnType, Single.class);
        // Null for any other return type lets RestClient try the next factory.
        return value == null ? null : new ResponseAdapter(value) {
            @Override
            public Object adapt(Callable<?> call) {
                // fromCallable defers the request until subscription, so creating the Single sends
                // nothing.
                Single<Object> single = Single.fromCallable(call);
                // subscribeOn moves the blocking call off the subscribing thread.
                return scheduler == null ? single : single.subscribeOn(scheduler);
            }
        };
    }
}
