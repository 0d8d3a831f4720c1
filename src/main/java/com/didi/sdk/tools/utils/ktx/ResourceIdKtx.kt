package com.didi.sdk.tools.utils.ktx

/** The color of a color resource id (see Int.color). */
fun Int.getColor(): Int = this.color

/** The pixel size of a dimension resource id (see Int.dimensionPixelSize). */
fun Int.getDimensionPixelSize(): Int = this.dimensionPixelSize
