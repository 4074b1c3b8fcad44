/*
 * Mutable screen holder grouping a request session, an attachment downloader and the request list
 * callback, with a loaded flag that starts false.
 */
package app.comment;

public class ScreenState
{
    public final RequestSession session;

    public final AttachmentDownloader handler;

    public final RequestListCallback listCallback;

    public boolean loaded = false;

    public ScreenState(RequestSession session, AttachmentDownloader handler, RequestListCallback callback)
    {
        this.session = session;
        this.handler = handler;
        this.listCallback = callback;
    }
}
