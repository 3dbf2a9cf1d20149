/*
 * Stand-in for the WebRTC Android SDK (org.webrtc): a plain stand-in with the members the couple
 * module calls. It sets up no media engine and no network; a peer connection keeps its descriptions
 * and tracks and answers each request to its observer.
 */
package org.webrtc;

/** lists the platform cameras (android.hardware.Camera); its capturers capture nothing */
public class Camera1Enumerator implements CameraEnumerator {

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public String[] getDeviceNames() {
        int count = android.hardware.Camera.getNumberOfCameras();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) names[i] = String.valueOf(i);
        return names;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean isFrontFacing(String deviceName) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(Integer.parseInt(deviceName), info);
        return info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return !isFrontFacing(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
            @Override
            public void switchCamera(CameraSwitchHandler handler) {
            }

            @Override
            public void initialize(SurfaceTextureHelper helper, android.content.Context context, CapturerObserver observer) {
            }

            @Override
            public void startCapture(int width, int height, int framerate) {
            }

            @Override
            public void stopCapture() {
            }

            @Override
            public void dispose() {
            }
        };
    }
}
