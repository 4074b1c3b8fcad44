/*
 * Declares deleteDevice, returning a tm.b_2<Void> for one device id.
 */
package app.injection;

public interface PushDeviceApi {
    @vm.b_2("/api/mobile/push_notification_devices/{id}.json")
    tm.b_2<Void> deleteDevice(@vm.s_2("id") String id);
}
