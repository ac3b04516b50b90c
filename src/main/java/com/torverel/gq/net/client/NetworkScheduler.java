/*
 * Gives every request one reusable thread switch, applied with Observable.compose.
 */
package com.torverel.gq.net.client;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NetworkScheduler {

    private NetworkScheduler() {
    }

    /** Requests run on the io threads; their results come back on the main thread. */
    public static <T> ObservableTransformer<T, T> compose() {
        // observeOn moves only the later steps to the main thread; where subscribeOn sits in the
        // chain does not matter.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
