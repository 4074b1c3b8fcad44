/*
 * Describes a file or folder, local or in a cloud service as the subclass reports through isCloud,
 * and leaves browsing, copying, renaming, deleting, existence checks and logout to subclasses
 * while holding the shared fields they fill in. Those fields round-trip through a pipe-separated
 * string whose first field picks the concrete class, so a file reference can be stored and rebuilt
 * with copyOf or fromSerialized. Static helpers show a progress dialog, post callbacks to the UI
 * thread, and manage per-call temporary folders under the external cache directory. They also run
 * a GET_ACCOUNTS permission check whose pending callback and result sit in static fields shared by
 * every check.
 */
package com.artifex.sonui;

import resources.ResourceIds;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

abstract class AppFileS {
    /**
     * Request code sent with the GET_ACCOUNTS request in checkCloudPermission; the permission
     * result handler only consumes results that carry this same code.
     */
    private static final int ACCOUNTS_PERMISSION_REQUEST = 2;

    public static EnumerateListener enumerateListener;
    private static CloudPermissionChecked cloudPermissionCallback;
    /**
     * Written only by the permission result handler and read by the resume handler that runs after
     * it; a new result is the only thing that changes it.
     */
    private static boolean cloudPermissionGranted;
    public String docType;
    public boolean isDir;
    public long modifiedTime;
    public long size;
    /**
     * Picks the concrete class on deserialization: createByType maps 1 to 4 to subclasses, and any
     * other value yields null.
     */
    public int type;
    public String name;
    public String path;
    /**
     * Stays false unless a subclass sets it; objects from copyOf and deserialize always start with
     * it false because it is not part of the serialized form.
     */
    public boolean valid = false;
    /**
     * Holds only the most recently shown dialog, and dismissProgress acts on it, so
     * dismissProgress must follow a showProgress or showProgressDialog call.
     */
    public ProgressDialog progressDialog;

    public AppFileS() {
    }

    public interface AppFileListener {
        void onResult(OperationResult result);
    }

    public interface EnumerateListener {
        void onEnumerated(ArrayList<AppFileS> childFiles);
    }

    public interface ExistsListener {
        void onResult(boolean result);
    }

    public interface IntCallback {
        void onResult(int code);
    }

    public interface CloudPermissionChecked {
        void onResult(boolean granted);
    }

    public interface LogoutListener {
        void onLogoutComplete();
    }

    public enum OperationResult {
        Success,
        Failure,
        Cancelled
    }

    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Wraps another stream and reports the running byte count against a fixed total after each
     * write; the listener is called once per write call, not per byte, and a write that throws is
     * not counted.
     */
    public static class ProgressOutputStream extends OutputStream {
        private OutputStream out;
        private long bytesWritten = 0;
        private ProgressListener listener;
        private long total;

        public interface ProgressListener {
            void onProgress(long current, long max);
        }

        public ProgressOutputStream(long total, OutputStream out, ProgressListener listener) {
            this.out = out;
            this.listener = listener;
            this.bytesWritten = 0;
            this.total = total;
        }

        /**
         * Example: with total 1000, writes of 400 then 600 report onProgress(400, 1000) then
         * onProgress(1000, 1000); nothing caps the count at total.
         */
        private void onWrite(int len) {
            bytesWritten += len;
            listener.onProgress(bytesWritten, total);
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            onWrite(1);
        }

        @Override
        public void write(byte[] buffer) throws IOException {
            // Goes straight to the wrapped stream rather than through this class's three-argument
            // write, so each byte is counted exactly once.
            out.write(buffer);
            onWrite(buffer.length);
        }

        @Override
        public void write(byte[] buffer, int offset, int len) throws IOException {
            out.write(buffer, offset, len);
            onWrite(len);
        }
    }

    /* ************************************************
     * Basic AppFileS properties and introspection
     **************************************************/
    public boolean isValid() {
        return valid;
    }

    public abstract boolean isCloud();

    @Override
    public abstract String toString();

    public int getType() {
        return type;
    }

