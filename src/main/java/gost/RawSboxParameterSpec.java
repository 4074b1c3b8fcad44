/*
 * Algorithm parameter spec built from a ukm byte array, which the constructor passes to
 * ByteArrays.copy.
 */
package gost;

import java.security.spec.AlgorithmParameterSpec;

import util.ByteArrays;

public class RawSboxParameterSpec
    implements AlgorithmParameterSpec
{
    public RawSboxParameterSpec(byte[] ukm)
    {
        ByteArrays.copy(ukm);
    }
}
