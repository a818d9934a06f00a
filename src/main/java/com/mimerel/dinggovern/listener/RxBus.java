/*
 * Shared event bus. post pushes any object into one PublishSubject, and toObserverable gives each
 * subscriber only the posted items of the requested type.
 */
package com.mimerel.dinggovern.listener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

	private static volatile RxBus mInstance;

	private final PublishSubject bus = PublishSubject.create();

	public static RxBus getInstance() {
		RxBus rxBus = mInstance;
		// Double-checked locking: the volatile field plus the second null test inside the lock
		// ensure racing threads create only one instance.
		if (mInstance == null) {
			synchronized (RxBus.class) {
				rxBus = mInstance;
				if (mInstance == null) {
					rxBus = new RxBus();
					mInstance = rxBus;
				}
			}
		}
		return rxBus;
	}

	public void post(Object o) {
		// A PublishSubject does not replay, so items posted before a subscription are never
		// delivered to it.
		bus.onNext(o);
	}

	public void unSubscribe(Object subscribe) {}

	public boolean hasObservers() {
		return bus.hasObservers();
	}

	public <T> Observable<T> toObserverable(Class<T> t) {
		return bus.ofType(t);
	}

}
