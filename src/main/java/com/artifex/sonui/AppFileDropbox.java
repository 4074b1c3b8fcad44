/*
 * Connects the generic AppFile model to a Dropbox account, providing remote existence checks,
 * folder listing, download, chunked upload, delete and rename. Each of these operations first
 * calls linkAccount, which either builds the shared static client from a stored access token or
 * launches an external link activity and holds the callback until the host activity resumes and
 * finishLink runs. The network work then runs in an AsyncTask, and its result reaches the listener
 * on the UI thread. Progress dialogs from the base class are fed by download and upload byte
 * counts. uploadFile reports its outcome only through the static upload_succeeded flag, which
 * copyToRemote reads afterwards. Entries are written out by serialize and toString, and fromString
 * rebuilds them from the toString layout.
 */
package com.artifex.sonui;

import resources.ResourceIds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.supportv1.v7.widget.w0_2;

import androidx.lifecycle.k0;

import app.util.Builders;

import com.artifex.solib.Concat;
import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.dropbox.core.e.g.ad_2;
import com.dropbox.core.e.g.an_2;
import com.dropbox.core.e.g.aq;
import com.dropbox.core.q;
import com.dropbox.core.u_2;

import h8.e0_2;
import h8.l;
import h8.m_2;
import h8.n;
import h8.o_2;
import h8.r0_2;
import h8.r_2;
import h8.s_2;
import h8.w_2;
import h8.x_2;

import paths.PathUtils;

import text.StringBuilders;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Instance fields hold one remote entry's location. The static fields hold the single client, the
 * activity and the link state, and every instance shares them.
 */
class AppFileDropbox extends AppFile {
    /**
     * Full remote path. For entries built by listFolder it is the listed folder's path plus the
     * name, with a trailing "/" for folders.
     */
    private String path;
    /**
     * Path of the folder this entry belongs to. copyToRemote and rename build remote targets as
     * parentPath + name, so this value must end with "/" for those paths to be well formed.
     */
    private String parentPath;
    /**
     * Set to "" by listFolder, written by toString and read back by fromString.
     */
    private String revision;

    /**
     * Holds the AsyncTask last started by copyFromRemote, copyToRemote, deleteFile or rename, so
     * the progress dialog's cancel listener can cancel it.
     */
    private AsyncTask task;

    /**
     * True from the moment linkAccount parks a callback until finishLink consumes it.
     */
    private static boolean linkPending = false;
    /**
     * Captured by linkAccount and Logout. The preference helpers and copyFromRemote's local path
     * read it, so it must be set before they run.
     */
    private static Activity activity;
    /**
     * Null until a token is available. Logout resets it, which lets createClient build a fresh
     * one.
     */
    private static d8.a_2 dbxClient;
    /**
     * Callback waiting for the outcome of an external link flow. finishLink calls it once and then
     * clears it.
     */
    private static AppFile.AuthCallback linkCallback;
    /**
     * Polled by uploadFile after each chunk and after a backoff wait. It is set through
     * setUploadCancelled, or by sleepBackoff when that sleep is interrupted.
     */
    private static boolean cancelled_upload = false;
    /**
     * uploadFile returns nothing, so this flag is the only success signal. It is set only after
     * the finish request returns, and copyToRemote reads it right after the call.
     */
    private static boolean upload_succeeded = false;

    /**
     * Resets every field to empty. Only the four-argument constructor calls it, so entries built
     * with the no-argument constructor start from Java defaults plus type.
     */
    private void init(String path)
    {
        name = null;
        isFolder = false;
        localPath = null;
        serialized = null;
        size = 0;
        lastModified = 0;
        this.path = path;
        parentPath = null;
        revision = null;
    }

    public AppFileDropbox()
    {
        // Type code that isSameAs compares before it casts another AppFile to this class.
        type = 4;
    }

    public AppFileDropbox(String path, String name, boolean isFolder, boolean canWrite)
    {
        type = 4;
        init(path);
        this.name = name;
        this.isFolder = isFolder;
        this.canWrite = canWrite;
    }

    /**
     * Does nothing when a client already exists. A different token passed while a client is held
     * is therefore ignored until Logout sets dbxClient back to null.
     */
    private static void createClient(String token) {
        if (getClient() == null) {
            x7.d_2 requestConfig = new x7.d_2("what-name-do-i-put-here", null, y7.b_2.d, 0, null);
            dbxClient = new d8.a_2(requestConfig, token);
        }
    }

    /**
     * Stored under "access-token" in the "com.artifex.sonui.dropboxintegration" preferences,
     * looked up through the static activity.
     */
    private static void saveAccessToken(String token) {
        Utilities.setStringPreference(Utilities.getPreferencesObject(activity, "com.artifex.sonui.dropboxintegration"),
                "access-token", token);
    }

