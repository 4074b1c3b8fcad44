/*
 * ASN.1 choice holder that keeps a key agreement value as a single element; toPrimitive delegates
 * encoding to that element.
 */
package cms;

import asn1.Asn1Alternative;
import asn1.Asn1Base;
import asn1.Asn1Element;
import asn1.DerTaggedValue;
import asn1.OctetValue;
import asn1.PrimitiveValue;
import asn1.TaggedValue;

public class KeyAgreementWrapper
    extends Asn1Base
    implements Asn1Alternative
{
    public Asn1Element value;

    public KeyAgreementWrapper(OctetValue octetValue)
    {
        // The octet string is stored inside a DerTaggedValue with tag number 0, so normalize later
        // treats it as the tagged alternative.
        this.value = new DerTaggedValue(false, 0, octetValue);
    }

    public KeyAgreementWrapper(PrimitiveValue primitive)
    {
        this.value = primitive;
    }

    public KeyAgreementWrapper(SerialIdentifier serialIdentifier)
    {
        this.value = serialIdentifier;
    }

    @Override
    public PrimitiveValue toPrimitive()
    {
        return value.toPrimitive();
    }

    /**
     * A tagged value is read back as an octet string through OctetValue.fromTagged, and anything
     * else is handed to SerialIdentifier.from.
     */
    public Asn1Element normalize()
    {
        Asn1Element o= value;

        if (o instanceof TaggedValue)
        {
            return OctetValue.fromTagged((TaggedValue)o, false);
        }

        return SerialIdentifier.from(o);
    }
}
