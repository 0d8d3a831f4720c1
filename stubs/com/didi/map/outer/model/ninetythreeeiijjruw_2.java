// Stand-in for the map SDK's type for a polyline (obfuscated name) (com.didi.map.outer.model.ninetythreeeiijjruw_2); callers use it as a type only.
package com.didi.map.outer.model;

public class ninetythreeeiijjruw_2 {
}
