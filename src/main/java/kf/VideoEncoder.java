/*
 * Encodes raw frames to H.264 with MediaCodec and writes the output into an MP4 file through
 * MediaMuxer. The constructor fixes an even encode size; startRecording runs prepare to build the
 * codec and muxer from the stored output path, then starts the codec. feedFrame queues a frame and
 * drains any ready output, and the muxer track is added and started when the codec reports its
 * output format. stopRecording releases both objects, reports and notifies the StopListener, and
 * the recording flag makes repeated start or stop calls return early.
 */
package kf;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import re.CameraParams;
import ye.StatsReporter;

/**
 * MediaCodec视频编码器
 *
 * 以 H.264/AVC 编码输入的帧数据，并通过 MediaMuxer 写入输出文件。
 */
public class VideoEncoder {

    /**
     * 缓冲区出入队超时（微秒）
     */
    public static final int TIMEOUT_MS = 10;
    /**
     * 编码器
     */
    public MediaCodec mediaCodec;
    /**
     * 格式
     */
    public MediaFormat format;
    /**
     * 混合器
     */
    public MediaMuxer muxer;
    /**
     * Stays -1 until the muxer has accepted the codec's output format; drainEncoder writes no
     * samples while it is -1, and startRecording resets it.
     */
    public int trackIndex = -1;
    /**
     * 正在记录
     */
    public boolean recording;
    /**
     * 比特 像素
     */
    public float bpp = 0.14f;
    /**
     * 帧率
     */
    public int frameRate = 25;
    /**
     * 输出路径
     */
    public String outputPath;

    /**
     * Captured just before the codec starts; presentation times are microseconds elapsed since it,
     * so the first frame lands near 0.
     */
    public long startTimeNs;

    public StatsReporter reporter;
    /**
     * 停止监听器
     */
    public StopListener stopListener;
    /**
     * 相机参数
     */
    public CameraParams cameraParams;

    public VideoSize previewSize;

    public int encodeHeight;
    public int encodeWidth;

    public static class VideoSize {
        public int width;
        public int height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface StopListener {
        void onStopped();
    }

    /**
     * 视频编码器
     */
    public VideoEncoder(VideoSize previewSize, StopListener stopListener, CameraParams cameraParams, StatsReporter reporter) {
        this.reporter = reporter;
        this.stopListener = stopListener;
        this.cameraParams = cameraParams;
        // Scales by the aspect ratio, rounds, then drops the lowest bit to get an even size, as
        // YUV 4:2:0 needs: 481 * 1.0 rounds to 481, and 481 / 2 * 2 = 480.
        encodeHeight = Math.round(previewSize.height * cameraParams.getAspectRatio()) / 2 * 2;
        encodeWidth = Math.round(previewSize.width * cameraParams.getAspectRatio()) / 2 * 2;
    }

    public final int calculateBitrate() {
        // Bits per pixel times frames per second times pixels per frame, truncated to int: 0.14 *
        // 25 * 540 * 720 gives 1,360,800 bits per second.
        int bitrate = (int) (bpp * frameRate * encodeHeight * encodeWidth);
        return bitrate;
    }

    /**
     * 送入一帧数据进行编码
     */
    public void feedFrame(byte[] frame) {
        if (mediaCodec == null) {
            return;
        }
        try {
            // Waits at most TIMEOUT_MS for a free input buffer; when none is free this frame is
            // dropped, but output is still drained below.
            int inputIndex = mediaCodec.dequeueInputBuffer(TIMEOUT_MS);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                // clear() resets position and limit so the frame is copied from offset 0; the
                // whole array is taken as one frame, e.g. 720 * 540 * 3 / 2 = 583,200 bytes in the
                // semi-planar YUV420 format set in configureEncoder.
                inputBuffer.clear();
                inputBuffer.put(frame);
                int length = frame.length;
                long currentNs = System.nanoTime();
                long timeStamp = (currentNs - startTimeNs) / 1000;
                mediaCodec.queueInputBuffer(inputIndex, 0, length, timeStamp, 0);
            }
            drainEncoder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public final void drainEncoder() {
        MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
        int outputBufferIndex = mediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_MS);
        // The track is added from the codec's actual output format, which carries the
        // codec-specific data the MP4 needs, and the muxer starts once it holds that track.
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            trackIndex = muxer.addTrack(mediaCodec.getOutputFormat());
            if (trackIndex != -1) {
                muxer.start();
            }
        }
        // Each dequeued buffer is written when a track exists and then released back to the codec
        // so it can be reused for later output.
        while (outputBufferIndex >= 0) {
            ByteBuffer encodeBuffer = mediaCodec.getOutputBuffer(outputBufferIndex);
            if (trackIndex != -1) {
                muxer.writeSampleData(trackIndex, encodeBuffer, mBufferInfo);
            }
            mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            outputBufferIndex = mediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_MS);
            // The flags belong to the buffer just dequeued: the end-of-stream buffer is written
            // and released before the loop ends. The loop also ends as soon as a dequeue returns a
            // negative status.
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                if (outputBufferIndex >= 0) {
                    if (trackIndex != -1) {
                        muxer.writeSampleData(trackIndex, mediaCodec.getOutputBuffer(outputBufferIndex), mBufferInfo);
                    }
                    mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                }
                break;
            }
        }
    }

    public final void createMuxer(String outputPath) {
        this.outputPath = outputPath;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // set orientation hint to rotate the resulting video through rotation degrees during playback.
            if (cameraParams.isPortrait()) {
                // Portrait with orientation 1 records unrotated at 0 degrees; every other case
                // gets a 90 degree playback rotation.
                if(cameraParams.getOrientation() == 1){
                    muxer.setOrientationHint(0);
                }else{
                    muxer.setOrientationHint(90);
                }
            }else {
                muxer.setOrientationHint(90);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        try {
            // One try covers both objects, so the first exception ends it; the report, listener
            // call and flag reset after it still run.
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reporter.report("Camera2", "1");
        stopListener.onStopped();
        recording = false;
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        recording = true;
        prepare();
        // Reset so no sample reaches the new muxer until the new codec reports its output format.
        trackIndex = -1;
        startTimeNs = System.nanoTime();
        mediaCodec.start();
        reporter.report("Camera2", "0");
    }

    public final void configureEncoder(VideoSize previewSize) {
        this.previewSize = previewSize;
        // 创建
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, encodeWidth, encodeHeight);
        // 颜色空间 从 MediaCodecInfo.CodecCapabilities 中选择
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // 比特率 码率
        int bitrate = calculateBitrate();
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // 帧率 编码帧率
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // 关键帧间隔时间 单位s aka 隔多少秒插入一个关键帧
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        try {
            // Picks an encoder for the AVC MIME type set above; configuring with no surface means
            // frames come in through byte buffers.
            mediaCodec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void prepare() {
        configureEncoder(previewSize);
        createMuxer(outputPath);
    }
}
