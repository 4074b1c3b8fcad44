/*
 * Reacts to a comments update by finding attachments that still need a local copy and starting one
 * download per distinct URL. onEvent first collects DownloadRequest objects, then for each one
 * marks its URL in DownloadQueue.pendingUrls and sends a GET request through the queue's network
 * object with a DownloadCallback. When a response arrives, DownloadCallback passes it and a target
 * StoredFile to a PlayBillingManagerImpl.SaveTask on the network executor, together with a
 * RemovingCallback that forwards the stored file to AttachmentCallback and clears the URL.
 * AttachmentCallback turns success into an ATTACHMENT_DOWNLOADED action on the event bus, and
 * turns failure into a log line.
 */
package app.comment;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.core2.Platform;
import errors.Failure;
import events.Action;
import events.EventBus;
import events.EventListener;
import logging.Logger;
import storage.FileStorage;
import storage.StoredFile;
import ui.StringChecks;

/**
 * onEvent expects a CommentsUpdate; any other event object makes the first cast throw
 * ClassCastException.
 */
public class AttachmentDownloader implements EventListener {
    public final EventBus eventBus;
    public final RequestTaskFactory repository;
    /**
     * The queue shared by every download started here; its pendingUrls set is what keeps duplicate
     * downloads out across separate events.
     */
    public final DownloadQueue cache;
    public final DownloadTracker tracker;

    public AttachmentDownloader(EventBus eventBus,
                                RequestTaskFactory repository,
                                DownloadQueue cache) {
        this.eventBus = eventBus;
        this.repository = repository;
        this.cache = cache;
        this.tracker = new DownloadTracker();
    }

    @Override
    public void onEvent(Object event) {
        CommentsUpdate update = (CommentsUpdate) event;
        AttachmentIdMap store = update.attachmentIds;
        String commentId = update.commentId;
        List<CommentEntry> commentsGroupedByDate = update.comments;

        // check if each attachment is downloaded
        final List<DownloadQueue.DownloadRequest> downloadRequests = new LinkedList<DownloadQueue.DownloadRequest>();
        for (CommentEntry commentsForDate : commentsGroupedByDate) {
            for (AttachmentItem attachment : commentsForDate.attachments) {
                final long serverAttachmentId = attachment.id;
                // An attachment is queued only when it has no local file yet, its server id is in
                // the update's id map, and its url has length. For example, an update whose only
                // attachments are one already saved, one missing from the map and one with an
                // empty url produces no requests.
                final boolean isDownloaded = (attachment.localFile != null);
                final boolean isRegistered = store.contains(serverAttachmentId);
                final boolean hasContentUrl = StringChecks.hasLength(attachment.url);
                if (!isDownloaded && isRegistered && hasContentUrl) {
                    // The id stored in the request is the mapped value from store.ids, not the
                    // server id; it is what later goes into AttachmentFiles.createResult with the
                    // comment id.
                    downloadRequests.add(new DownloadQueue.DownloadRequest(
                            commentId,
                            store.ids.get(serverAttachmentId),
                            attachment));
                }
            }
        }
        // All requests are gathered before any is sent, so the scan over every comment ends before
        // the first network call.
        for (DownloadQueue.DownloadRequest request : downloadRequests) {
            DownloadQueue queue = cache;
            // A new AttachmentCallback per request is the last receiver of either the stored file
            // or the failure.
            AttachmentCallback callback = new AttachmentCallback(request.attachment);
            AttachmentItem attachment = request.attachment;
            String url = attachment.url;
            // only one download per URL at a time
            if (!queue.pendingUrls.contains(url)) {
                // The URL stays marked until complete or RemovingCallback.setData removes it. So
                // if two attachments in one update share a URL, only the first starts a download,
                // and the second gets no callback at all.
                queue.pendingUrls.add(url);
                PlayBillingManagerImpl network = queue.network;
                // queue.new binds the callback to this DownloadQueue, so the client and
                // pendingUrls it uses when the response arrives are this queue's.
                DownloadQueue.DownloadCallback queueCallback = queue.new DownloadCallback(request, attachment, callback);
                lk.a0_2.a_2 builder = new lk.a0_2.a_2();
                builder.d("GET", null);
                builder.e(url);
                lk.a0_2 httpRequest = builder.a();
                lk.e_2 call = network.httpClient.a(httpRequest);
                HttpCallback httpCallback = new HttpCallback(network, queueCallback);
                ((lk.z_2) call).b(httpCallback);
            }
        }
    }

