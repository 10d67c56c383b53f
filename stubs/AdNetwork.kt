// Stand-in for the ad network's SDK, which can't be had here: it serves queued eCPMs.
package adnet

import android.app.Activity
import android.app.AlertDialog
import android.os.SystemClock.uptimeMillis
import com.pelrizo.support.ad.base.l.c

class NetAd(val ecpm: String?) {
    private val servedAt = uptimeMillis()
    var listener: c? = null

    fun show(activity: Activity) {
        if (uptimeMillis() - servedAt >= 3_600_000) return listener?.onError(1, "expired") ?: Unit
        AlertDialog.Builder(activity).setMessage(ecpm).setOnDismissListener { listener?.onClose() }.show()
        listener?.onShow()
    }
}

object AdNetwork {
    val queued = HashMap<String, List<String?>>()
    val bids = ArrayList<String?>()
    val reports = ArrayList<String?>()

    fun load(playId: String) = queued.remove(playId).orEmpty().map(::NetAd)

    fun bid() = bids.map(::NetAd).also { bids.clear() }

    fun report(ecpm: String?) = reports.add(ecpm)
}
