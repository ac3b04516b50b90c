/*
 * Maps RxJava's Observer callbacks onto success, failure and completion methods for subclasses.
 */
package com.torverel.gq.net.client;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An answer of the server, handed to onReqSuccess; a failed request to onReqFailed.
 */
public abstract class ApiResponse<T> implements Observer<T> {

    public abstract void onReqSuccess(T t);

    public abstract void onReqFailed(String errorMsg);

    public abstract void onReqComplete();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onReqSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An exception with no message falls back to its toString, which names its class.
        onReqFailed(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
        // RxJava ends with either onError or onComplete, so onReqComplete does not follow a
        // failure.
        onReqComplete();
    }
}
