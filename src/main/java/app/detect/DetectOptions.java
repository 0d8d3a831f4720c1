/*
 * Holds face-detection settings as public mutable fields, filled through a nested Builder whose
 * chained calls forward to static setters on the class. build() must come last: it rejects a
 * detect time under 1000 ms, a non-positive fps or frame skip, or a frame skip above fps. It then
 * derives sampleCount and sampleBudget from fps, frameSkip and the two ratios. Fields with no
 * builder method stay at Java defaults unless a caller sets them directly.
 */
package app.detect;

import java.util.concurrent.atomic.AtomicInteger;

public class DetectOptions {
    /**
     * Frames per second; build() requires a value above 0, and the default 0 fails that check, so
     * fps must always be set.
     */
    public int fps;
    /**
     * 识别人脸的时间，单位ms
     */
    public long detectTime;
    /**
     * 采样比例
     */
    public float sampleRatio;

    /**
     * 实际采样数量，计算方式是 fps/frameSkip * sampleRatio
     * <br><b>自动计算</b>
     */
    public int sampleCount;

    /**
     * 跳帧数量，不能大于fps
     */
    public int frameSkip;

    /**
     * Passed through from the builder with no range check in build().
     */
    public double confidenceThreshold;

    public int frameStep;

    public int detectCount;

    /**
     * 计算方式是 fps/frameSkip * cropRatio
     * <p><b>自动计算</b>
     */
    public int sampleBudget;

    /**
     * Multiplier for sampleBudget; if never set it stays 0.0f, which gives a budget of 0.
     */
    public float cropRatio;

    public int minFaceSize;

    public double scaleFactor;

    public int minNeighbors;

    public int fpsLimit;

    public float maxScale;

    public long timestamp;

    public boolean enableTracking;

    public int threadCount;

    public int queueSize;

    public int retryCount;

    public int frameCount;

    /**
     * Neither this class nor its builder creates this counter, so it is null until a caller
     * assigns one.
     */
    public AtomicInteger pendingCount;

    public static class Builder {
        /**
         * The single instance that every builder call mutates and that build() returns.
         */
        public DetectOptions mDetectOptions;

        public Builder() {
            mDetectOptions = new DetectOptions();
        }

        public Builder fps(int fps) {
            setFps(mDetectOptions, fps);
            return this;
        }

        public Builder frameStep(int frameStep) {
            setFrameStep(mDetectOptions, frameStep);
            return this;
        }

        /**
         * Takes an int that setDetectTime widens to long; build() rejects values under 1000.
         */
        public Builder detectTime(int detectTime) {
            setDetectTime(mDetectOptions, detectTime);
            return this;
        }

        public Builder sampleRatio(float sampleRatio) {
            setSampleRatio(mDetectOptions, sampleRatio);
            return this;
        }

        public Builder maxScale(float maxScale) {
            setMaxScale(mDetectOptions, maxScale);
            return this;
        }

        public Builder frameSkip(int frameSkip) {
            setFrameSkip(mDetectOptions, frameSkip);
            return this;
        }

        public Builder confidenceThreshold(double confidenceThreshold) {
            setConfidenceThreshold(mDetectOptions, confidenceThreshold);
            return this;
        }

        public Builder minNeighbors(int minNeighbors) {
            setMinNeighbors(mDetectOptions, minNeighbors);
            return this;
        }

        public Builder enableTracking(boolean enable) {
            setEnableTracking(mDetectOptions, enable);
            return this;
        }

        public Builder scaleFactor(double scaleFactor) {
            setScaleFactor(mDetectOptions, scaleFactor);
            return this;
        }

        public Builder cropRatio(float cropRatio) {
            setCropRatio(mDetectOptions, cropRatio);
            return this;
        }

        public Builder detectCount(int detectCount) {
            setDetectCount(mDetectOptions, detectCount);
            return this;
        }

        public Builder fpsLimit(int fpsLimit) {
            setFpsLimit(mDetectOptions, fpsLimit);
            return this;
        }

        public Builder minFaceSize(int minFaceSize) {
            setMinFaceSize(mDetectOptions, minFaceSize);
            return this;
        }

