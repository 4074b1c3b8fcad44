// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adclient;

import java.util.HashMap;
import java.util.Map;

public final class AdClientConfig {
    public static final AdClientConfig INSTANCE = new AdClientConfig();
    public final Map<Object, Object> flagValues = new HashMap<>();
}
