/*
 * Callback contract with three hooks, each given the activity or toolbar object involved.
 */
package app.comment;

public interface CommentActionHandler {
    void onCommentSelected(RequestActivity activity);

    void onEditRequested(ToolbarLayout toolbar);

    void onDeleteRequested(ToolbarStub toolbar);
}
