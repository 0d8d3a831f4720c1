// Stand-in for the map SDK's type for a clickable congestion bubble (com.didi.map.core.element.ClickBlockBubbleParam); callers use it as a type only.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
