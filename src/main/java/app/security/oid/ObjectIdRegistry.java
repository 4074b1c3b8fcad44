/*
 * Constant object identifiers exposed as interface fields; each is built once from its dotted
 * string when the interface is initialized and shared by every user.
 */
package app.security.oid;

import al.ObjectIdentifier;

public interface ObjectIdRegistry {
    static final ObjectIdentifier firstOid = new al.ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    static final ObjectIdentifier secondOid = new al.ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    static final ObjectIdentifier thirdOid = new al.ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    static final ObjectIdentifier fourthOid = new al.ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    static final ObjectIdentifier fifthOid = new al.ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    static final ObjectIdentifier sixthOid = new al.ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
