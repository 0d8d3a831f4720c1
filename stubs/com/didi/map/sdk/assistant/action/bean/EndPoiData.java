// Stand-in for the map voice assistant's end-POI data (com.didi.map.sdk.assistant.action.bean.EndPoiData)
// with its BaseInfo; used as types only.
package com.didi.map.sdk.assistant.action.bean;

public class EndPoiData {
    public static class BaseInfo {
    }
}
