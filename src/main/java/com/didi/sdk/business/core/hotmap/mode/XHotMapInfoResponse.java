/*
 * Nests DispCenter inside XHotMapInfo as a plain holder of three public string fields, each
 * possibly null.
 */
package com.didi.sdk.business.core.hotmap.mode;

/** The hot-map info reply. */
public class XHotMapInfoResponse {

    public static class XHotMapInfo {

        /** A dispatch centre of the hot map: its recommend type, distance and time texts. */
        public static class DispCenter {
            public String recType;
            public String distDesc;
            public String etaDesc;
        }
    }
}
