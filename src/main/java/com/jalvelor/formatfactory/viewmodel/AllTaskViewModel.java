/*
 * Exposes the file records of a FileRepository opened with the "ALL" scope to the UI. Each insert,
 * update, delete and clear call passes straight to that repository, and reads come back as
 * LiveData from getFiles.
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

public class AllTaskViewModel extends AndroidViewModel {

    public MutableLiveData<List<ConvertTaskModel>> taskLiveData = new MutableLiveData<>();

    private FileRepository repository;

    public AllTaskViewModel(@NonNull Application application) {
        super(application);
        // The repository is built once per ViewModel and lives as long as it does, so every call
        // here reaches the same "ALL" instance.
        repository = new FileRepository(application, "ALL");
    }

    public LiveData<List<FileModel>> getFileModels() {
        return repository.getFiles();
    }

    public void insertFiles(FileModel ...fileModel) {
        repository.insertFiles(fileModel);
    }

    public void updateFiles(FileModel ...fileModel) {
        repository.updateFiles(fileModel);
    }

    public void deleteFiles(FileModel ...fileModel) {
        repository.deleteFiles(fileModel);
    }
    public void deleteAllFiles() {
        repository.clearAll();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
