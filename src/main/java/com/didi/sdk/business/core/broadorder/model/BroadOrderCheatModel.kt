package com.didi.sdk.business.core.broadorder.model

/** Anti-cheat data gathered while the driver grabs an order (touch position and time). */
class BroadOrderCheatModel(
    var touchX: Float = 0f,
    var touchY: Float = 0f,
    var touchTime: Long = 0L
)
