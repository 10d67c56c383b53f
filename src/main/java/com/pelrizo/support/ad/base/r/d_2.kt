/*
 * Wraps a network ad: e() packs its eCPM into a new f_2, b() routes its events to one listener,
 * replacing any earlier one, and show() displays it.
 */
package com.pelrizo.support.ad.base.r

import adnet.NetAd
import android.app.Activity
import com.pelrizo.support.ad.base.f_2
import com.pelrizo.support.ad.base.l.c

/** One ad that the network served; f() takes the listener off it again. */
class d_2(private val ad: NetAd) {
    fun e(): f_2 = f_2(ad.ecpm)

    fun b(listener: c) {
        ad.listener = listener
    }

    fun show(activity: Activity) = ad.show(activity)

    fun f() {
        ad.listener = null
    }
}
