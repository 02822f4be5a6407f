package com.jalvelor.formatfactory.network;

import app.network.BaseApiClient;
import app.network.DataCallback;

import io.reactivex.Observable;

/**
 * The older screens' name for {@link BaseApiClient}: runs the request through the same client.
 */
public class NetworkUtils<T> {

    public void fetchInfo(Observable<T> observable, final NetworkCallback<T> callback) {
        new BaseApiClient<T>().subscribe(observable, new DataCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure(e);
            }
        });
    }
}
