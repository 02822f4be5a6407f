package app.callback2;

/**
 * The works page's side of its task, error and result lists: the page's loading view, whether any
 * task is left, and the count of finished works under the current filter ("" for all kinds).
 */
public interface OnWorkFunctionListener {
    void onShowLoading();

    void onHideLoading();

    void onChangeResultCount(Integer count, String filter);

    void onTaskChange(boolean isEmpty);
}
