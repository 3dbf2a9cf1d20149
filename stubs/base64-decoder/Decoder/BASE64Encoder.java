/*
 * Stand-in for the Decoder.BASE64Encoder jar (a copy of the old sun.misc encoder, not served by the
 * registry): MIME Base64 with a line break after every 76 characters, done by java.util.Base64.
 */
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return new String(Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encode(bytes),
                StandardCharsets.US_ASCII);
    }
}
