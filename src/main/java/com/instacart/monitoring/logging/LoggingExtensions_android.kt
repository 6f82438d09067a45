/*
 * Reports ENOSPC found on this throwable or on its direct cause only.
 */
package com.instacart.monitoring.logging

import android.system.ErrnoException
import android.system.OsConstants

internal fun Throwable.isDiskFull(): Boolean {
    val errorEx = this as? ErrnoException
        ?: cause as? ErrnoException
        ?: return false
    return errorEx.errno == OsConstants.ENOSPC
}
