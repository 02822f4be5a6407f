/*
 * Downloads an APK through the platform DownloadManager into the app's external Downloads folder
 * under a fixed file name, reports progress and opens the package installer. startDownload
 * enqueues the request and keeps the returned id both in a field and in default SharedPreferences.
 * After registerObserver, each change under the downloads content Uri runs queryProgress, which
 * reads the row for that id and passes bytes to the ProgressListener. Completion comes either from
 * DownloadReceiver via handleDownloadComplete or from installDownload, and both start the
 * installer only for the id this instance enqueued. The activity is held weakly, and every use of
 * it calls get() without a null check.
 */
package app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppDownloader {

    /**
     * Inner (non-static) so onChange can call queryProgress on the owning instance; it runs on the
     * looper of the Handler given at construction.
     */
    public class DownloadObserver extends ContentObserver {
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryProgress();
        }

    }


    /**
     * Hands every broadcast to handleDownloadComplete, which ignores ids other than the one from
     * startDownload.
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleDownloadComplete(context, intent);
        }
    }


    /**
     * Receives bytes so far and total size; both come from int reads of the download row.
     */
    public interface ProgressListener {
        void update(long byteSoFar, long totalBytes);

    }


    public interface StateListener {
        void onStart();

        void onStop();
    }


    public static final String TAG = "AppDownloadManager";

    /**
     * Weak so this helper does not keep the activity alive; each get() assumes the activity is
     * still reachable.
     */
    private WeakReference<Activity> activityRef;
    private DownloadManager downloadManager;
    /**
     * Stays 0 until startDownload sets it; both install paths compare against it.
     */
    private long downloadId;
    private DownloadReceiver receiver;
    private DownloadObserver observer;
    private ProgressListener progressListener;

    /**
     * new Handler() binds to the calling thread's looper, so construction must happen on a thread
     * that has one, such as the main thread, or it throws.
     */
    public AppDownloader(Activity activityRef) {
        this.activityRef = new WeakReference(activityRef);
        downloadManager = (DownloadManager)this.activityRef.get().getSystemService(Context.DOWNLOAD_SERVICE);

        observer = new DownloadObserver(new Handler());
        receiver = new DownloadReceiver();
    }


    private void handleDownloadComplete(Context context, Intent intent) {
        // Yields -1 when the extra is absent; any id different from the one this instance enqueued
        // makes the method do nothing.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Intent install = new Intent();
        // NEW_TASK is needed because the context given to a receiver is not an activity, and
        // starting an activity from such a context requires it.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);

        if (downloadId == this.downloadId) {
            Uri uri;
            // Picks the Uri by API level: below 6.0 the DownloadManager content Uri, on 6.x a file
            // Uri to the local copy, and from 7.0 a FileProvider Uri, because handing a file Uri
            // to another app throws there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                uri = downloadManager.getUriForDownloadedFile(downloadId);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                File appToInstall = getDownloadedFile(context, downloadId);
                if (appToInstall == null) {
                    // getDownloadedFile gives null when the download has not succeeded or has no
                    // local path, and then no installer is opened.
                    return;
                }
                uri = Uri.fromFile(appToInstall);

            } else {
                // android 7.0 use FileProvider instead of Uri.fromFile
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "formatfactory.apk");
                // getUriForFile throws IllegalArgumentException unless the authority matches a
                // declared provider whose paths include this folder.
                uri = FileProvider.getUriForFile(context, "com.jalvelor.formatfactory.fileprovider", file);
                // Lets the installer app open the content Uri, which it could not read otherwise.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            }

            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);



        }


    }

    /**
     * Same flow as handleDownloadComplete but with the id read back from preferences; since it is
     * compared with the field, it only acts on the instance that called startDownload, because
     * elsewhere the field is still 0.
     */
    private void openDownloadedApk(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long downloadId = prefs.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);

        if (downloadId == this.downloadId) {
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//android 6.0
                uri = downloadManager.getUriForDownloadedFile(downloadId);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//android 7.0
                File appToInstall = getDownloadedFile(context, downloadId);
                if (appToInstall == null) {
                    return;
                }
                uri = Uri.fromFile(appToInstall);

            } else {

                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "formatfactory.apk");
                uri = FileProvider.getUriForFile(context, "com.jalvelor.formatfactory.fileprovider", file);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);
        }


    }


    private void queryProgress() {
        DownloadManager.Query query = null;
        Cursor cursor = null;
        // Slots are bytes so far, total bytes and status; all stay 0 when no row matches the id.
        int[] bytesAndStatus = new int[]{0, 0, 0};
        query = new DownloadManager.Query().setFilterById(downloadId);
        try {

            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
            }

        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws for a
            // missing column.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Runs on every change notification, including when no row was found, in which case the
        // listener gets 0 and 0.
        if (progressListener != null) {
            progressListener.update(bytesAndStatus[0], bytesAndStatus[1]);
        }
    }

    public void cancelDownload() {
        // remove both cancels a running download and deletes any file it already wrote.
        downloadManager.remove(downloadId);
    }

    public void installDownload(Context context){
      openDownloadedApk(context);
    }


    public void startDownload(final Context context, String url, String title, String description) {
        // Removing an older copy lets the new download take the fixed file name that the 7.0+
        // install branch builds its Uri from.
        File file = new File(activityRef.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "formatfactory.apk");
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setDestinationInExternalFilesDir(activityRef.get(), Environment.DIRECTORY_DOWNLOADS, "formatfactory.apk");
        request.setMimeType("application/vnd.android.package-archive");
        // commit writes synchronously, so openDownloadedApk can read this id right after the call
        // returns.
        downloadId = downloadManager.enqueue(request);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId).commit();

    }

    /**
     * Must pair with registerObserver; both go through the same activity's content resolver and
     * the same observer object.
     */
    public void unregisterObserver() {
        activityRef.get().getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Returns null when the id is -1, when no row for that id has status successful, or when the
     * row has an empty local Uri; otherwise it returns the path of that Uri as a File.
     */
    public File getDownloadedFile(Context context, long downloadId) {
        DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File file = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = dManager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur
                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        file = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return file;
    }

    public void registerObserver() {
        // notifyForDescendants is true, so a change to any download row under this Uri triggers
        // onChange, and each one costs a query.
        activityRef.get().getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
    }

    /**
     * The listener is invoked on the observer Handler's thread, the one that built this object.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }


}
