/*
 * register removes an existing device registration. With a stored device id it calls deleteDevice,
 * and when the ResultCallback's setData runs it clears the stored id, passes the user id to
 * navigator.onUnregistered and forwards the result to the platform.
 */
package app.injection;

import java.util.Locale;

import app.core2.Platform;
import app.net.CallbackAdapter;

public class PushRegistrarImpl implements PushRegistrar {

    public final PushDeviceApi pushApi;
    public final IdentityStorage userStore;
    public final ErrorHandler errorHandler;
    public final PushUnregisterListener navigator;
    public final PushDeviceStore deviceIdStore;

    public PushRegistrarImpl(PushDeviceApi pushDeviceApi, IdentityStorage identityStorage, ErrorHandler errorHandler, PushUnregisterListener navigator, PushDeviceStore pushDeviceStore, Locale locale) {
        this.pushApi = pushDeviceApi;
        this.userStore = identityStorage;
        this.errorHandler = errorHandler;
        this.navigator = navigator;
        this.deviceIdStore = pushDeviceStore;
    }

    @Override
    public void register(Platform platform) {

        // Both values are read before the call, so onUnregistered gets the user id as it was at
        // register time; with no stored id nothing is sent.
        final String deviceId = this.deviceIdStore.getDeviceId();
        final Long userId = this.userStore.getUserId();
        if (deviceId != null) {
            pushApi.deleteDevice(deviceId).T0(new CallbackAdapter<>(new ResultCallback(null, 0) {
                @Override
                public void setData(Object result) {
                    Void data = (Void) result;
                    deviceIdStore.clearDeviceId();
                    navigator.onUnregistered(userId);
                    Platform listener = platform;
                    // A null platform is allowed; the store and navigator are still updated.
                    if (listener != null) {
                        listener.setData(data);
                    }
                }
            }));
        }
    }
}
