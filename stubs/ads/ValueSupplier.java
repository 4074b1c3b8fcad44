// Stand-in for Google Play services internals (measurement / phenotype / binder helpers, not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package ads;

public interface ValueSupplier {
    Object getValue();
}
