// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adsinternal;

public final class AdDebugFlags {
    public static final Flag debugLogging = new Flag(Boolean.FALSE);

    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
