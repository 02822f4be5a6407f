package app.network;

/**
 * Receives the outcome of one backend request on the main thread: the parsed response, or the
 * failure (an HTTP status other than 2xx arrives here as an error).
 */
public interface DataCallback<T> {
    void onSuccess(T result);

    void onError(Throwable e);
}
