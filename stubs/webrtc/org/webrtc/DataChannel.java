/*
 * Stand-in for the WebRTC Android SDK (org.webrtc): a plain stand-in with the members the couple
 * module calls. It sets up no media engine and no network; a peer connection keeps its descriptions
 * and tracks and answers each request to its observer.
 */
package org.webrtc;

public class DataChannel {
}
