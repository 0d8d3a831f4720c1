// Stand-in for the map SDK's type for an icon descriptor (com.didi.common.map.model.IconDescriptor); callers use it as a type only.
package com.didi.common.map.model;

public class IconDescriptor {
}
