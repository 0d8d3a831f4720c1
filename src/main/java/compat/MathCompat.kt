package compat

/** The larger of the two values. */
fun maxInt(a: Int, b: Int): Int = if (a >= b) a else b

/** The larger of the two values. */
fun maxDouble(a: Double, b: Double): Double = if (a >= b) a else b
