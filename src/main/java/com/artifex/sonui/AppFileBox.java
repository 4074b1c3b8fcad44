/*
 * Connects documents in the app's file browser to Box cloud storage: each AppFileBox stands for
 * one Box file or folder and supports download, upload, delete, rename, existence checks and
 * folder listing. Every remote operation first calls authenticate, which builds a new Session and
 * reports through a ConnectListener; only status 0 goes on to an AsyncTask that sends a Box
 * request off the UI thread and reports Success, Fail or Cancel in onPostExecute or onCancelled.
 * The API objects, the current task and the listing-failure flag are instance state shared by
 * these steps, and currentActivity is static and shared by all instances. Objects are kept as
 * '|'-separated strings through toString and fromString.
 */
package com.artifex.sonui;

import resources.ResourceIds;

import boxconfig.SdkConfig;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.supportv1.v7.widget.w0_2;

import boxapi.FileApi;
import boxapi.FolderApi;
import boxapi.ItemApi;
import boxapi.RequestTask;

import boxauth.Authentication;

import boxcore.DownloadResult;
import boxcore.Folder;
import boxcore.Item;
import boxcore.JsonEntity;
import boxcore.LogoutThread;
import boxcore.Session;

import boxlistener.ProgressListener;

import boxrequest.DeleteFileRequest;
import boxrequest.FileInfoRequest;
import boxrequest.ItemsRequest;
import boxrequest.Request;
import boxrequest.UpdateFileRequest;
import boxrequest.UploadRequest;

import boxutil.Dates;
import boxutil.Strings;
import boxutil.TrackingExecutor;

import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.box.androidsdk.content.BoxException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import json.JsonEntry;

/**
 * Implements the AppFile protocol for Box cloud storage.
 */
class AppFileBox extends AppFile
{
    /**
     * The operation currently running; each operation replaces it before execute, and the progress
     * dialog's cancel listener cancels whatever task this holds when the user presses cancel.
     */
    private AsyncTask task;

    private FileApi fileApi; // file API

    private FolderApi folderApi; // folder API

    private ItemApi itemApi; // item API

    /**
     * Read by copyToRemote and enumerateDir right after listItemsFor returns, so two listings on
     * the same object at once would share one flag.
     */
    private boolean listFailed = false; // set when the last listing failed

    /**
     * Replaced on every authenticate call; Logout uses whichever session was stored last.
     */
    private Session authSession = null; // authentication session

    /**
     * Holds the id of the folder that listed this item: copyToRemote lists and uploads into it,
     * and getLocalPath and getRemoteKey include it.
     */
    private String accountName;

    /**
     * Only copied, serialized and restored here; fetchItems sets it to "" on every listed item.
     */
    private String sessionKey;

    /**
     * Static, so it is shared by every instance; the auth callbacks read it when they fire, not
     * the value current when authenticate was called.
     */
    private static Activity currentActivity;

    /**
     * Set from item.getId() for listed items; download, delete, rename, exists, enumerateDir and
     * isSameAs all use it as this item's own Box id.
     */
    private String parentId; // fileId


    /**
     * Leaves every field at its default; fetchItems and child fill in what they need after
     * construction.
     */
    public AppFileBox()
    {
        fileType = 3;
    }

    /**
     * The owningAccountName argument goes into parentId through initFromId, while accountName
     * stays null.
     */
    public AppFileBox(String owningAccountName, String fName, boolean isFolder, boolean expired)
    {
        fileType = 3;
        initFromId(owningAccountName);
        name = fName;
        isDir = isFolder;
        this.expired = expired;
    }

