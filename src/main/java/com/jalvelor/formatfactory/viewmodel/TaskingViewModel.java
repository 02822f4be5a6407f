/*
 * Exposes the file records in the DOING state. The constructor builds the FileRepository, so
 * getFileModels and deleteFiles forward to it without null checks because it is always set there.
 * The public taskLiveData is left for callers to fill.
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
public class TaskingViewModel extends AndroidViewModel {
    public MutableLiveData<List<ConvertTaskModel>> taskLiveData = new MutableLiveData<>();
    private FileRepository repository;

    public TaskingViewModel(@NonNull Application application) {
        super(application);
        repository = new FileRepository(application, "DOING");
    }

    public void deleteFiles(FileModel... fileModels) {
        repository.deleteFiles(fileModels);
    }

    public LiveData<List<FileModel>> getFileModels() {
        return repository.getFiles();
    }
}
