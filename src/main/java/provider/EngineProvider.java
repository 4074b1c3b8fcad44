package provider;

import inject.Provider;

/**
 * <code>EngineProvider</code> returns a new {@link Engine} on each call to {@link #get()}.
 */
public final class EngineProvider implements Provider {
    public static final class Holder {
        /**
         * The holder class creates one shared provider on first use; get still returns a new
         * Engine each call.
         */
        public static final EngineProvider INSTANCE = new EngineProvider();
    }

    @Override
    public Object get() { return new Engine(); }
}
