/*
 * c() returns one shared instance whose playIds stay null until the app sets them.
 */
package com.pelrizo.support.ad.base

/** The ad settings, set by the app at start-up. */
class d_2 {
    var playIds: List<String>? = null

    fun d() = playIds

    companion object a_4 {
        private val instance = d_2()

        fun c() = instance
    }
}
