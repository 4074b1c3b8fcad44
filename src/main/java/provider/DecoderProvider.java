package provider;

import inject.Provider;

/**
 * <code>DecoderProvider</code> returns a new {@link Decoder} on each call to {@link #get()}.
 */
public final class DecoderProvider implements Provider {
    public static final class Holder {
        /**
         * The holder class creates one shared provider on first use; each get still builds a new
         * Decoder.
         */
        public static final DecoderProvider INSTANCE = new DecoderProvider();
    }

    @Override
    public Object get() {
        return new Decoder();
    }
}
