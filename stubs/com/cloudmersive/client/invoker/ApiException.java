// Stand-in for the Cloudmersive Convert API Java client (not served): the exception its calls throw.
package com.cloudmersive.client.invoker;

/** Thrown when a conversion call cannot be completed; code is the HTTP status (0 when none). */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String message) {
        this(0, message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable cause) {
        super(cause);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }
}
