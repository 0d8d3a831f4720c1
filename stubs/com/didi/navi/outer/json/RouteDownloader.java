// Stand-in for the navigation SDK's type for a route downloader (com.didi.navi.outer.json.RouteDownloader); callers use it as a type only.
package com.didi.navi.outer.json;

public class RouteDownloader {
}
