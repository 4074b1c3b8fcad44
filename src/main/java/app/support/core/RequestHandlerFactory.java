/*
 * Builds a new ArticleRequestHandler on each get() call. The help center service, uploader and
 * request store are pulled from their sources in that order, which matches the handler's
 * constructor, and bundleUtils is stored with the sources.
 */
package app.support.core;

public final class RequestHandlerFactory implements app.di.InstanceSource {
    public final BundleUtils bundleUtils;
    public final app.di.InstanceSource<HelpCenterService> handlerProvider;
    public final app.di.InstanceSource<SupportSdkUploader> uploaderProvider;
    public final app.di.InstanceSource<RequestStore> storeProvider;
    
    public RequestHandlerFactory(BundleUtils bundleUtils, app.di.InstanceSource<HelpCenterService> handlerProvider, app.di.InstanceSource<SupportSdkUploader> uploaderProvider, app.di.InstanceSource<RequestStore> storeProvider) {
        this.bundleUtils = bundleUtils;
        this.handlerProvider = handlerProvider;
        this.uploaderProvider = uploaderProvider;
        this.storeProvider = storeProvider;
    }
    
    @Override
    public Object get() {
        HelpCenterService handlerProvider = this.handlerProvider.get();
        SupportSdkUploader uploader = this.uploaderProvider.get();
        RequestStore store = this.storeProvider.get();
        return new ArticleRequestHandler(handlerProvider, uploader, store);
    }
}
