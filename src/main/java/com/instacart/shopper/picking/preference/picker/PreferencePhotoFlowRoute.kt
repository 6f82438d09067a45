/*
 * A camera route plus the analytics event name for a preference photo flow.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.camera.CameraRoute

data class PreferencePhotoFlowRoute(
    val cameraRoute: CameraRoute,
    val analyticsEventName: String,
)
