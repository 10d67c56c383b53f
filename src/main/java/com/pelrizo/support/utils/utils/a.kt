/*
 * Shared activity-state check that returns true as soon as either lifecycle flag is set.
 */
package com.pelrizo.support.utils.utils

import android.app.Activity

object a {
    /** True when the activity is finishing or destroyed. */
    fun a(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
