/*
 * Declares contracts for a speech recognizer: frame sources push audio frames to registered
 * listeners, and failures are reported as an error code plus a message.
 */
package asr;

public interface AsrCallbacks {

    interface InitCallback {
        void onInit(ErrorListener listener);
    }

    int FRAME_SIZE = 320;
    /**
     * 作为{@link FrameSource}的监听者能够监听推送的音频帧数据。
     */
    interface FrameListener {

        void onFrame(byte[] frame,int len);
    }

    /**
     * Audio Frame Data Source.
     */
    interface FrameSource {

        /**
         * Buffers of one frame each.
         */
        byte[] FRAME_BUFFER_1 = new byte[FRAME_SIZE];
        /**
         * Interface fields are static and final, so every implementation shares these same two
         * arrays, though their contents stay writable.
         */
        byte[] FRAME_BUFFER_2 = new byte[FRAME_SIZE];

        void addFrameListener(FrameListener listener);

        void removeFrameListener(FrameListener listener);

        void pushFrame(byte[] frame,int len);
    }

    interface ErrorListener {
        void onError(int errorCode,String errorMessage);
    }

}