    /**
     * Owns the storage client, the network object and the set of URLs in flight; its inner
     * callbacks reach all three through DownloadQueue.this.
     */
    public static class DownloadQueue {

        public final FileStorage client;
        public final PlayBillingManagerImpl network;
        public final Set<String> pendingUrls;

        public DownloadQueue(FileStorage client, PlayBillingManagerImpl network) {
            this.client = client;
            this.network = network;
            this.pendingUrls = new HashSet<String>();
        }

        /**
         * Shared failure path. It removes the URL first, so a later update can request it again,
         * and only then passes the error on; with a null callback it only clears the URL.
         */
        public static void complete(final DownloadQueue queue,
                                    final String url,
                                    final Failure error,
                                    final Platform callback) {
            queue.pendingUrls.remove(url);
            if (callback != null) {
                callback.onError(error);
            }
        }

        /**
         * Second stage. It receives the saved StoredFile and forwards it to the wrapped callback,
         * and it clears the URL on both success and failure.
         */
        public class RemovingCallback extends Platform {
            public final AttachmentItem request;
            public final Platform callback;

            public RemovingCallback(AttachmentItem request, Platform callback) {
                this.request = request;
                this.callback = callback;
            }

            @Override
            public void onError(Failure error) {
                DownloadQueue.complete(
                        DownloadQueue.this,
                        request.url,
                        error,
                        callback
                );
            }

            @Override
            public void setData(Object data) {
                StoredFile item = (StoredFile) data;
                // The file is forwarded before the URL is cleared, so while the listener runs, a
                // new update with the same URL is still skipped.
                callback.setData(item);
                // Remove the URL from the list of pending URLs
                DownloadQueue.this.pendingUrls.remove(request.url);
            }
        }

        /**
         * First stage. It receives the network response and starts saving it instead of clearing
         * the URL, so the URL stays pending until RemovingCallback finishes.
         */
        public class DownloadCallback extends Platform {
            public final DownloadRequest context;
            public final AttachmentItem request;
            public final Platform callback;

            public DownloadCallback(DownloadRequest context,
                                    AttachmentItem request,
                                    Platform callback) {
                this.context = context;
                this.request = request;
                this.callback = callback;
            }

            @Override
            public void onError(Failure error) {
                DownloadQueue.complete(
                        DownloadQueue.this,
                        request.url,
                        error,
                        callback
                );
            }

            @Override
            public void setData(Object data) {
                final lk.g0_2 response = (lk.g0_2) data;
                // The target file comes from the storage client, the request's comment id, the
                // mapped attachment id and the attachment's name.
                StoredFile result = AttachmentFiles.createResult(client, context.commentId, context.attachmentId, request.name);
                RemovingCallback removingCallback = new RemovingCallback(request, callback);
                // The save runs on the network executor, not on the thread that delivered the
                // response; the RemovingCallback built above is the callback handed with it.
                network.executor.execute(new PlayBillingManagerImpl.SaveTask(response, result, removingCallback, null));
            }
        }

        /**
         * Immutable pairing, built in onEvent, of a comment id, the mapped attachment id and the
         * attachment to fetch.
         */
        public static class DownloadRequest {
            public final String commentId;
            public final long attachmentId;
            public final AttachmentItem attachment;

            public DownloadRequest(String commentId, long attachmentId, AttachmentItem attachment) {
                this.commentId = commentId;
                this.attachmentId = attachmentId;
                this.attachment = attachment;
            }
        }
    }

    public static class DownloadTracker {
    }

    /**
     * Final receiver for one attachment. Success becomes an ATTACHMENT_DOWNLOADED action on the
     * outer eventBus, whose payload is built from the attachment and the stored file. Failure is
     * only logged with the error's reason.
     */
    public class AttachmentCallback extends Platform {
        public final AttachmentItem request;

        public AttachmentCallback(AttachmentItem request) {
            this.request = request;
        }

        @Override
        public void onError(Failure error) {
            Logger.log("RequestActivity", "Unable to download attachment. Error: %s", error.getReason());
        }

        @Override
        public void setData(Object data) {
            StoredFile item = (StoredFile) data;
            EventBus eventBus = AttachmentDownloader.this.eventBus;
            RequestTaskFactory repository = AttachmentDownloader.this.repository;
            AttachmentItem attachment = this.request;
            Objects.requireNonNull(repository);
            eventBus.dispatch(new Action<>("ATTACHMENT_DOWNLOADED", new c0.i(attachment, item)));
        }
    }
}
