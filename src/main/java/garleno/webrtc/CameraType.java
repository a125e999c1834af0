package garleno.webrtc;

/** Which camera the call captures from. */
public final class CameraType {
    public static final int FRONT_CAMERA = 0;
    public static final int BACK_CAMERA = 1;

    private CameraType() {
    }
}
