// Stand-in for the outside audio-recorder SDK's settings (com.didi.sdk.audiorecorder.helper.recorder.modules.ModuleSettings):
// the modules' debug switch, off unless the host turns it on.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public final class ModuleSettings {

    public static volatile boolean DEBUG = false;

    private ModuleSettings() {
    }
}
