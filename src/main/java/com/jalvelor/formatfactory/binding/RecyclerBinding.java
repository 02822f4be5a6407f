/*
 * Binding helper that passes a list to the RecyclerView's adapter. A null list or a missing
 * adapter is skipped, and an adapter that is not a CommonAdapter fails the cast.
 */
package com.jalvelor.formatfactory.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.adapter.CommonAdapter;

import java.util.List;

public class RecyclerBinding {

    public static void setRecyclerInfo(RecyclerView view, List list) {
        if (list != null) {
            CommonAdapter adapter = (CommonAdapter) view.getAdapter();
            if (adapter != null) {
                adapter.setData(list);
            }
        }
    }
}
