// Stand-in for Adobe XMPCore (com.adobe.xmp:xmpcore is served but not in pom.xml yet; delete this folder once the jar is added). Only what ads/AppUtils.java uses.
package com.adobe.xmp;

public class XMPException extends Exception {
    private final int errorCode;

    public XMPException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