    public static d8.a_2 getClient() {
        return dbxClient;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Entry point for the resume handler that linkAccount installs, so finishLink runs when the
     * host activity comes back to the foreground.
     */
    public static void onLinkResumed() {
        AppFileDropbox.finishLink();
    }

    /**
     * Turns the result of the external link flow into an auth code for the parked callback: 0 when
     * a token was stored and a client built, 2 otherwise. Both branches clear the resume handler
     * and linkCallback, so each link attempt is reported once.
     */
    private static void finishLink()
    {
        if (linkPending) {
            String accessToken = null;
            // Result Intent left in a static field of z7.a_2. When it is null the link is treated
            // as failed.
            Intent result = z7.a_2.i;
            if (result != null) {
                String uid = null;
                String token = result.getStringExtra("ACCESS_TOKEN");
                // the token that is kept arrives as ACCESS_SECRET
                accessToken = result.getStringExtra("ACCESS_SECRET");
                // A token is accepted only when ACCESS_TOKEN, ACCESS_SECRET and UID are all
                // present and non-empty. For example, a result with both tokens but an empty UID
                // still ends in onAuth(2).
                uid = result.getStringExtra("UID");
                if (token == null || token.equals("") || accessToken == null || accessToken.equals("") || uid == null || uid.equals("")) {
                    accessToken = null;
                }
            }
            if (accessToken != null && !accessToken.isEmpty()) {
                saveAccessToken(accessToken);
                createClient(accessToken);
                linkCallback.onAuth(0);
            } else {
                linkCallback.onAuth(2);
            }
            // Reset after the callback has run, so a later resume with nothing pending takes the
            // else branch.
            linkPending = false;
            BaseActivity.setResumeHandler(null);
            linkCallback = null;
        } else {
            BaseActivity.setResumeHandler(null);
            linkCallback.onAuth(2);
            linkCallback = null;
            linkPending = false;
        }
    }

    /**
     * Returns the stored token, or the null default when the key is absent. A non-null result lets
     * linkAccount skip the external flow entirely.
     */
    private static String loadAccessToken() {
        return Utilities.getStringPreference(Utilities.getPreferencesObject(activity, "com.artifex.sonui.dropboxintegration"),
                "access-token", null);
    }

    @Override
    public void Logout(final LogoutListener listener)
    {
        // Activity captured first because saveAccessToken reaches the preferences through it.
        AppFileDropbox.activity = BaseActivity.getCurrentActivity();
        // Writing null makes the next linkAccount start the link flow again. The client already
        // built is dropped.
        AppFileDropbox.saveAccessToken(null);
        dbxClient = null;
        listener.onLogout();
    }

    /**
     * Ensures a client exists before the callback runs. With a stored token it builds the client
     * and calls back at once with 0. Otherwise it checks that exactly one activity, in this
     * package, handles the link URI scheme, starts the link activity and parks the callback for
     * finishLink.
     */
    private void linkAccount(final AppFile.AuthCallback callback) {
        AppFileDropbox.activity = BaseActivity.getCurrentActivity();
        // Installed before the token lookup so that a resume after the external flow reaches
        // finishLink. The stored-token branch removes it again.
        BaseActivity.setResumeHandler(new BaseActivity.ResumeHandler() {
            @Override
            public void handle() {
                AppFileDropbox.onLinkResumed();
            }
        });
        String accessToken = AppFileDropbox.loadAccessToken();
        if (accessToken == null) {
            boolean use_oauth1 = false;
            Activity activity = AppFileDropbox.getActivity();
            Context context = activity;
            PackageManager pm = activity.getPackageManager();
            String scheme = "db-YOUR_APP_KEY" + "://";
            scheme = scheme + 1;
            scheme = scheme + "/connect";
            Intent testIntent = new Intent("android.intent.action.VIEW");
            testIntent.setData(Uri.parse(scheme));
            List<ResolveInfo> result = pm.queryIntentActivities(testIntent, 0);
            // No handler means the manifest lacks the scheme. The IllegalStateException is thrown
            // on the calling thread, before any callback is stored.
            if (result == null || result.size() == 0) {
                String message = Builders.of("URI scheme in your app's manifest is not set up correctly. You should have a ").append(z7.a_2.class.getName()).append(" with the scheme: ").append("db-YOUR_APP_KEY").toString();
                throw new IllegalStateException(message);
            }
            // More than one handler means another app claims the scheme. Only a warning dialog is
            // shown and nothing is launched, but the callback is still parked, so the next resume
            // reports failure through finishLink.
            if (result.size() > 1) {
                new AlertDialog.Builder(context).setTitle("Security alert").setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.").setPositiveButton("OK", new z7.b_2()).show();
            } else {
                ResolveInfo info = result.get(0);
                // A single handler must belong to this app's package, otherwise this is an
                // IllegalStateException as well.
                if (info == null || info.activityInfo == null || !context.getPackageName().equals(info.activityInfo.packageName)) {
                    String msg = Builders.of("There must be a ").append(z7.a_2.class.getName()).append(" within your app's package registered for your URI scheme (").append("db-YOUR_APP_KEY").append("). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.").toString();
                    throw new IllegalStateException(msg);
                }
                use_oauth1 = true;
            }
            if (use_oauth1) {
                z7.a_2.b("YOUR_APP_KEY",
                        null, null, null, "www.dropbox.com", "1");
                Intent intent = new Intent(context, z7.a_2.class);
                context.startActivity(intent);
            }
            // Stored after the launch. The callback only runs when the activity resumes and
            // finishLink reads the result.
            linkCallback = callback;
            linkPending = true;
        } else {
            // Stored-token path: builds the client if needed, drops the resume handler just
            // installed and reports success synchronously.
            AppFileDropbox.createClient(accessToken);
            BaseActivity.setResumeHandler(null);
            callback.onAuth(0);
        }
    }

    /**
     * Lists one remote folder synchronously, so callers run it inside doInBackground. Each child
     * gets path = parentPath + child name, and parentPath set to fileModel.path. Entries of type
     * e0_2 become files with size and modification time, and any other entry becomes a folder
     * whose path gets a trailing "/". A com.dropbox.core.h failure is printed and leaves items
     * holding whatever was added before it.
     */
    private static void listFolder(AppFileDropbox fileModel, String parentPath, String currentPath, ArrayList<AppFile> items) {
        String listPath = parentPath;
        if (currentPath != null) {
            listPath = k0.e(parentPath, currentPath);
        }
        // The Dropbox API names the root folder with the empty string, so "/" is mapped to it.
        if (listPath.equals("/")) {
            listPath = "";
        }
        try {
            for (r0_2 item: getClient().a.e(listPath).a) {
                AppFileDropbox file = new AppFileDropbox();
                file.name = item.a();
                file.path = parentPath + item.a();
                file.parentPath = fileModel.path;
                file.serialized = file.serialize();
                file.revision = "";
                file.size = 0;
                file.lastModified = 0;
                if (item instanceof e0_2) {
                    e0_2 metadata = (e0_2)item;
                    file.size = metadata.i;
                    file.lastModified = metadata.g.getTime();
                    file.isFolder = false;
                } else {
                    file.isFolder = true;
                    file.path += "/";
                }
                items.add(file);
            }
        } catch (com.dropbox.core.h e) {
            e.printStackTrace();
        }
    }

    /**
     * Only folders have children. The new entry gets a name and parentPath but no path, so
     * operations on it work from parentPath + name, as exists and copyToRemote do.
     */
    @Override
    public AppFile child(String path)
    {
        if (!isFolder)
            return null;

        AppFileDropbox fileModelDropbox = new AppFileDropbox();
        fileModelDropbox.name = path;
        fileModelDropbox.parentPath = this.path;
        fileModelDropbox.serialized = null;
        fileModelDropbox.localPath = null;

        return fileModelDropbox;
    }

    /**
     * Local cache location. It is built from the base path, a "Dropbox-" prefix, parentPath and
     * "-", then joined by PathUtils.join with path and fileName. copyFromRemote creates the parent
     * folders before writing there.
     */
    @Override
    public String getLocalPath(Context context, String fileName) {
        StringBuilder builder = new StringBuilder().append(getBasePath(context));
        return PathUtils.join(builder.append(File.separator).append("Dropbox-").append(parentPath).append("-"), this.path, File.separator, fileName);
    }

    /**
     * Reports whether parentPath + name exists remotely. An auth failure answers false at once,
     * with no background task.
     */
    @Override
    public void exists(final ExistsListener listener)
    {
        linkAccount(new AppFile.AuthCallback() {
            @Override
            public void onAuth(int errCode) {
                if (errCode == 0) {
                    AsyncTask check = new AsyncTask<Void, String, Void>() {

                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args1) {
                            // Uses parentPath + name rather than path, which also works for
                            // entries made by child, where path is null.
                            String fullPath = AppFileDropbox.this.parentPath + AppFileDropbox.this.name;
                            try
                            {
                                // A non-null result counts as existing. A com.dropbox.core.h
                                // exception leaves success false, so a network error reads the
                                // same as a missing file.
                                if (getClient().a.d(fullPath) != null) {
                                    success = true;
                                }
                            } catch (com.dropbox.core.h e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        protected void finishTask(Void result) {
                            super.onPostExecute(result);
                            listener.onResult(success);
                        }

                        protected void updateProgressString(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            finishTask(result);
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            updateProgressString(progress);
                        }
                    };
                    check.execute();
                }
                else
                {
                    log(androidx.fragment.app.n.a("exists error, code = ", errCode));
                    listener.onResult(false);
                }
            }
        });
    }

    /**
     * Returns this at once, and the listing arrives later. The listener is kept in the static
     * AppFile.enumerateListener and read again when the task finishes. If another enumerateDir
     * replaces it, or it is set to null first, the newer listener gets these results or they are
     * dropped.
     */
    @Override
    public AppFile enumerateDir(final EnumerateListener listener)
    {
        AppFile.enumerateListener = listener;

        linkAccount(new AppFile.AuthCallback()
        {
            @Override
            public void onAuth(int errorCode)
            {
                final ArrayList<AppFile> items = new ArrayList<AppFile>();
                if (errorCode == 0) {
                    AsyncTask enumDir = new AsyncTask<Void, String, Void>() {

                        boolean success = false;

                        // This is run in a background thread
                        @Override
                        protected Void doInBackground(Void... ignored) {
                            // listFolder swallows its own errors, so success is always set. A
                            // failed listing is reported as an empty or partial list, never as
                            // null.
                            listFolder(AppFileDropbox.this, AppFileDropbox.this.path, null, items);
                            success = true;
                            return null;
                        }

                        protected void finishTask(Void result) {
                            super.onPostExecute(result);

                            EnumerateListener listener;

                            if (!success) {
                                listener = AppFile.enumerateListener;
                                if (listener == null)
                                    return;
                                listener.onEnumerated(null);
                            }
                            else {
                                listener = AppFile.enumerateListener;
                                if (listener == null)
                                    return;
                                listener.onEnumerated(items);
                            }
                        }

                        protected void updateProgressString(String... progress) {
                            super.onProgressUpdate(progress);
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            finishTask(result);
                        }

                        @Override
                        protected void onProgressUpdate(String... progress) {
                            updateProgressString(progress);
                        }
                    };
                    enumDir.execute();
                }
                else
                {
                    // Only an auth failure reports null to the listener.
                    log(androidx.fragment.app.n.a("enumerateDir error, code = ", errorCode));
                    if (AppFile.enumerateListener != null)
                        AppFile.enumerateListener.onEnumerated(null);
                }
            }
        });
        return this;
    }

    /**
     * An interrupt during backoff marks the upload cancelled and keeps the thread's interrupt
     * status.
     */
    private static void sleepBackoff(long backoff) {
        // Thread.sleep takes milliseconds. The wait comes from the retry exception that uploadFile
        // caught.
        try {
            Thread.sleep(backoff);
        }
        catch (InterruptedException ex) {
            String err = "Error uploading to Dropbox: interrupted during backoff.";
            System.err.println(err);
            Thread.currentThread().interrupt();
            cancelled_upload = true;
        }
    }

    /**
     * Static, so it affects whichever upload is running. copyToRemote's onCancelled sets it to
     * true. Returns the value just stored.
     */
    public static boolean setUploadCancelled(boolean b)
    {
        cancelled_upload = b;
        return cancelled_upload;
    }

    /**
     * Uploads one local file through an upload session (start, then appends, then finish) with up
     * to five attempts. The session id and the byte offset survive between attempts, so a retry
     * reopens the file, skips the bytes already sent and carries on in the same session. A network
     * error (q) is retried at once without a wait.
     */
    private static void uploadFile(d8.a_2 dbxClient, File localFile, String dropboxPath, UploadProgressListener listener) {
        // Files under 5 MB are sent in five chunks, larger files in 1 MB chunks.
        long size = localFile.length();
        long chunkSize = 1 * 1024 * 1024;
        // Example: a 1,000,000-byte file gets 200,000-byte chunks, sent as start, three appends
        // (at offsets 200,000, 400,000 and 600,000) and a finish with the last 200,000. A 3-byte
        // file gets 1-byte chunks, and an empty file gets a chunk size of 0.
        if (size < 5 * chunkSize) {
            chunkSize = Math.max(size / 5, Math.min(size, 1));
        }

        int maxRetries = 5;
        String sessionId = null;
        long uploaded = 0;
        com.dropbox.core.h thrown = null;

        // Both flags are reset on entry, so a cancel requested before the upload begins is
        // discarded.
        cancelled_upload = false;
        upload_succeeded = false;

        // Each pass counts as one attempt, including the passes restarted by an INCORRECT_OFFSET
        // correction.
        for (int i = 0; i < maxRetries; ++i) {
            if (i > 0) {
                System.out.printf("Retrying chunked upload (%d / %d attempts)\n",
                        (i + 1), maxRetries);
            }

            try (InputStream in = new FileInputStream(localFile)) {
                // skip the bytes that were already uploaded
                in.skip(uploaded);

                x_2 files = dbxClient.a;
                d8.c_2 rawClient = files.a;

                // The session is started only once per call. Later attempts keep sessionId and go
                // straight to appending from uploaded.
                if (sessionId == null) {
                    // Chunked uploads have 3 phases, each of which can accept uploaded bytes:
                    //
                    //    (1) Start: initiate the upload and get an upload session ID
                    //    (2) Append: upload chunks of the file to append to our session
                    //    (3) Finish: commit the upload and close the session

                    h8.q startArg = new h8.q();
                    // The start request carries the first chunk from the stream, and the session
                    // id it returns is kept for the cursor.
                    sessionId = ((r_2) new s_2(rawClient.d(rawClient.b.b_4,
                            "2/files/upload_session/start", startArg,
                            false, h8.q.a_2.b), rawClient.c).h(in, chunkSize)).a;
                    uploaded += chunkSize;
                    listener.onProgress(uploaded, size);
                }

                if (cancelled_upload) {
                    System.err.println("uploading to Dropbox was cancelled.");
                    return;
                }

                // Cursor holding the session id and the offset the server should have reached. It
                // is rebuilt after every append so that it always matches uploaded.
                h8.k_2 cursor = new h8.k_2(sessionId, uploaded);

                // The loop runs only while strictly more than one chunk remains, so the last
                // chunk, even a full one, is always left for the finish request.
                while ((size - uploaded) > chunkSize) {
                    h8.i appendArg = new h8.i(cursor);
                    new h8.j_2(rawClient.d(rawClient.b.b_4,
                            "2/files/upload_session/append_v2", appendArg,
                            false, h8.i.a_2.b), rawClient.c).h(in, chunkSize);
                    uploaded += chunkSize;
                    listener.onProgress(uploaded, size);
                    cursor = new h8.k_2(sessionId, uploaded);
                    if (cancelled_upload) {
                        System.err.println("uploading to Dropbox was cancelled.");
                        return;
                    }
                }

                long remaining = size - uploaded;

                // These checks throw IllegalArgumentException, which no catch clause here handles,
                // so a bad path leaves uploadFile instead of being retried. "/Docs/a.pdf" matches
                // the first pattern, while "Docs/a.pdf" matches none.
                if (dropboxPath == null) {
                    throw new IllegalArgumentException("Required value for 'path' is null");
                }
                if (!Pattern.matches("(/(.|[\\r\\n])*)|(ns:[0-9]+(/.*)?)|(id:.*)", dropboxPath)) {
                    throw new IllegalArgumentException("String 'path' does not match pattern");
                }
                Date clientModified = qa.a_2.d(new Date(localFile.lastModified()));
                h8.a_2 commit = new h8.a_2(dropboxPath, w_2.d, false, clientModified,
                        false, null, false);
                l finishArg = new l(cursor, commit);
                // Sends the remaining bytes and commits the session to dropboxPath. The returned
                // file metadata is only printed.
                e0_2 metadata = (e0_2) new n(rawClient.d(rawClient.b.b_4,
                        "2/files/upload_session/finish", finishArg,
                        false, l.a_2.b), rawClient.c).h(in, remaining);
                System.out.println(metadata.b());
                // The only place the success flag is set, and only after the commit returned.
                upload_succeeded = true;
                return; // end of success case...
            }
            catch (u_2 ex1) {
                // retryable error: wait for the requested backoff and retry
                sleepBackoff(ex1.a);
                // A cancel issued during the backoff ends the upload with no further attempt.
                thrown = ex1;
                if (cancelled_upload) {
                    return;
                }
            }
            catch (q ex2) {
                // network error: retry
                thrown = ex2;
            }
            catch (aq ex3) {
                // server-side retryable error case: INCORRECT_OFFSET.
                thrown = ex3;
                // The server reports the offset it actually holds. uploaded is moved to it and the
                // attempt is repeated, still counting toward the five.
                boolean incorrectOffset = ex3.a.a_5 == o_2.c_2.INCORRECT_OFFSET;
                if (incorrectOffset) {
                    // Example: if 600,000 bytes were counted locally but the server holds 400,000,
                    // the next pass skips only 400,000 bytes of the file and appends from there.
                    uploaded = ex3.a.b().a;
                    continue; // end of incorrect offset retry case
                }
                System.err.println("Error uploading to Dropbox: " + thrown.getMessage());
                return; // end of server-side error case
            }
            catch (an_2 ex4) {
                // server-side retryable error case: LOOKUP_FAILED with INCORRECT_OFFSET.
                thrown = ex4;
                // The same offset correction, when the finish request reports a lookup failure
                // caused by an incorrect offset. Any other cause ends the upload.
                m_2 m = ex4.a;
                boolean lookupFailed = m.a_5 == m_2.c_2.LOOKUP_FAILED;
                if (lookupFailed) {
                    boolean incorrectOffset = m.b().a_5 == o_2.c_2.INCORRECT_OFFSET;
                    if (incorrectOffset) {
                        uploaded = m.b().b().a;
                        continue; // end of incorrect offset retry case
                    }
                }
                System.err.println("Error uploading to Dropbox: " + thrown.getMessage());
                return; // end of server-side error case
            }
            catch (com.dropbox.core.h ex5) {
                thrown = ex5;
                System.err.println("Error uploading to Dropbox: " + thrown.getMessage());
                return; // end of unretryable error case
            }
            catch (IOException ex6) {
                System.err.println("Error reading from file \"" + localFile + "\": " + ex6.getMessage());
                return;
            }
        }

        // Reached only when every attempt ended in a retry. Each of those paths sets thrown first,
        // so it holds the last error.
        System.err.println("Maxed out upload attempts to Dropbox. Most recent error: " + thrown.getMessage());
    }

    /**
     * Reports bytes sent so far against the file size, after the start request and after each
     * append, but not after the finish.
     */
    public interface UploadProgressListener {
        void onProgress(long uploaded, long size);
    }

    /**
     * AsyncTask.execute returns the task itself, so callers can pass the started task here and
     * store it in one expression.
     */
    public static AsyncTask setTask(AppFileDropbox me, AsyncTask task)
    {
        me.task = task;
        return me.task;
    }
    public static AsyncTask getTask(AppFileDropbox me)
    {
        return me.task;
    }
    public static String getPath(AppFileDropbox me) { return me.path;}
    public static String getParentPath(AppFileDropbox me) { return me.parentPath;}

    /**
     * Downloads path to the local cache path from getLocalPath, creating the folders and the file
     * first. localPath is set only after the download completes. Cancelling through the dialog
     * calls onCancelled, which reports Cancel in place of onPostExecute.
     */
    @Override
    public void copyFromRemote(final Context context, final AppFileListener listener)
    {
        linkAccount(new AppFile.AuthCallback() {
            @Override
            public void onAuth(int authCode) {
                if (authCode == 0) {
                    // show the progress dialog
                    Context ctxt = context;
                    showProgress(ctxt, context.getString(ResourceIds.stringId("sodk_editor_downloading")), new AppFile.CancelListener() {
                        @Override
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    }, 1, true);


                    setTask(AppFileDropbox.this, new AsyncTask<Void, String, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args) {

                            try {
                                // Uses the static activity captured by linkAccount, not the
                                // context argument, to work out the base path.
                                String localPath = getLocalPath(getActivity(), name);
                                File file = new File(localPath);
                                File dir = file.getParentFile();
                                dir.mkdirs();
                                if (!file.exists()) {
                                    if (!file.createNewFile())
                                        throw new IOException("copyFromRemote: can't create file");
                                }

                                x7.b_2 download = getClient().a.c(AppFileDropbox.getPath(AppFileDropbox.this));
                                // The download metadata gives the total size, which
                                // DownloadRequest uses for progress.
                                long sz = ((e0_2) download.a).i;
                                download.d(new AppFile.DownloadRequest(sz, new FileOutputStream(new File(localPath)),
                                        new AppFile.DownloadRequest.ProgressListener() {
                                            @Override
                                            public void onProgress(long downloaded, long total) {
                                                if (progressDialog != null) {
                                                    // The int casts limit exact progress values to sizes
                                                    // up to Integer.MAX_VALUE bytes.
                                                    progressDialog.setMax((int) total);
                                                    progressDialog.setProgress((int) downloaded);
                                                }
                                            }
                                        }));
                                // Set only on success, so after a failure localPath keeps its
                                // previous value.
                                AppFileDropbox.this.localPath = localPath;
                                success = true;
                            } catch (IOException ex) {
                                // Local file errors and both remote exception types are printed,
                                // and they leave success false.
                                ex.printStackTrace();
                            } catch (com.dropbox.core.e.g.j_2 e) {
                                e.printStackTrace();
                            } catch (com.dropbox.core.h e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        void finishTask(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onComplete(success ? Result.Success : Result.Fail);
                        }

                        protected void updateProgressString(String... ignored) {
                            super.onProgressUpdate(ignored);
                        }

                        // This is called in the UI thread
                        @Override
                        protected void onPostExecute(Void result) {
                            finishTask(result);
                        }

                        @Override
                        protected void onProgressUpdate(String... ignored) {
                            updateProgressString(ignored);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(Result.Cancel);
                        }
                    }.execute());
                } else
                {
                    log(androidx.fragment.app.n.a("copyFromRemote error, code = ", authCode));
                    hideProgress();
                    listener.onComplete(Result.Fail);
                }
            }
        });
    }

    /**
     * Uploads the file at localPath to parentPath + name through uploadFile, then reports whether
     * upload_succeeded was set. A missing local file is reported as Fail.
     */
    @Override
    public void copyToRemote(final Context context, final AppFileListener listener)
    {
        linkAccount(new AppFile.AuthCallback() {
            @Override
            public void onAuth(int authCode) {
                if (authCode == 0) {
                    Context ctxt = context;
                    showProgress(ctxt, context.getString(ResourceIds.stringId("sodk_editor_uploading")), new AppFile.CancelListener() {
                        @Override
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    }, 1, false);

                    setTask(AppFileDropbox.this, new AsyncTask<Void, Integer, Void>() {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args) {
                            try {

                                File sourceFile = new File(localPath);
                                // An IOException here is caught below and reported as Fail.
                                if (!sourceFile.exists())
                                    throw new IOException();

                                ArrayList<AppFile> items = new ArrayList<>();
                                listFolder(AppFileDropbox.this, getParentPath(AppFileDropbox.this), name, items);
                                String destFile = getParentPath(AppFileDropbox.this) + AppFileDropbox.this.name;
                                uploadFile(getClient(), sourceFile, destFile, new AppFileDropbox.UploadProgressListener() {
                                    @Override
                                    public void onProgress(long downloaded, long total) {
                                        if (progressDialog != null) {
                                            progressDialog.setMax((int) total);
                                            progressDialog.setProgress((int) downloaded);
                                        }
                                    }
                                });
                                // Read on the same background thread right after uploadFile
                                // returns, so it reflects this upload.
                                success = upload_succeeded;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        void finishTask(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onComplete(success ? Result.Success : Result.Fail);
                        }

                        protected void updateProgressInt(Integer... progress) {
                            progressDialog.setProgress(progress[0]);
                            super.onProgressUpdate(progress);
                        }

                        // This is called in the UI thread
                        @Override
                        protected void onPostExecute(Void result) {
                            finishTask(result);
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            updateProgressInt(progress);
                        }

                        @Override
                        protected void onCancelled() {
                            // Sets the flag that uploadFile polls between chunks. The request
                            // already in flight still finishes before the upload stops.
                            setUploadCancelled(true);
                            listener.onComplete(Result.Cancel);
                        }
                    }.execute());
                } else
                {
                    // Unlike the other operations, this failure branch does not call hideProgress,
                    // because nothing has been shown yet.
                    log(String.format("AppFileDropbox copyToRemote connection failed %d", authCode));
                    listener.onComplete(Result.Fail);
                }
            }
        });
    }

    /**
     * Passes path to getClient().a.a in the background. The operation succeeds when that call does
     * not throw a com.dropbox.core.h.
     */
    @Override
    public void deleteFile(final Context context, final AppFileListener listener)
    {
        linkAccount(new AppFile.AuthCallback() {
            @Override
            public void onAuth(int authCode) {
                if (authCode == 0) {
                    // show the progress dialog
                    Context ctxt = context;
                    showProgress(ctxt, context.getString(ResourceIds.stringId("sodk_editor_deleting")), new AppFile.CancelListener() {
                        @Override
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    });


                    setTask(AppFileDropbox.this, new AsyncTask<Void, String, Void>() {

                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args) {
                            try
                            {
                                // Uses path, so the entry must come from a listing, not from
                                // child, where path is null.
                                getClient().a.a(getPath(AppFileDropbox.this));
                                success = true;
                            } catch (com.dropbox.core.h e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        void finishTask(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onComplete(success ? Result.Success : Result.Fail);
                        }

                        protected void updateProgressString(String... ignored) {
                            super.onProgressUpdate(ignored);
                        }

                        // This is called in the UI thread
                        @Override
                        protected void onPostExecute(Void result) {
                            finishTask(result);
                        }

                        @Override
                        protected void onProgressUpdate(String... ignored) {
                            updateProgressString(ignored);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(Result.Cancel);
                        }
                    }.execute());
                } else
                {
                    log(androidx.fragment.app.n.a("deleteFile error, code = ", authCode));
                    hideProgress();
                    listener.onComplete(Result.Fail);
                }
            }
        });
    }

    // locally used simple serializer to a string.
    @Override
    public String serialize()
    {
        // Builds "Dropbox/" + name and then appends path, parentPath and name as "|"-separated
        // fields, writing "null" for missing ones. Example: name "a.pdf", path "/Docs/a.pdf",
        // parentPath "/Docs/" gives "Dropbox/a.pdf|/Docs/a.pdf|/Docs/|a.pdf".
        String serialized =  Builders.of("Dropbox/").append(name).toString();
        if (path == null)
            serialized = StringBuilders.start(serialized,"|null").toString();
        else
            serialized = StringBuilders.start(serialized, "|").append(path).toString();
        if (parentPath == null)
            serialized = StringBuilders.start(serialized, "|null").toString();
        else
            serialized = StringBuilders.start(serialized, "|").append(parentPath).toString();
        if (name == null)
            serialized = StringBuilders.start(serialized, "|null").toString();
        else
            serialized = StringBuilders.start(serialized, "|").append(name).toString();

        return serialized;
    }

    // locally used simple serializer from string
    @Override
    public AppFile  fromString(String serialized)
    {
        // Reads the layout that toString writes, not the one from serialize. parseBase restores
        // the common fields, and fields 7, 8 and 9 are decoded into path, parentPath and revision.
        // A string with fewer than ten fields throws ArrayIndexOutOfBoundsException.
        AppFileDropbox fileModelDropbox = (AppFileDropbox)parseBase(serialized);

        String[] parts = serialized.split("\\|");

        fileModelDropbox.path = decode(parts[7]);
        fileModelDropbox.parentPath = decode(parts[8]);
        fileModelDropbox.revision = decode(parts[9]);

        return fileModelDropbox;
    }

    /**
     * Only the root path "/" (compared ignoring case) gets the cloud icon, and every other folder
     * gets the plain folder icon. This needs a non-null path.
     */
    @Override
    public int getFolderResourceId() { return ResourceIds.drawableId((path.equalsIgnoreCase("/")) ? "sodk_icon_cloud_dropbox" : "sodk_editor_icon_folder"); }
    @Override
    public boolean serviceAvailable(){ return true; }
    @Override
    public boolean isCloud(){ return true; }
    @Override
    public String getDisplayPath()
    {
        // For strings from serialize, the first field is "Dropbox/" + name, so that is what is
        // shown.
        String[] parts = serialized.split("\\|");
        if (parts.length >= 1)
            return parts[0];
        else
            return name;
    }
    /**
     * copyOf copies the base fields, and the three fields specific to this class are copied here.
     */
    @Override
    public AppFile duplicate()
    {
        AppFileDropbox file = (AppFileDropbox)copyOf(this);
        file.path = path;
        file.parentPath = parentPath;
        file.revision = revision;
        return file;
    }

    /**
     * Entries match when both have the same type code and exactly equal path strings, compared
     * case-sensitively. "/Docs/a.pdf" and "/docs/a.pdf" therefore differ.
     */
    @Override
    public boolean isSameAs(AppFile file)
    {
        if (file == null)
            return false;
        if (getType() != file.getType())
            return false;

        AppFileDropbox dropbox = (AppFileDropbox) file;
        return (path.compareTo(dropbox.path) == 0);
    }

    /**
     * Renames within the same remote folder, and the extension must stay the same. A new name
     * without an extension has the old one appended through w0_2.c. A different extension, for
     * example "a.pdf" renamed to "b.docx", shows an error and reports Fail without contacting the
     * server. The check ignores case, so "b.PDF" is accepted.
     */
    @Override
    public void rename(final String newName, final Context context, final AppFileListener listener)
    {
        String oldExt = FileUtils.extension(getName());
        String newExt = FileUtils.extension(newName);

        String name = newName;

        if (newExt == null || newExt.isEmpty())
        {
            newExt = oldExt;
            name = w0_2.c(name, ".", oldExt);
        }

        if (!newExt.equalsIgnoreCase(oldExt)) {
            String message = String.format(context.getString(ResourceIds.stringId("sodk_editor_cant_change_extension")),oldExt,newExt);
            Utilities.showMessage((Activity)context, context.getString(ResourceIds.stringId("sodk_editor_error")), message);
            if (listener != null)
                listener.onComplete(Result.Fail);
            return;
        }

        final String targetName = name;

        linkAccount(new AppFile.AuthCallback() {
            @Override
            public void onAuth(int authCode) {
                if (authCode == 0) {
                    // show the progress dialog
                    Context ctxt = context;
                    showProgress(ctxt, context.getString(ResourceIds.stringId("sodk_editor_renaming")), new AppFile.CancelListener() {
                        @Override
                        public void onCancel() {
                            getTask(AppFileDropbox.this).cancel(true);
                        }
                    });


                    setTask(AppFileDropbox.this, new AsyncTask<Void, String, Void>() {

                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args) {
                            try {
                                // The target stays in the same folder: parentPath + targetName,
                                // passed to getClient().a.b together with the current path.
                                String newPath = getParentPath(AppFileDropbox.this) + targetName;
                                getClient().a.b(getPath(AppFileDropbox.this), newPath);
                                success = true;
                            } catch (ad_2 e) {
                                e.printStackTrace();
                            } catch (com.dropbox.core.h e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        void finishTask(Void result) {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.onComplete(success ? Result.Success : Result.Fail);
                        }

                        protected void updateProgressString(String... ignored) {
                            super.onProgressUpdate(ignored);
                        }

                        // This is called in the UI thread
                        @Override
                        protected void onPostExecute(Void result) {
                            finishTask(result);
                        }

                        @Override
                        protected void onProgressUpdate(String... ignored) {
                            updateProgressString(ignored);
                        }

                        @Override
                        protected void onCancelled() {
                            listener.onComplete(Result.Cancel);
                        }
                    }.execute());
                } else {
                    log(androidx.fragment.app.n.a("rename error, code = ", authCode));
                    hideProgress();
                    listener.onComplete(Result.Fail);
                }
            }
        });
    }

    /**
     * Appends the encoded path, parentPath and revision as "|"-separated fields after
     * headOf(this). fromString reads these back as fields 7 to 9.
     */
    @Override
    public String toString() {
        return Concat.joinToString(Builders.of(Concat.joinToString(Builders.of(Concat.joinToString(Builders.of(headOf(this)),
                encode(path), "|")), encode(parentPath), "|")), encode(revision), "|");
    }
}
