/*
 * ASN.1 structure made of a required octet-string identifier, followed by an optional version and
 * optional key data. It is decoded from a sequence and re-encoded as a DER sequence.
 */
package cms;

import asn1.Asn1Base;
import asn1.DerSequenceValue;
import asn1.ElementVector;
import asn1.OctetValue;
import asn1.PrimitiveValue;
import asn1.SequenceValue;
import asn1.VersionValue;

public class RecipientKeyIdentifier
    extends Asn1Base
{
    public OctetValue identifier;
    public VersionValue version;
    public KeyData keyData;

    public RecipientKeyIdentifier(SequenceValue seq)
    {
        this.identifier = OctetValue.from(seq.elementAt(0));
        // The sequence size picks the layout. With 3 elements both optional fields are read in
        // order. With 2, the second element's type decides whether it is the version or the key
        // data. With 1 there is only the identifier, and any other size is rejected.
        switch (seq.size())
        {
        case 3:
            this.version = VersionValue.from(seq.elementAt(1));
            this.keyData = KeyData.from(seq.elementAt(2));
            break;
        case 2:
            if (seq.elementAt(1) instanceof VersionValue)
            {
                this.version = VersionValue.from(seq.elementAt(1));
            }
            else
            {
                this.keyData = KeyData.from(seq.elementAt(1));
            }
            break;
        case 1:
            break;
        default:
            throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
        }
    }

    @Override
    public PrimitiveValue toPrimitive()
    {
        // Fields are added in declaration order and null optionals are left out, so a decoded
        // two-element sequence re-encodes with two elements.
        ElementVector vector= new ElementVector(3);

        vector.add(identifier);

        if (version != null)
        {
            vector.add(version);

        }

        if (keyData != null)
        {
            vector.add(keyData);
        }

        return new DerSequenceValue(vector);
    }
}
