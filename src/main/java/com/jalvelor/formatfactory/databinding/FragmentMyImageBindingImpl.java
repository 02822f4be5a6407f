/*
 * Concrete binding for fragment_my_image that pushes the list in the model's videosLiveData into
 * the recycler view. Three dirty bits share the instance lock: 0x1 for a LiveData change, 0x2 for
 * a new model from setData, and 0x4 for a full invalidate. Each path ends in a rebind request.
 * executeBindings snapshots and clears the flags, re-registers the observer in local slot 0 on the
 * current LiveData, and passes its value to RecyclerBindingAdapter.setData.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;

import app.binding.RecyclerBindingAdapter;

public class FragmentMyImageBindingImpl extends FragmentMyImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The recycler is not listed here because it sits in slot 1 through its binding tag; the root
    // takes slot 0.
    sViewsWithIds.put(R.id.include, 2);
    sViewsWithIds.put(R.id.swipeLayout, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMyImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentMyImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one observable slot, local id 0, used by updateLiveDataRegistration for
    // videosLiveData.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (com.jalvelor.formatfactory.widget.LMRecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone still passes the 0x7 mask in executeBindings, so a full invalidate refills the
        // recycler.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 maps to the data variable; others return false without storing anything.
    if (1 == variableId) {
      setData((com.jalvelor.formatfactory.viewmodel.MyWorkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable MyWorkViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // OR-ing keeps any pending LiveData bit, for example 0x1 becomes 0x3, so both changes are
      // handled in one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0 is ever registered, so other slots fall through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeDataVideosLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataVideosLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> DataVideosLiveData, int fieldId) {
    // A LiveData change arrives as fieldId 0; returning true makes the base class request a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot-and-clear happens atomically so a concurrent change sets a new bit for the
      // following pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalvelor.formatfactory.viewmodel.MyWorkViewModel data = mData;
    androidx.lifecycle.LiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> dataVideosLiveData = null;
    java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> dataVideosLiveDataGetValue = null;

    // Any of the three bits triggers the read; a zero word skips both blocks and leaves the
    // recycler untouched.
    if ((dirtyFlags & 0x7L) != 0) {



      if (data != null) {
        // read data.videosLiveData
        dataVideosLiveData = data.videosLiveData;
      }
      // Moves the observer to the current LiveData or removes it when null. Updates arrive only
      // after a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, dataVideosLiveData);


      if (dataVideosLiveData != null) {
        // read data.videosLiveData.getValue()
        dataVideosLiveDataGetValue = dataVideosLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Gets null if the model, its LiveData or the stored value is null.
      RecyclerBindingAdapter.setData(this.recycler, dataVideosLiveDataGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
