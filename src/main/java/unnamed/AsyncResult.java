package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/** The reactive result of a call: hands each subscriber on to the Single it wraps. */
public final class AsyncResult<T> extends Single<T> {
    public final Single<T> source;

    public AsyncResult(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
