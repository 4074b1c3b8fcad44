/*
 * Holds seven collaborators, each given once at construction and exposed as a final public field.
 * It builds nothing and checks nothing, so a null argument is stored as given. It has no other
 * state.
 */
package app.injection;

public final class AppComponent {
  public final NetworkConnectivityMonitor networkConnectivityMonitor;

  public final SecurityHandler securityHandler;

  public final ClientConfig clientConfig;

  public final AttachmentStore attachmentStore;

  public final MessageFormatter messageFormatter;

  public final AppModule appModule;

  public final MessagingApi messagingApi;

  public AppComponent(NetworkConnectivityMonitor networkConnectivityMonitor, SecurityHandler securityHandler,
                      ClientConfig clientConfig, AttachmentStore attachmentStore,
                      MessageFormatter messageFormatter, AppModule appModule, MessagingApi messagingApi) {
    this.networkConnectivityMonitor = networkConnectivityMonitor;
    this.securityHandler = securityHandler;
    this.clientConfig = clientConfig;
    this.attachmentStore = attachmentStore;
    this.messageFormatter = messageFormatter;
    this.appModule = appModule;
    this.messagingApi = messagingApi;
  }
}
