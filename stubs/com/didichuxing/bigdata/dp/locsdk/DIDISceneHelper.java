// Stand-in for the location SDK's scene holder (com.didichuxing.bigdata.dp.locsdk.DIDISceneHelper): keeps the
// current scene.
package com.didichuxing.bigdata.dp.locsdk;

public final class DIDISceneHelper {
    private static volatile DIDIScene scene;

    private DIDISceneHelper() {
    }

    public static void setScene(DIDIScene newScene) {
        scene = newScene;
    }
}
