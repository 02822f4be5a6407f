/*
 * Builds WAV files by writing a 44-byte header from WavHeader ahead of raw PCM bytes, always
 * describing 8000 Hz, 16-bit, two-channel PCM. convertPcmToWav wraps one file and can delete it
 * afterwards; mergePcmFilesToWav concatenates several files in list order and then deletes all of
 * them. Both return false when the header cannot be built or is not 44 bytes or when a read or
 * write fails, and true after a full copy; convertPcmToWav also returns false when its source is
 * missing.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WavUtils {
    /**
     * Delete results are ignored, and paths that do not exist are skipped.
     */
    private static void deleteFiles(List<String> filePaths) {
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static boolean convertPcmToWav(String pcmPath, String wavPath, boolean deleteSrc) {
        File srcFile = new File(pcmPath);
        if (!srcFile.exists()) {
            return false;
        }
        // The cast keeps the data size within int range, which the header size fields use.
        int dataLen = (int) srcFile.length();
        // 36 covers the RIFF chunk bytes before the data: 4 for the WAVE id, 24 for the fmt chunk
        // (8 header plus 16 body) and 8 for the data chunk header.
        int riffChunkDataSize = dataLen + 36;
        short channels = 2;
        short bits = 16;
        int sampleRate = 8000;
        // 8000 * 2 * 16 / 8 = 32000 bytes per second; blockAlign is 2 * 16 / 8 = 4 bytes per
        // stereo frame.
        int byteRate = sampleRate * channels * bits / 8;
        short blockAlign = (short) (channels * bits / 8);

        WavHeader wavHeader = new WavHeader();
        wavHeader.fileLength = riffChunkDataSize;
        wavHeader.fmtChunkSize = 16;
        wavHeader.bitsPerSample = bits;
        wavHeader.channels = channels;
        // Format 1 is uncompressed PCM, which also fixes fmtChunkSize at 16.
        wavHeader.audioFormat = 1;
        wavHeader.sampleRate = sampleRate;
        wavHeader.byteRate = byteRate;
        wavHeader.blockAlign = blockAlign;

        wavHeader.dataLength = dataLen;
        byte[] headerBuffer = new byte[0];
        try {
            headerBuffer = wavHeader.getHeader();
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
        // Data must start right after a 44-byte header for the size fields to match the file
        // layout.
        if (headerBuffer.length != 44) {
            return false;
        }

        File wavFile = new File(wavPath);
        if (wavFile.exists()) {
            wavFile.delete();
        }
        // 合并pcm文件和wav头文件
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(wavPath));
             BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(
                     srcFile))) {
            // Copies in 4 KiB reads until read returns -1; each write uses len so a short final
            // read is not padded.
            int size = 1024 * 4;
            byte[] buffer = new byte[size];
            bufferedOutputStream.write(headerBuffer, 0, headerBuffer.length);

            int len = bufferedInputStream.read(buffer);
            while (len != -1) {
                bufferedOutputStream.write(buffer, 0, len);
                len = bufferedInputStream.read(buffer);
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            return false;
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
        // The source is removed only after the whole copy succeeded; any earlier return leaves it
        // in place.
        if (deleteSrc) {
            srcFile.delete();
        }

        String modifyTime = new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date());
        String msg = "makePCMFileToWAVFile  success!" + modifyTime;
        return true;
    }

    public static boolean mergePcmFilesToWav(List<String> midPcmPaths, String wavPath) {
        // A missing part counts 0 toward the size but then fails to open below, so the method
        // returns false. An empty list writes just the header and returns true.
        File[] fileParts = new File[midPcmPaths.size()];
        int pieceDataSizeCount = 0;
        for (int i = 0; i < fileParts.length; i++) {
            fileParts[i] = new File(midPcmPaths.get(i));
            pieceDataSizeCount = (int) (pieceDataSizeCount + fileParts[i].length());
        }

        int dataLen = pieceDataSizeCount;
        int riffChunkDataSize = dataLen + 36;
        short channels = 2;
        short bits = 16;
        int sampleRate = 8000;
        int byteRate = sampleRate * channels * bits / 8;
        short blockAlign = (short) (channels * bits / 8);

        WavHeader wavHeader = new WavHeader();
        wavHeader.fileLength = riffChunkDataSize;
        wavHeader.fmtChunkSize = 16;
        wavHeader.bitsPerSample = bits;
        wavHeader.channels = channels;
        wavHeader.audioFormat = 1;
        wavHeader.sampleRate = sampleRate;
        wavHeader.byteRate = byteRate;
        wavHeader.blockAlign = blockAlign;

        wavHeader.dataLength = dataLen;
        byte[] headerBuffer = new byte[0];
        try {
            headerBuffer = wavHeader.getHeader();
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
        if (headerBuffer.length != 44) {
            return false;
        }

        File wavFile = new File(wavPath);
        if (wavFile.exists()) {
            wavFile.delete();
        }
        // 合并pcm文件和wav头文件
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(wavPath))) {
            int size = 1024 * 4;
            byte[] buffer = new byte[size];

            bufferedOutputStream.write(headerBuffer, 0, headerBuffer.length);
            for (int i = 0; i < fileParts.length; i++) {
                // Each part is opened, copied and closed in turn, sharing one buffer and appending
                // in list order.
                try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(
                        fileParts[i]))) {
                    int len = bufferedInputStream.read(buffer);
                    while (len != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                        len = bufferedInputStream.read(buffer);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            return false;
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
        // Inputs are deleted only on success; after a failure they stay, along with whatever part
        // of the WAV was already written.
        deleteFiles(midPcmPaths);
        String modifyTime = new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date());
        String msg = "mergePCMFilesToWAVFile  success!" + modifyTime;
        return true;
    }
}
