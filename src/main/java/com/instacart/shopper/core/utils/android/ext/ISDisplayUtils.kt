/*
 * Sets or clears FLAG_SECURE on an activity's window, which blocks screenshots and screen
 * recording. Null activities and debuggable builds are left unchanged.
 */
package com.instacart.shopper.core.utils.android.ext

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.view.WindowManager

public fun Activity?.blockScreenRecordings(disableScreenRecordings: Boolean) {
  if (this == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
    return
  }
  // A null receiver has returned above, so !! does not throw.
  val window = this!!.window
  // Reassigning attributes is what pushes the changed flags to the window.
  window.attributes = window.attributes.apply {
    flags = if (disableScreenRecordings) {
      flags or WindowManager.LayoutParams.FLAG_SECURE
    } else {
      flags and WindowManager.LayoutParams.FLAG_SECURE.inv()
    }
  }
}
