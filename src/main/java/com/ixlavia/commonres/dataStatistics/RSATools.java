/*
 * Turns Base64 text into RSA keys and uses them to encrypt and decrypt strings. Public keys are
 * read as X.509 and private keys as PKCS#8. Both directions use RSA in ECB mode with PKCS#1
 * padding and UTF-8 text. Ciphertext goes in and out as Base64 text.
 */
package com.ixlavia.commonres.dataStatistics;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSATools {
    /**
     * The string must be Base64 of an X.509 SubjectPublicKeyInfo. Any decode or format error is
     * thrown to the caller, not caught.
     */
    public static RSAPublicKey loadPublicKey(String publicKeyStr) throws Exception {
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    /**
     * The string must be Base64 of a PKCS#8 private key. Any failure is thrown to the caller.
     */
    public static RSAPrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        byte[] buffer = Base64.decode(privateKeyStr, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    /**
     * Returns null when a listed crypto or encoding exception is caught. A null oriStr fails with
     * a NullPointerException, which is not in the catch list, so it reaches the caller. PKCS#1
     * padding limits the plaintext to the key size in bytes minus 11. For example, a 2048-bit key
     * takes at most 245 bytes; longer input raises IllegalBlockSizeException, and the method
     * returns null.
     */
    public static String encrypt(RSAPublicKey publicKey, String oriStr) {
        try {
            // The key is rebuilt from its modulus and exponent, so any RSAPublicKey implementation
            // can be passed in.
            BigInteger modulus = new BigInteger(String.valueOf(publicKey.getModulus()));
            BigInteger publicExponent = new BigInteger(String.valueOf(publicKey.getPublicExponent()));
            RSAPublicKey rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(modulus, publicExponent));
            Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cp.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
            byte[] resultBytes = cp.doFinal(oriStr.getBytes("UTF-8"));
            // Base64.DEFAULT adds line breaks to the output, so the result contains newline
            // characters.
            return Base64.encodeToString(resultBytes, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for null or empty input and for any failure, such as a wrong key or bad
     * padding, because every exception is caught here.
     */
    public static String decrypt(RSAPrivateKey privateKey, String miStr) {
        try {
            if (miStr != null && !miStr.equals("")) {
                BigInteger modulus = new BigInteger(String.valueOf(privateKey.getModulus()));
                BigInteger privateExponent = new BigInteger(String.valueOf(privateKey.getPrivateExponent()));
                RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(
                        new RSAPrivateKeySpec(modulus, privateExponent));
                Cipher cp = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cp.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
                // Base64.DEFAULT decoding accepts the line breaks that encrypt adds.
                byte[] resultBytes = cp.doFinal(Base64.decode(miStr, Base64.DEFAULT));
                return new String(resultBytes, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
