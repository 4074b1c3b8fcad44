/*
 * Keeps the device id in a KeyValueStorage under the key "pushDeviceIdentifier", which all three
 * methods share.
 */
package app.injection;

public class PushDeviceStoreImpl implements PushDeviceStore {
    public final KeyValueStorage storage;

    public PushDeviceStoreImpl(KeyValueStorage storage) {
        this.storage = storage;
    }

    @Override
    public void clearDeviceId() {
        this.storage.remove("pushDeviceIdentifier");
    }

    @Override
    public String getDeviceId() {
        return this.storage.get("pushDeviceIdentifier");
    }

    @Override
    public void saveDeviceId(String pushDeviceIdentifier) {
        // A null id is ignored rather than stored, so the previous value stays; use clearDeviceId
        // to remove it.
        if (pushDeviceIdentifier != null) {
            this.storage.put("pushDeviceIdentifier", pushDeviceIdentifier);
        }
    }
}
