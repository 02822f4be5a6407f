/*
 * Calls fetchData once the view has been created and setUserVisibleHint(true) has arrived, in
 * whichever order. Both flags are then reset, so another load needs both a new view and a new
 * visible hint.
 */
package com.jalvelor.formatfactory.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {

    public boolean isUIVisible;
    public boolean isViewCreated;
    public String TAG;

    public abstract void fetchData();

    public void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            fetchData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        TAG = getClass().getSimpleName();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            // A hint of false before the view exists cancels a pending load, because onViewCreated
            // then finds isUIVisible false.
            isUIVisible = false;
        }
    }
}
