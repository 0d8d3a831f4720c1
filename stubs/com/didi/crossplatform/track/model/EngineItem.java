// Stand-in for the outside cross-platform tracking SDK (com.didi.crossplatform.track.model.EngineItem): the
// indicator kinds a package engine reports.
package com.didi.crossplatform.track.model;

public final class EngineItem {

    private EngineItem() {
    }

    /** The common indicators of a package engine. */
    public enum CommonIndicator {
        DOWNLOAD,
        UNZIP,
        LOAD
    }
}
