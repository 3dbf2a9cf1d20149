/*
 * Stand-in for the WebRTC Android SDK (org.webrtc): a plain stand-in with the members the couple
 * module calls. It sets up no media engine and no network; a peer connection keeps its descriptions
 * and tracks and answers each request to its observer.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {

    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() { return key; }

        public String getValue() { return value; }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();
}
