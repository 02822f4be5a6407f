/*
 * Scans the device's MediaStore for videos, audio and images. Each scan reads its cursor on a new
 * thread and collects model objects into a list local to that call. Each scan also starts a
 * 60-second CountdownHelper whose onFinish passes the caller a copy of what has been collected so
 * far through onUpdated. The thread cancels that timer when it ends, closes the cursor and calls
 * onLoaded with the full list, and the thread and timer lock on the shared list for every add and
 * copy. As a lifecycle observer, ON_DESTROY cancels the newest timer and, only below
 * ICE_CREAM_SANDWICH, closes the cursors.
 */
package com.jalvelor.formatfactory.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.jalvelor.formatfactory.model.AudioFile;
import com.jalvelor.formatfactory.model.ImageFile;
import com.jalvelor.formatfactory.model.VideoFile;
import com.umeng.analytics.MobclickAgent;

import app.callback.AudioFileIndexListener;
import app.callback.ImageFileIndexListener;
import app.callback.VideoFileIndexListener;
import app.util.CountdownHelper;
import app.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:本地媒体文件遍历，生命周期关联
 */
public class FileListUtils implements LifecycleObserver {
    /**
     * Projection for the video query; every column that indexVideoData reads with getColumnIndex
     * has to be listed here, since a missing one gives index -1.
     */
    private static final String[] sLocalVideoColumns = new String[]{
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.MIME_TYPE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.RESOLUTION,
            MediaStore.Video.VideoColumns.DATE_TAKEN
    };
    /**
     * Each holds the cursor of the latest call to its index method; an earlier call's cursor is no
     * longer referenced here but is still closed by its own thread.
     */
    private Cursor audioCursor;
    private Cursor videoCursor;
    private Cursor imageCursor;
    /**
     * Holds only the most recently started timer, which onDestroy cancels.
     */
    private CountdownHelper countDownUtils;

    //遍历本地视频文件
    public void indexVideoData(final Context context, final VideoFileIndexListener callback) {

        // Written by the scan thread and copied by the timer callback, both inside synchronized
        // (items).
        final List<VideoFile> items = new ArrayList<>();

        // Sorted by DATE_TAKEN descending, so the newest videos come first; query can return null,
        // which the thread checks before reading.
        videoCursor = context.getContentResolver().
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        sLocalVideoColumns,
                        null,
                        null,
                        MediaStore.Video.VideoColumns.DATE_TAKEN + " desc");//时间戳
        // A local final copy pins this call's cursor for the timer and the thread, even if a later
        // indexVideoData call replaces the field.
        final Cursor videoCursor = this.videoCursor;

