/*
 * Turns three action types into accessibility announcements on a single view. A created comment
 * and a failed comment each announce a formatted string that includes the comment body. An initial
 * load announces a fixed string when the last public comment has text. Any other action type is
 * ignored.
 */
package app.comment;

import android.view.View;

import events.Action;
import events.EventListener;
import model.Comment;
import ui.StringUtils;

/**
 * Announces comment events for accessibility.
 */
public class CommentViewUpdater implements EventListener {

    public final View view;

    public CommentViewUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onEvent(Object event) {
        Action action = (Action) event;
        switch (action.type) {
            case "CREATE_COMMENT_SUCCESS":
                // The success payload is a TicketEntry, so the announced body is taken from its
                // latestComment.
                TicketEntry request = (TicketEntry) action.payload;
                String bodyText = request.latestComment.body;
                showAnnouncement(2131624479, bodyText);
                break;
            case "CREATE_COMMENT_ERROR":
                CommentEntry comment = (CommentEntry) action.payload;
                String errorText = comment.body;
                showAnnouncement(2131624480, errorText);
                break;
            case "LOAD_COMMENT_INITIAL":
                // The null checks on the payload, its a_5 field and the body mean that a load with
                // no last public comment, or with an empty body, announces nothing.
                c0.i publicAndPrivateComments = (c0.i) action.payload;
                if (publicAndPrivateComments != null) {
                    Object lastPublicComment = publicAndPrivateComments.a_5;
                    if (lastPublicComment != null) {
                        String lastPublicCommentMessage = ((Comment) lastPublicComment).getBody();
                        if (StringUtils.isNotEmpty(lastPublicCommentMessage)) {
                            // Only the resource string is announced here; the body is tested but
                            // is not passed as a format argument.
                            showAnnouncement(2131624481);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Formats the resource string with the given arguments through the view's context, then has
     * the view announce it; strings with no placeholders need no arguments.
     */
    public final void showAnnouncement(int resId, Object... formatArguments) {
        String string = view.getContext().getString(resId, formatArguments);
        view.announceForAccessibility(string);
    }
}
