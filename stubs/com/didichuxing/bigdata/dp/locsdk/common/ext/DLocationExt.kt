// Stand-in for the location SDK's DLocation checks (com.didichuxing.bigdata.dp.locsdk.common.ext).
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** A coordinate is not a number. */
fun DLocation.isNaNError(): Boolean = latitude.isNaN() || longitude.isNaN()

/** Coordinates in range and not the unset (0, 0). */
fun DLocation.isLocCorrect(): Boolean =
    !isNaNError() && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && !(latitude == 0.0 && longitude == 0.0)
