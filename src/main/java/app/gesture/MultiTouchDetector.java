/*
 * Turns two-finger touches into rotation callbacks by tracking the angle of the line through the
 * first two pointers. A pointer down or up event with exactly two pointers resets the baseline,
 * and each move sends the listener the angle change in degrees and the fingers' midpoint.
 */
package app.gesture;

import android.view.MotionEvent;

public class MultiTouchDetector {

    //两次回调之间，图片旋转超过此度数则不调用 onRotate(...) 方法
    public static final int MAX_ROTATION_DEGREES = 120;

    // 第一根手指的 X,Y 坐标
    public float firstX;
    public float firstY;

    // 第二跟手指的 X,Y 坐标
    public float secondX;
    public float secondY;

    public float prevSlope;
    public float currentSlope;
    public final RotationListener listener;

    public MultiTouchDetector(RotationListener listener) {
        this.listener = listener;
    }

    public final float computeSlope(MotionEvent event) {
        // 获取第一根手指的坐标
        firstX = event.getX(0);
        firstY = event.getY(0);
        // 获取第二根手指的坐标
        secondX = event.getX(1);
        secondY = event.getY(1);
        // Equal x values with different y give ±Infinity, and atan turns that into ±90°. Identical
        // points give NaN, whose comparison below is false, so no callback fires.
        float slope = (secondY - firstY) / (secondX - firstX);
         /*
         * 这里并不直接返回，而是返回一个斜率的值
         * 在计算的的时候使用了 Math.toDegrees(...) 将其转换成了角度
         * */
        return slope;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    //记录初始的旋转角度（斜率）
                    prevSlope = computeSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if (event.getPointerCount() > 1) {

                    currentSlope = computeSlope(event);
                    // 当前值与之前值的之差就是应该旋转的角度, 斜率是 tan 值, 转换为枉度后单位是 360
                    double deltaDegree = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(prevSlope));
                    // atan keeps each angle within (-90°, 90°). For example, slopes 1 then -1 go
                    // from 45° to -45°, a delta of -90°, which is reported. Going from 89° to -89°
                    // across the vertical gives -178°, which is skipped.
                    if (Math.abs(deltaDegree) <= MAX_ROTATION_DEGREES ) {
                        listener.onRotate((float) deltaDegree, (firstX + secondX) / 2f, (firstY + secondY) / 2f);
                    }
                    prevSlope = currentSlope;
                }
                break;
        }
    }


}
