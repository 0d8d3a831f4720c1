package ui.procedure;

/**
 * 按钮防抖工具类，防止用户短时间内多次点击同一按钮导致重复操作。
 * 支持基于视图 ID 的全局节流以及自定义间隔控制。
 */
public class ClickThrottle {

    public static final long INTERVAL_MS = 1000L;

    /**
     * This state is static and shared by every caller. Only one last accepted click is remembered,
     * so a click on a different view always passes and moves the window to that view.
     */
    public static long lastClickTime = 0;
    public static int lastViewId = -1;

    /**
     * 使用默认间隔 {@value #INTERVAL_MS}ms 判断是否快速点击（基于最后一次点击事件）。
     *
     * @return true 表示快速点击，应该忽略此次操作
     */
    public static boolean isFastClick() {
        return isFastClick(-1, INTERVAL_MS);
    }

    /**
     * 针对指定视图执行防抖检查。
     *
     * @param viewId 视图 id
     * @return true 表示快速点击，应该忽略此次操作
     */
    public static boolean isFastClick(int viewId) {
        return isFastClick(viewId, INTERVAL_MS);
    }

    /**
     * 针对指定视图、指定间隔执行防抖检查。
     *
     * @param viewId     视图 id
     * @param intervalMs 自定义间隔毫秒数
     * @return true 表示快速点击，应该忽略此次操作
     */
    public static boolean isFastClick(int viewId, long intervalMs) {
        long now = System.currentTimeMillis();
        long lastTime = lastClickTime;
        // The check lastTime > 0 lets the very first click through. Ignored clicks do not update
        // lastClickTime. For example, with a 1000ms interval and the last accepted click at 5000,
        // the same view at 5800 is ignored, and at 6000 it passes.
        if (lastViewId == viewId && lastTime > 0 && now - lastTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }
}
