/*
 * Builds a plain-text trace of a liveness check. Each detection step or failure becomes one line:
 * elapsed milliseconds, a colon and a one-letter code. The first entry after construction or reset
 * also writes a header line with the wall-clock time in seconds. The public methods are
 * synchronized, so callbacks from different threads append whole lines, and toString returns the
 * text gathered so far.
 */
package unnamed;

import com.megvii.livenessdetection.Detector;

/**
 * 保存检测过程的日志信息
 */
@SuppressWarnings("unused")
public final class DetectionLog {

    private StringBuilder log; // 日志信息

    /**
     * Minus one means no entry has been written yet; appendTimestamp replaces it with the time of
     * the first entry.
     */
    private long startTime; // 开始检测的时间


    public DetectionLog() {
        startTime = -1;
        log = new StringBuilder();
    }

    /**
     * Only called from the synchronized methods, which keeps the start time and header consistent.
     * For example, if the first entry is at time T ms, the header line is T/1000 and the prefix is
     * 0:. An entry 250 ms later gets the prefix 250:.
     */
    private void appendTimestamp() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
            log.append(System.currentTimeMillis() / 1000);
            log.append("\n");
        }
        log.append(System.currentTimeMillis() - startTime);
        log.append(":");

    }

    /**
     * 添加动作检测结果
     */
    public final synchronized void appendDetection(Detector.DetectionType detectionType) {
        if (detectionType == null) {
            return;
        }
        appendTimestamp();

        // Types not listed fall to default and leave the code empty, giving a line with only the
        // time prefix.
        String code = "";
        switch (detectionType) {
            case BLINK:
                code = "E";
                break;
            case MOUTH:
                code = "M";
                break;
            case NONE:
                code = "N";
                break;
            case POS_PITCH:
                code = "P";
                break;
            case POS_PITCH_UP:
                code = "U";
                break;
            case POS_PITCH_DOWN:
                code = "D";
                break;
            case POS_YAW:
                code = "Y";
                break;
            case POS_YAW_LEFT:
                code = "L";
                break;
            case POS_YAW_RIGHT:
                code = "R";
                break;
            case AIMLESS:
                code = "A";
                break;
            case DONE:
                code = "O";
                break;		
            default:
                break;
        }
        log.append(code);
        log.append("\n");
    }

    /**
     * 添加检测失败的信息
     */
    public final synchronized void appendFailure(Detector.DetectionFailedType failedType) {
        if (failedType == null) {
            return;
        }
        appendTimestamp();

        // Failure codes are lower-case while detection codes are upper-case. Unlisted failure
        // types again write an empty code.
        String code = "";

        switch (failedType) {
            case NOTVIDEO:
                code = "n";
                break;
            case ACTIONBLEND:
                code = "b";
                break;
            case TIMEOUT:
                code = "t";
                break;
            case TOOMANYFACELOST:
                code = "o";
                break;
            case MASK:
                code = "m";
                break;
            case FACENOTCONTINUOUS:
                code = "c";
                break;
            case FACELOSTNOTCONTINUOUS:
                code = "l";
                break;
            default:
                break;

        }
        log.append(code);
        log.append("\n");
    }

    /**
     * 重置日志内容.
     */
    public final synchronized void reset() {
        // Swapping in a new builder and setting the start back to minus one makes the next entry
        // write a fresh header.
        log = new StringBuilder();
        startTime = -1;
    }

    @Override
    public final synchronized String toString() {
        return log.toString();
    }
}
