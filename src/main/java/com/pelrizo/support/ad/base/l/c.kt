/*
 * Callbacks one ad reports as it loads, renders, shows, is clicked, fails or closes.
 */
package com.pelrizo.support.ad.base.l

/** Events of one ad. */
interface c {
    fun onShow()
    fun onClose()
    fun onError(code: Int, msg: String)
    fun onClick()
    fun onLoaded()
    fun onRenderSuccess()
}
