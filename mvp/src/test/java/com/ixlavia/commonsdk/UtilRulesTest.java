/*
 * Pins the common SDK helpers under Robolectric, which supplies android.util.Base64 on the JVM:
 * the AES sign, the two numeric checks, the timestamp and the MD5 digest. Each test calls a static
 * helper with fixed input and compares the result with a fixed value. For the sign, it also
 * decrypts the result again with the platform cipher.
 */
package com.ixlavia.commonsdk;

import android.util.Base64;

import com.ixlavia.commonsdk.util.AESCipher;
import com.ixlavia.commonsdk.util.Md5Tool;
import com.ixlavia.commonsdk.util.NetAutoUtil;
import com.ixlavia.commonsdk.util.NumRegexUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * A fixed query string, so the ciphertext asserted below is the same on each run: AES in ECB
     * mode with one key maps equal input to equal output.
     */
    private static final String SIGN_TEXT = "apptype=android&did=abc&time=1700000000&version=1.0";

    @Test
    public void aesSignIsAes128EcbPkcs5InBase64AndDecryptsBack() throws Exception {
        // The key is 16 UTF-8 bytes, which makes this AES-128, and the sign comes back as one line
        // of Base64.
        String sign = AESCipher.encryptData(SIGN_TEXT, "YOUR_AES_KEY_16B");
        // openssl enc -aes-128-ecb -K <hex of the key> | base64
        assertEquals("n79+IOqFSnyKAN8opTKq5rsOTsPb/iB/ecPcKROFwM7sCqlCXTDnQrpPCXa3Hu/JS7gKUh6JozV0JfjYP1wOCQ==", sign);

        // Decrypting with the same key, mode and padding and getting the text back shows that the
        // helper's cipher settings match these exactly.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals(SIGN_TEXT, new String(cipher.doFinal(Base64.decode(sign, Base64.NO_WRAP)), StandardCharsets.UTF_8));
    }

    @Test
    public void aesWithAKeyOfNoAesLengthGivesNull() {
        // This key is 19 bytes, not 16, 24 or 32, so no AES key fits it; the helper answers null
        // rather than throwing.
        assertNull(AESCipher.encryptData(SIGN_TEXT, "AES_KEY_PLACEHOLDER"));
    }

    @Test
    public void numericIsAWholeNumberAndNumberMayHaveDecimals() {
        // isNumeric takes an optional minus sign and digits only; a fraction, a letter, the empty
        // string and null all give false, not an exception.
        assertTrue(NumRegexUtils.isNumeric("12"));
        assertTrue(NumRegexUtils.isNumeric("-3"));
        assertFalse(NumRegexUtils.isNumeric("12.5"));
        assertFalse(NumRegexUtils.isNumeric(""));
        assertFalse(NumRegexUtils.isNumeric(null));
        assertFalse(NumRegexUtils.isNumeric("1a"));

        // isNumber also takes a fraction, but only with digits after the point, so "12." fails.
        assertTrue(NumRegexUtils.isNumber("12.5"));
        assertTrue(NumRegexUtils.isNumber("8"));
        assertFalse(NumRegexUtils.isNumber("12."));
        assertFalse(NumRegexUtils.isNumber("abc"));
        assertFalse(NumRegexUtils.isNumber(null));
    }

    @Test
    public void timestampIsTheCurrentUnixSecond() {
        // The helper's value must fall between two readings of the clock in seconds taken around
        // the call, which rules out milliseconds or a cached value.
        long before = System.currentTimeMillis() / 1000;
        String timestamp = NetAutoUtil.getTimestamp();
        long after = System.currentTimeMillis() / 1000;
        // Ten digits fits Unix seconds from 2001 to 2286; a millisecond value would have 13 and
        // fail here.
        assertTrue(timestamp, timestamp.matches("[0-9]{10}"));
        long value = Long.parseLong(timestamp);
        assertTrue(value >= before && value <= after);
    }

    @Test
    public void md5IsThirtyTwoHexDigitsLowerOrUpper() {
        // Both helpers hash the same input to the same digest and differ only in letter case.
        assertEquals("670b14728ad9902aecba32e22fa4f6bd", Md5Tool.Md5("000000"));
        assertEquals("670B14728AD9902AECBA32E22FA4F6BD", Md5Tool.Md5Upper("000000"));
    }
}
