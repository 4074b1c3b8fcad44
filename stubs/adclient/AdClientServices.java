// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adclient;

import java.util.Map;

import org.json.JSONObject;

public final class AdClientServices {
    public static final AdClientServices INSTANCE = new AdClientServices();
    public final Util util = new Util();

    public static final class Util {
        public JSONObject headersToJson(Map<String, ?> headers) {
            return headers == null ? new JSONObject() : new JSONObject(headers);
        }
    }
}
