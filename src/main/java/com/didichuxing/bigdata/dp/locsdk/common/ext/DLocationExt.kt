package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** True when any number of the location is NaN. */
fun DLocation.isNaNError(): Boolean =
    longitude.isNaN() || latitude.isNaN() || accuracy.isNaN() || speed.isNaN() || bearing.isNaN()

/** True for a position on the earth that is not (0, 0), with a non-negative accuracy and speed. */
fun DLocation.isLocCorrect(): Boolean =
    latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0) &&
        accuracy >= 0f && speed >= 0f
