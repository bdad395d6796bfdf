/*
 * Stand-in for the UpdateAppUtils library (package util): compares the server's version code with
 * the app's own versionCode and, when the server's is newer, asks in a dialog whether to update.
 * "立即更新" hands the apk address to the system: DownloadManager (downloadBy DOWNLOAD_BY_APP) or
 * a browser (ACTION_VIEW). The user installs the downloaded apk; nothing installs silently.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";

    /** checkBy: compare version codes (the only check done here). */
    public static final int CHECK_BY_VERSION_CODE = 1002;
    /** downloadBy: download in the app, through the system's DownloadManager. */
    public static final int DOWNLOAD_BY_APP = 1003;

    private final Activity activity;
    private int checkBy = CHECK_BY_VERSION_CODE;
    private int serverVersionCode;
    private String apkPath;
    private boolean showNotification = true;
    private int downloadBy = DOWNLOAD_BY_APP;
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils showNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    /** Shows the update dialog when the server's version code is newer than the app's. */
    public void update() {
        if (checkBy != CHECK_BY_VERSION_CODE) {
            Log.w(TAG, "update: only the version code check is supported, checkBy=" + checkBy);
        }
        int localVersionCode = localVersionCode();
        if (serverVersionCode <= localVersionCode || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新，是否立即更新？")
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private int localVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void download() {
        Uri uri = Uri.parse(apkPath);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadBy == DOWNLOAD_BY_APP && dm != null) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                        .setDescription("新版本下载")
                        .setMimeType("application/vnd.android.package-archive")
                        .setNotificationVisibility(showNotification
                                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                : DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                                "update_" + serverVersionCode + ".apk");
                dm.enqueue(request);
                Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show();
                return;
            } catch (IllegalArgumentException | IllegalStateException e) {
                // Not an http(s) address, or no storage to download to: let the browser try.
                Log.w(TAG, "download: " + e);
            }
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开下载地址的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
