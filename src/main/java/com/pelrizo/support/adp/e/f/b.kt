/*
 * Caches bid ads: loadAd() appends each fetched bid, getAdWrapper() returns the live cache, and
 * removeCacheAdWithReport() drops one, then reports the winner's eCPM, or null without a winner.
 */
package com.pelrizo.support.adp.e.f

import adnet.AdNetwork
import android.app.Activity
import com.pelrizo.support.ad.base.f_2
import com.pelrizo.support.ad.base.r.d_2

/** The bidding client: caches the network's bids. */
class b(activity: Activity) {
    private val cache = ArrayList<d_2>()

    fun loadAd() {
        AdNetwork.bid().mapTo(cache, ::d_2)
    }

    fun getAdWrapper(): List<d_2> = cache

    fun removeCacheAdWithReport(wrapper: d_2, winner: f_2?) {
        cache.remove(wrapper)
        AdNetwork.report(winner?.k())
    }
}
