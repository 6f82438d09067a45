/*
 * Opens an orientation by choosing a target activity from the identifier's type, full screen or
 * bottom sheet, and starting it for a result. Each branch packs the identifier as a Parcelable,
 * plus the tracking data and dynamic content converted to Bundles, into the Intent. It then hands
 * the Intent to ISActivityExt with the caller's request code and Direction.NONE. When
 * dynamicContent is null, both branches send an empty Bundle instead, so the receiving screen
 * still finds a "dynamic_content" extra.
 */
package com.instacart.shopper.orientation

import android.content.Intent
import android.os.Parcelable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.orientation.bottomsheet.ISOrientationBSActivity
import com.instacart.telvaren.v2.orientation.fullscreen.ISOrientationFSActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt

class OrientationLauncherImpl : OrientationLauncher {
    override fun launchOrientationFor(
      identifier: OrientationIdentifier,
      activity: FragmentActivity,
      trackingData: Map<String, Any?>,
      dynamicContent: Map<String, Any?>?,
      requestCode: Int
    ) {
        // Only the FullScreen and BottomSheet types start an activity.
        when (identifier.type) {
            OrientationIdentifier.Type.FullScreen -> {
                val intent = Intent(activity, ISOrientationFSActivity::class.java)

                with(intent) {
                    // The cast throws ClassCastException if the identifier implementation is not
                    // Parcelable, before any activity is started.
                    putExtra(
                      "orientation_identifier",
                      identifier as Parcelable
                    )

                    if (putExtra(
                                "tracking_data",
                                BundleExt.toBundleBestEffort(trackingData)
                              ) == null
                    ) {
                        val tempTrackingData =
                                ISAnalyticsDataBuilder("--only used for passing---").build()

                        putExtra(
                          "tracking_data",
                          BundleExt.toBundleBestEffort(tempTrackingData)
                        )
                    }

                    // The null check short-circuits, so toBundleBestEffort is never called with
                    // null and a null dynamicContent yields an empty Bundle.
                    if (dynamicContent == null || putExtra(
                        "dynamic_content",
                        BundleExt.toBundleBestEffort(dynamicContent)
                      ) == null
                    ) {
                        putExtra(
                          "dynamic_content",
                          Bundle()
                        )
                    }
                }
                // The request code defaults to 912 through the interface, so callers relying on
                // the default must match results against 912.
                ISActivityExt.startActivityForResult(activity, intent, requestCode, Direction.NONE)
            }
            OrientationIdentifier.Type.BottomSheet -> {
                val intent = Intent(activity, ISOrientationBSActivity::class.java)

                with(intent) {
                    putExtra(
                      "orientation_identifier",
                      identifier as Parcelable
                    )

                    // The bottom-sheet path writes the converted tracking data with no fallback
                    // value.
                    putExtra(
                      "tracking_data",
                      BundleExt.toBundleBestEffort(trackingData)
                    )

                    // The same extra keys as the full-screen branch are used, so both target
                    // activities read "orientation_identifier", "tracking_data" and
                    // "dynamic_content".
                    putExtra(
                      "dynamic_content",
                      when {
                          dynamicContent != null -> BundleExt.toBundleBestEffort(dynamicContent)
                          else -> Bundle()
                      }
                    )
                }

                ISActivityExt.startActivityForResult(activity, intent, requestCode, Direction.NONE)
            }
            else -> {
                TODO("This orientation type is not yet supported")
            }
        }
    }
}
