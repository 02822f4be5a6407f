package com.ralvaro.commonlib.network.model;

/**
 * Extra settings of one task, stored as fastjson text in the task's fileExtend column.
 * copyStream is a public field because Kotlin callers write it as copyStream = ... while reading
 * isCopyStream; compressMode is "VBR" (crf) or "CBR" (bitrate); fileInfoJson is the ffprobe JSON
 * of the source file.
 */
public class FileExtendModel {

    public boolean copyStream;
    private String compressMode;
    private String fileInfoJson;

    public boolean isCopyStream() {
        return copyStream;
    }

    public void setCopyStream(boolean copyStream) {
        this.copyStream = copyStream;
    }

    public String getCompressMode() {
        return compressMode;
    }

    public void setCompressMode(String compressMode) {
        this.compressMode = compressMode;
    }

    public String getFileInfoJson() {
        return fileInfoJson;
    }

    public void setFileInfoJson(String fileInfoJson) {
        this.fileInfoJson = fileInfoJson;
    }
}
