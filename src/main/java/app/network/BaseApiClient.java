package app.network;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request from {@link ApiRequests} on an I/O thread and hands its result or error to the
 * callback on the main looper.
 */
public class BaseApiClient<T> {

    public <R extends T> void subscribe(Observable<R> observable, final DataCallback<R> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /**
     * Same as {@link #subscribe}; the callers use both names.
     */
    public <R extends T> void subscribe2(Observable<R> observable, final DataCallback<R> callback) {
        subscribe(observable, callback);
    }

    private static Scheduler mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
