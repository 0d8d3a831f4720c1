/*
 * Tracks state for a scan-screen animation tied to a capture activity: pending, visible and
 * running flags plus a start time. It also holds a round-capped, anti-aliased Paint whose stroke
 * width scales with screen density. setRunning records the start time only on the change from
 * stopped to running, and reset() clears both.
 */
package scan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ScanAnimation {

    public static final float HALF = 0.5f;

    public final CaptureExtendActivity activity;
    public final float density;
    public final float strokeWidth;
    public final Paint paint = new Paint();

    public boolean pending;
    public boolean visible;
    public long startTime;
    public boolean running;

    public ScanAnimation(CaptureExtendActivity activity) {
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        final Resources res = getContext().getResources();
        density = res.getDisplayMetrics().density;
        // The stroke is half a pixel plus one density unit; on a density-2.0 screen it is 0.5 +
        // 2.0 = 2.5 px.
        strokeWidth = HALF + density * 1.0f;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setPending(boolean pending) {
        // Pending is kept only while the scan controller is not stopped. Otherwise, or when
        // clearing, both pending and visible drop to false.
        if (pending && !activity.getScanController().isStopped()) {
            this.pending = true;
            return;
        }
        this.pending = false;
        this.visible = false;
    }

    public void reset() {
        if (running) {
            running = false;
            startTime = 0;
        }
    }

    public void onDraw(Canvas canvas) {
    }

    public void onDestroy() {
    }

    public final void drawFrame(Canvas canvas, long remaining) {
    }

    public void setRunning(boolean running) {
        // Passing true while already running keeps the original start time, and passing false does
        // nothing here; only reset() stops it.
        if (running && !this.running) {
            this.running = true;
            startTime = System.currentTimeMillis();
        }
    }

    public final Context getContext() {
        return this.activity;
    }
}
