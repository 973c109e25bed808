package app.subscriber;

import io.reactivex.subscribers.DisposableSubscriber;

/** A one-value subscriber: each value goes to onSuccess, a failure to onError. */
public abstract class SubscriberBase extends DisposableSubscriber<Object> {
    public abstract void onSuccess(Object value);

    @Override
    public void onNext(Object value) {
        onSuccess(value);
    }

    @Override
    public void onComplete() {
    }
}
