/*
 * Contract for opening an orientation screen from an activity, passing tracking data, optional
 * dynamic content and a result request code.
 */
package com.instacart.shopper.orientation

import androidx.fragment.app.FragmentActivity

interface OrientationLauncher {
    fun launchOrientationFor(
      identifier: OrientationIdentifier,
      activity: FragmentActivity,
      trackingData: Map<String, Any?> = mapOf(),
      dynamicContent: Map<String, Any?>? = null,
      requestCode: Int = 912
    )
}
