/*
 * Static logging and string helpers for the billing code: a step-code label, a warning logger and
 * a checked JSON name read.
 */
package app.billing;

import android.util.JsonReader;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.io.IOException;
import java.util.Objects;

/**
 * Small static helpers used by the billing code.
 */
public final class BillingHelpers {

    public static final String describeStep(int step){
        // Any code other than 1, 2 or 3 yields the four-letter text "null", not a null reference.
        return step == 1 ? "INITIALIZE" : step == 2 ? "SWITCH_TO_SOURCE_SERVICE" : step == 3 ? "DECODE_DATA" : "null";
    }

    /**
     * Only writes two log lines; it neither throws nor changes any state.
     */
    public static final void reportError(int output, int step, BillingResult errorCode, BillingClient billingClientImpl, BillingResult billingResult) {
        Log.w("BillingClient", "Billing step " + step + " failed, reason " + output + ": " + errorCode);
        Log.d("BillingClient", "Reported to the purchases listener by the client: " + billingResult);
    }

    public static String concat(String stringifiedBillingResult, int output2, String str, int errorCode) {
        return stringifiedBillingResult + output2 + str + errorCode;
    }

    public static String readName(JsonReader JsonReader) throws IOException {
        String name = JsonReader.nextName();
        // Makes a null name fail right here with NullPointerException instead of reaching callers.
        Objects.requireNonNull(name);
        return name;


    }
}
