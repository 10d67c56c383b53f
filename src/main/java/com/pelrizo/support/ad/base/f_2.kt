/*
 * Carries a served ad's eCPM string, which k() returns unchanged.
 */
package com.pelrizo.support.ad.base

/** What the network told of one served ad. */
class f_2(private val ecpm: String?) {
    fun k(): String? = ecpm
}
