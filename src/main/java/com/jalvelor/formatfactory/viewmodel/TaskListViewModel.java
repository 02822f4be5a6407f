/*
 * Gives a screen access to stored file records for one state chosen at runtime. getFiles must run
 * first to build the FileRepository; after that, getFileModels returns its LiveData and the
 * insert, update and delete calls forward to it. Until then, getFileModels throws and the write
 * methods do nothing. A separate task-list LiveData is held for observers and can be swapped out
 * through its setter.
 */
package com.jalvelor.formatfactory.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvaro.commonlib.db.entity.FileModel;

import app.repository.FileRepository;
import app.analytics.TaskItem;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

public final class TaskListViewModel extends AndroidViewModel {
    /**
     * Null until getFiles runs, and each call replaces it, so LiveData read earlier came from the
     * previous repository.
     */
    private FileRepository repository;
    @NotNull
    private final Application mApplication;
    @NotNull
    private MutableLiveData<List<TaskItem>> taskLiveData;

    public TaskListViewModel(@NotNull Application application) {
        super(application);
        mApplication = application;
        taskLiveData = new MutableLiveData<>();
    }

    public final void getFiles(@NotNull String fileState) {
        repository = new FileRepository(mApplication, fileState);
    }

    @NotNull
    public final LiveData<List<FileModel>> getFileModels() {
        // Throws NullPointerException when no repository exists or the repository returned null,
        // so the @NotNull return always holds.
        LiveData<List<FileModel>> data = null == repository ? null : repository.getFiles();
        // Fails when getFiles has not been called yet
        if (null == data) {
            throw new NullPointerException();
        }
        return data;
    }

    public final void insertFiles(@NotNull FileModel... fileModels) {
        // Insert fileModels list
        if (null != repository) {
            // Passes a copy of the varargs array, so later changes to the caller's array do not
            // reach the repository.
            repository.insertFiles(Arrays.copyOf(fileModels, fileModels.length));
        }
    }

    public final void updateFiles(@NotNull FileModel... fileModels) {
        // Update fileModels list
        if (null != repository) {
            repository.updateFiles(Arrays.copyOf(fileModels, fileModels.length));
        }
    }

    public final void deleteFiles(@NotNull FileModel... fileModels) {
        // Delete fileModels list
        if (null != repository) {
            repository.deleteFiles(Arrays.copyOf(fileModels, fileModels.length));
        }
    }

    public final void deleteAllFiles() {
        // Delete all files
        if (null != repository) {
            repository.clearAll();
        }
    }

    @NotNull
    public final MutableLiveData<List<TaskItem>> getTaskLiveData() {
        return taskLiveData;
    }

    public final void setTaskLiveData(@NotNull MutableLiveData<List<TaskItem>> taskLiveData) {
        this.taskLiveData = taskLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
