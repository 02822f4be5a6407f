/*
 * A RecyclerView that calls a LoadMoreListener when a downward scroll settles with the last item
 * fully visible, and swaps visibility with an optional empty view as the adapter's item count
 * reaches or leaves zero. setAdapter moves a single data observer from the old adapter to the new
 * one and runs it once, and item inserts, removes and full changes rerun it. setEmptyView only
 * stores the view, so visibility is applied at the next setAdapter or data event. The layout
 * manager must be a LinearLayoutManager.
 */
package com.jalvelor.formatfactory.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LMRecyclerView extends RecyclerView {

    /**
     * Records whether the most recent scroll step moved down; it starts true, so an idle state at
     * the bottom before any scroll still triggers loading.
     */
    private boolean scrollToBottom = true;

    private LoadMoreListener mListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }

    private View emptyView;

    /**
     * Remembers which adapter carries emptyObserver, so setAdapter can detach it before switching
     * and the old adapter stops toggling these views.
     */
    private Adapter<?> observedAdapter;

    //Empty View Observer
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        // Runs only when both an adapter and an empty view exist; with zero items the list is
        // hidden and the empty view shown, otherwise the reverse.
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    if (emptyView != null) {
                        emptyView.setVisibility(VISIBLE);
                        setVisibility(GONE);
                    }
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(GONE);
                        setVisibility(VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public LMRecyclerView(Context context) {
        super(context);
    }

    public LMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The cast requires a LinearLayoutManager; any other manager, or none, makes this throw
        // when the scroll state changes.
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) getLayoutManager();

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With 20 items, loading fires only when index 19 is completely visible; an empty
            // adapter compares the last visible position against -1.
            if (mLinearLayoutManager.findLastCompletelyVisibleItemPosition() == mLinearLayoutManager.getItemCount() - 1) {
                if (scrollToBottom && mListener != null) {
                    mListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Overwritten on each scroll step, so only the direction of the final step before the
        // scroll goes idle counts; a last step with dy of 0 or less blocks loading.
        scrollToBottom = dy > 0;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
            observedAdapter = null;
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
            observedAdapter = adapter;
        }

        // Runs the check once right away, so the empty view matches the new adapter's item count
        // without waiting for a data event.
        emptyObserver.onChanged();
    }


    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


}
