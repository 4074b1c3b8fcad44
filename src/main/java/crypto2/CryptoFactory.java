/*
 * Names the Java Cryptography Architecture objects that implementations must supply by algorithm
 * name: ciphers, key agreements, parameters and key factories.
 */
package crypto2;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;

public interface CryptoFactory {
    /**
     * A transformation or provider that cannot be resolved surfaces as one of the checked
     * exceptions declared here.
     */
    Cipher getCipher(String method) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException;
    KeyAgreement getKeyAgreement(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;
    AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;
    KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;
}
