/*
 * Holds one play id's loaded ads; b() returns the live list and d() removes one, returning whether
 * it was there.
 */
package com.pelrizo.support.ad.business.h

import adnet.AdNetwork
import android.app.Activity
import com.pelrizo.support.ad.base.r.d_2 as Wrapper

/** The ads of one play id; c() loads them. */
class d_2(activity: Activity, private val playId: String, pageType: Int, preload: Boolean) {
    private val ads = ArrayList<Wrapper>()

    fun c() {
        // Appends, so earlier ads stay after another load.
        AdNetwork.load(playId).mapTo(ads, ::Wrapper)
    }

    fun b(): List<Wrapper> = ads

    fun d(wrapper: Wrapper) = ads.remove(wrapper)
}