    /**
     * Results arrive asynchronously through listener, so callers put all follow-up work in
     * onConnect rather than after this call returns.
     */
    private void authenticate(ConnectListener listener)
    {
        SdkConfig.clientId = "YOUR_BOX_CLIENT_ID";
        SdkConfig.clientSecret = "YOUR_BOX_CLIENT_SECRET";

        // Stored in the static field so the auth callbacks and copyFromRemote's download path can
        // reach it later.
        currentActivity = BaseActivity.getCurrentActivity();
        Activity activity = currentActivity;

        // pick the stored user, or the only one if just one is stored
        String userId = Authentication.instance.storage.getLastUserId(activity);
        // Chooses the user id to resume: the last user if the stored map has an entry for that id;
        // otherwise the only key when exactly one user is stored; otherwise null, which also
        // covers having no stored map at all. For example, a map with two users and no last id
        // gives null.
        Map storedAuth = Authentication.instance.getStoredAuthInfo(activity);
        Runnable runnable = null;
        if (storedAuth != null)
        {
            if (Strings.isEmptyString(userId) || storedAuth.get(userId) == null)
            {
                if (storedAuth.size() != 1)
                    userId = null;
                else
                {
                    Iterator iterator = storedAuth.keySet().iterator();
                    if (!iterator.hasNext())
                        userId = null;
                    else
                        userId = (String) iterator.next();
                }
            }
        }
        else
            userId = null;

        String clientId = SdkConfig.clientId;
        String clientSecret = SdkConfig.clientSecret;
        Session newSession = new Session(
            activity,
            userId,
            clientId,
            clientSecret,
            "https://app.box.com/static/sync_redirect.html"
        );
        if (!Strings.isEmptyString(null))
            newSession.deviceId = null;
        if (!Strings.isEmptyString(null))
            newSession.deviceId = null;
        // Stored before the listener is attached, since onAuthCreated builds the API objects from
        // authSession.
        authSession = newSession;

        // Callbacks report status 0 for created, 1 for refreshed, 2 for failure and 3 for logged
        // out. Every operation in this class goes ahead only on 0, and onAuthCreated is the one
        // callback that also creates the file, folder and item API objects those operations use.
        newSession.authListener = new Authentication.AuthListener()
        {
            @Override
            public void onRefreshed(Authentication.AuthInfo info)
            {
                log("auth listener: onRefreshed");
                notifyConnect(currentActivity, listener, 1);
            }

            @Override
            public void onAuthFailure(Authentication.AuthInfo info, Exception ex)
            {
                log("auth listener: onAuthFailure");
                notifyConnect(currentActivity, listener, 2);
            }

            @Override
            public void onAuthCreated(Authentication.AuthInfo info)
            {
                log("auth listener: onAuthCreated");
                folderApi = new FolderApi(authSession);
                fileApi = new FileApi(authSession);
                itemApi = new ItemApi(authSession);
                notifyConnect(currentActivity, listener, 0);
            }

            @Override
            public void onLoggedOut(Authentication.AuthInfo info, Exception ex)
            {
                log("auth listener: onLoggedOut");
                notifyConnect(currentActivity, listener, 3);
            }
        };

        // The application context, not the activity, is stored on the session and in SdkConfig.
        Session session = authSession;
        Context context = currentActivity;
        if (context != null)
            SdkConfig.appContext = session.context = context.getApplicationContext();

        // If the tracking executor still holds a live runner for this session's auth task key, the
        // pending authentication is continued and no second auth task is queued; the method
        // returns early in that case.
        if (!Strings.isBlankString(session.authTaskKey))
        {
            ThreadPoolExecutor executor = Session.executor;
            if (executor instanceof TrackingExecutor)
            {
                WeakReference<Runnable> reference = ((TrackingExecutor) executor).tasks.get(session.authTaskKey);
                if (reference != null)
                    runnable = reference.get();
                // an authentication task for this session is already queued
                if (runnable instanceof Session.AuthRequest.Runner)
                {
                    Request queuedRequest = ((Session.AuthRequest.Runner) runnable).request;
                    if (queuedRequest instanceof Session.AuthRequest)
                    {
                        Session.AuthRequest authRequest = (Session.AuthRequest) queuedRequest;
                        if (authRequest.pending)
                            authRequest.session.continueAuthentication();
                    }
                    return;
                }
            }
        }
        // The task's toString value becomes the key under which the executor tracks it, which is
        // what the check above looks up on a later call.
        RequestTask<Session> authTask = new Session.AuthRequest(session).toTask();
        session.authTaskKey = authTask.toString();
        Session.executor.execute(authTask);
    }

