package com.jalvelor.formatfactory.viewmodel;

import com.ralvaro.commonlib.model.ItemVideoFile;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import app.common2.FileUtils;
import com.ralvaro.commonlib.model.file.FFProbeHelper;
import com.ralvaro.commonlib.model.file.MediaInfo;
import app.util.DateUtils;

import kotlin.Metadata;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nJ\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0018\u0010\u000f\u001a\u00020\b2\u000e\u0010\u0010\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005H\u0002J(\u0010\u0011\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\u0006\u0010\u0012\u001a\u00020\n2\u0006\u0010\u0013\u001a\u00020\n2\u0006\u0010\u0014\u001a\u00020\nR\u001e\u0010\u0003\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016"}, d2 = {"Lcom/jalvelor/formatfactory/viewmodel/MyWorkViewModel;", "Landroidx/lifecycle/ViewModel;", "()V", "videosLiveData", "Landroidx/lifecycle/MutableLiveData;", "", "Lcom/ralvaro/commonlib/model/ItemVideoFile;", "getAllFiles", "", "path", "", "getFileSize", "", "file", "Ljava/io/File;", "sort", "list", "updateFileName", "newFileName", "kind", "state", "GetAllFIleAsyncTask", "app_ShangDianRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class MyWorkViewModel extends androidx.lifecycle.ViewModel {
    @kotlin.jvm.JvmField()
    @org.jetbrains.annotations.NotNull()
    public androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> videosLiveData = new androidx.lifecycle.MutableLiveData<>();
    
    public MyWorkViewModel() {
        super();
    }
    
    public final void getAllFiles(@org.jetbrains.annotations.Nullable()
    java.lang.String path) {
        new GetAllFIleAsyncTask().execute(path);
    }
    
    private final long getFileSize(java.io.File file) {
        return file.exists() ? file.length() : 0L;
    }
    
    // Sorts in descending order of modified time.
    private final void sort(java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getModifiedTime() < list.get(j).getModifiedTime()) {
                    ItemVideoFile file = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, file);
                }
            }
        }
    }
    
    /**
     * Returns the path the file is renamed to.
     */
    public final String updateFileName(@org.jetbrains.annotations.Nullable()
    java.lang.String path, @org.jetbrains.annotations.NotNull()
    java.lang.String newFileName, @org.jetbrains.annotations.NotNull()
    java.lang.String kind, @org.jetbrains.annotations.NotNull()
    java.lang.String state) {
        File file = new File(path);
        String fileName = newFileName + "." + kind;
        String newPath;
        switch (state) {
            case "AUDIO":
                newPath = FileUtils.getAudioPath(fileName);
                break;
            case "IMAGE":
                newPath = FileUtils.getImagePath(fileName);
                break;
            case "VIDEO":
            default:
                newPath = FileUtils.getVideoPath(fileName);
                break;
        }
        file.renameTo(new File(newPath));
        return newPath;
    }
    
    @kotlin.Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0086\u0004\u0018\u00002\u001a\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0003\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0001B\u0005\u00a2\u0006\u0002\u0010\u0006J)\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u0012\u0010\b\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u00020\t\"\u00020\u0002H\u0014\u00a2\u0006\u0002\u0010\nJ\u0018\u0010\u000b\u001a\u00020\f2\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0014\u00a8\u0006\u000e"}, d2 = {"Lcom/jalvelor/formatfactory/viewmodel/MyWorkViewModel$GetAllFIleAsyncTask;", "Landroid/os/AsyncTask;", "", "Ljava/lang/Void;", "", "Lcom/ralvaro/commonlib/model/ItemVideoFile;", "(Lcom/jalvelor/formatfactory/viewmodel/MyWorkViewModel;)V", "doInBackground", "strings", "", "([Ljava/lang/String;)Ljava/util/List;", "onPostExecute", "", "itemVideoFiles", "app_ShangDianRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public final class GetAllFIleAsyncTask extends android.os.AsyncTask<java.lang.String, java.lang.Void, java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> {
        
        public GetAllFIleAsyncTask() {
            super();
        }
        
        @org.jetbrains.annotations.Nullable()
        @java.lang.Override()
        public java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> doInBackground(@org.jetbrains.annotations.NotNull()
        java.lang.String... strings) {
            File[] files = new File(strings[0]).listFiles();
            if (files == null) {
                return null;
            }
            List<ItemVideoFile> list = new ArrayList<>();
            System.currentTimeMillis();
            for (int i = 0; i < files.length; i++) {
                String fileName;
                if (files[i].getName().lastIndexOf(".") != -1) {
                    fileName = files[i].getName().substring(0,
                            files[i].getName().lastIndexOf("."));
                } else {
                    fileName = files[i].getName();
                }
                String extension;
                if (files[i].getName().lastIndexOf(".") != -1) {
                    extension = files[i].getName().substring(
                            files[i].getName().lastIndexOf(".") + 1);
                } else {
                    extension = "";
                }
                System.currentTimeMillis();
                FileUtils.Companion fileUtils = FileUtils.Companion;
                int duration;
                if (!ArraysKt.contains(fileUtils.getImageFormats(), extension)) {
                    MediaInfo mediaInfo = FFProbeHelper.Companion.getInstance().getMediaInfo(files[i].getAbsolutePath(),
                            ArraysKt.contains(fileUtils.getAudioFormats(), extension)
                                    ? MediaCodecType.AUDIO : MediaCodecType.VIDEO);
                    if (mediaInfo != null) {
                        duration = (int) mediaInfo.getDurationSeconds();
                    } else {
                        duration = 0;
                    }
                } else {
                    duration = 0;
                }
                String size = FileUtils.formatFileSize(FileUtils.getFileSize(files[i]));
                ItemVideoFile item = new ItemVideoFile(files[i].getAbsolutePath(), fileName, size, extension,
                        extension, DateUtils.formatDuration(duration));
                item.date.set(DateUtils.formatDate(files[i].lastModified()));
                item.setKind(extension);
                item.setModifiedTime(files[i].lastModified());
                list.add(item);
            }
            MyWorkViewModel.this.sort(list);
            return list;
        }
        
        @java.lang.Override()
        public void onPostExecute(@org.jetbrains.annotations.Nullable()
        java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> itemVideoFiles) {
            super.onPostExecute(itemVideoFiles);
            MyWorkViewModel.this.videosLiveData.setValue(itemVideoFiles);
        }
    }
}
