// Stand-in for Adobe XMPCore (com.adobe.xmp:xmpcore is served but not in pom.xml yet; delete this folder once the jar is added). Only what ads/AppUtils.java uses.
package com.adobe.xmp.impl;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;

import java.util.LinkedHashMap;
import java.util.Map;

public class XMPMetaImpl implements XMPMeta {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    @Override
    public void setProperty(String schemaNS, String propName, Object propValue) throws XMPException {
        if (schemaNS == null || schemaNS.isEmpty()) {
            throw new XMPException("Empty schema namespace URI", 101);
        }
        properties.put(schemaNS + propName, propValue);
    }
}
