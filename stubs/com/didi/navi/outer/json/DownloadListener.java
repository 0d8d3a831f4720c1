// Stand-in for the navigation SDK's type for a route download listener (com.didi.navi.outer.json.DownloadListener); callers use it as a type only.
package com.didi.navi.outer.json;

public class DownloadListener {
}
