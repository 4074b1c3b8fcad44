// Stand-in for Google Play services internals (measurement / phenotype / binder helpers, not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package measurement;

public final class MaxSizeFlags {
    public static final Supplier SUPPLIER = new Supplier();

    public static final class Supplier {
        public Flags get() {
            return new Flags();
        }
    }

    public static final class Flags {
        public long maxSize() {
            return 0L;
        }
    }
}
