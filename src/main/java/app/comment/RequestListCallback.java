/*
 * Listens for request cache updates and turns each one into a RecentFile summary queued for
 * saving, or queues a reload when the update has no comments. onEvent builds the summary from the
 * first and last comments, the newest attachments matched to comments, and the ids of comments
 * whose status code is 1. All work runs through one TaskQueue owned by this instance. The inner
 * RequestListListener signals task completion to that queue and, unless the queue was cancelled,
 * fires the "request_list_refresh" handler from the AppSettings registry with this instance's
 * context.
 */
package app.comment;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import errors.ErrorResponse;
import injection.ActionHandler;
import injection.AppSettings;
import app.core2.Platform;
import app.request.Dependencies;
import request.HelpCenterIds;
import app.request.RecentFile;
import store.EventListener;
import ui.StringUtils;

public class RequestListCallback implements EventListener
{
    public final Context context;
    public final AppSettings listenerRegistry;
    public final Dependencies.Sorted listBuilder;
    public final AsyncTasks.TaskQueue taskQueue = new AsyncTasks.TaskQueue();

    public RequestListCallback(final Context context, final AppSettings listenerRegistry, final Dependencies.Sorted listBuilder)
    {
        this.context = context;
        this.listenerRegistry = listenerRegistry;
        this.listBuilder = listBuilder;
    }

    @Override
    public void onEvent(final Object event)
    {
        // Any event that is not a RequestUpdate throws ClassCastException here.
        final RequestUpdate requestCacheUpdate = (RequestUpdate) event;

        RecentFile ticket = null;
        final List<Comment> comments = requestCacheUpdate.comments;

        // A comment list that StringUtils.isEmpty reports as empty leaves ticket null, which
        // routes control to the ReloadTask branch below.
        if (!StringUtils.isEmpty(comments))
        {
            final String requestId = requestCacheUpdate.requestId;
            final String clientId = requestCacheUpdate.clientId;
            final int localId = requestCacheUpdate.localId;
            final Comment firstComment = comments.get(0);
            // Comments are taken in list order, so the last element supplies the summary's updated
            // time and last revision.
            final Comment lastComment = comments.get(requestCacheUpdate.comments.size() - 1);
            final Date newUpdated = lastComment.createdAt;
            final List<Comment> commentsList = requestCacheUpdate.comments;
            final List<AttachmentRef> updatedAttachments = requestCacheUpdate.attachments;
            // Only active refs go in, and for a repeated id the first active one wins; e.g. refs
            // with id 7 that are inactive, active, active keep the second.
            final Map<Long, AttachmentRef> attachmentLookup = new HashMap<>(updatedAttachments.size());
            for (final AttachmentRef attachmentRef : updatedAttachments)
            {
                final long id = attachmentRef.id;
                if (attachmentRef.active && !attachmentLookup.containsKey(id))
                {
                    attachmentLookup.put(id, attachmentRef);
                }
            }

            List<RecentFile.Attachment> attachments = new ArrayList<>();
            final List<Comment> sortedByIdCommentsList = StringUtils.copyOf(commentsList);
            // Walks a reversed copy so the newest comments are matched first while commentsList
            // itself keeps its order.
            Collections.reverse(sortedByIdCommentsList);
            for (final Comment comment : sortedByIdCommentsList)
            {
                // The lookup is probed with each comment's authorId, and every matching comment
                // adds its own entry to attachments.
                final long commentId = comment.authorId;
                if (attachmentLookup.containsKey(commentId))
                {
                    final AttachmentRef attachmentRef = attachmentLookup.get(commentId);
                    attachments.add(new RecentFile.Attachment(String.valueOf(commentId), attachmentRef.name, attachmentRef.url));
                    // Stops at five entries, keeping the five newest matches; with seven matching
                    // comments the two oldest are dropped.
                    if (attachments.size() == 5)
                    {
                        break;
                    }
                }
            }

            // Restores oldest-first order, e.g. matches collected as c7, c6, c5 become c5, c6, c7.
            Collections.reverse(attachments);

            final RecentFile.Revision firstRevision = new RecentFile.Revision(String.valueOf(firstComment.id), firstComment.createdAt, firstComment.getBody());
            final RecentFile.Revision lastRevision = new RecentFile.Revision(String.valueOf(lastComment.id), lastComment.createdAt, lastComment.getBody());
            // A set, so a comment id that appears twice is stored once.
            Set<String> localIds = new HashSet<>();
            for (final Comment comment : comments)
            {
                long commentId = comment.id;
                if (comment.status.code == 1)
                {
                    localIds.add(String.valueOf(commentId));
                }
            }

            ticket = new RecentFile(requestId,
                    clientId,
                    localId,
                    false,
                    newUpdated,
                    attachments,
                    firstRevision,
                    lastRevision,
                    localIds
            );
        }

        if (null != ticket)
        {
            // The item is only stored when no comment has status code 3
            boolean hasStatusThree = false;

            for (final Comment comment : requestCacheUpdate.comments)
            {
                if (comment.status.code == 3)
                {
                    hasStatusThree = true;
                    break;
                }
            }

            if (!hasStatusThree)
            {
                taskQueue.enqueue(new SaveTask(this, ticket));
            }
        }
        else
        {
            // Reached only when no summary was built, that is, when the update carried no
            // comments.
            taskQueue.enqueue(new ReloadTask(this, requestCacheUpdate));
        }
    }

    public class RequestListListener extends Platform
    {
        public final AsyncTasks.Callback callback;

        public RequestListListener(final AsyncTasks.Callback callback, final SaveTask saveTask)
        {
            this.callback = callback;
        }

        @Override
        public void addSubscriber(final ErrorResponse action)
        {
            ((AsyncTasks.TaskQueue.Completion) callback).finish();
            // finish runs before the cancellation check, so completion is signalled even for a
            // cancelled queue; only the refresh is skipped.
            if (!taskQueue.cancelled.get())
            {
                final Context context = RequestListCallback.this.context;
                final AppSettings eventRegistry = listenerRegistry;
                final int key = HelpCenterIds.requestListId;
                // With no handler registered under "request_list_refresh", nothing is fired and no
                // error is raised.
                final ActionHandler eventListener = eventRegistry.getHandler("request_list_refresh");
                if (null != eventListener)
                {
                    eventListener.handle(null, context);
                }
            }
        }

        @Override
        public void setData(final Object data)
        {
            final List<RecentFile> tickets = (List<RecentFile>) data;
            ((AsyncTasks.TaskQueue.Completion) callback).finish();

            // Follows the same finish-then-refresh order as addSubscriber, and the handler again
            // receives null rather than the received tickets.
            if (!taskQueue.cancelled.get())
            {
                final Context context = RequestListCallback.this.context;
                final AppSettings eventRegistry = listenerRegistry;
                final int key = HelpCenterIds.requestListId;
                final ActionHandler eventListener = eventRegistry.getHandler("request_list_refresh");
                if (null != eventListener)
                {
                    eventListener.handle(null, context);
                }
            }
        }
    }
}
