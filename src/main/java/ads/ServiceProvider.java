/*
 * Supplies the delay from DelayFlags as its value through one shared instance.
 */
package ads;

import measurement.DelayFlags;

public final class ServiceProvider implements ValueSupplier {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final Object getValue() {
        FlagState state = FlagHolder.state;
        return DelayFlags.SUPPLIER.get().delay();
    }
}
