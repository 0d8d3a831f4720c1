// Stand-in for the navigation SDK's type for a route plan result (obfuscated name) (com.didi.navi.outer.json.ninetythreelgkjhyln_2); callers use it as a type only.
package com.didi.navi.outer.json;

public class ninetythreelgkjhyln_2 {
}
