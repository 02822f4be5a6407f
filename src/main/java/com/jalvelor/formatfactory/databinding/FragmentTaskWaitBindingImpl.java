/*
 * Binds the task-wait fragment layout to a TaskWaitViewModel, feeding its taskLiveData list to the
 * RecyclerView through RecyclerBindingAdapter.setData. Changes arrive from three places: the
 * LiveData observer via onFieldChange (bit 1), setData (bit 2) and invalidateAll (bit 4). Each ORs
 * or sets its bit in mDirtyFlags. executeBindings clears the flags under the lock, re-registers
 * the observer on local field 0 with whatever LiveData the current model holds, and pushes its
 * value into the list.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.TaskWaitViewModel;

import app.binding.RecyclerBindingAdapter;
import app.model.ConvertTaskModel;

import java.util.List;

public class FragmentTaskWaitBindingImpl extends FragmentTaskWaitBinding {

    /**
     * sIncludes：该类的资源文件中包含的 <include> 标签对应的数据
     * sViewsWithIds：该类的资源文件中id不为 null 的资源对应的数据
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.include is mapped to slot 2, which the constructor reads as bindings[2].
        sViewsWithIds.put(R.id.include, 2);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentTaskWaitBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View view) {
        // Slot 0 holds the root ConstraintLayout, slot 1 the RecyclerView and slot 2 the included
        // view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTaskWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData registered under id 0.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(root);
        // Must follow the field assignments, because the resulting bind reads recyclerView.
        this.invalidateAll();
    }

    /**
     * 当底层数据对象的字段改变，并且该字段被一个或多个 布局表达式 所使用时，onFieldChange() 方法就会被调用。
     *
     * @param localFieldId 底层数据对象中某个字段对应的 ID
     * @param object       底层数据对象
     * @param fieldId      该字段对应的 fieldId
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeDataTaskLiveData((MutableLiveData<List<ConvertTaskModel>>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * 标记 taskLiveData 已改变
     */
    private boolean onChangeDataTaskLiveData(MutableLiveData<List<ConvertTaskModel>> taskLiveData, int fieldId) {
        // A fieldId other than 0 is not treated as a change, so no bit is set and false is
        // returned.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * 具体执行绑定的代码
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Swapping the flags to 0 inside the lock lets changes made during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TaskWaitViewModel vmTaskWait = this.mData;
        // Mask 7 covers all three bits; after only a LiveData change the flags are 1, and 1 & 7 =
        // 1.
        long taskLiveData_LiveData = dirtyFlags & 7L;
        List<ConvertTaskModel> taskLiveData;
        if (taskLiveData_LiveData != 0L) {
            LiveData<List<ConvertTaskModel>> liveData = vmTaskWait != null ? vmTaskWait.taskLiveData : null;
            // Re-registering on every pass makes the observer follow a newly set view model's
            // LiveData.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                taskLiveData = liveData.getValue();
            } else {
                taskLiveData = null;
            }
        } else {
            // Unreachable in practice, because the same mask decides the refresh below; it only
            // gives the local a value.
            taskLiveData = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            RecyclerBindingAdapter.setData(this.recyclerView, taskLiveData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 4, which still falls inside mask 7.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flagged change until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 exists here; other ids report false to the caller.
        if (1 == variableId) {
            this.setData((TaskWaitViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable TaskWaitViewModel hResult) {
        this.mData = hResult;
        synchronized (this) {
            // Bit 2 alone is enough for the next pass to re-read taskLiveData from the new model.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
