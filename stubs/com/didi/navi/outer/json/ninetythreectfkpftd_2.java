// Stand-in for the navigation SDK's type for route traffic data (obfuscated name) (com.didi.navi.outer.json.ninetythreectfkpftd_2); callers use it as a type only.
package com.didi.navi.outer.json;

public class ninetythreectfkpftd_2 {
}
