/*
 * Keeps the help center service, uploader and request store that RequestHandlerFactory passes in,
 * as final fields.
 */
package app.support.core;

public class ArticleRequestHandler implements RequestProvider {
    public final HelpCenterService handler;
    public final SupportSdkUploader uploader;
    public final RequestStore store;

    public ArticleRequestHandler(HelpCenterService handler,
            SupportSdkUploader uploader,
            RequestStore store) {
        this.handler = handler;
        this.uploader = uploader;
        this.store = store;
    }
}
