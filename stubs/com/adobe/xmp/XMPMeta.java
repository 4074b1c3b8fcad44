// Stand-in for Adobe XMPCore (com.adobe.xmp:xmpcore is served but not in pom.xml yet; delete this folder once the jar is added). Only what ads/AppUtils.java uses.
package com.adobe.xmp;

public interface XMPMeta {
    void setProperty(String schemaNS, String propName, Object propValue) throws XMPException;
}
