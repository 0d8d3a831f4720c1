// Stand-in for the map SDK's type for a marker (obfuscated name) (com.didi.common.map.model.ninetythreebmltz_2); callers use it as a type only.
package com.didi.common.map.model;

public class ninetythreebmltz_2 {
}
