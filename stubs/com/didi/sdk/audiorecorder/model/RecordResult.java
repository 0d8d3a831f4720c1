// Stand-in for the outside audio-recorder SDK's result (com.didi.sdk.audiorecorder.model.RecordResult): the file a
// recording was written to and how long it lasted.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {

    public String filePath;
    public long durationMs;

    public RecordResult() {
    }

    public RecordResult(String filePath, long durationMs) {
        this.filePath = filePath;
        this.durationMs = durationMs;
    }
}
