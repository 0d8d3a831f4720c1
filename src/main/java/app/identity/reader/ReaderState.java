/*
 * Int codes for reader state: -1 error, 0 idle, 1 active, as plain constants.
 */
package app.identity.reader;

/**
 * 读卡器状态
 *
 */
public class ReaderState {
    public static final int STATE_ERROR = -1;    // 错误状态
    public static final int STATE_IDLE = 0;      // 空闲状态
    public static final int STATE_ACTIVE = 1;    // 激活状态
}
