/*
 * ASN.1 choice holder that wraps one element and encodes itself by delegating toPrimitive to that
 * element.
 */
package cms;

import asn1.Asn1Alternative;
import asn1.Asn1Base;
import asn1.Asn1Element;
import asn1.PrimitiveValue;
import asn1.SequenceValue;
import asn1.TaggedValue;

public class ChoiceWrapper
    extends Asn1Base
    implements Asn1Alternative
{
    public Asn1Element value;

    public ChoiceWrapper(PrimitiveValue primitive)
    {
        this.value = primitive;
    }

    public ChoiceWrapper(ChoiceElement choiceElement)
    {
        this.value = choiceElement;
    }

    @Override
    public PrimitiveValue toPrimitive()
    {
        return value.toPrimitive();
    }

    /**
     * Returns null or an existing wrapper unchanged and wraps a SequenceValue or TaggedValue
     * through a constructor. Anything else is rejected with IllegalArgumentException naming its
     * class, e.g. a String gives "unknown object in factory: java.lang.String".
     */
    public static ChoiceWrapper getInstance(Object o)
    {
        if (o == null || o instanceof ChoiceWrapper)
        {
            return (ChoiceWrapper)o;
        }

        if (o instanceof SequenceValue)
        {
            return new ChoiceWrapper((SequenceValue)o);
        }

        if (o instanceof TaggedValue)
        {
            return new ChoiceWrapper((TaggedValue)o);
        }

        throw new IllegalArgumentException(new StringBuilder("unknown object in factory: ").append(o.getClass().getName()).toString());
    }
}
