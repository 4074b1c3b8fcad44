/*
 * Components extending this gain injectNotificationReceive, which fills the given receiver's
 * injected fields.
 */
package notifications;

import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive;

/** Singleton-component hook for the NotificationReceive broadcast receiver. */
public interface NotificationReceive_GeneratedInjector {
    void injectNotificationReceive(NotificationReceive receiver);
}
