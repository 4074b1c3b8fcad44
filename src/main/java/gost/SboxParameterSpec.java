/*
 * Algorithm parameter spec built from an S-box OID and a ukm array. The OID maps to a table name
 * through sboxNames, and Texts.toKey turns that name into a key for SboxTables.sboxes. The table
 * found there and the ukm are then passed to ByteArrays.copy.
 */
package gost;

import asn1.ObjectId;

import engine.SboxTables;

import params.ParamSetOids;

import standard.StandardOids;

import util.ByteArrays;
import util.Texts;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class SboxParameterSpec
    implements AlgorithmParameterSpec
{
    /**
     * Static and shared by every instance; it is filled once when the class loads and then holds
     * five OIDs.
     */
    public static Map sboxNames = new HashMap();

    static
    {
        sboxNames.put(ParamSetOids.paramSetA, "E-A");
        sboxNames.put(ParamSetOids.paramSetB, "E-B");
        sboxNames.put(ParamSetOids.paramSetC, "E-C");
        sboxNames.put(ParamSetOids.paramSetD, "E-D");
        sboxNames.put(StandardOids.paramSetZ, "Param-Z");
    }

    public SboxParameterSpec(ObjectId sBoxOid, byte[] ukm)
    {
        String name = (String)sboxNames.get(sBoxOid);

        if (name == null)
        {
            // An OID missing from sboxNames fails here, before any table lookup.
            throw new IllegalArgumentException("unknown OID: " + sBoxOid);
        }

        byte[] sconst = (byte[])SboxTables.sboxes.get(Texts.toKey(name));

        // A name registered in sboxNames but absent from SboxTables.sboxes fails with this second
        // message.
        if (sconst == null)
        {
            throw new IllegalArgumentException("Unknown S-Box - possible types: \"Default\", \"E-Test\", \"E-A\", \"E-B\", \"E-C\", \"E-D\", \"Param-Z\", \"D-Test\", \"D-A\".");
        }

        ByteArrays.copy(sconst);
        ByteArrays.copy(ukm);
    }
}
