/*
 * Stand-in for the javabase64 jar's Decoder.BASE64Encoder (a copy of sun.misc.BASE64Encoder): encode
 * hands on to java.util.Base64, with the old class's line break after every 76 characters.
 */
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return new String(Base64.getMimeEncoder(76, "\n".getBytes()).encode(data));
    }
}
