/*
 * Hands a bound list to the CommonAdapter already attached to a RecyclerView; bindList forwards to
 * setData unchanged.
 */
package app.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaro.commonlib.adapter.CommonAdapter;

import java.util.List;

/**
 * desc:RecyclerView数据绑定适配器
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class RecyclerBindingAdapter {

    /**
     * 绑定数据
     */
    @BindingAdapter("data")
    public static void setData(RecyclerView recyclerView, List data) {
        // A null list, or a RecyclerView with no adapter yet, changes nothing. Any adapter that is
        // not a CommonAdapter fails the cast at runtime.
        if (data != null) {
            CommonAdapter adapter = (CommonAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setData(data);
            }
        }
    }

    /**
     * 绑定列表: the home screen's tiles, bound as setData binds.
     */
    public static void bindList(RecyclerView recyclerView, List data) {
        // bindList has no @BindingAdapter annotation, so only code can call it.
        setData(recyclerView, data);
    }
}
