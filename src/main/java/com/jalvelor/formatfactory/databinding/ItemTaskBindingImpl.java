/*
 * Binds an app.model.ConvertTaskModel to a task row showing a thumbnail, a state icon, file name,
 * MIME text, task type, state text and a progress bar with a percent label. Seven observable
 * fields are watched in slots 0 to 6, each owning one bit of mDirtyFlags, while 0x80 marks a new
 * model and 0x100 a full refresh. executeBindings reads only the values whose mask meets the
 * pending bits and writes only the matching views. The deleted flag is read through getDeleted()
 * with no listener, so it is refreshed only when the model is replaced or everything is
 * invalidated.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;

@SuppressWarnings("unchecked")
public class ItemTaskBindingImpl extends ItemTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cardThumb has no binding expression and is found by id into slot 9, the last of the ten
        // slots mapBindings fills.
        sViewsWithIds.put(R.id.cardThumb, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten view slots are filled, slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable slots, ids 0 to 6 as handled in onFieldChange; array slots
        // are passed in the parent's parameter order, not slot order, so for example fileName
        // comes from slot 5 and tvState from slot 3.
        super(bindingComponent, root, 7
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.fileMime.setTag(null);
        this.fileName.setTag(null);
        this.ivState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.taskType.setTag(null);
        this.thumb.setTag(null);
        this.tvProgress.setTag(null);
        this.tvState.setTag(null);
        // Each tagged view's tag is reset once the view is held in a field, and setRootTag links
        // this binding to the root.
        setRootTag(root);
        // Schedules the first pass so a row draws once even before setData; without data, texts
        // are null, progress is 0 and the task counts as not deleted.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask below, so it forces every field to be read again and
                // every view rewritten.
                mDirtyFlags = 0x100L;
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
        // Only id 1 reaches setData; the value must be a ConvertTaskModel or the cast fails, and
        // any other id returns false.
        if (1 == variableId) {
            setData((app.model.ConvertTaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable app.model.ConvertTaskModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new task re-reads all seven fields plus deleted and
            // moves each listener to the new model's fields; notifyPropertyChanged(1) then reports
            // the data variable as changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots must match the updateRegistration calls in executeBindings: 0 fileName, 1
        // taskType, 2 image, 3 src, 4 progress, 5 fileState and 6 fileMime.
        switch (localFieldId) {
            case 0 :
                return onChangeDataFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataTaskType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataSrc((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataFileState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataFileMime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFileName(androidx.databinding.ObservableField<java.lang.String> DataFileName, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true so a rebind
        // is scheduled; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTaskType(androidx.databinding.ObservableField<java.lang.String> DataTaskType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImage(androidx.databinding.ObservableField<java.lang.String> DataImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSrc(androidx.databinding.ObservableField<java.lang.Integer> DataSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProgress(androidx.databinding.ObservableField<java.lang.Integer> DataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Progress updates land here, and bit 0x10 alone later runs only the progress
                    // block, so frequent updates leave the other views untouched.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFileState(androidx.databinding.ObservableField<java.lang.String> DataFileState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFileMime(androidx.databinding.ObservableField<java.lang.String> DataFileMime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means changes made during this pass
        // set new bits and get a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataFileNameField = null;
        java.lang.String dataFileName = null;
        androidx.databinding.ObservableField<java.lang.String> dataTaskTypeField = null;
        java.lang.String dataTaskType = null;
        androidx.databinding.ObservableField<java.lang.String> dataImageField = null;
        java.lang.String dataImage = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataSrcField = null;
        int dataSrc = 0;
        androidx.databinding.ObservableField<java.lang.Integer> dataProgress = null;
        java.lang.String dataProgressJavaLangStringPercent = null;
        int dataProgress1 = 0;
        androidx.databinding.ObservableField<java.lang.String> dataFileStateField = null;
        java.lang.String dataFileState = null;
        int dataDeletedViewVISIBLEViewINVISIBLE = 0;
        boolean dataDeleted = false;
        int dataDeletedTextColorAndroidColorSenior_BlackTextColorAndroidColorHint_text = 0;
        androidx.databinding.ObservableField<java.lang.String> dataFileMimeField = null;
        java.lang.String dataFileMime = null;
        app.model.ConvertTaskModel data = mData;

        // 0x1ff spans the seven field bits plus 0x80 and 0x100; with none set no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's bit plus 0x180. Example: a progress update alone leaves
            // 0x10, which meets only 0x190, so just progressBar and tvProgress change.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (data != null) {
                        // read data.fileName
                        dataFileNameField = data.fileName;
                    }
                    updateRegistration(0, dataFileNameField);
                    if(dataFileNameField!=null) {
                        // read data.fileName.get()
                        dataFileName = dataFileNameField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (data != null) {
                        // read data.taskType
                        dataTaskTypeField = data.taskType;
                    }
                    updateRegistration(1, dataTaskTypeField);
                    if(dataTaskTypeField!=null) {
                        // read data.taskType.get()
                        dataTaskType = dataTaskTypeField.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (data != null) {
                        // read data.image
                        dataImageField = data.image;
                    }
                    updateRegistration(2, dataImageField);
                    if(dataImageField!=null) {
                        // read data.image.get()
                        dataImage = dataImageField.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (data != null) {
                        // read data.src
                        dataSrcField = data.src;
                    }
                    updateRegistration(3, dataSrcField);
                    // read data.src.get()
                    dataSrc = androidx.databinding.ViewDataBinding.safeUnbox((dataSrcField != null) ? dataSrcField.get() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (data != null) {
                        // read data.progress
                        dataProgress = data.progress;
                    }
                    // Slot 4 follows the progress field; its value unboxes with null becoming 0
                    // and is joined with a percent sign, so 42 gives "42%" and a missing field
                    // gives "0%".
                    updateRegistration(4, dataProgress);
                    // read data.progress.get()
                    dataProgress1 = androidx.databinding.ViewDataBinding.safeUnbox((dataProgress != null) ? dataProgress.get() : null);


                    // read (data.progress) + (%)
                    dataProgressJavaLangStringPercent = dataProgress1 + "%";
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (data != null) {
                        // read data.fileState
                        dataFileStateField = data.fileState;
                    }
                    updateRegistration(5, dataFileStateField);
                    if(dataFileStateField!=null) {
                        // read data.fileState.get()
                        dataFileState = dataFileStateField.get();
                    }
            }
            // 0x180 carries no field bit because deleted is read through a getter with no
            // listener; changing it on the same model shows only after setData or invalidateAll,
            // and a null data reads as not deleted.
            if ((dirtyFlags & 0x180L) != 0) {
                    // read data.deleted
                    dataDeleted = (data != null) ? data.getDeleted() : false;
                if ((dirtyFlags & 0x180L) != 0) {
                    if(dataDeleted) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read data.deleted ? View.INVISIBLE : View.VISIBLE
                    dataDeletedViewVISIBLEViewINVISIBLE = ((dataDeleted) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read data.deleted ? @color/hint_text : @color/senior_black
                    dataDeletedTextColorAndroidColorSenior_BlackTextColorAndroidColorHint_text = ((dataDeleted) ? (getColorFromResource(fileName, R.color.hint_text)) : (getColorFromResource(fileName, R.color.senior_black)));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (data != null) {
                        // read data.fileMime
                        dataFileMimeField = data.fileMime;
                    }
                    updateRegistration(6, dataFileMimeField);
                    if(dataFileMimeField!=null) {
                        // read data.fileMime.get()
                        dataFileMime = dataFileMimeField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileMime, dataFileMime);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, dataFileName);
        }
        // A deleted task hides progressBar and tvProgress with INVISIBLE, which keeps their space,
        // and greys the name with hint_text; otherwise both are VISIBLE and the name uses
        // senior_black, colors resolved through the fileName view's resources.
        if ((dirtyFlags & 0x180L) != 0) {

            this.fileName.setTextColor(dataDeletedTextColorAndroidColorSenior_BlackTextColorAndroidColorHint_text);
            this.progressBar.setVisibility(dataDeletedViewVISIBLEViewINVISIBLE);
            this.tvProgress.setVisibility(dataDeletedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The state icon comes from the unboxed src, 0 when missing, through the app's
            // setLocalImage adapter.
            app.binding.ImageBindingAdapter.setLocalImage(this.ivState, dataSrc);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Bar and label share the 0x190 mask, so both always show the same value.
            this.progressBar.setProgress(dataProgress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, dataProgressJavaLangStringPercent);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskType, dataTaskType);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The thumbnail is loaded from the image string by the app's loadImage adapter, which
            // also receives null when there is no image.
            app.binding.ImageBindingAdapter.loadImage(this.thumb, dataImage);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, dataFileState);
            // The state string sets both the text and, through TextBindingAdapter, its color, so
            // the two update together under 0x1a0.
            app.binding.TextBindingAdapter.setTextViewColor(this.tvState, dataFileState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.fileName
        flag 1 (0x2L): data.taskType
        flag 2 (0x4L): data.image
        flag 3 (0x8L): data.src
        flag 4 (0x10L): data.progress
        flag 5 (0x20L): data.fileState
        flag 6 (0x40L): data.fileMime
        flag 7 (0x80L): data
        flag 8 (0x100L): null
        flag 9 (0x200L): data.deleted ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): data.deleted ? View.INVISIBLE : View.VISIBLE
        flag 11 (0x800L): data.deleted ? @color/hint_text : @color/senior_black
        flag 12 (0x1000L): data.deleted ? @color/hint_text : @color/senior_black
    flag mapping end*/
}
