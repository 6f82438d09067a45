/*
 * Describes navigation to the camera screen as a Route with path "camera", turning each setting
 * into a string query parameter and passing the hint as a Parcelable extra. Null strings become
 * empty values and ids default to -1, so every key but the two item ids is always present. The
 * item keys are added only when an item id is given.
 */
package com.instacart.shopper.camera

import android.os.Parcelable
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import kotlinx.parcelize.Parcelize

/**
 * Flash mode is sent as the enum ordinal, so OFF becomes "1" and AUTO "2"; reordering FlashLight
 * changes the values sent.
 */
data class CameraRoute(
    val title: String? = null,
    val navIconName: String? = null,
    val cameraInstructions: String? = null,
    val imageReviewInstructions: String? = null,
    val captureInstructions: String? = null,
    val batchId: Long = -1L,
    val deliveryId: Long = -1L,
    val batchSupportType: BatchSupportType? = null,
    val frameOrdinal: Int = 0,
    val orientationId: String? = null,
    val hint: Hint? = null,
    val multiShotMaxPhotos: Int? = null,
    val batchRank: Int? = null,
    val directoryPath: String? = null,
    val submit: String? = null,
    val flashLight: FlashLight = FlashLight.OFF,
    val itemId: Long = -1L,
    val orderItemId: Long = -1L
) : Route(
    path = "camera",
    queryParams = listOf(
        "title" to (title ?: ""),
        "nav_icon_name" to (navIconName ?: ""),
        "camera_instructions" to (cameraInstructions ?: ""),
        "image_review_instructions" to (imageReviewInstructions ?: ""),
        "capture_instructions" to (captureInstructions ?: ""),
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "batch_support_type" to (batchSupportType?.toString() ?: ""),
        "frame_ordinal" to frameOrdinal.toString(),
        "orientation_id" to (orientationId ?: ""),
        "multi_shot_max_photos" to (multiShotMaxPhotos?.toString() ?: ""),
        "batch_rank" to (batchRank?.toString() ?: ""),
        "directory" to (directoryPath ?: ""),
        "submit" to (submit ?: ""),
        "flash_light_mode_ordinal" to flashLight.ordinal.toString()
    ) + if (itemId != -1L) {
        // orderItemId is sent whenever itemId is set, even if it is still -1. For example, itemId
        // 5 alone gives item_id=5 and order_item_id=-1.
        listOf("item_id" to itemId.toString(), "order_item_id" to orderItemId.toString())
    } else {
        emptyList()
    },
    extras = buildMap {
        // The hint is passed through extras rather than queryParams, and only when it is set.
        if (hint != null) {
            put("hint", hint)
        }
    }
) {

    @Parcelize
    data class Hint(
        val text: String,
        val duration: HintDuration
    ) : Parcelable {
        /**
         * The no-argument constructor gives empty text with an Infinite duration.
         */
        constructor() : this("", HintDuration.Infinite)
    }

    enum class FlashLight {
        ON, OFF, AUTO
    }
}
