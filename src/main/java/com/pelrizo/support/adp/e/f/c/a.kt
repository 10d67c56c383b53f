package com.pelrizo.support.adp.e.f.c

import com.pelrizo.support.ad.base.f_2
import com.pelrizo.support.ad.base.r.d_2

/** A cache that reports the winner. */
interface a {
    fun removeCacheAdWithReport(wrapper: d_2, winner: f_2?)
}