    /**
     * Lists the items in folderId and appends an AppFileBox for each one to results. A null
     * matchName adds every item; otherwise only items whose name equals it ignoring case. Callers
     * read listFailed afterwards to tell a failed listing from an empty one.
     */
    private void fetchItems(String folderId, String matchName, ArrayList<AppFile> results)
    {
        try
        {
            // Cleared first so a failure from an earlier listing does not carry over.
            listFailed = false;
            ItemsRequest itemRequest = folderApi.getItemsRequest(folderId);
            // Asks only for the four fields read below.
            itemRequest.setFields("name", "modified_at", "id", "size");
            for (Item item : itemRequest.send())
            {
                boolean addme = true;

                // if we are matching someone, check their name.
                if (matchName != null && !matchName.equalsIgnoreCase(item.getString("name")))
                    addme = false;

                if (addme)
                {
                    AppFileBox file = new AppFileBox();
                    file.name = item.getString("name");
                    file.isDir = (item instanceof Folder);
                    // The item's own id goes into parentId, so the new object can later be
                    // downloaded, renamed or deleted by it.
                    file.parentId = item.getId();
                    file.sessionKey = "";
                    // The new item records this object's parentId; in enumerateDir that is the
                    // folder being listed, so each child points back to its folder.
                    file.accountName = parentId;
                    file.remoteKey = file.getRemoteKey();
                    file.size = item.getSize();

                    // read the modification date, parsing and caching it if needed
                    JsonEntity.Cache cache = item.cache;
                    // The parsed Date is stored in the item's cache values under "modified_at", so
                    // a later read of the same item skips parsing.
                    JsonEntry modifiedAt = cache.json.get("modified_at");
                    Date modificationDate = null;
                    if (modifiedAt != null && !modifiedAt.isNull())
                    {
                        Date cachedDate = (Date) cache.values.get("modified_at");
                        if (cachedDate != null)
                            modificationDate = cachedDate;
                        else
                        {
                            try
                            {
                                Date parsedDate = Dates.parse(modifiedAt.asString());
                                cache.values.put("modified_at", parsedDate);
                                modificationDate = parsedDate;
                            }
                            catch (ParseException e)
                            {
                                // leave the date unset
                            }
                        }
                    }
                    // A missing, null or unparseable date falls back to the current time, so
                    // lastModified is never left at zero for a listed item.
                    if (modificationDate == null)
                        modificationDate = new Date();
                    file.lastModified = modificationDate.getTime();
                    results.add(file);
                }
            }
        }
        catch (BoxException e)
        {
            // A listing error is logged and recorded in listFailed; results keeps whatever items
            // were added before it.
            listFailed = true;
            e.printStackTrace();
        }
    }

    /**
     * Static entry point used by the anonymous tasks; it runs the listing on the given instance,
     * so listFailed is set on that instance.
     */
    public static void listItemsFor(AppFileBox iaf, String folderId, String matchName, ArrayList<AppFile> results)
    {
        iaf.fetchItems(folderId, matchName, results);
    }

