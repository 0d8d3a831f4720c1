package app.gesture;

/**
 * rotationDegrees is the change since the previous callback, never beyond ±120.
 */
public interface RotationListener {
    /**
     * 图片旋转时调用的回掉接口
     *
     * @param rotationDegrees 图片旋转角度
     * @param focusX          双指焦点的 X 坐标
     * @param focusY          双指焦点的 Y 坐标
     */
    void onRotate(float rotationDegrees, float focusX, float focusY);
}
