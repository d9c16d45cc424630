/*
 * Process-wide publish/subscribe bus: post sends any object to every subscriber whose requested
 * type it matches, and a subscriber sees only messages posted after it subscribed.
 */
package com.garvono.manager.msg;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MsgBus {
    private static final MsgBus INSTANCE = new MsgBus();
    /**
     * toSerialized lets post be called from several threads at once without breaking the subject's
     * one-at-a-time delivery.
     */
    private final Subject<Object, Object> bus = PublishSubject.create().toSerialized();

    public static MsgBus getInstance() {
        return INSTANCE;
    }

    public void post(Object msg) {
        bus.onNext(msg);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /**
     * Null entries are skipped, so a field that was never assigned can be passed as it is.
     */
    public void unsubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }
}
