package com.jalvelor.formatfactory.network;

/**
 * The older screens' name for {@link app.network.DataCallback}: the outcome of one backend
 * request, delivered on the main thread.
 */
public interface NetworkCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable e);
}
