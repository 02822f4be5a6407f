/*
 * Background service that copies records in the FINISH state from the old FileRepository into
 * NewFileRepository as ResultFileModel rows, then clears the old repository and stops itself.
 * onCreate starts one worker thread for migrateData, so the work runs once per service instance,
 * and further start commands while it runs do not repeat it. onBind returns null, so clients can
 * only start it, not bind to it.
 */
package com.jalvelor.formatfactory.service;

import android.content.Context;

import com.ralvaro.commonlib.db.NewFileRepository;
import com.ralvaro.commonlib.db.entity.FileModel;
import com.ralvaro.commonlib.db.entity.ResultFileModel;

import app.common2.ListUtils;
import app.repository.FileRepository;

import java.util.ArrayList;
import java.util.List;

//数据迁移
public final class RoomDataService extends android.app.Service {
    
    public RoomDataService() {
        super();
    }

    // Copies finished records from the old database into the new one, then clears the old one
    private void migrateData() {
        Context applicationContext = getApplicationContext();
        FileRepository oldRepository = new FileRepository(applicationContext);
        NewFileRepository repository = new NewFileRepository(getApplicationContext());
        // Integer.MAX_VALUE as the limit reads every stored record.
        List<FileModel> oldQueryAllFile = oldRepository.getRecentFiles(Integer.MAX_VALUE);
        // With no old records nothing is inserted or cleared, and the service still stops itself
        // below.
        if (!ListUtils.Companion.isEmpty(oldQueryAllFile)) {
            String logMessage = "onCreate: " + oldQueryAllFile.size();
            List<ResultFileModel> resultFiles = new ArrayList<>();
            for (FileModel fileModel : oldQueryAllFile) {
                // Comparing from the literal tolerates a null state; records in any other state
                // are not copied, yet clearAll below still removes them.
                if ("FINISH".equals(fileModel.getFileState())) {
                    ResultFileModel resultFile = new ResultFileModel(fileModel.getFileName(), fileModel.getFileMime(),
                            fileModel.getFileType(), fileModel.getFileState(), fileModel.getTaskType(),
                            fileModel.getFileSize(), fileModel.getOutputFilePath(), fileModel.getInputFilePath(),
                            fileModel.isBatch());
                    resultFile.setProgress(fileModel.getProgress());
                    resultFile.setExtremeSpeed(fileModel.isExtremeSpeed());
                    String fileExtend = fileModel.getFileExtend();
                    String lastResolution = "";
                    // Each string field below is copied with null replaced by an empty string, so
                    // the new rows never hold null for these fields.
                    if (fileExtend == null) {
                        fileExtend = "";
                    }
                    resultFile.setFileExtend(fileExtend);
                    String ml = fileModel.getMl();
                    if (ml == null) {
                        ml = "";
                    }
                    // getMl feeds setBitrate, and getZl feeds setFrameRate.
                    resultFile.setBitrate(ml);
                    String zl = fileModel.getZl();
                    if (zl == null) {
                        zl = "";
                    }
                    resultFile.setFrameRate(zl);
                    String sampleRate = fileModel.getSampleRate();
                    if (sampleRate == null) {
                        sampleRate = "";
                    }
                    resultFile.setSampleRate(sampleRate);
                    String audioBitRate = fileModel.getAudioBitRate();
                    if (audioBitRate == null) {
                        audioBitRate = "";
                    }
                    resultFile.setAudioBitRate(audioBitRate);
                    // Duration is copied directly, with no empty default.
                    resultFile.setDuration(fileModel.getDuration());
                    String crf = fileModel.getCrf();
                    if (crf == null) {
                        crf = "";
                    }
                    resultFile.setCrf(crf);
                    String fadeIn = fileModel.getFadeIn();
                    if (fadeIn == null) {
                        fadeIn = "";
                    }
                    resultFile.setFadeIn(fadeIn);
                    String fadeOut = fileModel.getFadeOut();
                    if (fadeOut == null) {
                        fadeOut = "";
                    }
                    resultFile.setFadeOut(fadeOut);
                    String resolution = fileModel.getResolution();
                    if (resolution == null) {
                        resolution = "";
                    }
                    resultFile.setResolution(resolution);
                    String currentResolution = fileModel.getResolution();
                    if (currentResolution != null) {
                        lastResolution = currentResolution;
                    }
                    resultFile.setResolution(lastResolution);
                    resultFiles.add(resultFile);
                }
            }
            // The insert is called before clearAll, so the old records are removed only after the
            // insert call has returned.
            repository.insertResultFiles(resultFiles);
            oldRepository.clearAll();
        }
        // Called from the worker thread on both paths, ending the service once the migration is
        // done or skipped.
        stopSelf();
    }
    
    @java.lang.Override()
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        // The database work runs off the main thread, and onCreate itself returns right away.
        new Thread(() -> migrateData()).start();
    }
    
    @java.lang.Override()
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
    }
}
