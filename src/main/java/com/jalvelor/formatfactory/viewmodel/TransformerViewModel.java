/*
 * Prepares the option lists a conversion screen shows. getFormatModel publishes the selectable
 * output formats for a conversion type, and the fetch…Config methods publish label/value rows
 * describing the source file. Each method builds a fresh list and replaces the whole value of its
 * LiveData through setValue, so it must run on the main thread. isEnabled decides which audio
 * formats are offered, and private helpers read a video's frame rate with MediaExtractor and
 * estimate a bitrate from file size and duration.
 */
package com.jalvelor.formatfactory.viewmodel;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.StringPairModel;
import app.model.ToggleItemModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TransformerViewModel extends ViewModel {
    /**
     * Default frame rate, kept when no video track reports one or the source cannot be read.
     */
    private int currentFrameRate = 24;
    /**
     * Read by getFormatModel, so it must be changed before that call to take effect.
     */
    public boolean isEnabled = true;
    public MutableLiveData<List<ToggleItemModel>> formatModels = new MutableLiveData<>();
    public MutableLiveData<List<StringPairModel>> formatConfigModels = new MutableLiveData<>();

    /**
     * Per-setting values held for observers; nothing in this class writes them.
     */
    public MutableLiveData<String> bitRateLiveData = new MutableLiveData<>();
    public MutableLiveData<String> frameRateLiveData = new MutableLiveData<>();
    public MutableLiveData<String> frameSizeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> sampleRateLiveData = new MutableLiveData<>();
    public MutableLiveData<String> audioBitRateLiveData = new MutableLiveData<>();
    public MutableLiveData<String> fadeInLiveData = new MutableLiveData<>();
    public MutableLiveData<String> fadeOutLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> durationLiveData = new MutableLiveData<>();

    private void fetchFrameRate(String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(path);
            int trackCount = mediaExtractor.getTrackCount();
            // Scans every track; each video track that carries a frame rate overwrites the
            // previous value, so the last one wins.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (!mime.startsWith("video/")) {
                    continue;
                }
                if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    currentFrameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
            }
        } catch (IOException e) {
            // A source that cannot be opened leaves currentFrameRate unchanged.
            e.printStackTrace();
        } finally {
            // Released in finally so the native extractor is freed on both success and failure.
            mediaExtractor.release();
        }
    }

    // 根据时长和原始文件大小估算码率
    private String getML(int duration, long fileLength) {
        // Zero duration returns an empty string instead of dividing by zero.
        if (duration == 0) return "";
        // Works in integer steps: bytes to whole MiB, times 8 to megabits, times 1024 to kilobits,
        // then divided by duration. For example, 10,485,760 bytes over 80 gives 10*8*1024/80 =
        // 1024, and files under 1 MiB truncate to 0.
        return String.valueOf((int) (fileLength / 1024 / 1024 * 8 * 1024 / duration));
    }

    public void fetchAudioFormatConfig(String srcFilename) {
        List<StringPairModel> stringPairModels = new ArrayList<>();
        StringPairModel name = new StringPairModel("文件名", srcFilename);
        stringPairModels.add(name);
        // Audio conversion shows only the file-name row.
        formatConfigModels.setValue(stringPairModels);
    }

    public void fetchExtractAudioConfig(String srcFilename,
                                        String bitrate, String sampleRate) {
        List<StringPairModel> stringPairModels = new ArrayList<>();
        StringPairModel name = new StringPairModel("文件名", srcFilename);
        // The N/A placeholder is kept as is, and any other value gets a unit: 44100 becomes
        // 44100HZ, and a bitrate of 128 becomes 128kbps.
        sampleRate = sampleRate.equals("N/A") ? sampleRate : sampleRate + "HZ";
        bitrate = bitrate.equals("N/A") ? bitrate : bitrate + "kbps";
        StringPairModel sampleRateMo = new StringPairModel("采样率", sampleRate);
        StringPairModel bitrateMo = new StringPairModel("比特率", bitrate);
        // Fade in and fade out always start with the same fixed value here.
        StringPairModel fadeData = new StringPairModel("淡入", "关闭");
        StringPairModel fadeOutData = new StringPairModel("淡出", "关闭");
        stringPairModels.add(name);
        stringPairModels.add(sampleRateMo);
        stringPairModels.add(bitrateMo);
        stringPairModels.add(fadeData);
        stringPairModels.add(fadeOutData);
        formatConfigModels.setValue(stringPairModels);
    }

    public void fetchVideoFormatConfig(String srcFilename, String size, String bitrate,
                                       String frameRate, boolean isModify) {
        // TextUtils.isEmpty covers both null and empty, so a missing size falls back to 720*1080.
        size = TextUtils.isEmpty(size) ? "720*1080" : size;
        List<StringPairModel> stringPairModels = new ArrayList<>();
        StringPairModel name = new StringPairModel("文件名", srcFilename);
        StringPairModel sizeModel = new StringPairModel("分辨率", size + "(原始分辨率)");
        StringPairModel frameRateModel = new StringPairModel("帧率", frameRate + "(原始帧率)");
        StringPairModel bitrateModel;
        // Any bitrate containing N/A is shown without a unit; otherwise, for example, 2000 becomes
        // 2000kb/s followed by the original-value suffix.
        if (bitrate.contains("N/A")) {
            bitrateModel = new StringPairModel("码率", "N/A(原始码率)");
        } else {
            bitrateModel = new StringPairModel("码率", bitrate + "kb/s(原始码率)");
        }
        stringPairModels.add(name);
        stringPairModels.add(sizeModel);
        stringPairModels.add(frameRateModel);
        stringPairModels.add(bitrateModel);
        formatConfigModels.setValue(stringPairModels);
    }

    public void getFormatModel(String transForm) {
        List<ToggleItemModel> toggleItemModels = new ArrayList<>();
        ToggleItemModel m1 = new ToggleItemModel("mp4", false);
        ToggleItemModel m2 = new ToggleItemModel("m4v", false);
        ToggleItemModel m3 = new ToggleItemModel("mkv", false);
        ToggleItemModel m4 = new ToggleItemModel("mpg", false);
        ToggleItemModel m5 = new ToggleItemModel("ts", false);
        ToggleItemModel m6 = new ToggleItemModel("mpeg", false);
        ToggleItemModel m7 = new ToggleItemModel("mov", false);
        ToggleItemModel m8 = new ToggleItemModel("wmv", false);
        ToggleItemModel m9 = new ToggleItemModel("asf", false);
        ToggleItemModel m10 = new ToggleItemModel("avi", false);
        ToggleItemModel m10s = new ToggleItemModel("vob", false);
        ToggleItemModel m11 = new ToggleItemModel("flv", false);
        // The third argument is true for mp3 and follows !isEnabled for every other audio format.
        ToggleItemModel m1s = new ToggleItemModel("mp3", false, true);
        ToggleItemModel m2s = new ToggleItemModel("m4a", false, !isEnabled);
        ToggleItemModel m3s = new ToggleItemModel("aac", false, !isEnabled);
        ToggleItemModel m4s = new ToggleItemModel("flac", false, !isEnabled);
        ToggleItemModel m5s = new ToggleItemModel("wav", false, !isEnabled);
        ToggleItemModel m6s = new ToggleItemModel("m4a", false, !isEnabled);
        ToggleItemModel m7s = new ToggleItemModel("wma", false, !isEnabled);

        ToggleItemModel i1 = new ToggleItemModel("JPG", false);
        ToggleItemModel i2 = new ToggleItemModel("JPEG", false);
        ToggleItemModel i3 = new ToggleItemModel("PNG", false);
        ToggleItemModel i4 = new ToggleItemModel("WEBP", false);
        ToggleItemModel i5 = new ToggleItemModel("BMP", false);
        ToggleItemModel i6 = new ToggleItemModel("TIF", false);
        ToggleItemModel i7 = new ToggleItemModel("TGA", false);

        // Unknown transForm values publish an empty list, and transForm must not be null because
        // equals is called on it.
        if (transForm.equals("VIDEO_TRANSFORM")) {
            toggleItemModels.add(m1);
            toggleItemModels.add(m2);
            toggleItemModels.add(m3);
            toggleItemModels.add(m4);
            toggleItemModels.add(m5);
            toggleItemModels.add(m6);
            toggleItemModels.add(m7);
            toggleItemModels.add(m8);
            toggleItemModels.add(m9);
            toggleItemModels.add(m10);
            toggleItemModels.add(m10s);
            toggleItemModels.add(m11);
        } else if (transForm.equals("AUDIO_TRANSFORM")) {
            // mp3 is always offered; the remaining audio formats appear only when isEnabled is
            // false.
            toggleItemModels.add(m1s);
            if (!isEnabled) {
                toggleItemModels.add(m3s);
                toggleItemModels.add(m4s);
                toggleItemModels.add(m5s);
                toggleItemModels.add(m6s);
                toggleItemModels.add(m7s);
            }
        } else if (transForm.equals("EXTRACT_AUDIO")) {
            // Extraction offers mp3, aac, flac and wav regardless of isEnabled.
            toggleItemModels.add(m1s);
            toggleItemModels.add(m3s);
            toggleItemModels.add(m4s);
            toggleItemModels.add(m5s);
        } else if (transForm.equals("IMAGE_TRANSFORM")) {
            toggleItemModels.add(i1);
            toggleItemModels.add(i2);
            toggleItemModels.add(i3);
            toggleItemModels.add(i4);
            toggleItemModels.add(i5);
            toggleItemModels.add(i6);
            toggleItemModels.add(i7);
        }
        // Replaces the whole list, so every toggle starts unselected after each call.
        formatModels.setValue(toggleItemModels);
    }
}
