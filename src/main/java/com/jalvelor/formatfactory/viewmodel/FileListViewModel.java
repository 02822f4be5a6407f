/*
 * Holds three independent LiveData lists of video, audio and image file items; it has no logic of
 * its own, so callers fill and observe each list.
 */
package com.jalvelor.formatfactory.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvaro.commonlib.model.ItemAudioFile;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.ralvaro.commonlib.model.ItemVideoFile;

import java.util.List;

public class FileListViewModel extends ViewModel {

    public MutableLiveData<List<ItemVideoFile>> videoFiles = new MutableLiveData<>();

    public MutableLiveData<List<ItemAudioFile>> audioFiles = new MutableLiveData<>();

    public MutableLiveData<List<ItemImageFile>> imageFiles = new MutableLiveData<>();

}