        //同步数据，最多等待60秒
        countDownUtils = new CountdownHelper(60000, 60000, new CountdownHelper.TickListener() {
            @Override
            public void onTick2(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //关闭资源
                if (videoCursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    videoCursor.close();
                }
                //回调view，数据更新
                if (null != callback) {
                    // A copy is passed because the scan thread may still be adding to items.
                    callback.onUpdated(snapshot(items));
                }
            }
        });
        countDownUtils.start();
        // Pinned like the cursor, so the thread cancels this call's timer and not whichever timer
        // the field holds later.
        final CountdownHelper countDownUtils = this.countDownUtils;

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // A null cursor or an empty result skips the loop, and onLoaded then receives
                    // an empty list.
                    if (null != videoCursor && videoCursor.moveToFirst()) {

                        do {
                            // If the cursor was closed elsewhere, return leaves run altogether:
                            // the timer is not cancelled, the close below is skipped and onLoaded
                            // is never called.
                            if (videoCursor.isClosed()) {
                                return;
                            }
                            VideoFile videoFile = new VideoFile();
                            //主键
                            int _id = videoCursor.getInt(videoCursor.getColumnIndex(BaseColumns._ID));
                            //文件路径
                            String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                            //文件大小
                            long size = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                            //文件名称
                            String name = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                            //Mime类型
                            String mimeType = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE));
                            //时长
                            long duration = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                            //分辨率
                            String resolution = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.RESOLUTION));
                            //文件创建时间
                            long dateAdded = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN));

                            //存入视频item
                            videoFile.setId(_id);
                            videoFile.setPath(path);
                            videoFile.setSize(size);
                            // A row without a display name gets a timestamp-based name from
                            // DateUtils instead.
                            videoFile.setName(TextUtils.isEmpty(name) ? DateUtils.currentFileTimestamp() : name);
                            videoFile.setDuration(duration);
                            // The suffix is the text after the last dot: clip.final.mp4 gives mp4,
                            // and a name with no dot or an empty name gives an empty suffix.
                            videoFile.setSuffix((TextUtils.isEmpty(name) || name.lastIndexOf(".") == -1) ? "" : name.substring(name.lastIndexOf(".") + 1));
                            videoFile.setResolution(resolution);
                            // DATE_TAKEN is already in milliseconds, so unlike the audio and image
                            // dates it is not multiplied by 1000.
                            videoFile.setCreateTime(dateAdded);

                            //检查文件是否存在
                            File localFile = new File(path);
                            // Rows whose file no longer exists on disk are dropped; a null path
                            // makes new File throw, which ends the whole scan through the catch
                            // below.
                            if (localFile.exists()) {
                                synchronized (items) {
                                    items.add(videoFile);
                                }
                            } else {
                                // continue in a do-while jumps to the moveToNext condition, so a
                                // skipped row does not stop the loop.
                                continue;
                            }

                        } while (videoCursor.moveToNext());
                    }
                } catch (Exception e) {
                    // Any exception stops the loop but keeps the items gathered so far. The
                    // function name and message are reported to Umeng as a JSON string, and the
                    // finishing steps below still run.
                    Map<String, String> mapString = new HashMap<>();
                    mapString.put("errorFunction", "indexVideoData");
                    mapString.put("catchError", e.getMessage());
                    String strMap = JSON.toJSONString(mapString);
                    MobclickAgent.reportError(context, strMap);
                }
                if (countDownUtils != null) {
                    // Stops this scan's timer now that the full list is ready.
                    countDownUtils.cancel();
                }
                //关闭资源
                if (videoCursor != null) {
                    videoCursor.close();
                }
                //回调view，数据更新
                if (null != callback) {
                    // onLoaded runs on the scan thread and receives the live list, not a copy.
                    callback.onLoaded(items);
                }
            }
        }).start();
    }

    //遍历音频文件
    public void indexAudioData(final Context context, final AudioFileIndexListener callback) {

        // Same flow as the video scan, using AudioFile and AudioFileIndexListener.
        final List<AudioFile> items = new ArrayList<>();

        // A null projection returns all columns, and the rows are ordered by IS_MUSIC ascending.
        audioCursor = context.getContentResolver().
                query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null,
                        null,
                        MediaStore.Audio.AudioColumns.IS_MUSIC);
        final Cursor audioCursor = this.audioCursor;

        //同步数据，最多等待60秒
        countDownUtils = new CountdownHelper(60000, 60000, new CountdownHelper.TickListener() {
            @Override
            public void onTick2(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                //关闭资源
                if (audioCursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    audioCursor.close();
                }
                //回调view，数据更新
                if (null != callback) {
                    callback.onUpdated(snapshot(items));
                }
            }
        });
        // The field now points to the audio timer, replacing any earlier one.
        countDownUtils.start();
        final CountdownHelper countDownUtils = this.countDownUtils;

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (null != audioCursor && audioCursor.moveToFirst()) {

                        do {
                            if (audioCursor.isClosed()) {
                                return;
                            }
                            AudioFile audioFile = new AudioFile();
                            //主键
                            int _id = audioCursor.getInt(audioCursor.getColumnIndex(BaseColumns._ID));
                            //文件路径
                            String path = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                            //文件大小
                            long size = audioCursor.getLong(audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
                            //文件名称
                            String name = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                            //Mime类型
                            String mimeType = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.MIME_TYPE));
                            //时长
                            long duration = audioCursor.getLong(audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                            //文件创建时间
                            long dateAdded = audioCursor.getLong(audioCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_ADDED)) * 1000;

                            //存入音频item
                            audioFile.setId(_id);
                            audioFile.setPath(path);
                            audioFile.setSize(size);
                            audioFile.setName(TextUtils.isEmpty(name) ? DateUtils.currentFileTimestamp() : name);
                            audioFile.setDuration(duration);
                            audioFile.setSuffix((TextUtils.isEmpty(name) || name.lastIndexOf(".") == -1) ? "" : name.substring(name.lastIndexOf(".") + 1));
                            // DATE_ADDED is stored in seconds, and the read above multiplied it by
                            // 1000 to give milliseconds; for example, 5 becomes 5000.
                            audioFile.setDate(dateAdded);

                            //检查文件是否存在
                            File file = new File(path);
                            if (file.exists()) {
                                synchronized (items) {
                                    // Inserting at index 0 reverses the cursor order, so rows read
                                    // as A, B, C end up as C, B, A.
                                    items.add(0, audioFile);
                                }
                            } else {
                                continue;
                            }

                        } while (audioCursor.moveToNext());
                    }
                } catch (Exception e) {
                    Map<String, String> mapString = new HashMap<>();
                    mapString.put("errorFunction", "indexAudioData");
                    mapString.put("catchError", e.getMessage());
                    String strMap = JSON.toJSONString(mapString);
                    MobclickAgent.reportError(context, strMap);
                }
                //停止同步数据
                if (countDownUtils != null) {
                    countDownUtils.cancel();
                }
                //关闭资源
                if (audioCursor != null) {
                    audioCursor.close();
                }
                //回调view，数据更新
                if (null != callback) {
                    // Called on the scan thread with the live list, as in the video scan.
                    callback.onLoaded(items);
                }
            }
        }).start();
    }

    /** A copy of the list taken while the scan thread cannot add to it. */
    private static <T> List<T> snapshot(List<T> items) {
        // Locking on the same list as the scan thread's adds means the copy never sees a
        // half-finished add.
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    //遍历照片文件
    public void indexImageData(final Context context, final ImageFileIndexListener callback) {

        // Same flow as the video scan, using ImageFile and ImageFileIndexListener.
        final List<ImageFile> items = new ArrayList<>();

        imageCursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null,
                        null,
                        MediaStore.Images.ImageColumns.DATE_MODIFIED + " " + " desc");
        final Cursor imageCursor = this.imageCursor;

        //同步数据，最多等待60秒
        countDownUtils = new CountdownHelper(60000, 60000, new CountdownHelper.TickListener() {
            @Override
            public void onTick2(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //关闭资源
                if (imageCursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    imageCursor.close();
                }
                //回调view，数据更新
                if (null != callback) {
                    // A copy is passed, as in the other scans, since the thread may still be
                    // adding to items.
                    callback.onUpdated(snapshot(items));
                }
            }
        });
        countDownUtils.start();
        final CountdownHelper countDownUtils = this.countDownUtils;

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (null != imageCursor && imageCursor.moveToFirst()) {

                        do {
                            if (imageCursor.isClosed()) {
                                return;
                            }
                            ImageFile imageFile = new ImageFile();
                            //主键
                            int _id = imageCursor.getInt(imageCursor.getColumnIndex(BaseColumns._ID));
                            //文件大小
                            long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                            //文件名称
                            String name = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                            //文件路径
                            String path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            //文件修改时间
                            long dateAdded = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED)) * 1000;

                            //存入item
                            imageFile.setId(_id);
                            imageFile.setPath(path);
                            imageFile.setName(TextUtils.isEmpty(name) ? DateUtils.currentFileTimestamp() : name);
                            imageFile.setSize(size);
                            // DATE_MODIFIED is in seconds and was multiplied by 1000 above to give
                            // milliseconds.
                            imageFile.setDate(dateAdded);

                            // Unlike the video and audio scans, images are added without checking
                            // that the file exists, so every row is kept.
                            synchronized (items) {
                                items.add(imageFile);
                            }

                        } while (imageCursor.moveToNext());
                    }
                } catch (Exception e) {
                    Map<String, String> mapString = new HashMap<>();
                    mapString.put("errorFunction", "indexImageData");
                    mapString.put("catchError", e.getMessage());
                    String strMap = JSON.toJSONString(mapString);
                    MobclickAgent.reportError(context, strMap);
                }
                //停止同步数据
                if (countDownUtils != null) {
                    countDownUtils.cancel();
                }
                //关闭资源
                if (imageCursor != null) {
                    // This cursor is closed after the scan on every SDK level, like the video
                    // and audio cursors.
                    imageCursor.close();
                }
                //回调view，数据更新
                if (null != callback) {
                    callback.onLoaded(items);
                }
            }
        }).start();
    }

    //生命周期
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // On ICE_CREAM_SANDWICH and above, the cursors are left to the scan threads, which close
        // them when they finish.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (videoCursor != null) {
                videoCursor.close();
            }
            if (audioCursor != null) {
                audioCursor.close();
            }
            if (imageCursor != null) {
                imageCursor.close();
            }
        }
        if (countDownUtils != null) {
            // Only the most recently started timer is held, so timers from earlier scans are not
            // cancelled here.
            countDownUtils.cancel();
        }
    }
}
