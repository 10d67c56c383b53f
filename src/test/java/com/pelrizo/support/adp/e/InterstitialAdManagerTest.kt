/*
 * Runs InterstitialAdManager on a Robolectric activity against the stub network, where play id "p"
 * queues eCPMs 2 and 5 and the bid list holds x and 3 before each test; ends counts the show
 * callbacks that ran.
 */
package com.pelrizo.support.adp.e

import adnet.AdNetwork
import android.app.Activity
import com.pelrizo.support.ad.base.d_2
import java.util.concurrent.TimeUnit.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    private var ends = 0

    private fun manager() = InterstitialAdManager(buildActivity(Activity::class.java).setup().get(), 1)

    private fun InterstitialAdManager.top() = getTopWrapperAdInfo()?.k()

    @Before
    fun queue() {
        d_2.c().playIds = listOf("p")
        AdNetwork.queued["p"] = listOf("2", "5")
        AdNetwork.bids.apply { clear(); addAll(listOf("x", "3")) }
        AdNetwork.reports.clear()
    }

    @Test
    fun loadRanksBothSourcesAndBidsEvery10s() {
        val m = manager().apply { interstitialAdLoad() }
        // x parses to 0.0, so 5 leads 2, 3 and x.
        assertEquals("5", m.top())
        AdNetwork.bids += "9"
        // Ten seconds of looper time trigger another bid, which picks up 9.
        idleMainLooper(10, SECONDS)
        assertEquals("9", m.top())
    }

    @Test
    fun showBlocksUntilCloseAndDropsTheWinner() {
        val m = manager().apply { interstitialAdLoad() }
        for ((shown, next) in listOf("5" to "3", "3" to "2")) {
            m.showInterstitalAd { ends++ }
            assertEquals(shown, shadowOf(getLatestAlertDialog()).message)
            assertFalse(m.isReadyShow())
            m.showInterstitalAd { ends += 10 }
            getLatestAlertDialog().dismiss()
            idleMainLooper()
            assertEquals(next, m.top())
        }
        // Each round runs both callbacks once, 1 + 10, so two rounds give 22.
        assertEquals(22, ends)
        assertEquals(listOf("5", "3"), AdNetwork.reports)
    }

    @Test
    fun rulesAndErrorPaths() {
        d_2.c().playIds = null
        val m = manager()
        m.showInterstitalAd { ends++ }
        m.interstitialAdLoad()
        assertEquals("3", m.top())
        // An hour ages ad 3 past the stub's expiry, so the next show fails and still calls back.
        idleMainLooper(1, HOURS)
        m.showInterstitalAd { ends++ }
        m.mContext.finish()
        m.showInterstitalAd { ends++ }
        AdNetwork.bids += "7"
        idleMainLooper(10, SECONDS)
        assertEquals(3, ends)
        // 3 is gone after failing, and the 7 bid after finish() is never ranked, so x leads.
        assertEquals("x", m.top())
    }
}
