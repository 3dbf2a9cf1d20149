/*
 * Stand-in for the WebRTC Android SDK (org.webrtc): a plain stand-in with the members the couple
 * module calls. It sets up no media engine and no network; a peer connection keeps its descriptions
 * and tracks and answers each request to its observer.
 */
package org.webrtc;

/** as Camera1Enumerator; Camera2 is reported unsupported */
public class Camera2Enumerator extends Camera1Enumerator {

    public Camera2Enumerator(android.content.Context context) {
        super(true);
    }

    public static boolean isSupported(android.content.Context context) {
        return false;
    }
}
