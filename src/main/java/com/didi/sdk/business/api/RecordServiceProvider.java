/*
 * Defines the contract of a recording service and the small types around it. The provider hands
 * out a worker that starts and stops recording, a controller for pause, resume and listeners, an
 * activity recorder, an error reporter and the current configuration. AudioRecordConfig is either
 * parsed from JSON with Gson off the main thread or built by createDefault; it stores times in
 * seconds and its time getters return milliseconds. ActivityRecorder.Position comes only from its
 * Builder, which must be given a region before build. Codes and Codes.Keys hold plain constants,
 * and the listener interfaces carry start, stop, pause, resume and error events.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.listener.ServingListener;
import com.didichuxing.foundation.service.annotation.FoundationServiceAnnotation;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@FoundationServiceAnnotation
public interface RecordServiceProvider {

    /**
     * 是否正在录音.
     *
     * @return 返回true，表示正在录音，否则false
     */
    boolean isRecording();
    RecordWorker getWorker();
    AudioRecordConfig getConfig();
    RecordController getController();
    ActivityRecorder getActivityRecorder();
    ServingListener getServingListener();
    ErrorReporter getErrorReporter();
    void init(Activity activity, String authCookie);
    /**
     * Registered listeners get the provider itself through onSuccess, so they can call the getters
     * above without keeping a separate reference.
     */
    void addReadyListener(RecordReadyListener changeListener);
    void reset();

    /**
     * RecordServiceProvider内部错误事件报告者.
     */
    interface ErrorReporter {
        /**
         * The overloads differ only in how many string parameters, from none to three, go with the
         * int code.
         */
        void report(int code);
        void report(int code, String param1);
        void report(int code, String param1, String param2);
        void report(int code, String param1, String param2, String param3);
    }

    /**
     * 用于通知RecordServiceProvider初始化成功.
     */
    interface RecordReadyListener {
        void onSuccess(RecordServiceProvider serviceProvider);
    }

    /**
     * 活动的录音者.
     */
    interface ActivityRecorder {
        void onActivityStart(final Activity activity);
        void onActivityStart(final Activity activity, final ActivityRecorder.Position location);
        void onActivityStop(final Activity activity);

        /**
         * 显示录音图标的位置信息.
         */
        final class Position {
            /**
             * Mode values for setPosition; setPosition(x, y) picks POSITION_MATCH when no mode is
             * given. Both are negative, so neither equals the 0 a Builder holds when setPosition
             * is never called.
             */
            public static final int POSITION_MATCH = -1;
            public static final int POSITION_FILL = -2;
            /**
             * Marker with SOURCE retention: it is dropped at compile time and lists no allowed
             * values, so it labels which ints are modes but does not restrict them.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface SourceRetention { }
            private final int gravity;
            private final int x;
            private final int y;
            /**
             * Not final, but nothing in the class writes it after construction, so a Position
             * stays fixed once built.
             */
            private @SourceRetention int mode;
            private final Rect activeRegion;
            public int getGravity() {
                return gravity;
            }
            public int getX() {
                return x;
            }
            public int getY() {
                return y;
            }
            public @SourceRetention int getMode() {
                return mode;
            }
            /**
             * Returns the stored Rect itself. Positions built with useDefaultRegion all share the
             * Builder's static DEFAULT_REGION, so mutating the result changes that region for
             * every later build.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }
            @Override
            public String toString() {
                // Prints all five fields; the region uses Rect's own toString.
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }
            /**
             * Private, so instances come only from Builder.build.
             */
            private Position(final int gravity,
                             final int x,
                             final int y,
                             final @SourceRetention int mode,
                             final Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }
            public static class Builder {
                /**
                 * Full-screen rectangle from the system display metrics, computed once when
                 * Builder is first initialized; later rotation or size changes do not update it.
                 * For example, a 1080x2340 display gives Rect(0, 0, 1080, 2340).
                 */
                private static final Rect DEFAULT_REGION;
                /**
                 * Defaults to the bottom end corner. END follows layout direction, so it is the
                 * right side in left-to-right layouts.
                 */
                private int builderGravity = Gravity.END | Gravity.BOTTOM;
                private int builderX;
                private int builderY;
                /**
                 * Stays 0 until setPosition is called.
                 */
                private @SourceRetention int builderMode;
                /**
                 * Has no default, so build needs setRegion or useDefaultRegion first.
                 */
                private Rect region;
                static {
                    final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }
                @Deprecated
                public Builder setGravity(final int gravity) {
                    builderGravity = gravity;
                    return this;
                }
                public Builder setPosition(final int x, final int y) {
                    // Uses POSITION_MATCH as the mode, so setPosition(10, 20) gives x=10, y=20,
                    // mode=-1.
                    return setPosition(x, y, POSITION_MATCH);
                }
                public Builder setPosition(final int x,
                                           final int y,
                                           final @SourceRetention int mode) {
                    // All three values are replaced together; if it is called twice, only the last
                    // call counts.
                    builderX = x;
                    builderY = y;
                    builderMode = mode;
                    return this;
                }
                public Builder setRegion(final Rect region) {
                    this.region = region;
                    return this;
                }
                public Builder useDefaultRegion() {
                    return setRegion(DEFAULT_REGION);
                }
                /**
                 * The assert runs only when assertions are enabled. Otherwise a Builder with no
                 * region builds a Position whose getActiveRegion returns null.
                 */
                public Position build() {
                    assert region != null;
                    return new Position(builderGravity, builderX, builderY, builderMode, region);
                }
            }
        }
    }

    /**
     * 语音录制配置信息.
     */
    class AudioRecordConfig {

        /**
         * Multiplier the time getters use to turn stored seconds into milliseconds.
         */
        public static final int MILLIS_PER_SECOND = 1000;

        /**
         * Defaults applied by createDefault. The permission-timeout and prolonged-time ones are
         * seconds, as their getters show; DEFAULT_PROLONGED_RECORD_TIME2 is not applied there.
         */
        private static final int DEFAULT_GUARD_TRAVEL_SPLIT = 30;
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;
        private static final int DEFAULT_MAX_UPLOAD_RETRY = 5;
        public static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;
        public static final int DEFAULT_GRANT_PERMIS_TIMEOUT = 180;
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600;
        public static final int DEFAULT_PROLONGED_RECORD_TIME2 = 30*60;
        /**
         * Gson maps these JSON keys onto the fields. A key missing from the JSON leaves its field
         * at 0 or null, not at the DEFAULT_ values.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Must run off the main thread, or it throws IllegalStateException. Null or empty input
         * throws NullPointerException before any parsing. A JsonParseException is logged as a
         * warning and becomes a null return, so callers must handle null as well as the declared
         * exceptions.
         */
        public static AudioRecordConfig fromJson(final String jsonStr) throws NullPointerException, JsonParseException {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config = null;
            try {
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return config;
        }

        /**
         * The getters then report 180000 ms for the permission timeout and 600000 ms for the
         * prolonged time. prolonged_duration2 and microphone_block stay at 0 and null, so
         * getProlongedRecordTime2 returns 0.
         */
        public static AudioRecordConfig createDefault() {
            final AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMIS_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            // Both URLs are set to null explicitly, so getUploadUrl and getSensitiveWordsUploadUrl
            // return null until a setter or JSON supplies them.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String mUploadUrl) {
            this.mUploadUrl = mUploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int mMaxUploadRetry) {
            this.mMaxUploadRetry = mMaxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int mAudioExpiredDay) {
            this.mAudioExpiredDay = mAudioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int mAudioSegmentLen) {
            this.mAudioSegmentLen = mAudioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int mGuardTravelTimeSplit) {
            this.mGuardTravelTimeSplit = mGuardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
        }

        /**
         * @return 返回授权时长（毫秒）
         */
        public int getGrantPermisTimeout() {
            // The stored value is in seconds: 180 becomes 180000. Stored values above 2147483
            // overflow int in this multiplication.
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int mGrantPermisTimeout) {
            this.mGrantPermisTimeout = mGrantPermisTimeout;
        }

        public int getProlongedRecordTime() {
            // Same seconds-to-milliseconds conversion: the default 600 gives 600000.
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int mProlongedRecordTime) {
            this.mProlongedRecordTime = mProlongedRecordTime;
        }

        public int getProlongedRecordTime2() {
            // For example, 1800 seconds, the value of DEFAULT_PROLONGED_RECORD_TIME2, gives
            // 1800000 ms.
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int mProlongedRecordTime2) {
            this.mProlongedRecordTime2 = mProlongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            // Null unless the JSON has a microphone_block object or setMicrophoneBlock supplied
            // one.
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock mMicrophoneBlock) {
            this.mMicrophoneBlock = mMicrophoneBlock;
        }

        @Override
        public String toString() {
            // Prints most fields, but the guard travel split and the second prolonged time are not
            // included, so logs of this string do not show them.
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Nested object read from the microphone_block key. It is Serializable, so it can be
         * written with Java serialization together with its int array.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;
            @SerializedName("tts")
            private String mTts;
            /**
             * Gson fills this from a JSON number array; it stays null if time_arr is absent.
             */
            @SerializedName("time_arr")
            private int[] mTimeArr;
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            public int[] getTimeArr() {
                // Returns the internal array, not a copy, so a caller's changes show up in this
                // block. setTimeArr likewise stores the given array as is.
                return mTimeArr;
            }

            public void setTimeArr(int[] arr) {
                mTimeArr = arr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints "null" for a missing array and "[a, b]" otherwise.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + java.util.Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * 录音事件监听器.
     */
    interface RecordListener {
        /**
         * 监听录音的开始.
         */
        void onStart();
        /**
         * 监听录音的结束工作.
         */
        void onStop();
        /**
         * 监听录音的暂停工作.
         */
        void onPause();
        /**
         * 监听录音的继续工作.
         */
        void onResume();
    }

    /**
     * 扩展录音事件.
     */
    interface ExtendedRecordListener extends RecordListener {
    }

    /**
     * 监听录音器的错误信息.
     */
    interface ErrorListener {
        /**
         * Gets the int code the recorder passes on failure.
         */
        void onError(int errorCode);
    }

    /**
     * Interface fields are implicitly public static final, and these compile-time constants are
     * inlined into the classes that use them, so a changed value needs those users recompiled.
     * Several names share one value: PARAM_1 and PARAM_1_2 to PARAM_1_13 are all "1", and NUM_1,
     * NUM_1_2 and NUM_1_3 are all 1. A value check cannot tell such names apart.
     */
    interface Codes {
        interface Keys {
            String PARAM_5 = "5";
            String PARAM_6 = "6";
            String PARAM_1 = "1";
            int NUM_1 = 1;
            int NUM_2 = 2;
            int NUM_3 = 3;
            int NUM_4 = 4;
            int NUM_0 = 0;
            int NUM_1_2 = 1;
            int NUM_2_2 = 2;
            int NUM_3_2 = 3;
            int NUM_4_2 = 4;
            int NUM_5 = 5;
            int NUM_6 = 6;
            String PARAM_1_2 = "1";
            String PARAM_11 = "11";
            String PARAM_5_2 = "5";
            String PARAM_10 = "10";
            String PARAM_2 = "2";
            String PARAM_1_3 = "1";
            String PARAM_0 = "0";
            String PARAM_7 = "7";
            String PARAM_2_2 = "2";
            String PARAM_1_4 = "1";
            String PARAM_9 = "9";
            String PARAM_6_2 = "6";
            String PARAM_1_5 = "1";
            String PARAM_4 = "4";
            String PARAM_2_3 = "2";
            String PARAM_0_2 = "0";
            String PARAM_3 = "3";
            String PARAM_0_3 = "0";
            String PARAM_5_3 = "5";
            String PARAM_1_6 = "1";
            int NUM_MINUS_1 = -1;
            String PARAM_1_7 = "1";
            String PARAM_3_2 = "3";
            String PARAM_8 = "8";
            String PARAM_1_8 = "1";
            String PARAM_3_3 = "3";
            String PARAM_4_2 = "4";
            String PARAM_4_3 = "4";
            int NUM_1_3 = 1;
            String PARAM_3_4 = "3";
            String PARAM_1_9 = "1";
            String PARAM_3_5 = "3";
            String PARAM_4_4 = "4";
            String PARAM_6_3 = "6";
            String PARAM_1_10 = "1";
            String PARAM_7_2 = "7";
            String PARAM_1_11 = "1";
            String PARAM_2_4 = "2";
            String PARAM_1_12 = "1";
            String PARAM_2_5 = "2";
            String PARAM_0_4 = "0";
            String PARAM_3_6 = "3";
            String PARAM_0_5 = "0";
            String PARAM_1_13 = "1";
            String PARAM_0_6 = "0";
            String PARAM_2_6 = "2";
            String PARAM_4_5 = "4";
            String PARAM_2_7 = "2";
            String PARAM_2_8 = "2";
            String PARAM_0_7 = "0";
            int NUM_7 = 7;
        }
        /**
         * CODE_1 to CODE_20 run through 1 to 20 with no gaps.
         */
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int CODE_18 = 18;
        int CODE_19 = 19;
        int CODE_20 = 20;
    }

    /**
     * 录音操作实体，负责录音的启动、停止、销毁等操作.
     */
    abstract class RecordWorker {
        /**
         * Null when the no-argument constructor is used, so subclasses and callers of
         * getErrorListener must allow for null.
         */
        protected ErrorListener errorListener;

        public RecordWorker() {
        }

        public RecordWorker(final ErrorListener errorListener) {
            this.errorListener = errorListener;
        }

        public ErrorListener getErrorListener() {
            return errorListener;
        }

        /**
         * 启动录音.
         */
        public abstract void start();

        /**
         * 停止录音.
         */
        public abstract void stop();

        /**
         * 录音是否正在运行中.
         *
         * @return 返回true，表示正在录音中，否则false
         */
        public abstract boolean isRunning();

        /**
         * 检测当前录音是否可以正常使用.
         *
         * @return 返回true，表示可以正常使用，否则错误、不可用
         */
        public abstract boolean checkPermission();

        /**
         * 刷新当前录音数据.
         */
        public abstract void flush();

        /**
         * 释放录音相关服务，使得服务不可用.
         */
        public abstract void release();
    }

    /**
     * 录音控制器.
     */
    interface RecordController {

        /**
         * 重新开始录音.
         */
        void resume();

        /**
         * 暂停录音.
         */
        void pause();

        /**
         * 录音是否被暂停.
         *
         * @return 返回true，表示被暂停，否则false
         */
        boolean isPaused();

        /**
         * 添加录音事件监听器.
         *
         * @param recordListener 监听器
         */
        void addRecordListener(final RecordListener recordListener);

        /**
         * 移除录音事件监听器.
         *
         * @param recordListener 监听器
         */
        void removeRecordListener(final RecordListener recordListener);

        /**
         * 增加录音失败监听器.
         *
         * @param errorListener 监听器
         */
        void addErrorListener(final ErrorListener errorListener);

        /**
         * 移除录音失败监听器.
         *
         * @param errorListener 监听器
         */
        void removeErrorListener(final ErrorListener errorListener);

        /**
         * 清理所有监听器.
         */
        void clearListeners();
    }
}
