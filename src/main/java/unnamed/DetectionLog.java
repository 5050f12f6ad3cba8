package unnamed;

import com.megvii.livenessdetection.Detector;

/**
 * 保存检测过程的日志信息
 */
@SuppressWarnings("unused")
public final class DetectionLog {

    /**
     * Format: first line holds the start in epoch seconds, then one line per event as "ms since
     * start:code". For example, a blink 1500 ms in gives "1500:E".
     */
    private StringBuilder log; // 日志信息

    private long startTime; // 开始检测的时间


    public DetectionLog() {
        // -1 means not started; the next entry writes the header line.
        startTime = -1;
        log = new StringBuilder();
    }

    /**
     * Unsynchronized on its own, so call it only from the synchronized methods. The clock is read
     * separately for the header and for startTime, so the two can differ by a few milliseconds.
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
        // Null is ignored entirely, so no timestamp line is written.
        if (detectionType == null) {
            return;
        }
        appendTimestamp();

        // Detection codes are upper case and failure codes lower case, so both kinds share one
        // log. An unmatched type writes an empty code, leaving only "ms:".
        String char_ = "";
        switch (detectionType) {
            case BLINK:
                char_ = "E";
                break;
            case MOUTH:
                char_ = "M";
                break;
            case NONE:
                char_ = "N";
                break;
            case POS_PITCH:
                char_ = "P";
                break;
            case POS_PITCH_UP:
                char_ = "U";
                break;
            case POS_PITCH_DOWN:
                char_ = "D";
                break;
            case POS_YAW:
                char_ = "Y";
                break;
            case POS_YAW_LEFT:
                char_ = "L";
                break;
            case POS_YAW_RIGHT:
                char_ = "R";
                break;
            case AIMLESS:
                char_ = "A";
                break;
            case DONE:
                char_ = "O";
                break;		
            default:
                break;
        }
        log.append(char_);
        log.append("\n");
    }

    /**
     * 添加检测失败的信息
     */
    public final synchronized void appendFailure(Detector.DetectionFailedType failedType) {
        // Null is ignored entirely, so no timestamp line is written.
        if (failedType == null) {
            return;
        }
        appendTimestamp();

        String char_ = "";

        switch (failedType) {
            case NOTVIDEO:
                char_ = "n";
                break;
            case ACTIONBLEND:
                char_ = "b";
                break;
            case TIMEOUT:
                char_ = "t";
                break;
            case TOOMANYFACELOST:
                char_ = "o";
                break;
            case MASK:
                char_ = "m";
                break;
            case FACENOTCONTINUOUS:
                char_ = "c";
                break;
            case FACELOSTNOTCONTINUOUS:
                char_ = "l";
                break;
            default:
                break;

        }
        log.append(char_);
        log.append("\n");
    }

    /**
     * 重置日志内容.
     */
    public final synchronized void reset() {
        // A new builder plus -1 make the next entry start a fresh header and count from zero
        // again.
        log = new StringBuilder();
        startTime = -1;
    }

    @Override
    public final synchronized String toString() {
        return log.toString();
    }
}