    // creates an empty file object for the type stored in a serialized string
    private static AppFileS createByType(int type) {
        // Only types 1 to 4 are recognised; any other value leaves f null, which deserialize turns
        // into a null result.
        AppFile f = null;
        if (type == 1) {
            f = new UiFlowHandler();
        }
        if (type == 2) {
            f = FileTypeFactory.createTypeTwo();
        }
        if (type == 3) {
            f = FileTypeFactory.createTypeThree();
        }
        if (type == 4) {
            f = FileTypeFactory.createTypeFour();
        }
        return (AppFileS) (Object) f;
    }

    public String buildTempPath(Context context, String name) {
        // Each call adds a fresh random folder level, so two files with the same name never share
        // a path: report.docx becomes cache/cloud/some-uuid/report.docx. clearCloudCache later
        // removes these per-call folders.
        return getCloudCacheDir(context) + File.separator + UUID.randomUUID() + File.separator + name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocType() {
        return docType;
    }

    public boolean isSupportedDocType(Context context) {
        return Utilities.isDocTypeSupported(context, getDocType());
    }

    public int getIconResId() {
        return Utilities.iconForDocType(getDocType());
    }

    public int getDocTypeColor(Context context) {
        return Utilities.colorForDocType(context, getDocType());
    }

    public String getName() {
        return name;
    }

    public abstract AppFileS child(String childName);

    public boolean isDir() {
        return isDir;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public abstract String getDisplayPath();


    /* ************************************************
     * Implement these in the extending class.
     **************************************************/

    // get the directory contents.
    public abstract AppFileS enumerateDir(EnumerateListener listener);

    public abstract boolean serviceAvailable();
    public abstract int getFolderResourceId();

    public abstract void rename(String newName, Context context, AppFileListener listener);

    public abstract void deleteFile(Context context, AppFileListener listener);

    public abstract void copyFromRemote(Context context, AppFileListener listener);

    public abstract void copyToRemote(final Context context, AppFileListener listener);

    public abstract void exists(ExistsListener listener);

    public abstract boolean isSameAs(AppFileS other);

    public abstract AppFileS fromString(String source);

    public abstract void Logout(LogoutListener listener);

    public void showProgress(final Context context, String title, final CancelCallback cancelCallback) {
        showProgressDialog(context, title, cancelCallback, ProgressDialog.STYLE_SPINNER, true);
    }

    public void showProgressDialog(final Context context, String title, final CancelCallback cancelCallback, int style, boolean showCancel) {
        // Replaces any earlier dialog reference; with setCancelable(false) below, back presses and
        // outside touches do nothing, so the optional Cancel button is the user's only way to stop
        // the operation.
        progressDialog = new ProgressDialog(context, ResourceIds.styleId("sodk_dialog_style"));
        progressDialog.setMessage(title);
        progressDialog.setProgressStyle(style);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat("");

        if (showCancel) {
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,
                    progressDialog.getContext().getString(ResourceIds.stringId("sodk_editor_cancel")),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Dismisses before calling back, so the callback runs with the dialog
                            // already closed.
                            dialogInterface.dismiss();
                            cancelCallback.onCancel();
                        }
                    });
        }
        // The negative button is fetched only after show() because the dialog's buttons are not
        // created before then and getButton would return null.
        progressDialog.show();
        Button button = progressDialog.getButton(ProgressDialog.BUTTON_NEGATIVE);
        if (button != null) {
            button.setBackground(null);
            button.setTextSize(16);
        }
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    public abstract AppFileS duplicate();

    public static void logError(Throwable e) {
        Log.e("sonui", Log.getStackTraceString(e));
    }

    public static void logDebug(String msg) {
        Log.d("sonui", msg);
    }

