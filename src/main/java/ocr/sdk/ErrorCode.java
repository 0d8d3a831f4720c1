package ocr.sdk;

/**
 * Status codes reported by the OCR SDK. Negative values are unknown or cancelled, 0 is idle, 1 is
 * success, 2 to 20 are recognition results, 88 means the device is busy, 101 to 104 are capture
 * control and the 2xx and 3xx codes are upload states.
 */
public class ErrorCode {
    /**
     * 未知状态
     */
    public static final int STATUS_UNKNOWN                = -1;

    /**
     * 识别结果识别取消
     */
    public static final int STATUS_CANCELLED              = -2;
    public static final int STATUS_IDLE = 0;

    /**
     * 识别结果未达到正常识别需求
     */
    public static final int STATUS_PARTIAL                = 2;
    /** Need retry later */
    public static final int STATUS_RETRY_LATER = 3;

  public static final int STATUS_SUCCESS                = 1;
  /**
     * 识别结果网络异常
     */
    public static final int STATUS_NETWORK_ERROR          = 4;
    /** Operation timed out */
    public static final int STATUS_TIMEOUT                = 5;
    /** Invalid input */
    public static final int STATUS_INVALID_INPUT          = 6;
    /** Server-side error */
    public static final int STATUS_SERVER_ERROR           = 7;
    /** Frame was dropped */
    public static final int STATUS_FRAME_DROPPED          = 8;

    /** Blur detected in input data */
    public static final int STATUS_BLUR_DETECTED          = 10;
    /** Capture timed out */
    public static final int STATUS_CAPTURE_TIMEOUT        = 11;
    /** Image quality too low */
    public static final int STATUS_LOW_QUALITY            = 12;
    /** No card/object detected in input data */
    public static final int STATUS_NO_CARD_DETECTED       = 13;
    /** Input data too bright (overexposed) */
    public static final int STATUS_OVEREXPOSED            = 14;
    /** Unsupported type */
    public static final int STATUS_UNSUPPORTED_TYPE       = 15;
    /** No capture permission */
    public static final int STATUS_PERMISSION_DENIED      = 16;
    /** Image flipped */
    public static final int STATUS_FLIPPED                = 17;
    /**
     * Codes 18 to 20 cover a rotated image and failed crop or rotate steps, after the
     * flipped-image code 17.
     */
    public static final int STATUS_ROTATED                = 18;
    public static final int STATUS_CROP_FAILED            = 19;
    public static final int STATUS_ROTATE_FAILED          = 20;
  /**
   * Upload lifecycle
   */
  /** Upload started */
  public static final int STATUS_UPLOAD_START = 301;
  /**
   * Upload codes are split. Success and retry are 201 and 202, while start, progress and failure
   * are 301 to 303. A range check on 3xx alone would miss success and retry.
   */
  public static final int STATUS_UPLOAD_SUCCESS = 201;
  /** Retrying upload */
  public static final int STATUS_UPLOAD_RETRY = 202;
  /** Upload progress update */
  public static final int STATUS_UPLOAD_PROGRESS = 302;
  /** Upload failed */
  public static final int STATUS_UPLOAD_FAILED = 303;
  /**
   * Capture control states
   */
  /** Capture started */
  public static final int STATUS_CAPTURE_START = 101;
  /**
   * Capture control codes run from 101 to 104 in the order start, stop, pause, resume.
   */
  public static final int STATUS_CAPTURE_STOP = 102;
  public static final int STATUS_CAPTURE_PAUSE = 103;
  public static final int STATUS_CAPTURE_RESUME = 104;
  /** Device busy */
  public static final int STATUS_DEVICE_BUSY = 88;
}
