// Stand-in for the map SDK's type for car-marker options (obfuscated name) (com.didi.map.outer.model.ninetythreelgkjhyln_2); callers use it as a type only.
package com.didi.map.outer.model;

public class ninetythreelgkjhyln_2 {
}
