/*
 * Every collaborator field is final and is set once by the constructor. Each instance draws its
 * own random sessionId, so two sessions built from the same collaborators still differ by id.
 */
package app.support.core;

import java.util.UUID;

/**
 * Holds the objects of one support session in one place.
 */
public class ChatSession {
    public final SupportSdkUploader sdkUploader;
    public final RequestStore requestStore;
    public final HelpCenterService handler;
    public final SettingsProvider state;
    public final ErrorSink errorSink;
    /**
     * The client that ChatServiceFactory obtains from the ServiceFactory's getClient().
     */
    public final app.net.ServiceClient dispatcher;
    public final SupportInfo support;
    public final SessionLookup sessionLookup;

    /**
     * Random identifier of this session, fixed when the session is created.
     */
    public final UUID sessionId = UUID.randomUUID();

    public ChatSession(SupportSdkUploader sdkUploader, RequestStore requestStore, HelpCenterService handler,
            SettingsProvider state, ErrorSink errorSink, app.net.ServiceClient dispatcher,
            SupportInfo support, SessionLookup sessionLookup) {
        this.sdkUploader = sdkUploader;
        this.requestStore = requestStore;
        this.handler = handler;
        this.state = state;
        this.errorSink = errorSink;
        this.dispatcher = dispatcher;
        this.support = support;
        this.sessionLookup = sessionLookup;
    }

}
