/*
 * Contract for reading, saving and clearing a single stored device id.
 */
package app.injection;

public interface PushDeviceStore {
    void clearDeviceId();

    String getDeviceId();

    void saveDeviceId(String deviceId);
}
