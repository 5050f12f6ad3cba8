// Stand-in for Detector of the liveness-detection SDK (com.megvii.livenessdetection): only its
// kinds of detection step and of failure, which DetectionLog writes down. The face detection on
// the device is not rebuilt.
package com.megvii.livenessdetection;

public class Detector {

    public enum DetectionType {
        NONE, BLINK, MOUTH, POS_PITCH, POS_PITCH_UP, POS_PITCH_DOWN, POS_YAW, POS_YAW_LEFT, POS_YAW_RIGHT, AIMLESS, DONE
    }

    public enum DetectionFailedType {
        NOTVIDEO, ACTIONBLEND, TIMEOUT, TOOMANYFACELOST, MASK, FACENOTCONTINUOUS, FACELOSTNOTCONTINUOUS
    }
}