        public DetectOptions build() {
            // The default detectTime of 0 fails here, so detectTime must be set before build().
            if (getDetectTime(mDetectOptions) < 1000) {
                throw new RuntimeException("detect time less than 1000ms");
            }

            if (getFps(mDetectOptions) <= 0) {
                throw new RuntimeException("fps is 0 or less than 0");
            }

            // frameSkip must be positive, since it divides fps below.
            if (getFrameSkip(mDetectOptions) <= 0) {
                throw new RuntimeException("frameSkip is 0 or less than 0");
            }

            // A frameSkip above fps would make the integer quotient fps / frameSkip 0 and zero
            // both derived counts.
            if (getFrameSkip(mDetectOptions) > getFps(mDetectOptions)) {
                throw new RuntimeException("frameSkip is larger than fps");
            }

            // fps / frameSkip is integer division done before the float multiply, and the cast
            // truncates toward zero: fps 30, frameSkip 4 and sampleRatio 0.5 give 30/4 = 7, then 7
            // * 0.5 = 3.5, so sampleCount is 3. sampleRatio is not range-checked, so a negative
            // ratio yields a negative count.
            setSampleCount(mDetectOptions, (int) ((getFps(mDetectOptions) / getFrameSkip(mDetectOptions))
                    * getSampleRatio(mDetectOptions)));

            // The same quotient scaled by cropRatio: with fps 30 and frameSkip 4, a cropRatio of
            // 0.8 gives 7 * 0.8 = 5.6, so sampleBudget is 5.
            setSampleBudget(mDetectOptions, (int) ((getFps(mDetectOptions) / getFrameSkip(mDetectOptions))
                    * getCropRatio(mDetectOptions)));
            // Returns the builder's own instance rather than a copy, so builder calls made after
            // build() still change the returned options, and a second build() returns the same
            // object.
            return mDetectOptions;
        }
    }

    /**
     * Static accessors read the public fields directly; build() reads its inputs through them.
     */
    public static int getFps(DetectOptions detectOptions) {
        return detectOptions.fps;
    }

    public static long getDetectTime(DetectOptions detectOptions) {
        return detectOptions.detectTime;
    }

    public static float getSampleRatio(DetectOptions detectOptions) {
        return detectOptions.sampleRatio;
    }

    public static int getFrameSkip(DetectOptions detectOptions) {
        return detectOptions.frameSkip;
    }

    /**
     * Each static setter returns the value it assigned; the builder ignores that return value.
     */
    public static double setConfidenceThreshold(DetectOptions detectOptions, double confidenceThreshold) {
        return detectOptions.confidenceThreshold = confidenceThreshold;
    }

    public static int setSampleCount(DetectOptions detectOptions, int sampleCount) {
        return detectOptions.sampleCount = sampleCount;
    }

    public static int setFrameStep(DetectOptions detectOptions, int frameStep) {
        return detectOptions.frameStep = frameStep;
    }

    public static int setDetectCount(DetectOptions detectOptions, int detectCount) {
        return detectOptions.detectCount = detectCount;
    }

    public static float setCropRatio(DetectOptions detectOptions, float cropRatio) {
        return detectOptions.cropRatio = cropRatio;
    }

    public static int setMinNeighbors(DetectOptions detectOptions, int minNeighbors) {
        return detectOptions.minNeighbors = minNeighbors;
    }

    public static double setScaleFactor(DetectOptions detectOptions, double scaleFactor) {
        return detectOptions.scaleFactor = scaleFactor;
    }

    public static int setFpsLimit(DetectOptions detectOptions, int fpsLimit) {
        return detectOptions.fpsLimit = fpsLimit;
    }

    public static int setFps(DetectOptions detectOptions, int fps) {
        return detectOptions.fps = fps;
    }

    public static long setDetectTime(DetectOptions detectOptions, long detectTime) {
        return detectOptions.detectTime = detectTime;
    }

    public static float setSampleRatio(DetectOptions detectOptions, float sampleRatio) {
        return detectOptions.sampleRatio = sampleRatio;
    }

    public static float setMaxScale(DetectOptions detectOptions, float maxScale) {
        return detectOptions.maxScale = maxScale;
    }

    public static boolean setEnableTracking(DetectOptions detectOptions, boolean enableTracking) {
        return detectOptions.enableTracking = enableTracking;
    }

    public static int setSampleBudget(DetectOptions detectOptions, int sampleBudget) {
        return detectOptions.sampleBudget = sampleBudget;
    }

    public static float getCropRatio(DetectOptions detectOptions) {
        return detectOptions.cropRatio;
    }

    public static int setFrameSkip(DetectOptions detectOptions, int frameSkip) {
        return detectOptions.frameSkip = frameSkip;
    }

    public static int setMinFaceSize(DetectOptions detectOptions, int minFaceSize) {
        return detectOptions.minFaceSize = minFaceSize;
    }
}
