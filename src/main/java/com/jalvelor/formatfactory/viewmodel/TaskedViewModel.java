/*
 * Exposes the file records in the FINISH state through a FileRepository built in the constructor,
 * so reads, deletes and updates can be called at once and forward directly. Unlike
 * TaskListViewModel, it hands the varargs array over without copying it. The public taskLiveData
 * is not filled here.
 */
package com.jalvelor.formatfactory.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvaro.commonlib.db.entity.FileModel;

import app.model.ConvertTaskModel;
import app.repository.FileRepository;

import java.util.List;

// 任务列表viewmodel
public class TaskedViewModel extends AndroidViewModel {
    public MutableLiveData<List<ConvertTaskModel>> taskLiveData = new MutableLiveData<>();
    private FileRepository repository;

    public TaskedViewModel(@NonNull Application application) {
        super(application);
        repository = new FileRepository(application, "FINISH");
    }

    public void deleteFiles(FileModel... fileModels) {
        repository.deleteFiles(fileModels);
    }

    public LiveData<List<FileModel>> getFileModels() {
        return repository.getFiles();
    }

    public void updateFiles(FileModel... fileModels) {
        repository.updateFiles(fileModels);
    }
}
