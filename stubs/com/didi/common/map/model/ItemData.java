// Stand-in for the map SDK's type for an overlay item's data (com.didi.common.map.model.ItemData); callers use it as a type only.
package com.didi.common.map.model;

public class ItemData {
}
