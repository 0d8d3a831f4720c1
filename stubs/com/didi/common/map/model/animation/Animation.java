// Stand-in for the map SDK's overlay animation (com.didi.common.map.model.animation.Animation); used as a type only.
package com.didi.common.map.model.animation;

public class Animation {
}
