/*
 * Turns eCPM strings into numbers for ranking; for example "5" gives 5.0 and "x" gives 0.0.
 */
package com.pelrizo.support.ad.base.q

/** Ranks ads by eCPM. */
class d_2 {
    companion object a_4 {
        /** The eCPM as a Double, 0.0 when it is missing or not a number. */
        fun b(ecpm: String?): Double = ecpm?.toDoubleOrNull() ?: 0.0
    }
}