    public static void notifyOnUiThread(final Activity activity, final IntCallback callback, final int code) {
        // Returns at once; the callback runs later on the activity's UI thread with the captured
        // code.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code);
            }
        });
    }

    public static void checkCloudPermission(final BaseActivity baseActivity, final AppFileS appFile, final CloudPermissionChecked callback) {
        // Only a file that FileTypeFactory classifies as AppFileGoogleDrive, and for which the
        // GET_ACCOUNTS check does not return PERMISSION_GRANTED, takes the request path; every
        // other case answers true synchronously in the else branch.
        if ((FileTypeFactory.isInstanceOf("AppFileGoogleDrive", appFile)) &&
                (v.a_2.a(baseActivity,
                        Manifest.permission.GET_ACCOUNTS) != android.content.pm.PackageManager.PERMISSION_GRANTED)) {
            // Runs when the activity resumes after the request; it unregisters itself first so it
            // fires once, then reads the flag the permission result handler has just set.
            BaseActivity.setResumeHandler(new BaseActivity.ResumeHandler() {
                @Override
                public void handle() {
                    BaseActivity.setResumeHandler(null);
                    if (isCloudPermissionGranted()) {
                        if (getCloudPermissionCallback() != null) {
                            // The result is posted, not delivered inline, so the callback runs
                            // after resume handling ends; the shared callback slot is cleared
                            // right after so the next check starts empty.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    getCloudPermissionCallback().onResult(isCloudPermissionGranted());
                                    clearCloudPermissionCallback(null);
                                }
                            });
                        }
                    } else {
                        // When a rationale should be shown the user is asked to try again: yes
                        // restarts the whole check with the same callback, no shows a final
                        // message and then reports false. Without a rationale the answer is false
                        // at once.
                        if (baseActivity.shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
                            Activity a = baseActivity;
                            Utilities.yesNoMessage(a,
                                    a.getString(ResourceIds.stringId("sodk_editor_permission_denied")),
                                    baseActivity.getString(ResourceIds.stringId("sodk_editor_permission_google_why")),
                                    baseActivity.getString(ResourceIds.stringId("sodk_editor_yes")),
                                    baseActivity.getString(ResourceIds.stringId("sodk_editor_no")), new Runnable() {
                                        @Override
                                        public void run() {
                                            // retry
                                            checkCloudPermission(baseActivity, appFile, callback);
                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {
                                            // no
                                            Activity a = baseActivity;
                                            Utilities.showMessageAndWait(a,
                                                    a.getString(ResourceIds.stringId("sodk_editor_permission_denied")),
                                                    baseActivity.getString(ResourceIds.stringId("sodk_editor_permission_google_final")),
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (getCloudPermissionCallback() != null) {
                                                                new Handler().post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        getCloudPermissionCallback().onResult(false);
                                                                        clearCloudPermissionCallback(null);
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                        } else {
                            if (getCloudPermissionCallback() != null) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getCloudPermissionCallback().onResult(false);
                                        clearCloudPermissionCallback(null);
                                    }
                                });
                            }
                        }
                    }
                }
            });

            BaseActivity.setPermissionResultHandler(new BaseActivity.PermissionResultHandler() {
                @Override
                public boolean handle(int requestCode, String[] permissions, int[] grantResults) {
                    // Unregisters itself so only one result is handled. The flag is set false
                    // first, so an empty grantResults array counts as denied. Returning true marks
                    // the result as consumed, and other request codes are left to the activity.
                    BaseActivity.setPermissionResultHandler(null);
                    if (requestCode == ACCOUNTS_PERMISSION_REQUEST) {
                        setCloudPermissionGranted(false);
                        if (grantResults.length > 0 &&
                                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            setCloudPermissionGranted(true);
                        }
                        return true;
                    }
                    return false;
                }
            });

            // The callback goes into the static slot before the call on the next line; a second
            // check started before this one finishes overwrites it, so only the latest caller is
            // answered.
            cloudPermissionCallback = callback;
            u.a_2.b(baseActivity, new String[]{Manifest.permission.GET_ACCOUNTS}, ACCOUNTS_PERMISSION_REQUEST);

        } else {
            callback.onResult(true);
        }
    }

    public static void clearCloudPermissionCallback(CloudPermissionChecked clear) {
        cloudPermissionCallback = null;
    }

    public static CloudPermissionChecked getCloudPermissionCallback() {
        return cloudPermissionCallback;
    }

    public static boolean isCloudPermissionGranted() {
        return cloudPermissionGranted;
    }

    public static void setCloudPermissionGranted(boolean granted) {
        cloudPermissionGranted = granted;
    }

    /* ************************************************
     * Misc / Utility
     **************************************************/

    private static void deleteRecursively(File file) {
        // Children are removed before their folder because File.delete does not remove a non-empty
        // directory.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void clearCloudCache(Context context) {
        // listFiles returns null when the cloud folder does not exist yet, which makes this a
        // no-op; the cloud folder itself is kept and only its contents are removed.
        File[] topDirs = (new File(getCloudCacheDir(context))).listFiles();
        if (topDirs != null) {
            for (File dir : topDirs) {
                deleteRecursively(dir);
            }
        }
    }

    public static AppFileS fromSerialized(String source) {
        // deserialize fills the shared fields and picks the subclass; that instance then parses
        // the same string through its own fromString, and its return value is what the caller
        // gets.
        AppFileS f = deserialize(source);
        return f.fromString(source);
    }

    // the serialized form is:
    //   [TYPE]|[NAME]|[PATH]|[DOCTYPE]|[ISDIR]|[MODIFIED]|[SIZE]|
    public static String serialize(AppFileS f) {
        // Text fields are Base64 encoded, and that alphabet has no pipe, so the separator stays
        // unambiguous. Example: type 3, null name, empty path, null docType, a directory, modified
        // time 0 and size 0 give 3|--null--|--empty--|--null--|TRUE|0|0|.
        String result = "";
        result += String.valueOf(f.type) + "|";
        result += encodeField(f.name) + "|";
        result += encodeField(f.path) + "|";
        result += encodeField(f.docType) + "|";
        result += (f.isDir ? "TRUE" : "FALSE") + "|";
        result += String.valueOf(f.modifiedTime) + "|";
        result += String.valueOf(f.size) + "|";
        return result;
    }

    public static AppFileS deserialize(String source) {
        if (source == null)
            return null;

        if (source.isEmpty())
            return null;

        // String.split drops the trailing empty piece after the last pipe, so a well-formed source
        // gives exactly seven fields. Fewer fields throw ArrayIndexOutOfBoundsException, and a
        // non-numeric type, time or size throws NumberFormatException.
        String[] fields = source.split("\\|");
        AppFileS f;

        f = createByType(Integer.parseInt(fields[0]));

        if (f == null)
            return null;

        f.name = decodeField(fields[1]);
        f.path = decodeField(fields[2]);
        f.docType = decodeField(fields[3]);
        // Any text other than exactly TRUE, including lowercase true, reads as not a directory.
        f.isDir = fields[4].equals("TRUE");
        f.modifiedTime = Long.parseLong(fields[5], 10);
        f.size = Long.parseLong(fields[6], 10);

        return f;
    }

    public static AppFileS copyOf(AppFileS file) {
        // The copy is a new object of the class chosen by type and carries only the seven
        // serialized fields; valid, progressDialog and any subclass state are not carried over.
        String serialized = AppFileS.serialize(file);
        return AppFileS.deserialize(serialized);
    }

    public static String encodeField(String toEncode) {
        // Null and empty get their own markers so decodeField can restore each exactly; Base64
        // output never contains a dash, so an encoded value can never be mistaken for a marker.
        if (toEncode == null)
            return "--null--";

        if (toEncode.isEmpty())
            return "--empty--";

        String encoded = "";
        try {
            byte[] data = toEncode.getBytes("UTF-8");
            // Base64.DEFAULT puts line breaks into long output; they stay inside the field and do
            // not affect splitting on the pipe.
            encoded = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            // should never get here
        }
        return encoded;
    }

    public static String decodeField(String toDecode) {
        // Works as the inverse of encodeField: the markers are checked first, and anything else is
        // read as Base64 of UTF-8 bytes.
        if (toDecode.equals("--null--"))
            return null;

        if (toDecode.equals("--empty--"))
            return "";

        String decoded = "";
        try {
            byte[] data = Base64.decode(toDecode, Base64.DEFAULT);
            decoded = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // should never get here
        }
        return decoded;
    }

    public static boolean isNetworkAvailable() {
        InetAddress test = null;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                public InetAddress resolveGoogle() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }

                @Override
                public InetAddress call() {
                    return null;
                }
            });

            // Waits at most 3000 ms for the submitted task's result; a timeout or any other
            // exception is printed and leaves test null, so the method returns false.
            test = future.get(3000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return test != null && !test.equals("") ? true : false;
    }

    public static String getCloudCacheDir(Context context) {
        // One fixed subfolder of the app's external cache; buildTempPath and clearCloudCache both
        // build on it.
        return context.getExternalCacheDir() + File.separator + "cloud";
    }
}
