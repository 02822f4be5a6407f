/*
 * Gives a screen the file records of a FileRepository opened with the "FAILED" scope, as LiveData,
 * and lets it delete chosen records; both calls go straight to the repository.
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

public class TaskFailedViewModel extends AndroidViewModel {

    public MutableLiveData<List<ConvertTaskModel>> taskLiveData = new MutableLiveData<>();

    private FileRepository repository;

    public TaskFailedViewModel(@NonNull Application application) {
        super(application);
        repository = new FileRepository(application, "FAILED");
    }

    public LiveData<List<FileModel>> getFileModels() {
        return repository.getFiles();
    }

    /**
     * Accepts any number of records, including none, and passes the array on as is.
     */
    public void deleteFiles(FileModel ...fileModel) {
        repository.deleteFiles(fileModel);
    }
}
