/*
 * Picks and shows the highest-ranked interstitial ad from two sources. One source is a wrapper
 * built in init from the first id of the d_2.a_4 chain; the other is bidClient. interstitialAdLoad
 * starts both, and bidClient is then re-requested on a repeating main-looper loop.
 * getTopWrapperAdInfo and showInterstitalAd both merge the two lists and sort them by descending
 * ranking value. isReady is shared between showing and the ad callbacks: it drops to false once an
 * ad shows and returns to true on close or error.
 */
package com.pelrizo.support.adp.e

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.pelrizo.support.ad.base.f_2
import com.pelrizo.support.adp.e.f.b

class InterstitialAdManager(val mContext: Activity, pageType: Int) {
    /**
     * Stays null when the id list is null or empty, so every multiWrapper call below is skipped
     * and only bidClient ads are offered.
     */
    private var multiWrapper: com.pelrizo.support.ad.business.h.d_2? = null
    private val bidClient = b(mContext)
    /**
     * Bound to the main looper, so the delayed bid reload runs on the UI thread whichever thread
     * calls interstitialAdLoad.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        val playIds = com.pelrizo.support.ad.base.d_2.a_4.c().d()
        playIds?.takeIf { it.isNotEmpty() }
            ?.also {
                multiWrapper = com.pelrizo.support.ad.business.h.d_2(mContext, it[0], pageType, false)
            }
    }

    /**
     * Starts true; while it is false, showInterstitalAd only calls endCallback.
     */
    private var isReady = true

    // Reloads the bidding ads every 10 seconds
    private fun startBidLoop() {
        bidClient.loadAd()
        // Reposts itself on the main looper until mContext finishes, so loadAd repeats every 10,000 ms.
        mHandler.postDelayed({
            if (!com.pelrizo.support.utils.utils.a.a(mContext)) startBidLoop()
        }, 10 * 1000L)
    }

    /**
     * Returns the e() of the top-ranked wrapper without removing it, or null when neither source
     * has one; with ranking values 3 and 7 the wrapper ranked 7 wins.
     */
    fun getTopWrapperAdInfo(): f_2? {
        val all: MutableList<com.pelrizo.support.ad.base.r.d_2> =
            arrayListOf()

        multiWrapper?.b()?.let { all.addAll(it) }
        all.addAll(bidClient.getAdWrapper())
        // Sorted in descending order of the wrapper's ranking value
        if (all.size > 1) all.sortWith { m1, m2 -> compareValues(com.pelrizo.support.ad.base.q.d_2.a_4.b(m2.e().k()), com.pelrizo.support.ad.base.q.d_2.a_4.b(m1.e().k())) }

        return all.firstOrNull()?.e()
    }

    fun interstitialAdLoad() {
        multiWrapper?.c()
        startBidLoop()
    }

    fun isReadyShow(): Boolean = isReady

    fun showInterstitalAd(activity: Activity = mContext, endCallback: () -> Unit) {
        // A finished activity, isReady being false or an empty merged list each lead straight to
        // endCallback; once an ad is shown, endCallback waits for onClose or onError.
        activity
            .takeIf { !com.pelrizo.support.utils.utils.a.a(it) && isReady }
            ?.also {
                val all: MutableList<com.pelrizo.support.ad.base.r.d_2> =
                    arrayListOf()

                multiWrapper?.b()?.let { all.addAll(it) }
                all.addAll(bidClient.getAdWrapper())
                // Sorted in descending order of the wrapper's ranking value
                if (all.size > 1) all.sortWith { m1, m2 -> compareValues(com.pelrizo.support.ad.base.q.d_2.a_4.b(m2.e().k()), com.pelrizo.support.ad.base.q.d_2.a_4.b(m1.e().k())) }
                if (all.isNotEmpty()) {
                    val showWrapper = all.first()

                    // The chosen wrapper is passed to both sources before showing, whichever list
                    // it came from.
                    bidClient.removeCacheAdWithReport(showWrapper, showWrapper.e())
                    multiWrapper?.d(showWrapper)

                    showWrapper.b(
                        object : com.pelrizo.support.ad.base.l.c {
                            override fun onShow() {
                                isReady = false
                            }

                            override fun onClose() {
                                isReady = true
                                endCallback()
                                // Runs after endCallback and only on close; the error path never
                                // calls f().
                                showWrapper.f()
                            }

                            override fun onError(code: Int, msg: String) {
                                isReady = true
                                endCallback()
                            }

                            override fun onClick() {}

                            override fun onLoaded() {}

                            override fun onRenderSuccess() {}
                        },
                    )
                    showWrapper.show(activity)
                } else endCallback()
            }
            ?: endCallback()
    }
}