    /**
     * Downloads this item, by its parentId, into the path from getLocalPath and sets localPath
     * only once the download has finished without an exception.
     */
    @Override
    public void copyFromRemote(final Context appContext, final AppFileListener l)
    {
        // make sure we have a valid session
        authenticate(new ConnectListener()
        {
            @Override
            public void onConnect(int status)
            {
                // Any status but 0 skips the download and reports Fail.
                if (status == 0)
                {
                    showProgress(appContext, appContext.getString(ResourceIds.getStringId("sodk_editor_downloading")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            // Cancelling leads AsyncTask to call onCancelled instead of
                            // onPostExecute, so the listener gets Cancel rather than Fail.
                            task.cancel(true);
                        }
                    }, 1, true);

                    // success is written on the worker thread and read in onPostExecute, which
                    // AsyncTask runs after doInBackground on the UI thread.
                    task = new AsyncTask<Void, String, Void>()
                    {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args)
                        {
                            try
                            {
                                String path = AppFileBox.this.getLocalPath(currentActivity, AppFileBox.this.name);
                                File f = new File(path);
                                // Creates the per-item directory and an empty target file before
                                // the request, so the download has a file to write into; failure
                                // to create it becomes an IOException and a Fail result.
                                f.getParentFile().mkdirs();
                                if (!f.exists())
                                    if (!f.createNewFile())
                                        throw new IOException("copyFromRemote: can't create file");

                                Request request = fileApi.getDownloadRequest(f, parentId);
                                request.progressListener = new ProgressListener()
                                {
                                    @Override
                                    public void onProgressChanged(long numBytes, long totalBytes)
                                    {
                                        if (progressDialog != null)
                                        {
                                            // Byte counts are cast to int for the dialog, so sizes
                                            // beyond the int range do not fit these values.
                                            progressDialog.setMax((int)totalBytes);
                                            progressDialog.setProgress((int)numBytes);
                                        }
                                    }
                                };
                                DownloadResult fi = (DownloadResult)request.send();
                                // Set only after send returns, so an exception leaves localPath
                                // unchanged.
                                AppFileBox.this.localPath = path;
                                success = true;
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            hideProgress();
                            l.done(success ? Result.Success : Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            // Reports Cancel without hiding the progress dialog.
                            l.done(Result.Cancel);
                        }
                    };

                    AppFileBox.this.task.execute();
                }
                else
                {
                    log("copyFromRemote error, code = " + status);
                    hideProgress();
                    l.done(Result.Fail);
                }
            }
        });
    }

    @Override
    public boolean serviceAvailable()
    {
        return true;
    }

