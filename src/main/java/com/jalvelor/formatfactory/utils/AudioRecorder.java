package com.jalvelor.formatfactory.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.jalvelor.formatfactory.callback.RecordStreamListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common2.FileUtils;
import app.util.WavUtils;

/**
 * 说明：录音单例类。Records the microphone as PCM with AudioRecord, one piece per start or resume,
 * and on stop joins the pieces into <record folder>/<fileName>.wav through WavUtils, whose header
 * says 8000 Hz, two channels, 16 bit: the recording uses the same.
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecorder audioRecorder;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private final List<String> pcmFiles = new ArrayList<>();
    private Thread recordThread;
    private volatile Status status;

    public enum Status {
        STATUS_START,
        STATUS_PAUSE,
        STATUS_STOP
    }

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        synchronized (AudioRecorder.class) {
            if (audioRecorder == null) {
                audioRecorder = new AudioRecorder();
            }
        }
        return audioRecorder;
    }

    /**
     * Prepares a new recording named fileName (without extension); an earlier one is dropped.
     */
    public void createDefaultAudio(String fileName) {
        release();
        this.fileName = fileName;
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
    }

    /**
     * Starts or resumes recording into a new PCM piece; listener, when given, gets every chunk read.
     */
    public void startRecord(RecordStreamListener listener) {
        if (audioRecord == null || status == Status.STATUS_START) {
            return;
        }
        String pcmPath = FileUtils.getRecordAudioPath(fileName + "_" + pcmFiles.size() + ".pcm");
        pcmFiles.add(pcmPath);
        audioRecord.startRecording();
        status = Status.STATUS_START;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeData(pcmPath, listener);
            }
        });
        recordThread.start();
    }

    private void writeData(String pcmPath, RecordStreamListener listener) {
        byte[] buffer = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(pcmPath)) {
            while (status == Status.STATUS_START) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            return;
        }
        status = Status.STATUS_PAUSE;
        audioRecord.stop();
        waitForPiece();
    }

    /**
     * Ends the recording and writes the WAV file before returning.
     */
    public void stopRecord() {
        if (audioRecord == null || status == null || status == Status.STATUS_STOP) {
            return;
        }
        boolean recording = status == Status.STATUS_START;
        status = Status.STATUS_STOP;
        if (recording) {
            audioRecord.stop();
        }
        waitForPiece();
        WavUtils.mergePcmFilesToWav(new ArrayList<>(pcmFiles), FileUtils.getRecordAudioPath(fileName + ".wav"));
        pcmFiles.clear();
    }

    private void waitForPiece() {
        try {
            if (recordThread != null) {
                recordThread.join();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recordThread = null;
    }

    /**
     * Stops a running recording (keeping what was recorded) and frees the microphone.
     */
    public void release() {
        stopRecord();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = null;
    }
}
