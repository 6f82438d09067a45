/*
 * Wraps an optional CameraApi, null by default, and is carried inside camera events.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import com.instacart.shopper.camera.legacy.CameraApi

data class PhotoController(
    val cameraApi: CameraApi? = null
)