    /**
     * Uploads the file at localPath into the folder accountName. A same-named file already in that
     * folder gets a new version; otherwise a new file is created under this object's name.
     */
    @Override
    public void copyToRemote(final Context appContext, final AppFileListener l)
    {
        // make sure we have a valid session
        authenticate(new ConnectListener()
        {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    showProgress(appContext, appContext.getString(ResourceIds.getStringId("sodk_editor_uploading")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    }, 1, false);

                    task = new AsyncTask<Void, Integer, Void>()
                    {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args)
                        {
                            UploadRequest request;

                            try
                            {
                                // A missing local file is turned into an IOException so it ends as
                                // Fail without contacting Box.
                                File f = new File(localPath);
                                if (!f.exists())
                                    throw new IOException();
                                ArrayList<AppFile> items = new ArrayList<AppFile>();
                                // Looks up a file with this name, ignoring case, in the target
                                // folder; for example, uploading "a.docx" when "A.DOCX" is there
                                // updates that file instead of adding a second one.
                                listItemsFor(AppFileBox.this, accountName, name, items);
                                // A failed listing stops the upload, so an unknown folder state
                                // never falls through to creating a duplicate file.
                                if (listFailed)
                                    throw new IOException();
                                // do we have it on Box already?
                                if (items.size() > 0)
                                {
                                    // update this one
                                    AppFileBox bfile = (AppFileBox)items.get(0);
                                    // Only the first match is updated, using the id the listing
                                    // stored in its parentId.
                                    request = fileApi.getUploadVersionRequest(f, bfile.parentId);
                                    request.progressListener = new ProgressListener()
                                    {
                                        @Override
                                        public void onProgressChanged(long numBytes, long totalBytes)
                                        {
                                            if (progressDialog != null)
                                            {
                                                progressDialog.setMax((int)totalBytes);
                                                progressDialog.setProgress((int)numBytes);
                                            }
                                        }
                                    };
                                }
                                else
                                {
                                    // upload it as a new file
                                    request = fileApi.getUploadRequest(f, accountName);
                                    // The new file takes this object's name, not the name of the
                                    // local file.
                                    request.fileName = name;
                                    request.progressListener = new ProgressListener()
                                    {
                                        @Override
                                        public void onProgressChanged(long numBytes, long totalBytes)
                                        {
                                            if (progressDialog != null)
                                            {
                                                progressDialog.setMax((int)totalBytes);
                                                progressDialog.setProgress((int)numBytes);
                                            }
                                        }
                                    };
                                }
                                // One send covers both branches; success stays false if it throws.
                                request.send();
                                success = true;
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            hideProgress();
                            l.done(success ? Result.Success : Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values)
                        {
                            progressDialog.setProgress(values[0]);
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            l.done(Result.Cancel);
                        }
                    };

                    AppFileBox.this.task.execute();
                }
                else
                {
                    log(String.format("AppFileBox copyToRemote connection failed %d", status));
                    l.done(Result.Fail);
                }
            }
        });

    }

    /**
     * Deletes the Box file whose id is parentId; a BoxException ends as Fail.
     */
    @Override
    public void deleteFile(final Context appContext, final AppFileListener l)
    {
        // make sure we have a valid session
        authenticate(new ConnectListener()
        {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    showProgress(appContext, appContext.getString(ResourceIds.getStringId("sodk_editor_deleting")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    });

                    task = new AsyncTask<Void, String, Void>()
                    {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args)
                        {

                            try
                            {
                                FileApi fileApi = AppFileBox.this.fileApi;
                                String fileId = parentId;
                                // The request is built from the file id, the file URL from fileApi
                                // and the session held by fileApi.
                                DeleteFileRequest delParent = new DeleteFileRequest(fileId, fileApi.getFileUrl(fileId),
                                        (Session) fileApi.session);
                                delParent.send();
                                success = true;
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            hideProgress();
                            l.done(success ? Result.Success : Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            l.done(Result.Cancel);
                        }
                    };

                    AppFileBox.this.task.execute();
                }
                else
                {
                    log("deleteFile error, code = " + status);
                    hideProgress();
                    l.done(Result.Fail);
                }
            }
        });
    }

    /**
     * Renames the Box file with id parentId while keeping its extension. A new name without an
     * extension gets the old one; a different extension is refused with a message and Fail, and no
     * request is sent. For example, with old name "report.docx" the new name "notes.txt" is
     * refused, while extensions that differ only in letter case pass.
     */
    @Override
    public void rename(String newName, final Context appContext, AppFileListener l)
    {
        String oldExt = FileUtils.getExtension(getName());
        String newExt = FileUtils.getExtension(newName);

        // no extension specified, use the old one
        if (newExt == null || newExt.isEmpty())
        {
            // newExt takes the old extension so the comparison below passes, and the value w0_2.c
            // builds from newName, "." and oldExt becomes the name sent.
            newName = w0_2.c(newName, ".", oldExt);
            newExt = oldExt;
        }

        // if they changed the extension, show a message and do not change anything
        if (!newExt.equalsIgnoreCase(oldExt))
        {
            // The message is shown through an Activity cast of appContext, so this path needs an
            // activity context.
            String msg = String.format(appContext.getString(ResourceIds.getStringId("sodk_editor_cant_change_extension")), oldExt, newExt);
            Utilities.showMessage((Activity)appContext, appContext.getString(ResourceIds.getStringId("sodk_editor_error")), msg);
            if (l != null)
                l.done(Result.Fail);
            return;
        }

        // Copied into final locals so the anonymous classes below can use them.
        final String targetName = newName;
        final AppFileListener listener = l;

        // make sure we have a valid session
        authenticate(new ConnectListener()
        {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    showProgress(appContext, appContext.getString(ResourceIds.getStringId("sodk_editor_renaming")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    });

                    task = new AsyncTask<Void, String, Void>()
                    {
                        boolean success = false;

                        @Override
                        protected Void doInBackground(Void... args)
                        {

                            try
                            {
                                Request request;
                                FileApi fileApi = AppFileBox.this.fileApi;
                                String fileId = parentId;
                                String newName = targetName;
                                // Sends only the "name" field in the request body, changing the
                                // name and nothing else.
                                request = new UpdateFileRequest(fileId, fileApi.getFileUrl(fileId), (Session) fileApi.session);
                                request.bodyMap.put("name", newName);
                                request.send();
                                success = true;
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            hideProgress();
                            listener.done(success ? Result.Success : Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            listener.done(Result.Cancel);
                        }
                    };

                    task.execute();
                }
                else
                {
                    log("rename error, code = " + status);
                    hideProgress();
                    listener.done(Result.Fail);
                }
            }
        });
    }

    /**
     * Reports true when a file info request for parentId completes and false on any BoxException,
     * failed connection or cancellation; unlike the other operations it shows no progress dialog.
     */
    @Override
    public void exists(final ExistsListener l)
    {
        // make sure we have a valid session
        authenticate(new ConnectListener()
        {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    new AsyncTask<Void, String, Void>()
                    {
                        private boolean success = false;
                        @Override
                        protected Void doInBackground(Void... args)
                        {
                            try
                            {
                                FileApi fileApi = AppFileBox.this.fileApi;
                                String fileId = parentId;
                                // Only whether the request throws matters; its result is not read.
                                new FileInfoRequest(fileId, fileApi.getFileUrl(fileId), (Session)fileApi.session).send();
                                success = true;
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            l.done(success);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            l.done(false);
                        }
                    }.execute();
                }
                else
                {
                    log("exists error, code = " + status);
                    l.done(false);
                }
            }
        });
    }

    /**
     * Copies the Box-specific fields onto the base copy, so the duplicate points to the same
     * remote item.
     */
    @Override
    public AppFile duplicate() {
        AppFileBox dup = (AppFileBox)copyBase(this);
        dup.parentId = parentId;
        dup.accountName = accountName;
        dup.sessionKey = sessionKey;
        return dup;
    }

    /**
     * Appends encoded parentId, accountName and sessionKey after the base fields, each followed by
     * '|', in the order fromString reads them back.
     */
    @Override
    public String toString()
    {
        String str = serializeBase(this);
        str = str + encode(parentId) + "|";
        str = str + encode(accountName) + "|";
        str = str + encode(sessionKey) + "|";
        return str;
    }

    /**
     * Reads the three Box fields from positions 7, 8 and 9 of the '|'-split string, so it relies
     * on the base part written by serializeBase taking exactly seven fields.
     */
    @Override
    public AppFile fromString(String str)
    {
        AppFileBox af = (AppFileBox)parseBase(str);
        String [] parts = str.split("\\|");
        af.parentId = decode(parts[7]);
        af.accountName = decode(parts[8]);
        af.sessionKey = decode(parts[9]);
        return af;
    }

    /**
     * Resets every field to empty and makes the given id the parentId.
     */
    private void initFromId(String aParentId)
    {
        name = null;
        isDir = false;
        localPath = null;
        remoteKey = null;
        size = 0L;
        lastModified = 0L;
        parentId = aParentId;
        accountName = null;
        sessionKey = null;
    }

    /**
     * Builds "Box/" + name and then parentId, accountName and name, each after '|' and written as
     * "null" when null. For example, name "a.docx", parentId "123" and accountName "0" give
     * "Box/a.docx|123|0|a.docx".
     */
    @Override
    public String getRemoteKey()
    {
        String str = "Box/" + name;
        if (parentId == null)
            str = str + "|null";
        else
        {
            str = str + "|";
            str += parentId;
        }
        if (accountName == null)
            str = str + "|null";
        else
        {
            str = str + "|";
            str += accountName;
        }
        if (name == null)
            str = str + "|null";
        else
        {
            str = str + "|";
            str += name;
        }
        return str;
    }

    /**
     * Places each item under its own directory named from accountName and parentId; for example
     * accountName "0", parentId "123" and name "a.docx" give root/Box-0-123/a.docx, so same-named
     * files from different items do not collide.
     */
    @Override
    public String getLocalPath(Context context, String name)
    {
        return AppFile.getRootPath(context) + File.separator + "Box-" + accountName + "-" + parentId + File.separator + name;
    }

    /**
     * Returns the text before the first '|' of remoteKey; with the remoteKey example in
     * getRemoteKey that is "Box/a.docx".
     */
    @Override
    public String getDisplayPath()
    {
        String display = remoteKey;
        String parts[] = display.split("\\|");
        if (parts.length >= 1)
            display = parts[0];
        else
            display = name;
        return display;
    }

    /**
     * Returns null for non-folders; the child records this folder's parentId as its accountName
     * but has no id of its own.
     */
    @Override
    public AppFile child(String name)
    {
        if (!isDir)
            return null;

        AppFile file = new AppFileBox();
        file.name = name;
        ((AppFileBox)file).accountName = parentId;
        file.remoteKey = null;
        file.localPath = null;
        return file;
    }

    /**
     * Returns this at once; the listing arrives later through the listener, with null for failure
     * rather than an empty list.
     */
    @Override
    public AppFile enumerateDir(EnumerateListener l)
    {
        // Stored in a static field shared by all AppFile objects, so the listener set by the
        // latest call is the one notified.
        AppFile.enumerateListener = l;

        // make sure we have a valid session
        authenticate(new ConnectListener()
        {
            @Override
            public void onConnect(int status)
            {
                // Created on the UI thread and filled only on the worker thread before
                // onPostExecute reads it.
                final ArrayList<AppFile> items = new ArrayList<AppFile>();
                if (status == 0)
                {
                    new AsyncTask<Void, String, Void>()
                    {
                        private boolean success = false;
                        @Override
                        protected Void doInBackground(Void... args)
                        {
                            // fetchItems records its errors in listFailed, so a failed listing
                            // reaches the listener as a failure.
                            listItemsFor(AppFileBox.this, parentId, null, items);
                            success = !listFailed;
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            // Failure and a failed connection both report null, so an empty list
                            // always means an empty folder.
                            if (!success)
                            {
                                if (enumerateListener != null)
                                    enumerateListener.done(null);
                                return;
                            }
                            if (enumerateListener != null)
                                enumerateListener.done(items);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }
                    }.execute();
                }
                else
                {
                    log("enumerateDir error, code = " + status);
                    if (enumerateListener != null)
                        enumerateListener.done(null);
                }
            }
        });

        return this;
    }

    @Override
    public int getFolderResourceId()
    {
        // folder id "0" gets the Box icon, other folders the plain folder icon
        return ResourceIds.getDrawableId(parentId.equalsIgnoreCase("0") ? "sodk_icon_cloud_box" : "sodk_editor_icon_folder");
    }

    @Override
    public boolean isCloud()
    {
        return true;
    }

    /**
     * Two Box items are the same when their parentId values match exactly; names and folders are
     * not compared.
     */
    @Override
    public boolean isSameAs(AppFile that)
    {
        if (that == null)
            return false;
        if (this.getType() != that.getType())
            return false; // files from different providers are not the same.
        AppFileBox bFile = (AppFileBox)that;
        int res = parentId.compareTo(bFile.parentId);
        return res == 0;
    }

    /**
     * Starts the logout on its own thread when a session exists and calls l.done() straight after
     * starting it, without waiting for the logout to finish; with no session it just calls
     * l.done().
     */
    @Override
    public void Logout(final LogoutListener l)
    {
        Session session = authSession;
        if (session != null)
        {
            Session.LogoutCall logoutCall = new Session.LogoutCall(session);
            RequestTask logoutTask = new RequestTask<>(logoutCall);
            new LogoutThread(session, logoutTask).start();
        }

        l.done();
    }

}
