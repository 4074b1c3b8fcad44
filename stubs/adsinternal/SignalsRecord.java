// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adsinternal;

import java.util.Map;

import org.json.JSONObject;

public final class SignalsRecord {
    public final Request request = new Request();
    public final Response response = new Response();
    public JSONObject signals;

    public static final class Request {
        public String adRequestUrl;
        public String postBody;
        public String baseUrl;
        public JSONObject flags;
    }

    public static final class Response {
        public String body;
        public Map<String, ?> headers;
        public int responseCode;
        public long latency;
    }
}
